/*
 * Builds one basket row view and styles it at construction. It picks one of three layouts from the
 * configured basket cell style, inflates it, and stores its children in fields. It then styles
 * those children from app configuration. That styling follows one of two exclusive paths:
 * setupWithNewTheme when a dorsaTorTheme is configured, otherwise the legacy theme2 keys applied
 * inline. Only the "lebs" layout supplies cardView and brandTextView, so the steps that touch them
 * use safe calls. The click handlers read basketItem when tapped, so it must be assigned before
 * the user can interact with the row.
 */
package com.dorravex.ui.basket

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.TextViewCompat
import app.basket4.ProductBasketItem as BasketItem
import app.basket4.BasketRepository
import app.basket.HiltBasketItemViewV2Base
import app.venn.core.WishlistRepository as BasketVariantHandler
import co.tapcart.app.id_QaPyGxehK5.R
import colors.ColorConfigBinder
import com.dorravex.model.config.DorsaTorThemeConfig
import com.dorravex.ui.product.card.legacy.BookmarkView
import app.util.DimensionUtils
import app.ui.util.setAspectRatio
import javax.inject.Inject
import app.model.StringPair
import app.pricing.PriceCalculator
import app.crypto.ShopView
import app.crypto.TypefaceProvider
import app.core.AppConfig
import app.venn.core.CurrencyResolver
import app.venn.core.PriceFormatter
import android.graphics.Paint
import app.product.card.ViewUtils

/**
 * Passes 0 for both default style attribute and default style resource, so the look comes only
 * from the inflated layout and the configuration read in init.
 */
class BasketItemViewV2 constructor(
    context: Context,
    attributeSet: AttributeSet?,
) : HiltBasketItemViewV2Base(context, attributeSet, 0, 0) {

    // region Data
    @Inject
    lateinit var basketRepository: BasketRepository

    /**
     * Read throughout init for the cell style, image height multiplier, bookmark flags and both
     * theme sources, so it must be injected before the initializer runs.
     */
    @Inject
    lateinit var vennConfig: AppConfig
    @Inject
    lateinit var localFormat: PriceFormatter
    @Inject
    lateinit var typefaces: TypefaceProvider
    @Inject
    lateinit var bookmarkRepository: BasketVariantHandler
    @Inject
    lateinit var currencySelectedService: CurrencyResolver
    /**
     * Used only by the variation button's click listener, to open options for the current item's
     * product.
     */
    @Inject
    lateinit var router: ShopView
    @Inject
    lateinit var currencyHandler: PriceCalculator

    /**
     * These view fields are assigned in every branch of init, so they are set once construction
     * finishes. Reading one earlier throws UninitializedPropertyAccessException.
     */
    lateinit var imageView: ImageView
    lateinit var originalPriceTextView: TextView
    lateinit var priceTextView: TextView
    lateinit var subtitleTextView: TextView
    lateinit var salePriceTextView: TextView
    lateinit var lowInStockTextView: TextView
    lateinit var addToWishlistTextView: TextView
    lateinit var discountAmountTextView: TextView
    lateinit var clickableLayout: ConstraintLayout
    lateinit var dividerView: View
    lateinit var productVariationButton: ProductVariationButton
    lateinit var quantityView: QuantityPickerView
    lateinit var bookmarkView: BookmarkView

    /**
     * Non-null only for the "lebs" layout, whose root is a CardView; the shadow setting in
     * setupWithNewTheme has effect only then.
     */
    var cardView: CardView? = null
    /**
     * Non-null only for the "lebs" layout, so brand styling is skipped for the other two styles.
     */
    var brandTextView: TextView? = null

    /**
     * Not assigned in init. It must be set before the variation button or the wishlist text is
     * clicked, because both listeners read it.
     */
    lateinit var basketItem: BasketItem
    lateinit var imagePreferenceContext: StringPair
    // endregion

    companion object {
        const val INITIAL_INDEX = 0
    }

    /**
     * Order matters here: inflation must come first because the aspect-ratio, button and theme
     * steps all use the view fields it assigns.
     */
    init {
        // Exact string match; any other basketCellStyle value falls through to the default layout
        // in the final else.
        if (vennConfig.info.basketCellStyle == "v2Reversed") {
            // Inflating with attachToRoot false returns the layout's own root rather than this
            // view. run then works on that root, after also has added it as the only child.
            LayoutInflater.from(context).inflate(R.layout.view_basket_item_v2_reversed, this, false)
                .also { addView(it) }
                .run {
                    val addToWishlist: TextView = requireChildView(R.id.addToWishlistTextView)
                    val bookmark: BookmarkView = requireChildView(R.id.bookmarkView)
                    // The root of this layout is itself the ConstraintLayout used as
                    // clickableLayout. The cast throws ClassCastException if the layout root is
                    // ever a different type.
                    val layout = this as ConstraintLayout
                    val discountAmount: TextView = requireChildView(R.id.discountAmountTextView)
                    val divider: View = requireChildView(R.id.dividerView)
                    val image: ImageView = requireChildView(R.id.imageView)
                    val lowInStock: TextView = requireChildView(R.id.lowInStockTextView)
                    // The result is discarded; the lookup only makes a missing margin Space fail
                    // construction with the same error as the other children.
                    requireChildView<Space>(R.id.margin)
                    val originalPrice: TextView = requireChildView(R.id.originalPriceTextView)
                    val price: TextView = requireChildView(R.id.priceTextView)
                    val variationButton: ProductVariationButton = requireChildView(R.id.productVariationButton)
                    val quantity: QuantityPickerView = requireChildView(R.id.quantityView)
                    val salePrice: TextView = requireChildView(R.id.salePriceTextView)
                    val subtitle: TextView = requireChildView(R.id.subtitleTextView)

                    clickableLayout = layout
                    imageView = image
                    productVariationButton = variationButton
                    quantityView = quantity
                    originalPriceTextView = originalPrice
                    addToWishlistTextView = addToWishlist
                    priceTextView = price
                    subtitleTextView = subtitle
                    discountAmountTextView = discountAmount
                    bookmarkView = bookmark
                    // This layout has neither a card nor a brand label, so both stay null and the
                    // theme code skips them.
                    cardView = null
                    salePriceTextView = salePrice
                    lowInStockTextView = lowInStock
                    dividerView = divider
                    brandTextView = null
                }
        } else if (vennConfig.info.basketCellStyle == "lebs") {
            LayoutInflater.from(context).inflate(R.layout.view_basket_item_v2_lebs, this, false)
                .also { addView(it) }
                .run {
                    val addToWishlist: TextView = requireChildView(R.id.addToWishlistTextView)
                    val bookmark: BookmarkView = requireChildView(R.id.bookmarkView)
                    val brand: TextView = requireChildView(R.id.brandTextView)
                    // Unlike the other two layouts, the root here is a CardView, and the clickable
                    // ConstraintLayout sits inside it and is found by id.
                    val card = this as CardView
                    val layout: ConstraintLayout = requireChildView(R.id.clickableLayout)
                    val discountAmount: TextView = requireChildView(R.id.discountAmountTextView)
                    val divider: View = requireChildView(R.id.dividerView)
                    // Only this layout is required to contain imageBottomMargin; like margin, it
                    // is looked up just so its absence throws.
                    requireChildView<Space>(R.id.imageBottomMargin)
                    val image: ImageView = requireChildView(R.id.imageView)
                    val lowInStock: TextView = requireChildView(R.id.lowInStockTextView)
                    requireChildView<Space>(R.id.margin)
                    val originalPrice: TextView = requireChildView(R.id.originalPriceTextView)
                    val price: TextView = requireChildView(R.id.priceTextView)
                    val variationButton: ProductVariationButton = requireChildView(R.id.productVariationButton)
                    val quantity: QuantityPickerView = requireChildView(R.id.quantityView)
                    val salePrice: TextView = requireChildView(R.id.salePriceTextView)
                    val subtitle: TextView = requireChildView(R.id.subtitleTextView)

                    clickableLayout = layout
                    imageView = image
                    productVariationButton = variationButton
                    quantityView = quantity
                    originalPriceTextView = originalPrice
                    addToWishlistTextView = addToWishlist
                    priceTextView = price
                    subtitleTextView = subtitle
                    discountAmountTextView = discountAmount
                    bookmarkView = bookmark
                    // The only branch that stores a card, so elevation is applied only for the
                    // "lebs" style.
                    cardView = card
                    salePriceTextView = salePrice
                    lowInStockTextView = lowInStock
                    dividerView = divider
                    brandTextView = brand
                }
        } else {
            // Default layout for every style other than "v2Reversed" and "lebs".
            LayoutInflater.from(context).inflate(R.layout.view_basket_item_v2, this, false)
                .also { addView(it) }
                .run {
                    val addToWishlist: TextView = requireChildView(R.id.addToWishlistTextView)
                    val bookmark: BookmarkView = requireChildView(R.id.bookmarkView)
                    val layout = this as ConstraintLayout
                    val discountAmount: TextView = requireChildView(R.id.discountAmountTextView)
                    val divider: View = requireChildView(R.id.dividerView)
                    val image: ImageView = requireChildView(R.id.imageView)
                    val lowInStock: TextView = requireChildView(R.id.lowInStockTextView)
                    requireChildView<Space>(R.id.margin)
                    val originalPrice: TextView = requireChildView(R.id.originalPriceTextView)
                    val price: TextView = requireChildView(R.id.priceTextView)
                    val variationButton: ProductVariationButton = requireChildView(R.id.productVariationButton)
                    val quantity: QuantityPickerView = requireChildView(R.id.quantityView)
                    val salePrice: TextView = requireChildView(R.id.salePriceTextView)
                    val subtitle: TextView = requireChildView(R.id.subtitleTextView)

                    clickableLayout = layout
                    imageView = image
                    productVariationButton = variationButton
                    quantityView = quantity
                    originalPriceTextView = originalPrice
                    addToWishlistTextView = addToWishlist
                    priceTextView = price
                    subtitleTextView = subtitle
                    discountAmountTextView = discountAmount
                    bookmarkView = bookmark
                    cardView = null
                    salePriceTextView = salePrice
                    lowInStockTextView = lowInStock
                    dividerView = divider
                    brandTextView = null
                }
        }

        // region Apply ImageView aspect ratio
        clickableLayout.setAspectRatio(
            imageView.id,
            vennConfig.info.heightMultiplier
        )
        // endregion

        // region ProductVariationButton configurations
        productVariationButton.setupUsingTagTheme(false)
        // basketItem is read at click time, not at construction, so the listener follows whatever
        // item is bound when the user taps.
        productVariationButton.setOnClickListener {
            router.showOption(basketItem.product.id)
        }
        // endregion

        // region Apply theme configurations.
        // Start with dorsaTorTheme if available.
        val dorsaTorTheme = vennConfig.theme2.dorsaTorTheme
        // When a dorsaTorTheme exists, none of the legacy theme2 basket keys in the else
        // branch are applied. The strike-through is then unconditional, and the variation button
        // is hidden.
        if (dorsaTorTheme != null) {
            // When this branch runs, none of the legacy styling below is applied.
            setupWithNewTheme(dorsaTorTheme)
        } else {
            // Strike-through is added only when the percentage-off display is turned off. With the
            // flag false, the original price is drawn crossed out.
            if (!vennConfig.theme2.basketDisplayPercentageOff)
                originalPriceTextView.paintFlags = originalPriceTextView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

            // In this branch basketBookmarks is already true, so setVisible always shows the text.
            // Each click then toggles the current product and variation in the wishlist.
            if ((vennConfig.info.basketBookmarks) && (vennConfig.info.basketBookmarkStyle == "text")) {
                ViewUtils.setVisible(addToWishlistTextView, vennConfig.info.basketBookmarks)
                addToWishlistTextView.setOnClickListener {
                    // Each click toggles the item's bookmark.
                    basketItem.let {
                        bookmarkRepository.toggleWishlist(
                            it.product.id,
                            it.variationId
                        )
                    }
                }
            } else if ((vennConfig.info.basketBookmarks) && (vennConfig.info.basketBookmarkStyle == "icon")) {
                // Icon style only makes the bookmark visible; no listener is attached here. If
                // bookmarks are off or the style is neither "text" nor "icon", neither view's
                // visibility changes and the layout default stands.
                bookmarkView.visibility = View.VISIBLE
            }

            // These basketProduct* keys run before the basketCell* keys further down, which style
            // the same views. Where both are set, the later keys win: basketProductPriceFontSize
            // 16 with basketCellPriceFontSize 14 leaves the price at 14.
            vennConfig.theme2.basketPriceFontType?.let {
                typefaces.typefaceByName(it)
                    ?.let { font -> priceTextView.typeface = font }
            }
            // The size goes through toInt before toFloat, and the textSize setter treats the value
            // as sp.
            vennConfig.theme2.basketProductPriceFontSize?.let { size ->
                priceTextView.textSize = size.toInt().toFloat()
            }
            vennConfig.theme2.basketProductPriceColor?.color?.let { color ->
                priceTextView.setTextColor(ViewUtils.parseColor(color))
            }
            vennConfig.theme2.basketProductTitleFontType?.let {
                typefaces.typefaceByName(it)
                    ?.let { font -> subtitleTextView.typeface = font }
            }
            vennConfig.theme2.basketProductTitleFontSize?.let { size ->
                subtitleTextView.textSize = size.toInt().toFloat()
            }
            vennConfig.theme2.basketProductTitleColor?.color?.let { color ->
                subtitleTextView.setTextColor(ViewUtils.parseColor(color))
            }

            // One typeface is shared by all three price views. If the name lookup yields null,
            // every view keeps its current typeface.
            vennConfig.theme2.basketCellPriceFontType?.let {
                typefaces.typefaceByName(it)?.let { font ->
                    priceTextView.typeface = font
                    originalPriceTextView.typeface = font
                    discountAmountTextView.typeface = font
                }
            }
            // Applies the same whole-number sp size to all three price views, replacing any size
            // set from basketProductPriceFontSize.
            vennConfig.theme2.basketCellPriceFontSize?.let {
                priceTextView.textSize = it.toInt().toFloat()
                originalPriceTextView.textSize = it.toInt().toFloat()
                discountAmountTextView.textSize = it.toInt().toFloat()
            }
            // Colors all three price views alike. saleColor runs next and overwrites the original
            // and discount views, so with both set, only the current price keeps this color.
            vennConfig.theme2.basketCellPriceFontColor?.color?.let {
                priceTextView.setTextColor(ViewUtils.parseColor(it))
                originalPriceTextView.setTextColor(ViewUtils.parseColor(it))
                discountAmountTextView.setTextColor(ViewUtils.parseColor(it))
            }
            // Applied last among the color keys, so it takes precedence over
            // basketCellPriceFontColor for the original and discount prices.
            vennConfig.theme2.saleColor?.color?.let {
                originalPriceTextView.setTextColor(ViewUtils.parseColor(it))
                discountAmountTextView.setTextColor(ViewUtils.parseColor(it))
            }
            vennConfig.theme2.basketCellProductTitleFontType?.let {
                typefaces.typefaceByName(it)?.let { font -> subtitleTextView.typeface = font }
            }
            vennConfig.theme2.basketCellProductTitleFontSize?.let {
                subtitleTextView.textSize = it.toInt().toFloat()
            }
            vennConfig.theme2.basketCellProductTitleFontColor?.color?.let {
                subtitleTextView.setTextColor(ViewUtils.parseColor(it))
            }
            // Always assigned in the legacy path, so a false value also turns off any all-caps
            // setting from the layout.
            subtitleTextView.isAllCaps = vennConfig.theme2.basketCellCapitalizeProductTitle
        }

        // Sits outside the theme if/else, so drop stores hide the quantity picker under either
        // theme path.
        if (vennConfig.info.isDropStore) quantityView.visibility = View.GONE
        // endregion
    }

    // Looks up a required child of the inflated layout, throwing if it is missing.
    private inline fun <reified T : View> View.requireChildView(id: Int): T {
        // Searches the inflated tree for the id. If nothing matches, it throws with the resource
        // name, which names the missing child in the error.
        val child: View = ViewUtils.findChildViewById(id, this)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
        // Because T is reified, the cast is checked at runtime, and a child of the wrong type
        // throws ClassCastException.
        return child as T
    }

    /**
     * Each theme key is optional; a null key leaves that view as the layout defined it. Unlike the
     * legacy path, sizes are used with toFloat directly, so fractional values are kept.
     */
    private fun setupWithNewTheme(theme: DorsaTorThemeConfig) {
        originalPriceTextView.paintFlags = originalPriceTextView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

        // A missing displayShadowOnCells counts as false. The card then gets 2dp of elevation
        // converted to pixels when shadows are on, and 0 otherwise; without a card, nothing
        // changes.
        val addShadow = theme.displayShadowOnCells ?: false
        cardView?.run {
            elevation = if (addShadow) DimensionUtils.dpToPx(2).toFloat() else DimensionUtils.dpToPx(0).toFloat()
        }

        // Each color key is handed to ColorConfigBinder together with its target view, rather than
        // parsed here.
        theme.priceColor?.let { ColorConfigBinder.bind(it, priceTextView) }
        theme.priceFontType?.let { fontType ->
            typefaces.typefaceByName(fontType)?.also { typeface ->
                priceTextView.typeface = typeface
            }
        }
        theme.priceFontSize?.let { size -> priceTextView.textSize = size.toFloat() }

        // The sale price view is styled only in this path; the legacy branch never touches
        // salePriceTextView.
        theme.onSalePriceFontColor?.let { colorConfig ->
            ColorConfigBinder.bind(colorConfig, salePriceTextView)
        }
        theme.onSalePriceFontType?.let { fontType ->
            typefaces.typefaceByName(fontType)?.also { typeface ->
                salePriceTextView.typeface = typeface
            }
        }
        theme.onSalePriceFontSize?.let { size -> salePriceTextView.textSize = size.toFloat() }

        theme.originalPriceFontColor?.let { colorConfig ->
            ColorConfigBinder.bind(colorConfig, originalPriceTextView)
        }
        theme.originalPriceFontType?.let { fontType ->
            typefaces.typefaceByName(fontType)?.also { typeface ->
                originalPriceTextView.typeface = typeface
            }
        }
        theme.originalPriceFontSize?.let { size ->
            originalPriceTextView.textSize = size.toFloat()
        }

        theme.percentageFontColor?.let { colorConfig ->
            ColorConfigBinder.bind(colorConfig, discountAmountTextView)
        }
        theme.percentageFontType?.let { fontType ->
            typefaces.typefaceByName(fontType)?.also { typeface ->
                discountAmountTextView.typeface = typeface
            }
        }
        theme.percentageFontSize?.let { size -> discountAmountTextView.textSize = size.toFloat() }

        // Brand keys reach a view only with the "lebs" layout; otherwise brandTextView is null and
        // each block does nothing.
        theme.brandColor?.let { color ->
            brandTextView?.let {
                ColorConfigBinder.bind(color, it)
            }
        }
        theme.brandFontType?.let { fontType ->
            typefaces.typefaceByName(fontType)?.also { typeface ->
                brandTextView?.typeface = typeface
            }
        }
        // Sets up uniform auto-sizing instead of a fixed size: from 1 up to the configured size in
        // steps of 1, with unit 2 meaning sp. For example, 18.9 becomes a maximum of 18sp, and the
        // text shrinks in 1sp steps to fit.
        theme.brandFontSize?.let { size ->
            val sizeInt = size.toFloat()
            brandTextView?.let {
                TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(it, 1, sizeInt.toInt(), 1, 2)
            }
        }

        // Same color, font and size pattern as the price keys, applied to the product title.
        theme.productTitleColor?.let { color ->
            ColorConfigBinder.bind(color, subtitleTextView)
        }
        theme.productTitleFontType?.let { fontType ->
            typefaces.typefaceByName(fontType)?.also { typeface ->
                subtitleTextView.typeface = typeface
            }
        }
        theme.productTitleFontSize?.let { size -> subtitleTextView.textSize = size.toFloat() }

        productVariationButton.visibility = View.GONE
    }
}
