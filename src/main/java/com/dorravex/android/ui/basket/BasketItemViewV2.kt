/*
 * Shows one product line of the basket as a custom FrameLayout. On construction it injects its
 * dependencies, inflates one of three layouts chosen by the configured cell style, and styles the
 * views from either the dorsaTor theme or the legacy theme keys. bind then fills the row from a
 * ProductBasketItem: title with variant, prices, a discount label, the first image, the brand, and
 * a quantity picker capped at the variation's stock. User actions leave through the stored
 * basketItem: tapping the row or the variation button navigates through Router, changing the
 * quantity writes to BasketRepository, and the text wishlist button sets a bookmark and shows a
 * toast.
 */
package com.dorravex.android.ui.basket

import android.content.Context
import android.text.SpannableString
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout

import com.facebook.drawee.view.SimpleDraweeView
import com.dorravex.android.R
import com.dorravex.android.application.CurrencySelectedService
import com.dorravex.android.application.LocalFormat
import com.dorravex.android.application.VennConfig
import com.dorravex.android.data.BookmarkRepository
import com.dorravex.android.model.config.DorsaTorThemeConfig
import com.dorravex.android.model.config.color
import com.dorravex.android.model.config.Typefaces
import com.dorravex.android.ui.ImagePreferenceContext
import com.dorravex.android.ui.Router
import com.dorravex.android.ui.bookmarks.BookmarkVariantBottomSheetActivity
import com.dorravex.android.ui.common.BaseActivity
import com.dorravex.android.ui.common.logic.getDisplayNameWithVariant
import com.dorravex.android.ui.common.logic.isOnSale
import com.dorravex.android.ui.common.util.getActivityComponent
import com.dorravex.android.ui.common.util.dpToPx
import com.dorravex.android.ui.common.util.setAspectRatioScaleType
import com.dorravex.android.ui.common.util.PriceColorUtils
import com.dorravex.android.ui.common.util.getDiscountPercentageString
import com.dorravex.android.ui.common.util.addBoldSpanSubstring
import com.dorravex.android.ui.common.util.useStrikethrough
import com.dorravex.android.ui.common.util.setHeightMultiplier
import com.dorravex.android.ui.common.util.visibleOrGone
import com.dorravex.android.ui.common.widget.BookmarkView
import com.dorravex.android.ui.common.widget.QuantityPickerView
import com.dorravex.android.ui.module.util.loadUrl
import com.dorravex.android.ui.module.widget.ProductVariationButton

import java.math.BigDecimal

import javax.inject.Inject

class BasketItemViewV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * These are filled by the activity component in init; if getActivityComponent returns null,
     * inject is skipped and the first read, vennConfig in init itself, throws
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit var router: Router
    @Inject lateinit var baseActivity: BaseActivity
    @Inject lateinit var localFormat: LocalFormat
    @Inject lateinit var typefaces: Typefaces
    @Inject lateinit var basketRepository: BasketRepository
    @Inject lateinit var bookmarkRepository: BookmarkRepository
    @Inject lateinit var currencySelectedService: CurrencySelectedService
    @Inject lateinit var imagePreferenceContext: ImagePreferenceContext
    @Inject lateinit var priceColorUtils: PriceColorUtils
    @Inject lateinit var vennConfig: VennConfig

    /**
     * Set only by bind and read by the click handlers, so a tap on the variation button or
     * wishlist text before the first bind throws.
     */
    lateinit var basketItem: ProductBasketItem

    /**
     * Runs after the FrameLayout constructor, so the view already has its context when the layout
     * is inflated.
     */
    init {
        init(attrs)
    }


    /**
     * Injection must come first because every later step reads vennConfig, and inflation must
     * precede all findViewById calls, which would otherwise return null.
     */
    private fun init(attrs: AttributeSet?) {
        getActivityComponent(this)?.inject(this)

        // basketCellStyle picks the layout: "v2Reversed" and "lebs" select their own files, and
        // any other value, including an unset one, falls back to the default v2 layout.
        if(vennConfig.infoConfig.basketCellStyle == "v2Reversed") {
            inflate(context, R.layout.view_basket_item_v2_reversed, this)
        } else if(vennConfig.infoConfig.basketCellStyle == "lebs"){
            inflate(context, R.layout.view_basket_item_v2_lebs, this)
        }
        else{
            inflate(context, R.layout.view_basket_item_v2, this)
        }

        // set height multiplier
        setHeightMultiplier(
            findViewById(R.id.clickableLayout),
            findViewById<SimpleDraweeView>(R.id.imageView).id,
            vennConfig.infoConfig.heightMultiplier
        )

        // A null aspect ratio leaves the image view's scale type as the layout defines it.
        vennConfig.infoConfig.productAspectRatio?.let {
            setAspectRatioScaleType(findViewById<SimpleDraweeView>(R.id.imageView), it)
        }
        
        findViewById<ProductVariationButton>(R.id.productVariationButton).setupUsingTagTheme(false)
        // The listener is attached here once for the life of the view; it reads basketItem at tap
        // time, so it always uses the item from the latest bind.
        findViewById<ProductVariationButton>(R.id.productVariationButton).setOnClickListener {
            router.goToBookmarkVariantBottomSheet(
                basketItem.product.id,
                basketItem.variationId,
                BookmarkVariantBottomSheetActivity.VariantDialogType.dialogTypeBasket
            )
        }
        // A configured dorsaTorTheme replaces the legacy theme keys completely; the two
        // setups never run together.
        vennConfig.themeConfig.dorsaTorTheme?.let {
            setupWithNewTheme(it)
        } ?: run {
            setupWithLegacyTheme()
        }

        // Runs after the theme setup, so a drop store hides the quantity picker whatever the
        // theme.
        if(vennConfig.infoConfig.isDropStore){
            findViewById<QuantityPickerView>(R.id.quantityView).visibility = GONE
        }
    }

    /**
     * Steps within the run block are applied in order, so later keys override earlier ones on the
     * same view: the basketCell* keys win over the basketProduct* keys, and saleColor wins over
     * basketCellPriceFontColor on the original price and discount views.
     */
    fun setupWithLegacyTheme(){
        // When the percentage-off label is turned on, the original price is not struck through;
        // the new-theme setup strikes it through unconditionally.
        if (!vennConfig.themeConfig.basketDisplayPercentageOff) {
            useStrikethrough(findViewById(R.id.originalPriceTextView))
        }
        when {
            vennConfig.infoConfig.basketBookmarks && vennConfig.infoConfig.basketBookmarkStyle == "text" -> {
                findViewById<TextView>(R.id.addToWishlistTextView).visibleOrGone(vennConfig.infoConfig.basketBookmarks)
                findViewById<TextView>(R.id.addToWishlistTextView).setOnClickListener { onClickAddToWishlist() }
            }
            vennConfig.infoConfig.basketBookmarks && vennConfig.infoConfig.basketBookmarkStyle == "icon" -> {
                findViewById<BookmarkView>(R.id.bookmarkView).visibility = VISIBLE
            }
        }

        // Setup colours & fonts
        vennConfig.themeConfig.run {
            basketPriceFontType?.let { typefaces.getTypeface(it) }?.apply {
                findViewById<TextView>(R.id.priceTextView).typeface = this
            }
            // Sizes pass through toInt before becoming a float, so only the whole-number part
            // reaches textSize, which the TextView setter treats as scaled pixels.
            basketProductPriceFontSize?.toInt()?.apply {
                findViewById<TextView>(R.id.priceTextView).textSize = this.toFloat()
            }
            basketProductPriceColor?.color?.apply {
                findViewById<TextView>(R.id.priceTextView).setTextColor(this.color())
            }
            basketProductTitleFontType?.let { typefaces.getTypeface(it) }?.apply {
                findViewById<TextView>(R.id.subtitleTextView).typeface = this
            }
            basketProductTitleFontSize?.toInt()?.apply {
                findViewById<TextView>(R.id.subtitleTextView).textSize = this.toFloat()
            }
            basketProductTitleColor?.color?.apply {
                findViewById<TextView>(R.id.subtitleTextView).setTextColor(this.color())
            }
            basketCellPriceFontType?.let { typefaces.getTypeface(it) }?.let {
                findViewById<TextView>(R.id.priceTextView).typeface = it
                findViewById<TextView>(R.id.originalPriceTextView).typeface = it
                findViewById<TextView>(R.id.discountAmountTextView).typeface = it
            }
            basketCellPriceFontSize?.toInt()?.let {
                findViewById<TextView>(R.id.priceTextView).textSize = it.toFloat()
                findViewById<TextView>(R.id.originalPriceTextView).textSize = it.toFloat()
                findViewById<TextView>(R.id.discountAmountTextView).textSize = it.toFloat()
            }
            basketCellPriceFontColor?.color?.let {
                findViewById<TextView>(R.id.priceTextView).setTextColor(
                    it.color()
                )
                findViewById<TextView>(R.id.originalPriceTextView).setTextColor(
                    it.color()
                )
                findViewById<TextView>(R.id.discountAmountTextView).setTextColor(
                    it.color()
                )
            }
            saleColor?.color?.let {
                findViewById<TextView>(R.id.originalPriceTextView).setTextColor(it.color())
                findViewById<TextView>(R.id.discountAmountTextView).setTextColor(it.color())
            }
            basketCellProductTitleFontType?.let { typefaces.getTypeface(it) }?.apply {
                findViewById<TextView>(R.id.subtitleTextView).typeface = this
            }
            basketCellProductTitleFontSize?.toInt()?.apply {
                findViewById<TextView>(R.id.subtitleTextView).textSize = this.toFloat()
            }
            basketCellProductTitleFontColor?.color?.apply {
                findViewById<TextView>(R.id.subtitleTextView).setTextColor(this.color())
            }
            // Set on every legacy setup, so this flag always decides title capitalisation
            // regardless of the layout.
            findViewById<TextView>(R.id.subtitleTextView).isAllCaps = basketCellCapitalizeProductTitle
        }
    }

    fun setupWithNewTheme(dorsaTorTheme: DorsaTorThemeConfig){

        // Each style key below is optional; a null value leaves that view's attribute as the
        // inflated layout defines it.
        useStrikethrough(findViewById(R.id.originalPriceTextView))
        val shadow = dorsaTorTheme.displayShadowOnCells ?: false
        // A null displayShadowOnCells counts as false, giving zero elevation; cardView is looked
        // up with a safe call, so layouts without it are tolerated.
        findViewById<CardView>(R.id.cardView)?.elevation = if(shadow) dpToPx(2) else dpToPx(0)

        dorsaTorTheme.priceColor?.let {
            findViewById<TextView>(R.id.priceTextView).setTextColor(it.color.color())
        }
        dorsaTorTheme.priceFontType?.let { typefaces.getTypeface(it) }?.let {
            findViewById<TextView>(R.id.priceTextView).typeface = it
        }
        dorsaTorTheme.priceFontSize?.let {
            // Unlike the legacy keys, these sizes are applied as given without rounding to a whole
            // number.
            findViewById<TextView>(R.id.priceTextView).textSize = it
        }
        dorsaTorTheme.onSalePriceFontColor?.let {
            findViewById<TextView>(R.id.salePriceTextView).setTextColor(it.color.color())
        }
        dorsaTorTheme.onSalePriceFontType?.let { typefaces.getTypeface(it) }?.let {
            findViewById<TextView>(R.id.salePriceTextView).typeface = it
        }
        dorsaTorTheme.onSalePriceFontSize?.let {
            findViewById<TextView>(R.id.salePriceTextView).textSize = it
        }
        dorsaTorTheme.originalPriceFontColor?.let {
            findViewById<TextView>(R.id.originalPriceTextView).setTextColor(it.color.color())
        }
        dorsaTorTheme.originalPriceFontType?.let { typefaces.getTypeface(it) }?.let {
            findViewById<TextView>(R.id.originalPriceTextView).typeface = it
        }
        dorsaTorTheme.originalPriceFontSize?.let {
            findViewById<TextView>(R.id.originalPriceTextView).textSize = it
        }
        dorsaTorTheme.percentageFontColor?.let {
            findViewById<TextView>(R.id.discountAmountTextView).setTextColor(it.color.color())
        }
        dorsaTorTheme.percentageFontType?.let { typefaces.getTypeface(it) }?.let {
            findViewById<TextView>(R.id.discountAmountTextView).typeface = it
        }
        dorsaTorTheme.percentageFontSize?.let {
            findViewById<TextView>(R.id.discountAmountTextView).textSize = it
        }
        // brandTextView uses safe calls here and in bind, so layouts that lack a brand line simply
        // skip these steps.
        dorsaTorTheme.brandColor?.let {
            findViewById<TextView>(R.id.brandTextView)?.setTextColor(it.color.color())
        }
        dorsaTorTheme.brandFontType?.let { typefaces.getTypeface(it) }?.let {
            findViewById<TextView>(R.id.brandTextView)?.typeface = it
        }
        dorsaTorTheme.brandFontSize?.let {
            findViewById<TextView>(R.id.brandTextView)?.textSize = it
        }
        dorsaTorTheme.productTitleColor?.let {
            findViewById<TextView>(R.id.subtitleTextView).setTextColor(it.color.color())
        }
        dorsaTorTheme.productTitleFontType?.let { typefaces.getTypeface(it) }?.let {
            findViewById<TextView>(R.id.subtitleTextView).typeface = it
        }
        dorsaTorTheme.productTitleFontSize?.let {
            findViewById<TextView>(R.id.subtitleTextView).textSize = it
        }


        // The new theme hides the variation button, so the tap handler set in init can't be
        // reached under this theme.
        findViewById<ProductVariationButton>(R.id.productVariationButton).visibility = GONE
    }

    /**
     * isLastItem only controls the divider; call this again for each reused row, since every
     * visibility and text below is reset from the new item.
     */
    fun bind(basketItem: ProductBasketItem, isLastItem: Boolean) {
        this.basketItem = basketItem
        findViewById<BookmarkView>(R.id.bookmarkView).setProductId(basketItem.product.id)

        findViewById<TextView>(R.id.subtitleTextView).text =
            getDisplayNameWithVariant(basketItem.product, basketItem.variation)
        val product = basketItem.product
        val variation = basketItem.variation

        // The click listener captures this bind's product, so a rebind replaces it with one for
        // the new product.
        findViewById<ConstraintLayout>(R.id.clickableLayout).setOnClickListener {
            router.goToProduct(product.id)
        }

        // Both price views get the variation's current price for the selected currency; which one
        // shows is decided by the sale check further down.
        findViewById<TextView>(R.id.priceTextView).text =
            localFormat.formatCurrency(
                BigDecimal(
                    variation.getPrice(
                        currencySelectedService
                    )
                )
            )
        
        findViewById<TextView>(R.id.salePriceTextView).text =
            localFormat.formatCurrency(
                BigDecimal(
                    variation.getPrice(
                        currencySelectedService
                    )
                )
            )

        
        findViewById<ProductVariationButton>(R.id.productVariationButton).setTitle(variation.variationName)

        // Only the first image is loaded. With no images, loadUrl shows the placeholder.
        findViewById<SimpleDraweeView>(R.id.imageView).loadUrl(
            product.getImagesWithAltTextPreference(imagePreferenceContext).getOrNull(0)?.url, 400)

        findViewById<View>(R.id.dividerView).visibility = if (isLastItem)  GONE else  VISIBLE
        findViewById<QuantityPickerView>(R.id.quantityView).setupForProduct(product)
        // The maximum is set before the current quantity, so the picker knows its stock bound when
        // the value is applied.
        findViewById<QuantityPickerView>(R.id.quantityView).setMaxQuantity(variation.quantity)
        findViewById<QuantityPickerView>(R.id.quantityView).setQuantity(basketItem.quantity)

        // Shows the stock notice once the basket holds all available stock: basket quantity 3
        // against variation quantity 3 gives 3 >= 3, so the notice shows; 2 against 3 hides it.
        val inStockLimit = basketItem.quantity >= variation.quantity
        findViewById<TextView>(R.id.lowInStockTextView).visibility = if (inStockLimit) VISIBLE else GONE

        // Attached after setQuantity, so applying the initial value above does not go through this
        // bind's listener; later picker changes write the chosen quantity for this product and
        // variation.
        findViewById<QuantityPickerView>(R.id.quantityView).setListener { quantity ->
            basketRepository.setQuantityInBasket(product.id, variation.variationId, quantity)
        }

        // On sale, the regular price becomes INVISIBLE rather than GONE, so it keeps its space in
        // the layout, while the sale, original and discount views appear; off sale those three
        // collapse with GONE.
        findViewById<TextView>(R.id.priceTextView).visibility = if (variation.isOnSale) INVISIBLE else VISIBLE
        findViewById<TextView>(R.id.salePriceTextView).visibility = if (variation.isOnSale) VISIBLE else GONE
        findViewById<TextView>(R.id.originalPriceTextView).visibility = if (variation.isOnSale) VISIBLE else GONE
        findViewById<TextView>(R.id.discountAmountTextView).visibility = if (variation.isOnSale) VISIBLE else GONE
        if (variation.isOnSale) {
            // A null original price is passed to formatCurrency as null rather than converted to a
            // BigDecimal.
            findViewById<TextView>(R.id.originalPriceTextView).text =
                localFormat.formatCurrency(variation.getOriginalPrice(currencySelectedService)?.let {
                    BigDecimal(
                        it
                    )
                })
            // The percentage label is filled only when the theme asks for it and an original price
            // exists in the selected currency.
            if (vennConfig.themeConfig.basketDisplayPercentageOff && variation.getOriginalPrice(
                    currencySelectedService
                ) != null
            ) {
                val discount = variation.getDiscountPercentageString()
                val text = context.getString(R.string.percentage_off, discount)
                val spannable = SpannableString(text)
                // The whole formatted string is passed as the substring, so the entire label is
                // bold.
                spannable.addBoldSpanSubstring(text)
                findViewById<TextView>(R.id.discountAmountTextView).text = spannable
            }
        }

        // The vendor is written on every bind, so a reused row never keeps the previous item's
        // brand.
        product.getVendor().let {
            findViewById<TextView>(R.id.brandTextView)?.text = it
        }
    }

    /**
     * Reads basketItem, so it depends on bind having run; the toast uses the injected activity as
     * its context.
     */
    private fun onClickAddToWishlist() {
        bookmarkRepository.setBookmark(true, basketItem.product.id, null)
        Toast.makeText(baseActivity, R.string.added_to_wishlist, Toast.LENGTH_SHORT).show()
    }
}
