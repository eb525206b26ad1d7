/*
 * Renders one product as a Material card. bindCard copies a ProductState into the image cell, the
 * text details view and the actions view, styled by the optional styleConfig theme. typefaces must
 * be set before bindCard. styleConfig and imageScaleMode are read at each bind, so changes to them
 * show on the next bind. Each bind clears and rebuilds the tag and discount views, so one card can
 * be rebound to another product. Taps that no child handles go to the listener, and the wishlist
 * state is pushed to both the actions view and the image cell last.
 */
package app.product.card2

import android.text.SpannableString
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.cards.ui.CardInteractionListener
import app.cards.ui.CardRenderer
import app.crypto.TypefaceProvider
import app.crypto.applyTextStyle
import app.product3.PriceState
import app.product3.DiscountState as ProductDiscountState
import app.product3.ProductState
import app.product3.PreOrderState
import app.product3.VariationState
import app.ui.util.parseColor
import app.theme.TextStyles
import com.google.android.material.card.MaterialCardView
import co.tapcart.app.id_QaPyGxehK5.R
import coil.load
import coil.size.Scale
import app.util.DimensionUtils
import plp.ProductCellOrientation
import plp.ProductCellTheme
import theme.Padding
import theme.LabelAlignment

internal class ProductCardView(context: Context): MaterialCardView(context), CardRenderer {

    // ------ Properties --------------------------------

    lateinit var typefaces: TypefaceProvider

    /**
     * Null means no border or elevation change and the default TextStyles for the details text.
     */
    var styleConfig: ProductCellTheme? = null
    /**
     * Only the exact value "fit" selects center-inside scaling. Any other value, null included,
     * crops to fill.
     */
    var imageScaleMode: String? = null

    //endregion

    // ------ Views --------------------------------

    val container = LinearLayout(context).apply {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    val detailsView = ProductDetailsView(context)
    /**
     * bindCard calls bind and setIsInWishlist on it, and both need the buttons its configure
     * creates, so configure must have run before the first bind.
     */
    val actionsView = ProductActionsView(context)
    val productCell: ProductCell = ProductCell(context)

    //endregion

    // ------ Descriptor --------------------------------

    private data class DescriptionViewConfig(
        val productState: ProductState,
    )

    //endregion

    // ------ View Lifecycle --------------------------------

    init {
        // Default elevation of 6dp. bindCard replaces it only when the theme gives an elevation.
        cardElevation = CARD_ELEVATION
        preventCornerOverlap = false
    }

    override fun bindCard(
        productState: ProductState,
        interactionListener: CardInteractionListener
    ) {
        val config = DescriptionViewConfig(
            productState
        )

        // Style card
        val style = styleConfig
        // Border and elevation change only when the theme defines them; otherwise the card keeps
        // its current values.
        style?.borderStyle?.let {
            strokeColor = parseColor(it.color)
            strokeWidth = it.width
        }
        style?.elevation?.let {
            cardElevation = DimensionUtils.dpToPx(it.value).toFloat()
        }

        // Image and overlay tags
        val theme = style?.image
        val typefaces = typefaces
        val imageScaleMode = imageScaleMode

        // The image cell's options view gets the same state, listener and typefaces that
        // actionsView receives below.
        productCell.cellOptions.bind(productState, interactionListener, typefaces)
        // Cleared first so that a rebind replaces the tags rather than appending to them.
        productCell.tagsContainer.removeAllViews()
        // Example: with three tags, the first two get TAG_MARGIN on the left and right and the
        // third keeps plain wrap-content params. A single tag gets no margin.
        productState.imageOverlayTags.forEachIndexed { index, tagState ->
            val textView = TextView(productCell.context)
            textView.text = tagState.label
            applyTextStyle(tagState.theme, typefaces, textView)
            textView.layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // Do not add margin to last tag
            if (productState.imageOverlayTags.size > 1 && index != productState.imageOverlayTags.size - 1) {
                textView.layoutParams = ViewGroup.MarginLayoutParams(textView.layoutParams).apply {
                    setMargins(ProductCell.TAG_MARGIN, 0, ProductCell.TAG_MARGIN, 0)
                }
            }
            productCell.tagsContainer.addView(textView)
        }

        // Only a horizontal cell gives the image a fixed width
        val imageWidth = if (productCell.productCellOrientation == ProductCellOrientation.HORIZONTAL) {
            theme?.width?.let { DimensionUtils.dpToPx(it) } ?: ViewGroup.LayoutParams.WRAP_CONTENT
        } else {
            ViewGroup.LayoutParams.WRAP_CONTENT
        }
        val imageHeight = theme?.height?.let { DimensionUtils.dpToPx(it) } ?: ViewGroup.LayoutParams.WRAP_CONTENT
        productCell.imageView.layoutParams = FrameLayout.LayoutParams(imageWidth, imageHeight).apply {
            gravity = Gravity.CENTER
        }
        productCell.imageView.adjustViewBounds = false
        // The ImageView scale type and Coil's scale follow one rule. "fit" gives CENTER_INSIDE
        // with Scale.FIT; every other value gives CENTER_CROP with Scale.FILL.
        productCell.imageView.scaleType = if (imageScaleMode != "fit") {
            ImageView.ScaleType.CENTER_CROP
        } else {
            ImageView.ScaleType.CENTER_INSIDE
        }
        productCell.imageView.adjustViewBounds = true
        // Coil shows the white placeholder until the image arrives.
        productCell.imageView.load(productState.imageUrl) {
            placeholder(R.mipmap.placeholder_white)
            scale(if (imageScaleMode == "fit") Scale.FIT else Scale.FILL)
        }

        // Description
        val product = config.productState
        // The theme's title, subtitle, originalPrice, discountPercentage and currentPrice fill the
        // five style slots in that order. Without a theme, the fallback puts the headline style in
        // slots one and four, the subtitle style in slots two and three, and null in slot five.
        val detailsStyle = style?.let {
            ProductDetailsView.Style(
                it.title,
                it.subtitle,
                it.originalPrice,
                it.discountPercentage,
                it.currentPrice,
                typefaces
            )
        } ?: ProductDetailsView.Style(
            TextStyles.headlineStyle,
            TextStyles.subtitleStyle,
            TextStyles.subtitleStyle,
            TextStyles.headlineStyle,
            null,
            typefaces
        )

        detailsView.titleView.text = product.brandName
        detailsView.subtitleView.text = product.productName
        // Auction prices hide the price line. None and OriginalPrice show their price string, and
        // any other state shows empty text.
        detailsView.priceView.visibility = if (product.currentPrice !is PriceState.Auction) View.VISIBLE else View.GONE
        val priceState = product.currentPrice
        detailsView.priceView.text = when (priceState) {
            is PriceState.None -> priceState.price
            is PriceState.OriginalPrice -> priceState.price
            else -> ""
        }
        // The discount row needs all three conditions: isOnSale, an OriginalPrice, and a
        // Discounted state inside it.
        val isDiscounted = product.isOnSale &&
            product.currentPrice is PriceState.OriginalPrice &&
            (product.currentPrice as PriceState.OriginalPrice).discountState is ProductDiscountState.Discounted
        // Emptied on every bind so that old original-price and percentage views do not remain.
        detailsView.discountContainer.removeAllViews()
        detailsView.discountContainer.visibility = if (isDiscounted) View.VISIBLE else View.GONE
        // The variant line shows only for a Known basket quantity. Its text comes from the
        // variation with the same name, with the pre-order date added when that variation supports
        // pre-order.
        detailsView.variantView.visibility =
            if (product.basketQuantity is VariationState.Known) View.VISIBLE else View.GONE
        (product.basketQuantity as? VariationState.Known)?.variationName?.let { selectedName ->
            product.variations.firstOrNull { it.name == selectedName }?.let { variation ->
                detailsView.variantView.text = if (variation.preOrderState is PreOrderState.Supported) {
                    detailsView.context.getString(
                        R.string.product_variation_name_with_preorder,
                        variation.name,
                        (variation.preOrderState as PreOrderState.Supported).date
                    )
                } else {
                    variation.name
                }
            }
        }

        detailsStyle.titleStyle?.let { applyTextStyle(it, detailsStyle.typefaces, detailsView.titleView) }
        detailsStyle.subtitleStyle?.let { applyTextStyle(it, detailsStyle.typefaces, detailsView.subtitleView) }
        // The variant line reuses the subtitle style.
        detailsStyle.subtitleStyle?.let { applyTextStyle(it, detailsStyle.typefaces, detailsView.variantView) }
        // isOnSale alone picks the discounted or the plain price style, even when the discount row
        // stays hidden.
        if (product.isOnSale) {
            detailsStyle.priceStyles?.discounted?.let {
                applyTextStyle(it, detailsStyle.typefaces, detailsView.priceView)
            }
        } else {
            detailsStyle.priceStyles?.notDiscounted?.let {
                applyTextStyle(it, detailsStyle.typefaces, detailsView.priceView)
            }
        }
        // The discounted price style's alignment also positions the discount row's contents.
        detailsStyle.priceStyles?.discounted?.textAlignment?.let { alignment ->
            detailsView.discountContainer.gravity = when (alignment) {
                LabelAlignment.Start -> Gravity.START
                LabelAlignment.End -> Gravity.END
                LabelAlignment.Center -> Gravity.CENTER
            }
        }

        // Struck-through original price, followed by the discount percentage
        if (product.currentPrice is PriceState.OriginalPrice) {
            // These views are built whenever the price is Discounted, but the container is visible
            // only if isOnSale was also true.
            if ((product.currentPrice as PriceState.OriginalPrice).discountState is ProductDiscountState.Discounted) {
                val originalPriceView = TextView(detailsView.context)
                originalPriceView.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                val discount = (product.currentPrice as PriceState.OriginalPrice).discountState as ProductDiscountState.Discounted
                val originalPriceText = SpannableString(discount.originalPrice)
                // Strikes through the whole original price, from index 0 to its length.
                originalPriceText.setSpan(
                    StrikethroughSpan(),
                    0,
                    discount.originalPrice.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                originalPriceView.text = originalPriceText
                // Keeps only the theme's left padding, so the struck price has no top, right or
                // bottom padding.
                val originalPriceStyle = detailsStyle.originalPriceStyle?.let {
                    it.copy(padding = Padding.ZERO.copy(left = it.padding.left))
                }
                applyTextStyle(originalPriceStyle, detailsStyle.typefaces, originalPriceView)
                detailsView.discountContainer.addView(originalPriceView)

                // The percentage appears only when the details layout is not horizontal and the
                // style asks for it.
                if (detailsView.cellOrientation != ProductCellOrientation.HORIZONTAL && detailsStyle.showDiscountPercentage) {
                    val percentageView = TextView(detailsView.context)
                    percentageView.layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    percentageView.text = detailsView.resources.getString(
                        R.string.product_row_description_discount_percentage_format,
                        discount.percentage
                    )
                    // A blank separator string counts as no separator.
                    val separator = detailsView.resources
                        .getString(R.string.product_row_description_discount_format_separator)
                        .takeIf { it.isNotBlank() }
                    // With a separator, both the separator and the percentage use the discount
                    // style with zero padding, and the percentage has no start margin. The row
                    // then reads original price, separator, percentage with no gaps.
                    if (separator != null) {
                        val separatorView = TextView(detailsView.context)
                        separatorView.layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        (percentageView.layoutParams as LinearLayout.LayoutParams).marginStart = 0
                        val separatorStyle = detailsStyle.discountStyle?.copy(padding = Padding.ZERO)
                        applyTextStyle(separatorStyle, detailsStyle.typefaces, separatorView)
                        val percentageStyle = detailsStyle.discountStyle?.copy(padding = Padding.ZERO)
                        applyTextStyle(percentageStyle, detailsStyle.typefaces, percentageView)
                        separatorView.text = separator
                        detailsView.discountContainer.addView(separatorView)
                    } else {
                        (percentageView.layoutParams as LinearLayout.LayoutParams).marginStart =
                            detailsStyle.discountStyle?.padding?.let { DimensionUtils.dpToPx(it.left) } ?: 0
                        // In this branch, the left padding was already turned into a start margin
                        // (a left padding of 4 becomes dpToPx(4)), and the discount style is
                        // applied with its padding intact.
                        detailsStyle.discountStyle?.let {
                            applyTextStyle(it, detailsStyle.typefaces, percentageView)
                        }
                    }
                    // Added last, after the original price and any separator.
                    detailsView.discountContainer.addView(percentageView)
                }
            }
        }

        // The cell theme's padding is applied to the details, each side in dp.
        style?.padding?.let { padding ->
            detailsView.setPadding(DimensionUtils.dpToPx(padding.left), DimensionUtils.dpToPx(padding.top), DimensionUtils.dpToPx(padding.right), DimensionUtils.dpToPx(padding.bottom))
        }
        // The details area keeps at least 100dp of height whatever its content.
        detailsView.minimumHeight = DimensionUtils.dpToPx(100)

        actionsView.bind(
            productState,
            interactionListener,
            typefaces
        )

        // Any tap not handled by a child opens details for this product.
        setOnClickListener {
            interactionListener.onCardSettled(config.productState)
        }

        // Pushed after actionsView.bind, so both the actions view and the image cell show this
        // product's wishlist state.
        actionsView.setIsInWishlist(config.productState.isInWishlist)
        productCell.setIsInWishlist(config.productState.isInWishlist)
    }

    /**
     * For CardRenderer, the card itself is the rendered view.
     */
    override val view: View
        get() = this

    //endregion

    // ------ Companion --------------------------------

    companion object {
        /**
         * Converted from dp to pixels once, when the companion is first used.
         */
        private val CARD_ELEVATION = DimensionUtils.dpToPx(6).toFloat()
    }
}
