/*
 * Builds the product tile used in product grids and lists, and fills it with one product's data.
 * On construction it injects its services. It then picks a layout from the row's column count and
 * the configured cell style, and applies the theme's fonts, colours, borders and image sizing.
 * bind then fills the cell for a product: quick-add buttons, title and vendor, a price branch, one
 * corner-tag scheme, the image and the bookmark. For a public auction it also starts a
 * once-a-second poll of the product cache. bind must run before the cell is tapped, because the
 * click listeners read the lateinit product and productCellConfig.
 */
package com.dorravex.android.ui.common.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.SpannableString
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.Space
import android.widget.TextView

import com.dorravex.android.R
import com.dorravex.android.application.Analytics
import com.dorravex.android.application.CurrencySelectedService
import com.dorravex.android.application.LocalFormat
import com.dorravex.android.application.VennConfig
import com.dorravex.android.model.Product
import com.dorravex.android.model.config.ProductCellStyles
import com.dorravex.android.model.config.ProductCellTagConfig
import com.dorravex.android.model.config.ProductVariationConfig
import com.dorravex.android.model.config.Typefaces
import com.dorravex.android.model.config.color
import com.dorravex.android.ui.ImagePreferenceContext
import com.dorravex.android.ui.Router
import com.dorravex.android.ui.account.CustomerApprovalService
import com.dorravex.android.ui.basket.BasketRepository
import com.dorravex.android.ui.category.ProductCellRowContext
import com.dorravex.android.ui.common.BaseActivity
import com.dorravex.android.ui.common.logic.getDisplayName
import com.dorravex.android.ui.common.logic.getHighestPricedVariantion
import com.dorravex.android.ui.common.logic.getLowestPricedVariantion
import com.dorravex.android.ui.common.logic.getLowestPricedVariantionInStock
import com.dorravex.android.ui.common.logic.isAuction
import com.dorravex.android.ui.common.logic.isOnSale
import com.dorravex.android.ui.common.logic.isOutOfStock
import com.dorravex.android.ui.common.logic.isOutfit
import com.dorravex.android.ui.common.logic.isPreview
import com.dorravex.android.ui.common.logic.isPublicAuction
import com.dorravex.android.ui.common.util.AddToBasketViewUtil
import com.dorravex.android.ui.common.util.PriceColorUtils
import com.dorravex.android.ui.common.util.addBoldSpanSubstring
import com.dorravex.android.ui.common.util.blur
import com.dorravex.android.ui.common.util.dpToPx
import com.dorravex.android.ui.common.util.getActivityComponent
import com.dorravex.android.ui.common.util.getDiscountPercentageString
import com.dorravex.android.ui.common.util.setAspectRatioScaleType
import com.dorravex.android.ui.common.util.setHeightMultiplier
import com.dorravex.android.ui.common.util.setWidth
import com.dorravex.android.ui.common.util.useStrikethrough
import com.dorravex.android.ui.common.util.visibleOrGone
import com.dorravex.android.ui.common.util.visibleOrInvisible
import com.dorravex.android.ui.data.ProductsService
import com.dorravex.android.ui.module.util.loadUrl
import com.dorravex.android.util.subscriptionDefaults

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo

import java.math.BigDecimal
import java.util.Optional
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlinx.android.synthetic.main.view_product_cell.view.*

import timber.log.Timber

/**
 * overrideDoNotShowAsList lets a caller keep the grid layout even when the row context reports a
 * single column. It is read only in init, so it decides the layout once, for the life of the view.
 */
class ProductCellView @JvmOverloads constructor(
    context: Context,
    val overrideDoNotShowAsList : Boolean,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * These are filled by the inject call at the start of init, and nearly every later step in
     * init reads them. If getActivityComponent returns null, the first read of any of them throws
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit var productsService: ProductsService
    @Inject lateinit var productCellRowContext: ProductCellRowContext
    @Inject lateinit var imagePreferenceContext: ImagePreferenceContext
    @Inject lateinit var analytics: Analytics
    @Inject lateinit var router: Router
    @Inject lateinit var localFormat: LocalFormat
    @Inject lateinit var currencySelectedService: CurrencySelectedService
    @Inject lateinit var typefaces: Typefaces
    @Inject lateinit var priceColorUtils: PriceColorUtils
    @Inject lateinit var basketRepository: BasketRepository
    @Inject lateinit var addToBasketViewUtil: AddToBasketViewUtil
    @Inject lateinit var baseActivity: BaseActivity
    @Inject lateinit var vennConfig: VennConfig
    @Inject lateinit var customerApprovalService: CustomerApprovalService

    /**
     * Set once in init. It decides the list layout, the zero left margin, the missing border, and
     * whether product cell tags stack or stop after the first.
     */
    private var isListStyleView: Boolean = false

    /**
     * Holds the live auction poll so that the next bind can dispose it before it starts another.
     */
    private var auctionDisposable: Disposable? = null

    /**
     * The layout inflated in init. setMarginOverrides later replaces its layout params.
     */
    private lateinit var inflatedView: View
    /**
     * Assigned only by bind. The quick-add and cell click listeners read both this and
     * productCellConfig, so a tap before the first bind throws.
     */
    lateinit var product: Product
    lateinit var productCellConfig: ProductCellConfig

    /**
     * Runs after the property initializers above, so the false default of isListStyleView is
     * overwritten here and not the other way round.
     */
    init {
        init(attrs)
    }

    private fun init(attrs: AttributeSet?) {
        getActivityComponent(this)?.inject(this)

        // Example: a column count of 1 with the override off gives the list layout. A count of 1
        // with the override on, or a count of 2, goes on to the style-based choice below.
        isListStyleView = productCellRowContext.columnCount == 1 && !overrideDoNotShowAsList

        // List style wins over every configured cell style. Otherwise the first matching style
        // picks its layout, and any other value falls back to the standard layout. The synthetic
        // view properties used below are resolved against whichever layout is added here, so each
        // of these layouts is expected to carry the same view ids.
        inflatedView = when {
            isListStyleView -> {
                inflate(context, R.layout.view_product_cell_list, null)
            }
            vennConfig.infoConfig.productCellStyle == ProductCellStyles.REVERSED_CENTRED -> {
                inflate(context, R.layout.view_product_cell_reversed_centred, null)
            }
            vennConfig.infoConfig.productCellStyle == ProductCellStyles.REVERSED -> {
                inflate(context, R.layout.view_product_cell_reversed, null)
            }
            vennConfig.infoConfig.productCellStyle == ProductCellStyles.REVERSED_IMAGE -> {
                inflate(context, R.layout.view_product_cell_reversed_image, null)
            }
            vennConfig.infoConfig.productCellStyle == ProductCellStyles.STANDARD_V2 -> {
                inflate(context, R.layout.view_product_cell_standard_v2, null)
            }
            vennConfig.infoConfig.productCellStyle == ProductCellStyles.SINGLE_LINE_PRICES -> {
                inflate(context, R.layout.view_product_cell_single_line_prices, null)
            }
            else -> {
                inflate(context, R.layout.view_product_cell, null)
            }
        }


        val layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

        // Example: a grid that is not full width gets 8dp on every side. The list style without
        // full width gets 0 for start and end and 8dp for top and bottom. Full width gets 0 on
        // every side. Note that left fills both start and end, and right fills both top and
        // bottom.
        val left = if (vennConfig.infoConfig.fullWidthProductList || isListStyleView) 0 else dpToPx(8)
        val right = if (vennConfig.infoConfig.fullWidthProductList) 0 else dpToPx(8)

        layoutParams.setMargins(left, right, left, right);
        addView(inflatedView, layoutParams)

        setupFromConfig()

        // Both quick-add views run the same action on the bound product. Which of them is visible
        // is decided again on each bind.
        quickAdd.setOnClickListener {
            doQuickAdd(product)
        }

        quickAddButton.setOnClickListener {
            doQuickAdd(product)
        }

        // Bordered cells exist only outside the list style. A missing border colour falls back to
        // transparent, and a missing width or radius falls back to 0, which leaves a plain white
        // box drawn by buildBackground.
        if (vennConfig.themeConfig.displayProductCellBorder && !isListStyleView) {
            val backgroundColor = context.getColor(R.color.white)
            val backgroundBorderColor = context.getColor(R.color.transparent)

            val borderColor = vennConfig.themeConfig.productCellBorderColor?.color?.color()
                ?: backgroundBorderColor

            val borderWidth = vennConfig.themeConfig.productCellBorderWidth ?: 0
            val cornerRadius = vennConfig.themeConfig.productCellCornerRadius ?: 0

            clickableLayout.background = buildBackground(backgroundColor, borderColor, borderWidth, cornerRadius)
        } else {
            clickableLayout.setBackgroundColor(context.getColor(R.color.white))
        }

        // The analytics event fires only when it is non-null and non-empty. Navigation by product
        // id happens either way.
        clickableLayout.setOnClickListener {
            this.productCellConfig.analyticsEventOnClicked?.let { analyticsEvent ->
                if (analyticsEvent.isNotEmpty()) {
                    analytics.analyticsEvent(analyticsEvent)
                }
            }
            router.goToProduct(product.id)
        }

        // No strikethrough for the standard v2 and single line prices styles
        if (vennConfig.infoConfig.productCellStyle != ProductCellStyles.STANDARD_V2 &&
            vennConfig.infoConfig.productCellStyle != ProductCellStyles.SINGLE_LINE_PRICES) {
            originalPriceTextView.useStrikethrough()
        }

        // The product image and the V2 corner-tag image get the same height multiplier, so the tag
        // overlay keeps the image's height.
        clickableLayout.setHeightMultiplier(
            co.tapcart.app.id_QaPyGxehK5.R.id.imageView,
            vennConfig.infoConfig.heightMultiplier
        )

        clickableLayout.setHeightMultiplier(
            co.tapcart.app.id_QaPyGxehK5.R.id.cornerTagV2ImageView,
            vennConfig.infoConfig.heightMultiplier
        )

        vennConfig.infoConfig.productAspectRatio?.let { aspectRatio ->
            imageView.setAspectRatioScaleType(aspectRatio)
        }

        // The configured value is in dp. The same padding goes on the image and the V2 tag image
        // so that the two stay aligned.
        vennConfig.themeConfig.productImagePaddingAndroid?.let { imagePadding ->
            val padding = dpToPx(imagePadding)
            imageView.setPadding(padding, padding, padding, padding)
            cornerTagV2ImageView.setPadding(padding, padding, padding, padding)
        }

        // The sale and new tags share one background colour. The out-of-stock tag has its own
        // setting below.
        vennConfig.themeConfig.cornerTagBackgroundColor?.let { cornerTagColor ->
            onSaleCornerTag.setBackgroundColor(cornerTagColor.color.color())
            newProductCornerTag.setBackgroundColor(cornerTagColor.color.color())
        }

        vennConfig.themeConfig.cornerTagOutOfStockColor?.let { cornerTagColor ->
            outOfStockCornerTag.setBackgroundColor(cornerTagColor.color.color())
        }

        vennConfig.themeConfig.productCellPriceFontType?.let { productPriceFontType ->
            typefaces.getTypeface(productPriceFontType)?.let { priceTypeface ->
                priceTextView.typeface = priceTypeface
            }
        }

        // The sale font is skipped for SINGLE_LINE_PRICES, which matches setupFromConfig skipping
        // the sale font size for that style.
        if (vennConfig.infoConfig.productCellStyle != ProductCellStyles.SINGLE_LINE_PRICES) {
            vennConfig.themeConfig.productCellSalePriceFontType?.let { productSalePriceFont ->
                typefaces.getTypeface(productSalePriceFont)?.let { salePriceTypeface ->
                    originalPriceTextView.typeface = salePriceTypeface
                }
            }
        }

        vennConfig.themeConfig.productCellBrandFontType?.let { vendorNameFont ->
            typefaces.getTypeface(vendorNameFont)?.let { vendorTypeface ->
                vendorTextView.typeface = vendorTypeface
            }
        }

        vennConfig.themeConfig.productCellBrandFontSize?.let { vendorFontSize ->
            vendorTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, vendorFontSize.toFloat())
        }

        vennConfig.themeConfig.productCellBrandColor?.let { brandColorHex ->
            vendorTextView.setTextColor(brandColorHex.color.color())
        }

        vendorTextView.visibility = if (vennConfig.infoConfig.displayVendor) View.VISIBLE else View.GONE

        // Only the three V1 text tags get the configured corner-tag font. The V2 tag is an image
        // and the product cell tags build their own views.
        setupCornerTag(onSaleCornerTag)
        setupCornerTag(newProductCornerTag)
        setupCornerTag(outOfStockCornerTag)
    }

    /**
     * The radius and stroke width are given in dp and converted to pixels. Example: a width of 1
     * and a radius of 4 give a 1dp stroke with 4dp rounded corners over the fill colour.
     */
    private fun buildBackground(backgroundColor: Int, borderColor: Int, borderWidth: Int, cornerRadius: Int) : Drawable{
        val backgroundDrawable = GradientDrawable()
        backgroundDrawable.setColor(backgroundColor)
        backgroundDrawable.cornerRadius = dpToPx(cornerRadius).toFloat()
        backgroundDrawable.setStroke(dpToPx(borderWidth), borderColor)
        return backgroundDrawable
    }

    /**
     * A product with exactly one variation is added straight to the basket under that variation's
     * id, and the result is shown. Zero or several variations (for example three sizes) open the
     * quick-add screen instead.
     */
    private fun doQuickAdd(product: Product) {
        if (product.variations.size == 1) {
            val result = basketRepository.addToBasket(product, product.variations.first().variationId)
            addToBasketViewUtil.processAndDisplayAddToBasketResult(result)
        } else {
            router.goToQuickAdd(product.id)
        }
    }

    /**
     * The default margin is the same on both axes: 0 only for a two-column, full-width list, and
     * 8dp otherwise. Overrides are in dp, and a null override keeps the default for that axis.
     * Example: (null, 4) gives 4dp start and end and the default top and bottom. The call replaces
     * the params set in init.
     */
    fun setMarginOverrides(topBottomMargin: Int?, startEndMargin: Int?) {
        val horizontalMargin = if (productCellRowContext.columnCount == 2) {
            if (vennConfig.infoConfig.fullWidthProductList) {
                0
            } else {
                dpToPx(8)
            }
        } else {
            dpToPx(8)
        }

        val verticalMargin = horizontalMargin

        val layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        layoutParams.setMargins(
            startEndMargin?.let { dpToPx(it) } ?: horizontalMargin,
            topBottomMargin?.let { dpToPx(it) } ?: verticalMargin,
            startEndMargin?.let { dpToPx(it) } ?: horizontalMargin,
            topBottomMargin?.let { dpToPx(it) } ?: verticalMargin
        );
        inflatedView.layoutParams = layoutParams
    }

    /**
     * A cell can be bound again with another product. The quick-add views, price, tags and auction
     * poll are set again from this product on each call, so that no earlier product's state is
     * shown.
     */
    fun bind(product: Product, productCellConfig: ProductCellConfig) {
        Timber.d("Binding product cell: ${product.id}, ${product.name}")
        this.product = product
        this.productCellConfig = productCellConfig

        // Quick add needs the global flag and the per-cell flag, and the product must be neither a
        // preview nor an outfit.
        val displayQuickAdd = vennConfig.infoConfig.quickAdd && productCellConfig.showQuickAdd &&
                !product.isPreview(vennConfig) && !product.isOutfit(vennConfig)

        quickAdd.visibleOrGone(false)
        quickAddButton.visibleOrGone(false)

        when {
            // The quick-add views are hidden above and made visible here as configured. An
            // unrecognised style string shows neither.
            !displayQuickAdd -> {}
            vennConfig.infoConfig.quickAddStyle == "normal" -> {
                quickAdd.visibleOrGone(true)
            }
            vennConfig.infoConfig.quickAddStyle == "basketIconButton" -> {
                quickAddButton.visibleOrGone(true)
            }
            // Default to normal if null
            vennConfig.infoConfig.quickAddStyle == null -> {
                quickAdd.visibleOrGone(true)
            }
        }

        subtitleTextView.text = product.getDisplayName(vennConfig)
        vendorTextView.text = product.vendor

        val isOutOfStock = product.isOutOfStock(vennConfig)
        val lowestPricedVariation = product.getLowestPricedVariantion()

        // True when the V1 corner tags, the product cell tags or an out-of-stock V2 tag is
        // configured. In that case a tag shows the out-of-stock state, and the price branch below
        // shows the normal price instead of the sold-out text.
        val hasCornerTagsV2OutOfStock = vennConfig.infoConfig.cornerTags || vennConfig.infoConfig.productCellTags != null || vennConfig.infoConfig.cornerTagsV2OutOfStock != null

        val highestBidPrice = product.highestBidPrice
        // Example: a public auction with a bid of 0 is not treated as an auction here, so it takes
        // the regular price branch.
        val isAuction = product.isPublicAuction() && highestBidPrice != null &&
                highestBidPrice.toBigDecimal() > BigDecimal.ZERO

        // Order matters. Auction comes first, then outfit, then sold out; anything else shows the
        // lowest-priced variation.
        when {
            isAuction -> {
                displayAuctionPrice(product)
            }

            // Don't display price for outfit creative
            product.isOutfit(vennConfig) -> {
                priceTextView.visibility = View.INVISIBLE
                originalPriceTextView.visibility = View.INVISIBLE
            }

            isOutOfStock && !hasCornerTagsV2OutOfStock -> {
                // Don't show original price if product is out of stock
                showOriginalPrice(false)
                priceTextView.setTextColor(vennConfig.themeConfig.priceColor?.color.color())
                priceTextView.text = context.getString(R.string.sold_out)
            }

            else -> {
                displayPrice(lowestPricedVariation)
            }
        }

        // Only one tag scheme runs per bind. The V1 flag wins, then any V2 setting, then the
        // product cell tags. With none configured, no tag code runs.
        if (vennConfig.infoConfig.cornerTags) {
            showCornerTagsV1()
        } else {
            when {
                vennConfig.infoConfig.cornerTagsV2 != null ||
                vennConfig.infoConfig.cornerTagsV2OutOfStock != null ||
                vennConfig.infoConfig.cornerTagsV2Sale != null -> {
                    showCornerTagsV2()
                }
                vennConfig.infoConfig.productCellTags != null -> showProductCellTags()
            }
        }

        // When the product has no image, imageUrl is null and is still passed to loadUrl.
        val productImage = product.getImagesWithAltTextPreference(imagePreferenceContext).firstOrNull()

        val imageUrl = productImage?.url

        imageView.loadUrl(imageUrl, 500)

        bookmarkView.setProductId(product.id)

        // Runs before the auction check, so rebinding to a non-auction product also stops the poll
        // of an earlier auction.
        auctionDisposable?.dispose()
        auctionDisposable = null

        if (product.isPublicAuction()) {
            // Polls the product cache once a second so a live auction's bid price keeps updating.
            // Results are wrapped in Optional because RxJava 2 cannot emit null from map.
            // distinctUntilChanged redraws only when the cached product differs from the previous
            // emission. The subscription ends when this cell is rebound or the hosting activity
            // is destroyed.
            auctionDisposable = Observable.interval(1, TimeUnit.SECONDS)
                .map {
                    // A cache miss yields an empty Optional. The subscriber ignores it, so the
                    // last shown bid stays in place.
                    val cachedProduct = productsService.getProductFromCache(product.id)
                    Optional.ofNullable(cachedProduct)
                }
                .distinctUntilChanged()
                .subscriptionDefaults()
                .subscribe(
                    { optionalProduct ->
                        if (optionalProduct.isPresent()) {
                            displayAuctionPrice(optionalProduct.get())
                        }
                    }, { error ->
                        Timber.e(error)
                    }).addTo(baseActivity.createDestroyDisposable)
        }
    }

    /**
     * All three tags are hidden first and then requested in the order out of stock, sale, new.
     * showCornerTag reads the current visibility, so this order means at most one tag shows.
     * Example: an item that is both out of stock and on sale shows only the out-of-stock tag.
     */
    private fun showCornerTagsV1() {
        hideCornerTags()

        val isOutOfStock = product.isOutOfStock(vennConfig)
        val lowestPricedVariation = product.getLowestPricedVariantion()

        if (isOutOfStock) {
            showCornerTag(outOfStockCornerTag)
        }

        // A product without a lowest-priced variation counts as not on sale.
        val onSale = if (lowestPricedVariation != null) {
            lowestPricedVariation.isOnSale()
        } else {
            false
        }

        val newTag = vennConfig.infoConfig.newInCornerTag
        // The new tag shows only when a tag string is configured and it is in product.tags.
        val isNew = if (newTag != null) {
            product.tags.contains(newTag)
        } else {
            false
        }

        if (onSale) {
            showCornerTag(onSaleCornerTag)
        }

        if (isNew) {
            showCornerTag(newProductCornerTag)
        }
    }

    /**
     * At most one image shows. It starts invisible, and the first match wins, in this order: out
     * of stock, then sale, then the first configured tag found in tags_2. Each match returns at
     * once.
     */
    private fun showCornerTagsV2() {
        val cornerTagsV2OutOfStock = vennConfig.infoConfig.cornerTagsV2OutOfStock
        cornerTagV2ImageView.visibility = View.INVISIBLE
        if(cornerTagsV2OutOfStock != null && product.isOutOfStock(vennConfig)) {
            cornerTagV2ImageView.visibility = View.VISIBLE
            cornerTagV2ImageView.loadUrl(cornerTagsV2OutOfStock.imageUrl, 500)
            return
        }

        val cornerTagsV2Sale = vennConfig.infoConfig.cornerTagsV2Sale
        if(cornerTagsV2Sale != null) {
            // The sale check here uses the lowest-priced variation in stock, while the V1 and
            // product-cell tag checks use the lowest-priced variation overall.
            val lowestPricedVariation = product.getLowestPricedVariantionInStock()
            if(lowestPricedVariation != null) {
                if(lowestPricedVariation.isOnSale()) {
                    cornerTagV2ImageView.visibility = View.VISIBLE
                    cornerTagV2ImageView.loadUrl(cornerTagsV2Sale.imageUrl, 500)
                    return
                }
            }
        }

        vennConfig.infoConfig.cornerTagsV2?.forEach {
            if(product.tags_2.contains(it.tag)) {
                cornerTagV2ImageView.visibility = View.VISIBLE
                cornerTagV2ImageView.loadUrl(it.imageUrl, 500)
                return
            }
        }
    }

    /**
     * The earlier bind's tags are cleared first. In the grid, only the first match is added. In
     * the list, every match is added in config order. Example: in the grid, out of stock plus sale
     * gives only the out-of-stock tag; in the list, it gives the out-of-stock tag followed by the
     * sale tag.
     */
    private fun showProductCellTags() {
        productCellTagLayout.removeAllViews()

        val outOfStockTag = vennConfig.infoConfig.productCellTags?.firstOrNull {
            it.type == "outOfStock"
        }

        val isOutOfStock = product.isOutOfStock(vennConfig)

        if(isOutOfStock && outOfStockTag != null) {
            addProductTagView(outOfStockTag)
            if(!isListStyleView){
                return
            }
        }

        val lowestPricedVariation = product.getLowestPricedVariantion()

        // No variation means not on sale.
        val onSale = lowestPricedVariation?.isOnSale() ?: false

        val isAuction = product.isAuction()

        vennConfig.infoConfig.productCellTags?.forEach { tag ->
            if(tag.type == "sale" && onSale){
                addProductTagView(tag)
                if(!isListStyleView){
                    return
                }
            }

            if(tag.type == "auction" && isAuction){
                addProductTagView(tag)
                if(!isListStyleView){
                    return
                }
            }

            // A config entry with a tag name matches when that name is in tags_2, whatever its
            // type.
            tag.tag?.let { tagName ->
                if(product.tags_2.contains(tagName)){
                    addProductTagView(tag)
                    if(!isListStyleView){
                        return
                    }
                }
            }
        }
    }

    /**
     * Each tag is followed by an 8dp Space, so the row ends with a spacer after the last tag.
     */
    private fun addProductTagView(productCellTagConfig: ProductCellTagConfig) {
        val productCellTagView = ProductCellTagView(context)
        productCellTagView.setup(productCellTagConfig)
        productCellTagLayout.addView(productCellTagView)
        val spacerView = Space(context)
        productCellTagLayout.addView(spacerView)
        spacerView.setWidth(dpToPx(8))
    }

    /**
     * Each setting is optional. A typeface is applied only when the lookup returns one.
     */
    private fun setupCornerTag(cornerTag: TextView) {
        vennConfig.themeConfig.cornerTagFontSize?.let { cornerTagFontSize ->
            cornerTag.textSize = cornerTagFontSize.toFloat()
        }
        vennConfig.themeConfig.cornerTagFontType?.let { cornerTagFontType ->
            typefaces.getTypeface(cornerTagFontType)?.let { typeface ->
                cornerTag.typeface = typeface
            }
        }
    }

    /**
     * The visibilities are read before any change, and the when matches this exact view instance.
     * Only out of stock can show when another tag is already visible.
     */
    private fun showCornerTag(cornerTag: TextView) {
        val isOutOfStockShown = outOfStockCornerTag.visibility == View.VISIBLE
        val isOnSaleShown = onSaleCornerTag.visibility == View.VISIBLE

        when(cornerTag) {
            outOfStockCornerTag -> {
                outOfStockCornerTag.visibility = View.VISIBLE
            }
            onSaleCornerTag -> {
                // Only display onSale corner tag if out of stock is not displayed
                if (isOutOfStockShown.not()) {
                    onSaleCornerTag.visibility = View.VISIBLE
                }
            }
            newProductCornerTag -> {
                // Only display new corner tag if neither out of stock nor onSale corner tags are displayed
                if (isOutOfStockShown.not() && isOnSaleShown.not()) {
                    newProductCornerTag.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * GONE instead of INVISIBLE, so hidden tags take no space.
     */
    private fun hideCornerTags() {
        outOfStockCornerTag.visibility = View.GONE
        onSaleCornerTag.visibility = View.GONE
        newProductCornerTag.visibility = View.GONE
    }

    /**
     * A null variation only logs an error and leaves every price view as the previous bind set it.
     */
    private fun displayPrice(variation: ProductVariationConfig?) {
        variation?.let {
            val mainPrice = BigDecimal(variation.getPrice(currencySelectedService))
            // Falls back to 0 when there is no highest-priced variation. Example: a lowest price
            // of 10 and a highest of 25, with showFromPrice on, use the from_price string around
            // the formatted 10. If every variation costs 10, the plain formatted price is shown.
            val fromPrice = product.getHighestPricedVariantion()?.getPrice(currencySelectedService)?.toBigDecimal()
                ?: BigDecimal.ZERO

            val mainPriceFormatted = localFormat.formatCurrency(mainPrice)

            val mainPriceDisplay = if (vennConfig.infoConfig.showFromPrice &&
                mainPrice < fromPrice) {
                context.getString(R.string.from_price, mainPriceFormatted)
            } else {
                mainPriceFormatted
            }

            priceTextView.text = mainPriceDisplay

            // Set the default price color
           priceColorUtils.getPriceColor()?.let { priceColor ->
               priceTextView.setTextColor(priceColor)
           }

            // When the customer is not approved, the price text is blurred.
            if(!customerApprovalService.isCustomerApproved){
                priceTextView.blur()
            }

            // Always check if the variation is on sale and set the visibility state accordingly
            showOriginalPrice(variation.isOnSale())

            // SINGLE_LINE_PRICES clears the discount label on every bind. It is shown again below
            // only for a sale.
            if(vennConfig.infoConfig.productCellStyle == ProductCellStyles.SINGLE_LINE_PRICES) {
                percentageDiscountTextView.text = ""
                percentageDiscountTextView.visibility = View.GONE
            }

            val originalPrice = variation.getOriginalPrice(currencySelectedService)?.toBigDecimal()
            // A sale needs an original price above zero that differs from the main price. Example:
            // an original of 40 against a main price of 30 enters this branch; an original of 0 or
            // of 30 does not.
            if (originalPrice != null && originalPrice > BigDecimal.valueOf(0) && originalPrice != mainPrice) {
                // Set the sale price color if the original price is different (on sale)
                if(vennConfig.infoConfig.productCellStyle == ProductCellStyles.SINGLE_LINE_PRICES) {
                    priceColorUtils.getSalePriceColor()?.let { salePriceColor ->
                        priceTextView.setTextColor(salePriceColor)
                        percentageDiscountTextView.setTextColor(salePriceColor)
                    }
                    originalPriceTextView.setTextColor(context.getColor(R.color.black))
                } else {
                    priceColorUtils.getSalePriceColor()?.let { salePriceColor ->
                        originalPriceTextView.setTextColor(salePriceColor)
                    }
                }

                var originalPriceText = SpannableString(localFormat.formatCurrency(originalPrice))

                // Example: if the helper returns 25, STANDARD_V2 shows the formatted original
                // price followed by " | 25% OFF", and only the appended part is bold.
                if(vennConfig.infoConfig.productCellStyle == ProductCellStyles.STANDARD_V2) {
                    val discountPercentage = getDiscountPercentageString(variation)
                    val originalPriceTextWithDiscount = " | ${discountPercentage}% OFF"
                    originalPriceText = SpannableString(originalPriceText.toString() + originalPriceTextWithDiscount)
                    originalPriceText.addBoldSpanSubstring(originalPriceTextWithDiscount)
                }

                // Example: a helper result of 25 shows "-25%" in a separate label.
                if(vennConfig.infoConfig.productCellStyle == ProductCellStyles.SINGLE_LINE_PRICES) {
                    val discountPercentage = getDiscountPercentageString(variation)
                    percentageDiscountTextView.text = "-$discountPercentage%"
                    percentageDiscountTextView.visibility = View.VISIBLE
                }

                originalPriceTextView.text = originalPriceText
            }
        } ?: run {
            Timber.e(RuntimeException("Product variation was null"))
        }
    }

    /**
     * Called from bind and from the auction poll. It sets only the main price, its colour and the
     * blur, and leaves the original price view as it is.
     */
    private fun displayAuctionPrice(product: Product) {
        priceTextView.text = localFormat.formatCurrency(product.highestBidPrice?.toBigDecimal())

        priceColorUtils.getPriceColor()?.let { priceColor ->
            priceTextView.setTextColor(priceColor)
        }

        if(!customerApprovalService.isCustomerApproved){
            priceTextView.blur()
        }
    }

    private fun showOriginalPrice(isVisible: Boolean) {
        // The two-column case takes a separate visibility call from other column counts.
        if (productCellRowContext.columnCount == 2) {
            originalPriceTextView.visibleOrInvisible(isVisible)
        } else {
            originalPriceTextView.visibleOrGone(isVisible)
        }

        // The blur is applied whenever the customer is not approved, whether or not the view was
        // just hidden.
        if(!customerApprovalService.isCustomerApproved){
            originalPriceTextView.blur()
        }
    }

    /**
     * Runs once from init. Each optional value that is null leaves the layout's default in place.
     * The capitalisation setting is not optional, so it is applied every time. The sale font size
     * is skipped for SINGLE_LINE_PRICES.
     */
    private fun setupFromConfig() {
        vennConfig.themeConfig.productCellTitleLines?.let {
            subtitleTextView.maxLines = it
        }

        vennConfig.themeConfig.productCellTitleFontSize?.let {
            subtitleTextView.textSize = it.toFloat()
        }

        vennConfig.themeConfig.productCellTitleColor?.let { titleColorHex ->
            subtitleTextView.setTextColor(titleColorHex.color.color())
        }

        vennConfig.themeConfig.productCellTitleFontType?.let {
            typefaces.getTypeface(it)?.let { typeface ->
                subtitleTextView.typeface = typeface
            }
        }

        vennConfig.themeConfig.productCellTitleCapitalised.let {
            subtitleTextView.isAllCaps = it
        }

        vennConfig.themeConfig.productCellPriceFontSize?.let {
            priceTextView.textSize = it.toFloat()
        }

        vennConfig.themeConfig.productCellSalePriceFontSize?.let {
            if (vennConfig.infoConfig.productCellStyle != ProductCellStyles.SINGLE_LINE_PRICES) {
                originalPriceTextView.textSize = it.toFloat()
            }
        }
    }
}
