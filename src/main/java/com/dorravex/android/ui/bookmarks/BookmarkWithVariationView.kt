/*
 * Renders one bookmarked product as a list cell with its chosen variation, a price block, a
 * bookmark toggle and either an add-to-bag button or a notify-me control. The constructor inflates
 * one of two layouts depending on vennConfig.info.basketCellStyle, styles the text views from
 * theme config, and wires the click listeners. Views missing from the chosen layout stay null, and
 * each use checks for that. bind stores the product and selectedVariantId, then bindProductVariant
 * resolves the variation through the productVariant getter and sets texts and visibilities. A
 * bookmark stream, subscribed in init and again on attach when none is active, can later replace
 * selectedVariantId. The companion functions take the view as owner and act on its current product
 * and variation.
 */
package com.dorravex.android.ui.bookmarks

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.text.SpannableString
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.Space
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import app.bookmarks2.BookmarkClickListener
import app.bookmarks2.BookmarkWithVariationViewBase
import app.bookmarks2.BookmarksDependencies
import app.basket4.BasketRepository
import app.basket4.BasketRepository.BasketEvent
import app.calendar.AppNavigator
import app.calendar.FontProvider
import app.crypto.AddToBasketResultHandler
import app.model.RestockNotificationRecord
import app.model.StringPair
import app.model.highestBid
import app.ui.util.loadImage
import app.ui.util.setAspectRatio
import app.bookmarks.ProductBookmark
import catalog.calculateDiscountPercentage
import catalog.isPublicAuction
import classification.isOutfit
import app.pricing.PriceCalculator
import app.product.card.ViewUtils
import android.graphics.Paint
import app.venn.core.CurrencyResolver
import app.venn.core.PriceFormatter
import app.venn.core.VennConfig
import app.util.DimensionUtils
import app.venn.core.WishlistRepository as BasketVariantHandler
import co.tapcart.app.id_QaPyGxehK5.R
import com.dorravex.model.config.DorsaTorThemeConfig
import com.dorravex.model.config.ColorConfig
import com.dorravex.ui.basket.ProductVariationButton
import com.dorravex.ui.product.card.legacy.BookmarkView
import colors.ColorConfigBinder
import io.reactivex.disposables.CompositeDisposable
import product.Product
import product.ProductVariationConfig
import java.math.BigDecimal
import javax.inject.Inject

/**
 * List cell for one bookmarked product; product and selectedVariantId are the state that bind, the
 * bookmark stream and the companion actions all read or write.
 */
class BookmarkWithVariationView constructor(
    context: Context,
    attrs: AttributeSet?
) : BookmarkWithVariationViewBase(context, attrs, 0, 0) {

    @Inject
    lateinit var router: AppNavigator

    @Inject
    lateinit var vennConfig: VennConfig

    @Inject
    lateinit var addToBasketViewUtil: AddToBasketResultHandler

    @Inject
    lateinit var basketRepository: BasketRepository

    /**
     * Observed for bookmark updates in subscribeBookmarks and given the product and selected
     * variation id in addVariantToBasket.
     */
    @Inject
    lateinit var bookmarkRepository: BasketVariantHandler

    /**
     * Only its vennSharedPreferences.coupons collection is used, as the set of active restock
     * records.
     */
    @Inject
    lateinit var restockNotificationsService: BookmarksDependencies

    @Inject
    lateinit var localFormat: PriceFormatter

    @Inject
    lateinit var currencySelectedService: CurrencyResolver

    @Inject
    lateinit var imagePreferenceContext: StringPair

    @Inject
    lateinit var typefaces: FontProvider

    @Inject
    lateinit var currencyHandler: PriceCalculator

    /**
     * Null until bind runs; while it is null, clicks and the companion actions do nothing and
     * bookmark events are ignored.
     */
    var product: Product? = null
    /**
     * May name no existing variation; the productVariant getter then falls back to another
     * variation instead of failing.
     */
    var selectedVariantId: String? = null

    /**
     * Holds the bookmark subscription; its size is used as the "already subscribed" test in
     * onAttachedToWindow.
     */
    private val disposables = CompositeDisposable()

    private val clickableLayout: ConstraintLayout
    /**
     * Null in the "lebs" layout, which has no notify-me control, so no restock click listener is
     * set there.
     */
    private val notifyMeTextView: TextView?
    private val originalPriceTextView: TextView
    private val subtitleTextView: TextView
    private val discountAmountTextView: TextView
    private val bookmarkView: BookmarkView
    private val imageView: ImageView
    private val salePriceTextView: TextView
    private val brandTextView: TextView?
    private val priceTextView: TextView
    private val cardView: CardView?
    private val addToBagButton: ImageView?
    private val productVariationButton: ProductVariationButton?
    private lateinit var notifyMeProgressBar: ProgressBar

    /**
     * Reads the injected vennConfig and typefaces, so those lateinit fields have to be set before
     * this block runs; an unset one throws on first access.
     */
    init {
        // An exact string match; any other style value picks the default layout.
        if (vennConfig.info.basketCellStyle == "lebs") {
            val rootView: View = LayoutInflater.from(context).inflate(
                R.layout.view_bookmark_with_variation_lebs,
                this, false
            )
            addView(rootView)

            this.addToBagButton = rootView.findRequiredViewAsType<ImageView>(R.id.addToBagButton)
            this.bookmarkView =
                rootView.findRequiredViewAsType<BookmarkView>(R.id.bookmarkView)
            this.brandTextView = rootView.findRequiredViewAsType<TextView>(R.id.brandTextView)
            // The root of the "lebs" layout must be a CardView, or this cast throws
            // ClassCastException.
            this.cardView = rootView as CardView
            this.clickableLayout =
                rootView.findRequiredViewAsType<ConstraintLayout>(R.id.clickableLayout)
            this.discountAmountTextView =
                rootView.findRequiredViewAsType<TextView>(R.id.discountAmountTextView)
            // The result is discarded; the lookup only makes inflation fail early when the layout
            // lacks this view.
            rootView.findRequiredViewAsType<Space>(R.id.imageBottomMargin)
            this.imageView = rootView.findRequiredViewAsType<ImageView>(R.id.imageView)
            this.originalPriceTextView =
                rootView.findRequiredViewAsType<TextView>(R.id.originalPriceTextView)
            this.priceTextView = rootView.findRequiredViewAsType<TextView>(R.id.priceTextView)
            this.salePriceTextView =
                rootView.findRequiredViewAsType<TextView>(R.id.salePriceTextView)
            this.subtitleTextView =
                rootView.findRequiredViewAsType<TextView>(R.id.subtitleTextView)

            // The vals are assigned exactly once in each branch, so views that this layout lacks
            // are set to null explicitly.
            this.notifyMeTextView = null
            this.productVariationButton = null
        } else {
            val rootView: View =
                LayoutInflater.from(context).inflate(R.layout.view_bookmark_with_variation, this, false)
            addView(rootView)
            // Checked only for presence and type: the default layout's add-to-bag view must be a
            // TextView, but the field stays null here.
            rootView.findRequiredViewAsType<TextView>(R.id.addToBagButton)
            bookmarkView =
                rootView.findRequiredViewAsType<BookmarkView>(R.id.bookmarkView)
            // The barrier and the divider are looked up only so that a layout missing them fails
            // at construction.
            rootView.findRequiredViewAsType<Barrier>(R.id.bottomBarrier)
            // Here the inflated root itself is the clickable ConstraintLayout, unlike the "lebs"
            // layout, where it is a child of the card.
            this.clickableLayout = rootView as ConstraintLayout
            this.discountAmountTextView = rootView
                .findRequiredViewAsType<TextView>(R.id.discountAmountTextView)
            rootView.findRequiredViewAsType<View>(R.id.dividerView)
            this.imageView = rootView.findRequiredViewAsType<ImageView>(R.id.imageView)
            notifyMeProgressBar = rootView.findRequiredViewAsType<ProgressBar>(R.id.notifyMeProgressBar)
            notifyMeTextView = rootView
                .findRequiredViewAsType<TextView>(R.id.notifyMeTextView)
            this.originalPriceTextView = rootView
                .findRequiredViewAsType<TextView>(R.id.originalPriceTextView)
            this.priceTextView = rootView.findRequiredViewAsType<TextView>(R.id.priceTextView)
            this.productVariationButton = rootView
                .findRequiredViewAsType<ProductVariationButton>(R.id.productVariationButton)
            this.salePriceTextView = rootView.findRequiredViewAsType<TextView>(R.id.salePriceTextView)
            this.subtitleTextView = rootView.findRequiredViewAsType<TextView>(R.id.subtitleTextView)

            this.addToBagButton = null
            this.brandTextView = null
            this.cardView = null
        }

        // The view has no parent yet during construction, so getRootView returns this view, and
        // its layout params are read from the XML attributes.
        getRootView().setLayoutParams(FrameLayout.LayoutParams(context, attrs))

        // A dorsaTorTheme, when present, replaces all of the older theme2 styling below; the two
        // paths are never both applied.
        val theme: DorsaTorThemeConfig? = vennConfig.theme2.dorsaTorTheme
        if (theme != null) {
            setupWithNewTheme(theme)
        } else {
            val basketCellPriceFontType: String? =
                vennConfig.theme2.basketCellPriceFontType
            if (basketCellPriceFontType != null) {
                val typeface: Typeface? = typefaces.typefaceByName(basketCellPriceFontType)
                if (typeface != null) {
                    priceTextView.setTypeface(typeface)
                    originalPriceTextView.setTypeface(typeface)
                    discountAmountTextView.setTypeface(typeface)
                }
            }
            val basketCellPriceFontSize: Number? =
                vennConfig.theme2.basketCellPriceFontSize
            if (basketCellPriceFontSize != null) {
                // The size is truncated to whole units before it is applied, so 14.7 becomes 14,
                // which setTextSize reads as sp.
                val fontSizeInt: Int = basketCellPriceFontSize.toInt()
                priceTextView.setTextSize(fontSizeInt.toFloat())
                originalPriceTextView.setTextSize(fontSizeInt.toFloat())
                discountAmountTextView.setTextSize(fontSizeInt.toFloat())
            }

            val basketCellPriceFontColor: ColorConfig? =
                vennConfig.theme2.basketCellPriceFontColor
            if (basketCellPriceFontColor != null) {
                if (basketCellPriceFontColor.color != null) {
                    val priceColor: Int = ViewUtils.parseColor(basketCellPriceFontColor.color)
                    priceTextView.setTextColor(priceColor)
                    originalPriceTextView.setTextColor(priceColor)
                    discountAmountTextView.setTextColor(priceColor)
                }
            }

            // Runs after the price color, so a sale color overrides it on the original and
            // discount views while priceTextView keeps the price color.
            val saleColor: ColorConfig? = vennConfig.theme2.saleColor
            if (saleColor != null) {
                if (saleColor.color != null) {
                    val productSaleColor: Int = ViewUtils.parseColor(saleColor.color)
                    originalPriceTextView.setTextColor(productSaleColor)
                    discountAmountTextView.setTextColor(productSaleColor)
                }
            }

            val basketCellProductTitleFontType: String? =
                vennConfig.theme2.basketCellProductTitleFontType
            if (basketCellProductTitleFontType != null) {
                val typeface: Typeface? = typefaces
                    .typefaceByName(basketCellProductTitleFontType)
                if (typeface != null) {
                    subtitleTextView.setTypeface(typeface)
                }
            }
            val basketCellProductTitleFontSize: Number? =
                vennConfig.theme2.basketCellProductTitleFontSize
            if (basketCellProductTitleFontSize != null) {
                subtitleTextView
                    .setTextSize(basketCellProductTitleFontSize.toInt().toFloat())
            }

            val basketCellProductTitleFontColor: ColorConfig? = vennConfig
                .theme2.basketCellProductTitleFontColor
            if (basketCellProductTitleFontColor != null) {
                if (basketCellProductTitleFontColor.color != null) {
                    subtitleTextView.setTextColor(
                        ViewUtils.parseColor(
                            basketCellProductTitleFontColor.color
                        )
                    )
                }
            }

            // Applied unconditionally in this path, so a false setting turns all-caps off even if
            // the layout turned it on.
            subtitleTextView
                .setAllCaps(vennConfig.theme2.basketCellCapitalizeProductTitle)
        }

        // Tapping the cell opens the product by id; before bind sets a product, the tap does
        // nothing.
        clickableLayout.setOnClickListener { product?.let { router.showOption(it.id, false) } }
        if (this.addToBagButton != null) {
            this.addToBagButton.setOnClickListener(
                BookmarkClickListener(
                    this, 0
                )
            )
        }

        if (this.notifyMeTextView != null) {
            // Only the default layout gets here, since notifyMeTextView is null for "lebs".
            this.notifyMeTextView.setOnClickListener { toggleRestockNotification(this) }
        }

        // Keeps the image at the configured height ratio inside the constraint layout.
        clickableLayout.setAspectRatio(
            R.id.imageView,
            vennConfig.info.heightMultiplier
        )

        // OR-ing the flag keeps the paint's existing flags and adds a strike-through to the
        // original price.
        originalPriceTextView.paintFlags = originalPriceTextView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

        // Subscribes at construction; onAttachedToWindow skips a second subscription while this
        // one is still held.
        subscribeBookmarks()

        if (this.productVariationButton != null) {
            this.productVariationButton.setupUsingTagTheme(false)
            this.productVariationButton.setOnClickListener(
                BookmarkClickListener(
                    this, 1
                )
            )
        }
    }

    /**
     * Re-subscribes only after onDetachedFromWindow has cleared the composite, so attaching never
     * creates duplicate subscriptions.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (disposables.size() == 0) {
            subscribeBookmarks()
        }
    }

    /**
     * clear disposes the subscription and empties the composite, which sets its size back to 0 for
     * the next attach.
     */
    override fun onDetachedFromWindow() {
        disposables.clear()
        super.onDetachedFromWindow()
    }

    /**
     * Each matching bookmark event overwrites selectedVariantId and re-renders; the empty error
     * consumer ends the stream quietly on error, and it stays ended until a detach and attach
     * resubscribe.
     */
    private fun subscribeBookmarks() {
        val bookmarksToDisplay = DimensionUtils
            .applySchedulers(bookmarkRepository.observeBookmarks())
        // A bookmark is applied only when the view has a product and the ids match.
        val subscribeBookmarksToDisplay = bookmarksToDisplay.subscribe({ bookmark ->
            if (product != null && product?.id == bookmark.productId) {
                selectedVariantId = bookmark.variationId
                bindProductVariant()
            }
        }, { })
        disposables.add(subscribeBookmarksToDisplay)
    }

    /**
     * Resolves the variation to show, in this order: the one whose id equals selectedVariantId,
     * then firstAvailableVariation, then the first in the list. The result is null only when there
     * is no product or the list is empty.
     */
    private val productVariant: ProductVariationConfig?
        get() {
            val product: Product = this.product
                ?: return null
            var productVariant: ProductVariationConfig? = null

            // The first match wins if ids repeat; a null selectedVariantId never matches, because
            // each variationId is a non-null String.
            for (variant in product.variations) {
                if (variant.variationId == selectedVariantId) {
                    productVariant = variant
                    break
                }
            }
            if (productVariant == null) {
                productVariant = product.firstAvailableVariation()
                if (productVariant == null) {
                    productVariant = product.variations.getOrNull(0)
                }
            }
            return productVariant
        }

    /**
     * Applies only the theme fields that are set; unset fields leave the layout's styling. Brand
     * and shadow settings affect only the "lebs" layout, because in the default layout
     * brandTextView and cardView are null.
     */
    private fun setupWithNewTheme(theme: DorsaTorThemeConfig) {
        // Shadow is 2dp only when the flag is exactly true; null or false gives 0dp elevation.
        cardView?.setElevation(
            if (theme.displayShadowOnCells == true) DimensionUtils.dpToPx(2).toFloat()
            else DimensionUtils.dpToPx(0).toFloat()
        )
        if (theme.priceColor != null) {
            ColorConfigBinder.bind(theme.priceColor, priceTextView)
        }
        if (theme.priceFontType != null) {
            val typeface: Typeface? = typefaces.typefaceByName(theme.priceFontType)
            if (typeface != null) {
                priceTextView.setTypeface(typeface)
            }
        }
        if (theme.priceFontSize != null) {
            priceTextView.setTextSize(theme.priceFontSize.toFloat())
        }
        if (theme.onSalePriceFontColor != null) {
            ColorConfigBinder.bind(theme.onSalePriceFontColor, salePriceTextView)
        }
        if (theme.onSalePriceFontType != null) {
            val typeface: Typeface? = typefaces.typefaceByName(theme.onSalePriceFontType)
            if (typeface != null) {
                salePriceTextView.setTypeface(typeface)
            }
        }
        if (theme.onSalePriceFontSize != null) {
            salePriceTextView.setTextSize(theme.onSalePriceFontSize.toFloat())
        }
        if (theme.originalPriceFontColor != null) {
            ColorConfigBinder.bind(theme.originalPriceFontColor, originalPriceTextView)
        }
        if (theme.originalPriceFontType != null) {
            val typeface: Typeface? = typefaces.typefaceByName(theme.originalPriceFontType)
            if (typeface != null) {
                originalPriceTextView.setTypeface(typeface)
            }
        }
        if (theme.originalPriceFontSize != null) {
            originalPriceTextView.setTextSize(theme.originalPriceFontSize.toFloat())
        }
        if (theme.percentageFontColor != null) {
            ColorConfigBinder.bind(theme.percentageFontColor, discountAmountTextView)
        }
        if (theme.percentageFontType != null) {
            val typeface: Typeface? = typefaces.typefaceByName(theme.percentageFontType)
            if (typeface != null) {
                discountAmountTextView.setTypeface(typeface)
            }
        }
        if (theme.percentageFontSize != null) {
            discountAmountTextView.setTextSize(theme.percentageFontSize.toFloat())
        }
        if (theme.brandColor != null) {
            if (brandTextView != null) {
                ColorConfigBinder.bind(theme.brandColor, brandTextView)
            }
        }
        if (theme.brandFontType != null) {
            val typeface: Typeface? = typefaces.typefaceByName(theme.brandFontType)
            if (typeface != null) {
                brandTextView?.setTypeface(typeface)
            }
        }
        if (theme.brandFontSize != null) {
            if (brandTextView != null) {
                brandTextView.setTextSize(theme.brandFontSize.toFloat())
            }
        }
        if (theme.productTitleColor != null) {
            ColorConfigBinder.bind(theme.productTitleColor, subtitleTextView)
        }
        if (theme.productTitleFontType != null) {
            val typeface: Typeface? = typefaces.typefaceByName(theme.productTitleFontType)
            if (typeface != null) {
                subtitleTextView.setTypeface(typeface)
            }
        }
        if (theme.productTitleFontSize != null) {
            subtitleTextView.setTextSize(theme.productTitleFontSize.toFloat())
        }
    }

    /**
     * Renders the resolved variation: title, stock state, price texts and the visibility of each
     * price, add-to-bag and notify-me view. Both bind and bookmark events call it, and it does
     * nothing when no variation resolves.
     */
    @Suppress("CheckResult")
    fun bindProductVariant() {
        val productVariant: ProductVariationConfig? = this.productVariant
        if (productVariant != null) {
            if (productVariationButton != null) {
                // A variation with no option1 value shows an empty title.
                val variantName: String = productVariant.option1?.value ?: ""
                productVariationButton.setTitle(variantName)
            }

            // A zero or negative quantity counts as out of stock.
            val inStock: Boolean = productVariant.quantity > 0

            if (productVariationButton != null) {
                productVariationButton.setIsOutOfStock(!inStock)
            }

            // For a public auction, the highest bid replaces the computed price in both price
            // views; a null bid is passed to formatPrice as null.
            if (this.product?.isPublicAuction() == true) {
                // The highest bid is formatted and set as the price text for auctions
                val bidString = localFormat.formatPrice(
                    this.product?.highestBid?.let { BigDecimal(it) }
                )
                priceTextView.text = bidString
                salePriceTextView.text = bidString
            } else {
                // calculateDiscount's result fills both priceTextView and salePriceTextView; the
                // visibility rules below decide which of them shows.
                val priceString = localFormat.formatPrice(
                    currencyHandler.calculateDiscount(product, productVariant)
                )
                priceTextView.text = priceString
                salePriceTextView.text = priceString
            }

            if (inStock) {
                // The add-to-bag button is hidden for outfits and for products matching the
                // analytics tag, for example an in-stock outfit gets GONE.
                val matchesTag: Boolean = this.product?.matchesTag(vennConfig.analytics) ?: false
                val isOutfitProduct: Boolean =
                    this.product?.let { it.isOutfit(vennConfig) } ?: false
                if (addToBagButton != null) {
                    addToBagButton.visibility =
                        if (matchesTag || isOutfitProduct) View.GONE else View.VISIBLE
                }

                if (notifyMeTextView != null) notifyMeTextView.visibility =
                    View.INVISIBLE
            } else {
                // Out of stock: the notify-me control takes over from add-to-bag, if restock
                // notifications are on.
                updateRestockNotifyState()
            }

            // A non-null variation can only come from a non-null product, so this block always
            // runs here.
            this.product?.let {
                val isOutfitProduct = it.isOutfit(vennConfig)

                // Outfit gives GONE; a discounted variation gives INVISIBLE, keeping its space
                // while the price, original and discount views show; otherwise the sale price view
                // is the one visible price.
                salePriceTextView.visibility = when {
                    isOutfitProduct -> View.GONE
                    productVariant.isDiscounted() -> View.INVISIBLE
                    else -> View.VISIBLE
                }

                productVariationButton?.visibility = when {
                    isOutfitProduct -> View.GONE
                    else -> View.VISIBLE
                }
            }

            // For example, a discounted non-outfit variation shows price, struck-through original
            // and discount, with the sale price invisible; an undiscounted one shows only the sale
            // price.
            priceTextView.visibility =
                if (productVariant.isDiscounted()) View.VISIBLE else View.GONE
            originalPriceTextView.visibility =
                if (productVariant.isDiscounted()) View.VISIBLE else View.GONE
            discountAmountTextView.visibility =
                if (productVariant.isDiscounted()) View.VISIBLE else View.GONE

            // The original price is calculateTotal's result, and the percentage compares
            // calculateDiscount's result with it.
            if (productVariant.isDiscounted()) {
                originalPriceTextView.text = localFormat.formatPrice(
                    currencyHandler.calculateTotal(product, productVariant)
                )

                // When this setting is off, the percentage label is not written during this bind.
                if (vennConfig.theme2.basketDisplayPercentageOff) {
                    val originalPrice = currencyHandler.calculateTotal(product, productVariant)
                    val discountPercentage = calculateDiscountPercentage(
                        currencyHandler.calculateDiscount(product, productVariant),
                        originalPrice
                    )

                    val percentageOffLabel = context.getString(
                        R.string.percentage_off,
                        discountPercentage
                    )

                    // The label's styling helper (ComposeLambdas.applyStyling) stands nowhere in
                    // the tree, so the label shows unstyled.
                    val styledLabel = SpannableString(percentageOffLabel)
                    discountAmountTextView.text = styledLabel
                }
            }

            // An empty or null vendor clears the brand text.
            val vendor: CharSequence? = this.product?.vendor
            // Has no effect in the default layout, where brandTextView is null.
            if (!vendor.isNullOrEmpty()) {
                brandTextView?.text = vendor
            } else {
                brandTextView?.text = ""
            }
        }
    }

    /**
     * Shows [bookmark]'s product with its bookmarked variation (WishlistAdapter's rows); the last
     * row has no divider.
     */
    fun bind(bookmark: ProductBookmark, isLastItem: Boolean) {
        // The product and the selected id must be set before bindProductVariant, which reads both
        // through productVariant.
        product = bookmark.product
        selectedVariantId = bookmark.variationId
        subtitleTextView.text = bookmark.product.name
        bookmarkView.setProductId(bookmark.product.id)
        // A product with no images passes a null url to loadImage.
        imageView.loadImage(bookmark.product.images.firstOrNull()?.url, vennConfig.info.productAspectRatio)
        // In a layout without a dividerView, findViewById returns null and the visibility change
        // is skipped.
        findViewById<View>(R.id.dividerView)?.visibility = if (isLastItem) View.GONE else View.VISIBLE
        bindProductVariant()
    }

    /**
     * Out-of-stock path of bindProductVariant: picks the notify-me label from whether a restock
     * record for this product and variation is already stored, then swaps the add-to-bag button
     * for the notify-me control.
     */
    fun updateRestockNotifyState() {
        // With restock notifications off, only the notify-me control is hidden, and the add-to-bag
        // visibility is left as it was.
        if (vennConfig.info.restockNotifications) {
            val productVariant: ProductVariationConfig? = this.productVariant
            val product: Product? = this.product
            if (product != null && productVariant != null) {
                val restockedRecord = RestockNotificationRecord(
                    product.id,
                    productVariant.variationId
                )
                // Relies on RestockNotificationRecord equality on the pair of product id and
                // variation id for the set lookup.
                val notificationActive: Boolean = restockNotificationsService
                    .vennSharedPreferences.coupons
                    .contains(restockedRecord)

                if (notificationActive) {
                    notifyMeTextView?.setText(R.string.remove_notification)
                } else {
                    notifyMeTextView?.setText(R.string.notify_me)
                }
            }

            // These visibility changes run even when no product or variation resolved, and the
            // label text is then left unchanged.
            addToBagButton?.visibility = View.INVISIBLE
            notifyMeTextView?.visibility = when {
                product?.let { it.isOutfit(vennConfig) } == true -> View.GONE
                else -> View.VISIBLE
            }
        } else {
            notifyMeTextView?.visibility = View.INVISIBLE
        }
    }

    // Looks up a required child view and fails with the missing view's resource name
    private inline fun <reified T : View> View.findRequiredViewAsType(id: Int): T {
        // Searches the children of the receiver by id; a missing view throws with the resource
        // name, for example one ending in "id/imageView".
        val view: View = ViewUtils.findChildViewById(id, this)
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(id)
            )
        // T is reified, so this is a real checked cast; a view of another type throws
        // ClassCastException.
        return view as T
    }

    /**
     * Actions run against a given cell; each one reads the cell's current product and resolved
     * variation and does nothing while the product is unset.
     */
    companion object {

        @JvmStatic
        fun openBookmarkVariantSheet(owner: BookmarkWithVariationView) {
            val selectedVariant: ProductVariationConfig? = owner.productVariant
            val productId: String? = owner.product?.id
            if (productId != null) {
                // Opens the variation picker sheet; the variation extra is null when no variation
                // resolves, while the product id is required.
                val startDialIntent: Intent = Intent(
                    owner.router.activity,
                    BookmarkVariantBottomSheetActivity::class.java
                )
                startDialIntent.putExtra("PRODUCT_ID_EXTRA", productId)
                startDialIntent.putExtra(
                    "VARIATION_ID_EXTRA",
                    selectedVariant?.variationId
                )
                startDialIntent.putExtra(
                    "DIALOG_TYPE_EXTRA",
                    "DIALOG_TYPE_BOOKMARK"
                )
                owner.router.activity.startActivity(startDialIntent)
            }
        }

        @JvmStatic
        fun addVariantToBasket(owner: BookmarkWithVariationView) {
            val selectedVariant: ProductVariationConfig? = owner.productVariant
            val product: Product? = owner.product
            // Both a product and a resolved variation are needed; the variation may be a fallback,
            // so its id can differ from selectedVariantId.
            if (product != null && selectedVariant != null) {
                val result: BasketEvent
                // The add uses the resolved variation's id, while the bookmark call below passes
                // the raw selectedVariantId.
                result = owner.basketRepository.requestAddProduct(
                    product = product,
                    variationId = selectedVariant.variationId
                )
                owner.addToBasketViewUtil.handleAddToBasketResult(result)
                // The bookmark is removed right after the add result is handled, whatever that
                // result was (setBookmark toggles the stored pair, which bind and the bookmark
                // updates keep as selectedVariantId).
                owner.bookmarkRepository.setBookmark(
                    product.id,
                    owner.selectedVariantId
                )
            }
        }

        @JvmStatic
        fun toggleRestockNotification(owner: BookmarkWithVariationView) {
            val productVariation: ProductVariationConfig? = owner.productVariant
            val product: Product? = owner.product
            val productId: String
            val variationId: String

            // Without a product and a resolved variation, nothing changes on screen.
            if (product != null && productVariation != null) {
                productId = product.id
                variationId = productVariation.variationId

                val inStockNotifyRecord: RestockNotificationRecord = RestockNotificationRecord(
                    productId,
                    variationId
                )

                owner.restockNotificationsService.vennSharedPreferences
                    .coupons
                    .contains(inStockNotifyRecord)
                // Hides the notify-me label and shows the progress bar in its place.
                owner.notifyMeTextView?.visibility = View.INVISIBLE
                owner.notifyMeProgressBar.visibility = View.VISIBLE
            }
        }
    }
}
