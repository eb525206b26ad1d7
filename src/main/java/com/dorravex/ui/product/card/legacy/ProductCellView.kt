/*
 * Builds a product card view and fills it for one product at a time. The constructor picks a
 * layout from the configured cell style and list mode, collects its child views, and applies theme
 * fonts, colors, margins and borders once. bindProduct then sets the quick-add control, the price
 * text and colors, one of three corner-tag schemes, the image and the bookmark, and bindCard
 * reaches it with a default config. For public auctions, a one-second interval rebinds the highest
 * bid. Its subscription sits in a CompositeDisposable that is cleared on every rebind and on
 * detach.
 */
package com.dorravex.ui.product.card.legacy

import app.basket.actions.BasketActions
import app.basket.actions.showDialog
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.SpannableString
import android.util.TypedValue
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.basket4.BasketRepository
import app.cards.ui.CardInteractionListener
import app.cards.ui.CardRenderer
import app.model.ProductCellConfig
import app.model.StringPair
import app.model.highestBid
import app.signup.QuickAddBottomSheetBinding
import app.signup.ProductCellBinding
import app.ui.util.toPx as dpToPx
import catalog.getProductImages as imageFor
import catalog.calculateDiscountPercentage as percentageOff
import co.tapcart.app.id_QaPyGxehK5.R
import colors.ColorConfigBinder
import com.dorravex.model.config.ProductCellStyles
import com.dorravex.model.config.ProductCellTagConfig
import app.crypto.AddToBasketResultHandler
import app.crypto.PriceColorProvider
import app.crypto.ShopView
import app.crypto.TypefaceProvider
import catalog.isPublicAuction
import classification.isAuctionProduct
import classification.isOutfit
import coil.load
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import app.rx.applySchedulers
import app.ui.util.setAspectRatio
import app.ui.util.setViewWidth
import app.ui.util.setVisible
import logging.Logger
import app.pricing.PriceCalculator
import product.Product
import productcell.BaseProductCellView
import app.tag.ProductCellTagView
import app.tag.TagDefaults
import products.ProductsService
import app.product3.ProductState
import app.preferences.ScreenType
import android.graphics.Typeface
import android.text.Spanned
import android.text.style.StyleSpan
import app.ui.util.findChildViewById
import app.ui.util.parseColor
import app.venn.core.CurrencyResolver
import app.venn.core.FeatureFlags
import app.venn.core.PriceFormatter
import app.venn.core.VennConfig
import app.ui.util.loadImage
import java.math.BigDecimal
import java.util.concurrent.TimeUnit

/**
 * Card renderer for a single product; forceList set to true keeps the grid layouts even when the
 * row context would select the list layout.
 */
class ProductCellView(context: Context, forceList: Boolean) :
    BaseProductCellView(context, null, 0, 0), CardRenderer {

    /**
     * Holds the most recently bound product; the click listeners read this property at click time,
     * so they act on whichever product is bound at that moment.
     */
    lateinit var product: Product
    lateinit var vennConfig: VennConfig
    lateinit var addToBasketViewUtil: AddToBasketResultHandler
    lateinit var priceColorUtils: PriceColorProvider
    lateinit var typefaces: TypefaceProvider
    lateinit var productCellRowContext: TagDefaults

    lateinit var productsService: ProductsService
    lateinit var basketRepository: BasketRepository
    lateinit var currencyHandler: PriceCalculator
    lateinit var localFormat: PriceFormatter
    lateinit var analytics: BasketActions
    lateinit var currencySelectedService: CurrencyResolver
    lateinit var customerApprovalService: FeatureFlags
    lateinit var imagePreferenceContext: StringPair
    lateinit var router: ShopView
    /**
     * Replaced on every bindProduct; the cell click reads its analyticsEventOnClicked.
     */
    lateinit var productCellConfig: ProductCellConfig

    /**
     * Holds the auction countdown subscription; it is cleared at the start of each bind and on
     * detach, so an earlier product's timer stops updating this reused cell.
     */
    private val disposables = CompositeDisposable()
    /**
     * Fixed in init; it decides the layout file, the horizontal margins and border, and whether
     * product cell tags stop after the first match.
     */
    private var isListLayout: Boolean = false

    private lateinit var clickableLayout: ConstraintLayout
    private lateinit var quickAdd: TextView
    private lateinit var quickAddButton: FrameLayout
    private lateinit var imageView: ImageView
    private lateinit var vendorTextView: TextView
    private lateinit var originalPriceTextView: TextView
    private lateinit var priceTextView: TextView
    private lateinit var subtitleTextView: TextView
    private lateinit var cornerTagV2ImageView: ImageView
    private lateinit var onSaleCornerTag: TextView
    private lateinit var newProductCornerTag: TextView
    private lateinit var outOfStockCornerTag: TextView
    private lateinit var productCellTagLayout: LinearLayout
    /**
     * Root of the inflated layout, added to this view with margins in init; applyCardMargins later
     * replaces its layout params.
     */
    private lateinit var inflatedView: ConstraintLayout
    private lateinit var bookmarkView: BookmarkView
    /**
     * Only the single-line-prices binding provides this view; it is null for every other layout,
     * so each use goes through a safe call.
     */
    private var discountTextView: TextView? = null

    init {
        // The list layout is chosen when the row context's cornerRadiusDp is 1 and forceList is
        // false; cornerRadiusDp 1 with forceList true keeps the grid layouts.
        isListLayout = productCellRowContext.cornerRadiusDp == 1 && !forceList

        // Only the grid single-line-prices style uses the generated binding; every other case
        // inflates a layout resource by id and looks up its views one by one.
        if (!isListLayout && vennConfig.info.productCellStyle == ProductCellStyles.SINGLE_LINE_PRICES) {
            val binding = ProductCellBinding.inflate(LayoutInflater.from(context))
            quickAdd = binding.quickAdd
            quickAddButton = binding.quickAddButton
            clickableLayout = binding.clickableLayout
            imageView = binding.imageView
            inflatedView = binding.rootLayout
            cornerTagV2ImageView = binding.cornerTagV2ImageView
            vendorTextView = binding.vendorTextView
            originalPriceTextView = binding.originalPriceTextView
            outOfStockCornerTag = binding.cornerTagLayout.outOfStockCornerTag as TextView
            priceTextView = binding.priceTextView
            newProductCornerTag = binding.cornerTagLayout.newProductCornerTag as TextView
            onSaleCornerTag = binding.cornerTagLayout.onSaleCornerTag as TextView
            discountTextView = binding.discountTextView
            subtitleTextView = binding.subtitleTextView
            productCellTagLayout = binding.productCellTagLayout
            bookmarkView = binding.bookmarkView
        } else {
            // List mode overrides the configured cell style; otherwise the style maps to its
            // layout, and any unlisted style falls back to view_product_cell.
            val layout = if (isListLayout) {
                R.layout.view_product_cell_list
            } else {
                when (vennConfig.info.productCellStyle) {
                    ProductCellStyles.REVERSED -> R.layout.view_product_cell_reversed
                    ProductCellStyles.REVERSED_CENTRED -> R.layout.view_product_cell_reversed_centred
                    ProductCellStyles.REVERSED_IMAGE -> R.layout.view_product_cell_reversed_image
                    ProductCellStyles.STANDARD_V2 -> R.layout.view_product_cell_standard_v2
                    else -> R.layout.view_product_cell
                }
            }

            // Inflated without a parent; the layout params come later from addView.
            val root = LayoutInflater.from(context).inflate(layout, null, false)

            // Each layout has its own set of required views, checked in layout order
            if (layout == R.layout.view_product_cell_list) {
                // The result is discarded: the lookup only asserts that the view exists, so a
                // layout without it throws here rather than later.
                root.requireChild<Space>(R.id.anchor)
            }
            bookmarkView = root.requireChild(R.id.bookmarkView)
            if (layout == R.layout.view_product_cell_reversed) {
                root.requireChild<View>(R.id.bottomMargin)
            }
            if (layout == R.layout.view_product_cell_reversed_image) {
                root.requireChild<View>(R.id.bottomPaddingView)
            }
            // The root serves as the clickable layout and as the host for the aspect-ratio
            // constraints, so any root that is not a ConstraintLayout throws ClassCastException
            // here.
            val rootLayout = root as ConstraintLayout
            // The corner tag container is bound through QuickAddBottomSheetBinding so that the
            // three tag views can be read as fields.
            val cornerTagLayout = QuickAddBottomSheetBinding.bind(root.requireChild<View>(R.id.cornerTagLayout))
            cornerTagV2ImageView = root.requireChild(R.id.cornerTagV2ImageView)
            if (layout == R.layout.view_product_cell_reversed_image) {
                root.requireChild<FrameLayout>(R.id.hideVendorLayout)
            }
            imageView = root.requireChild(R.id.imageView)
            if (layout == R.layout.view_product_cell_reversed || layout == R.layout.view_product_cell) {
                root.requireChild<View>(R.id.minimumSectionHeightView)
            }
            originalPriceTextView = root.requireChild(R.id.originalPriceTextView)
            priceTextView = root.requireChild(R.id.priceTextView)
            productCellTagLayout = root.requireChild(R.id.productCellTagLayout)
            quickAdd = root.requireChild(R.id.quickAdd)
            quickAddButton = root.requireChild(R.id.quickAddButton)
            subtitleTextView = root.requireChild(R.id.subtitleTextView)
            vendorTextView = root.requireChild(R.id.vendorTextView)

            // In this branch the root itself is the click target, so clickableLayout and
            // inflatedView are the same view.
            clickableLayout = rootLayout
            inflatedView = rootLayout
            outOfStockCornerTag = cornerTagLayout.outOfStockCornerTag as TextView
            newProductCornerTag = cornerTagLayout.newProductCornerTag as TextView
            onSaleCornerTag = cornerTagLayout.onSaleCornerTag as TextView
            // These layouts have no discount label, so the price binding sets discount text and
            // color only through the null-safe calls.
            discountTextView = null
        }

        val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        // Horizontal margins only when neither full width nor list layout; vertical margins only when not full width
        val horizontalMargin = if (!vennConfig.info.fullWidthProductList && !isListLayout) 8.dpToPx() else 0
        // For example, a grid cell that is not full width gets 8 dp (converted to px) on every
        // side, a list cell that is not full width keeps only the vertical 8 dp, and full width
        // removes both.
        val verticalMargin = if (vennConfig.info.fullWidthProductList) 0 else 8.dpToPx()
        params.setMargins(horizontalMargin, verticalMargin, horizontalMargin, verticalMargin)
        addView(inflatedView, params)

        // Title and price styling is applied once here; applyTextConfig is public and may also be
        // run again from outside.
        applyTextConfig()

        // Both quick-add controls call the same method with the product bound at the time of the
        // click.
        quickAdd.setOnClickListener {
            quickAddProduct(product)
        }

        quickAddButton.setOnClickListener {
            quickAddProduct(product)
        }

        // The border needs the theme flag to be exactly true and a grid layout; a null flag counts
        // as off. A missing color, width or radius falls back to transparent, 0 and 0.
        if (vennConfig.theme2.displayProductCellBorder == true && !isListLayout) {
            val fillColor = context.getColor(R.color.white)
            val borderColor = vennConfig.theme2.productCellBorderColor?.color?.parseColor()
                ?: context.getColor(R.color.transparent)
            val borderWidth = vennConfig.theme2.productCellBorderWidth?.toInt() ?: 0
            val cornerRadius = vennConfig.theme2.productCellCornerRadius?.toInt() ?: 0
            // createBorderDrawable converts width and radius from dp, so the theme values are read
            // as dp.
            clickableLayout.background = createBorderDrawable(fillColor, borderColor, borderWidth, cornerRadius)
        } else {
            clickableLayout.setBackgroundColor(context.getColor(R.color.white))
        }

        // A tap gives haptic feedback, sends the configured analytics event only when it is
        // non-null and non-empty, and then opens the product through the router.
        clickableLayout.setOnClickListener {
            it.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
            productCellConfig.analyticsEventOnClicked?.takeIf { event -> event.isNotEmpty() }?.let { event -> analytics.showDialog(event) }
            router.showOption(product.id)
        }

        // The separate original price line is hidden up front for styles other than STANDARD_V2
        // and SINGLE_LINE_PRICES; setOriginalPriceVisibility can show it again during binding.
        if (vennConfig.info.productCellStyle != ProductCellStyles.STANDARD_V2
            && vennConfig.info.productCellStyle != ProductCellStyles.SINGLE_LINE_PRICES) {
            originalPriceTextView.visibility = View.GONE
        }

        // The image and the V2 corner tag image get the same ratio from heightMultiplier.
        clickableLayout.setAspectRatio(R.id.imageView, vennConfig.info.heightMultiplier)
        clickableLayout.setAspectRatio(R.id.cornerTagV2ImageView, vennConfig.info.heightMultiplier)

        val theme = vennConfig.theme2
        // The padding is in dp and is applied equally to all four sides of both images.
        theme.productImagePaddingAndroid?.let {
            val pxValue = it.dpToPx()
            imageView.setPadding(pxValue, pxValue, pxValue, pxValue)
            cornerTagV2ImageView.setPadding(pxValue, pxValue, pxValue, pxValue)
        }

        // The sale and new tags share one background color; the out-of-stock tag takes its own.
        theme.cornerTagBackgroundColor?.let {
            onSaleCornerTag.setBackgroundColor(it.color.parseColor())
            newProductCornerTag.setBackgroundColor(it.color.parseColor())
        }

        theme.cornerTagOutOfStockColor?.let {
            outOfStockCornerTag.setBackgroundColor(it.color.parseColor())
        }

        // A font name that typefaceByName cannot resolve leaves the current typeface unchanged.
        theme.productCellPriceFontType?.let {
            typefaces.typefaceByName(it)?.let { typeface ->
                priceTextView.typeface = typeface
            }
        }

        // The sale price font is skipped for single-line prices, matching the sale font size rule
        // in applyTextConfig.
        if (vennConfig.info.productCellStyle != ProductCellStyles.SINGLE_LINE_PRICES) {
            theme.productCellSalePriceFontType?.let {
                typefaces.typefaceByName(it)?.let { typeface ->
                    originalPriceTextView.typeface = typeface
                }
            }
        }

        theme.productCellBrandFontType?.let {
            typefaces.typefaceByName(it)?.let { typeface ->
                vendorTextView.typeface = typeface
            }
        }

        // The brand size is set in sp explicitly; the other sizes go through textSize, which
        // Android also reads as sp.
        theme.productCellBrandFontSize?.let {
            vendorTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, it.toFloat())
        }

        theme.productCellBrandColor?.let {
            ColorConfigBinder.bind(it, vendorTextView)
        }

        // Vendor visibility is fixed here from config; bindProduct only changes its text.
        vendorTextView.visibility = if (vennConfig.info.displayVendor) View.VISIBLE else View.GONE

        // Fonts are set on all three legacy tags, whichever corner-tag scheme is configured.
        setupCornerTag(onSaleCornerTag)
        setupCornerTag(newProductCornerTag)
        setupCornerTag(outOfStockCornerTag)
    }

    // Looks up a required child view and fails the same way generated view bindings do
    private fun <T : View> View.requireChild(id: Int): T {
        // The exception message carries the resource name, so a missing view names itself in the
        // crash.
        val child = findChildViewById(id, this)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
        // Because of erasure the cast is not checked here; a wrong type surfaces as
        // ClassCastException where the caller stores the result.
        @Suppress("UNCHECKED_CAST")
        return child as T
    }

    /**
     * Requires a non-null product in the state, since the !! throws otherwise, and binds it with a
     * default ProductCellConfig.
     */
    override fun bindCard(productState: ProductState, interactionListener: CardInteractionListener) {
        val product = productState.product!!
        bindProduct(product, ProductCellConfig())
    }

    /**
     * Views are reused, so this method resets per-product state before filling it: quick-add
     * controls are hidden, timers are cleared, and the price and discount visibility are restored.
     */
    fun bindProduct(product: Product, productCellConfig: ProductCellConfig) {
        Logger.debug("Binding product cell: ${product.id}, ${product.name}")
        this.product = product
        this.productCellConfig = productCellConfig
        // Clearing first stops any countdown left from a previous product before a new one can
        // start at the end of this method.
        disposables.clear()

        quickAdd.setVisible(false)
        quickAddButton.setVisible(false)
        // Quick add needs the global flag, the per-call showQuickAdd, no match from matchesTag on
        // the analytics config, and a product that is not an outfit.
        if (vennConfig.info.quickAdd
            && productCellConfig.showQuickAdd
            && !product.matchesTag(vennConfig.analytics)
            && !product.isOutfit(vennConfig)
        ) {
            // A null or "normal" style shows the text link, and "basketIconButton" shows the icon.
            // Any other value shows neither; both controls are hidden before this check.
            when (vennConfig.info.quickAddStyle) {
                "normal", null -> {
                    quickAdd.setVisible(true)
                }
                "basketIconButton" -> {
                    quickAddButton.setVisible(true)
                }
            }
        }

        subtitleTextView.text = product.name
        vendorTextView.text = product.vendor
        // Drives the sold-out price text and the out-of-stock tags.
        val isProductABundleAndTeeIsInError = product.isUnavailableFor(vennConfig.analytics)
        // Prefers the cheapest available variation and falls back to the cheapest of all; a null
        // here only reaches the error log below.
        val productVariation = product.cheapestAvailableVariation() ?: product.cheapestVariation()
        // Only these three settings count; with cornerTagsV2 alone configured, an unavailable
        // product still shows the sold-out price text.
        val displayCornerTags = vennConfig.info.cornerTags
            || vennConfig.info.productCellTags != null
            || vennConfig.info.cornerTagsV2OutOfStock != null

        val highestBid = product.highestBid
        // Restored on every bind because an earlier product may have hidden the price or shown the
        // discount.
        priceTextView.visibility = View.VISIBLE
        discountTextView?.visibility = View.GONE

        // Branch order matters: an auction with a positive highest bid wins over the outfit,
        // sold-out and regular pricing; a bid that is null or zero falls through to the later
        // checks.
        if (product.isPublicAuction() && highestBid != null && highestBid.toBigDecimal() > BigDecimal.ZERO) {
            bindSalePrice(product)

        } else if (product.isOutfit(vennConfig)) {
            // Outfits keep the price space in the layout but show no price.
            priceTextView.visibility = View.INVISIBLE
            originalPriceTextView.visibility = View.INVISIBLE

        } else if (isProductABundleAndTeeIsInError && !displayCornerTags) {
            // The sold-out text reuses the price view with the theme price color, and the original
            // price is hidden.
            setOriginalPriceVisibility(false)
            priceTextView.setTextColor(parseColor(vennConfig.theme2.priceColor?.color))
            priceTextView.text = context.getString(R.string.sold_out)

        } else if (productVariation != null) {
            // For example, with showFromPrice on, a priceLabel of 20 and a lowestPrice of 25 wrap
            // the formatted 20 in from_price; equal values keep the bare price.
            val priceLabel = currencyHandler.calculateDiscount(product, productVariation)
            val lowestPrice = currencyHandler.calculateFee(product)
            var priceText = localFormat.formatPrice(priceLabel)
            if (vennConfig.info.showFromPrice && priceLabel < lowestPrice) {
                priceText = context.getString(R.string.from_price, priceText)
            }
            priceTextView.text = priceText

            // When the provider has no color, the current text color is kept.
            priceColorUtils.priceColorValue?.let { priceColor ->
                priceTextView.setTextColor(priceColor.toInt())
            }

            // With checkout disabled the price keeps its space but is not shown; the text is still
            // set.
            if (!customerApprovalService.getIsCheckoutEnabled()) {
                priceTextView.visibility = View.INVISIBLE
            }

            // The original price line shows only for a discounted variation, subject to the
            // checkout check inside.
            setOriginalPriceVisibility(productVariation.isDiscounted())

            // It is shown in the original price view only when it is positive and differs from
            // priceLabel.
            val customerPriceFormatted = currencyHandler.calculateTotal(product, productVariation)

            // In Kotlin, != on BigDecimal uses equals, which also compares scale, so 10.0 and
            // 10.00 count as different here.
            if (customerPriceFormatted != null && customerPriceFormatted > BigDecimal.valueOf(0L) && customerPriceFormatted != priceLabel) {

                // Single-line style gives both the price and the discount label the sale color and
                // turns the original price black; the other styles use separate on-sale and sale
                // colors.
                if (vennConfig.info.productCellStyle == ProductCellStyles.SINGLE_LINE_PRICES) {
                    priceColorUtils.saleColorValue?.let { saleColor ->
                        priceTextView.setTextColor(saleColor.toInt())
                        discountTextView?.setTextColor(saleColor.toInt())
                    }
                    originalPriceTextView.setTextColor(context.getColor(R.color.black))
                } else {
                    priceColorUtils.priceOnSaleColorValue?.let { priceOnSaleColor ->
                        priceTextView.setTextColor(priceOnSaleColor.toInt())
                    }
                    priceColorUtils.saleColorValue?.let { saleColor ->
                        originalPriceTextView.setTextColor(saleColor.toInt())
                    }
                }

                var formattedText = SpannableString(
                    localFormat.formatPrice(customerPriceFormatted)
                )
                // STANDARD_V2 appends the savings to the original price text; if percentageOff
                // returns 25, the text becomes the formatted price followed by " | 25% OFF".
                if (vennConfig.info.productCellStyle == ProductCellStyles.STANDARD_V2) {
                    val percentageSavings = percentageOff(priceLabel, customerPriceFormatted)
                    val discountText = " | $percentageSavings% OFF"
                    formattedText = SpannableString(formattedText.toString() + discountText)
                    // The span starts at the total length minus the suffix length, so only the
                    // appended suffix is bold.
                    formattedText.setSpan(StyleSpan(Typeface.BOLD), formattedText.length - discountText.length, formattedText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }

                // Single-line style puts the percentage in its own label instead, for example
                // "-25%".
                if (vennConfig.info.productCellStyle == ProductCellStyles.SINGLE_LINE_PRICES) {
                    val percentageSavings = percentageOff(priceLabel, customerPriceFormatted)
                    discountTextView?.text = "-$percentageSavings%"
                    discountTextView?.visibility = View.VISIBLE
                }

                originalPriceTextView.text = formattedText
            }
        } else {
            // With no variation at all, only the error is logged and no price text is set.
            Logger.logError(RuntimeException("Product variation was null"))
        }

        // Only one corner-tag scheme runs, in this priority: legacy text tags, then V2 image tags
        // if any V2 setting exists, then product cell tags.
        if (vennConfig.info.cornerTags) {
            setupLegacyCornerTags(product)
        } else if (vennConfig.info.cornerTagsV2 != null || vennConfig.info.cornerTagsV2OutOfStock != null || vennConfig.info.cornerTagsV2Sale != null) {
            handleCornerTagV2(product)
        } else if (vennConfig.info.productCellTags != null) {
            handleProductCellTags(product)
        }

        // Images are requested for the PDP screen type; only the first URL is loaded, and null is
        // passed on when the list is empty.
        val imageConfig = product.imageFor(
            imagePreferenceContext,
            ScreenType.PDP,
            vennConfig,
            false
        )
        imageView.loadImage(imageConfig.firstOrNull()?.url, vennConfig.info.productAspectRatio)

        // Set on every bind so that a reused cell points at the current product.
        bookmarkView.setProductId(product.id)

        // Started after the clear at the top of this method, so a rebind does not stack timers.
        if (product.isPublicAuction()) setCountdownTimer(product)
    }

    //region CORNER TAGS
    private fun handleCornerTagV2(product: Product) {
        val outOfStockConfig = vennConfig.info.cornerTagsV2OutOfStock
        val saleConfig = vennConfig.info.cornerTagsV2Sale
        // Hidden first so that nothing shows for this product when no case matches; INVISIBLE
        // keeps its space.
        cornerTagV2ImageView.visibility = View.INVISIBLE
        when {
            outOfStockConfig != null && product.isUnavailableFor(vennConfig.analytics) -> {
                cornerTagV2ImageView.visibility = View.VISIBLE
                loadCornerImage(outOfStockConfig.imageUrl)
            }
            // This sale check uses the cheapest available variation, whereas the legacy tags and
            // the product cell tags use the cheapest of all variations.
            saleConfig != null && product.cheapestAvailableVariation()?.isDiscounted() == true -> {
                cornerTagV2ImageView.visibility = View.VISIBLE
                loadCornerImage(saleConfig.imageUrl)
            }
            else -> {
                // List order in cornerTagsV2 sets priority: the first entry whose tag is among the
                // product's split tags wins.
                vennConfig.info.cornerTagsV2?.firstOrNull { it.tag in product.splitTags() }
                        ?.let {
                            cornerTagV2ImageView.visibility = View.VISIBLE
                            loadCornerImage(it.imageUrl)
                        }
            }
        }
    }

    /**
     * Coil is asked for a 500 px height with an undefined width.
     */
    private fun loadCornerImage(url: String?) {
        val imageView = cornerTagV2ImageView
        imageView.load(url) {
            size(coil.size.Dimension.Undefined, coil.size.Dimension(500))
        }
    }

    /**
     * All three tags are hidden, then each candidate is offered to showCornerTag; the order of the
     * calls below decides which one shows.
     */
    private fun setupLegacyCornerTags(product: Product) {
        outOfStockCornerTag.visibility = View.GONE
        onSaleCornerTag.visibility = View.GONE
        newProductCornerTag.visibility = View.GONE

        if (product.isUnavailableFor(vennConfig.analytics)) {
            showCornerTag(outOfStockCornerTag)
        }

        // Show sale corner tag?
        if (product.cheapestVariation()?.isDiscounted() == true) {
            showCornerTag(onSaleCornerTag)
        }

        vennConfig.info.newInCornerTag?.let {
            // Passing false makes the match case-sensitive.
            if (product.tags.contains(it, false)) {
                showCornerTag(newProductCornerTag)
            }
        }
    }

    /**
     * Rebuilds the tag row from scratch. In grid layouts only the first matching tag is added; in
     * list layout every match is added, with outOfStock checked before the config order.
     */
    private fun handleProductCellTags(product: Product) {
        productCellTagLayout.removeAllViews()

        // If out of stock and product cell has a tag of corresponding type, use that
        vennConfig.info.productCellTags?.firstOrNull { it.type == "outOfStock" }?.let {
            if (product.isUnavailableFor(vennConfig.analytics)) {
                addProductCellTag(it)
                if (!isListLayout) {
                    return
                }
            }
        }

        // No variation at all counts as not discounted.
        val isDiscount = product.cheapestVariation()?.isDiscounted() ?: false
        val isAuction = product.isAuctionProduct

        // forEach is inline, so each return below leaves handleProductCellTags as a whole, not
        // just the current entry.
        vennConfig.info.productCellTags?.forEach { tag ->
            if (tag.type == "sale" && isDiscount) {
                addProductCellTag(tag)
                if (!isListLayout) {
                    return
                }
            }
            if (tag.type == "auction" && isAuction) {
                addProductCellTag(tag)
                if (!isListLayout) {
                    return
                }
            }
            val tagValue = tag.tag
            if (tagValue != null) {
                val tagList = product.splitTags()
                if (tagList.contains(tagValue)) {
                    addProductCellTag(tag)
                    if (!isListLayout) {
                        return
                    }
                }
            }
        }
    }
    //endregion

    private fun setCountdownTimer(product: Product) {
        // Emits once per second and is processed off the main thread. Each tick rebinds the highest
        // bid on the main thread; the ticks stop when disposables are cleared on detach or rebind.
        Observable.interval(1L, TimeUnit.SECONDS)
            .map { product }
            .applySchedulers()
            .subscribe({ bindSalePrice(it) }, { Logger.logError(it) })
            .addTo(disposables)
    }

    /**
     * Shows the highest bid in the price color. It runs once during binding and again on every
     * timer tick, so the checkout-disabled hiding is applied each time.
     */
    fun bindSalePrice(product: Product) {
        priceTextView.text = localFormat.formatPrice(product.highestBid?.toBigDecimal())

        priceColorUtils.priceColorValue?.let { priceColor ->
            priceTextView.setTextColor(priceColor.toInt())
        }

        if (!customerApprovalService.getIsCheckoutEnabled()) {
            priceTextView.visibility = View.INVISIBLE
        }
    }

    /**
     * Exactly one variation is added straight to the basket and the result is handed to
     * addToBasketViewUtil. Zero or several variations, such as 3 sizes, open the product through
     * router.openUrl instead.
     */
    fun quickAddProduct(product: Product) {
        if (product.variations.size == 1) {
            val variation = product.variations.first().variationId

            val event = basketRepository.requestAddProduct(product = product, variationId = variation)

            addToBasketViewUtil.handleAddToBasketResult(event)
        } else {
            router.openUrl(product.id)
        }
    }

    /**
     * Overrides the init margins. Each null argument falls back to 0 when cornerRadiusDp is 2 and
     * the list is full width, and to 8 dp otherwise; for example, (4, null) outside that case
     * gives 4 dp vertical and 8 dp horizontal.
     */
    fun applyCardMargins(vertical: Int?, horizontal: Int?) {
        val isFullBleed = productCellRowContext.cornerRadiusDp == 2 && vennConfig.info.fullWidthProductList
        val defaultValue = if (isFullBleed) {
            0
        } else {
            8.dpToPx()
        }

        val verticalMargin = vertical?.let { it.dpToPx() } ?: defaultValue
        val horizontalMargin = horizontal?.let { it.dpToPx() } ?: defaultValue

        // Fresh params replace the old ones, so margins set in init are dropped entirely; list
        // layout gets no special horizontal rule here.
        inflatedView.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        ).apply {
            setMargins(
                horizontalMargin,
                verticalMargin,
                horizontalMargin,
                verticalMargin
            )
        }
    }

    /**
     * Each theme value is optional, and absent ones leave the current setting; isAllCaps is always
     * assigned.
     */
    fun applyTextConfig() {
        val theme = vennConfig.theme2
        theme.productCellTitleLines?.let {
            subtitleTextView.maxLines = it.toInt()
        }
        theme.productCellTitleFontSize?.let {
            // The value passes through toInt, so the size is a whole number of sp.
            subtitleTextView.textSize = it.toInt().toFloat()
        }
        theme.productCellTitleColor?.let {
            ColorConfigBinder.bind(it, subtitleTextView)
        }
        theme.productCellTitleFontType?.let {
            typefaces.typefaceByName(it)?.let { typeface ->
                subtitleTextView.typeface = typeface
            }
        }
        subtitleTextView.isAllCaps = theme.productCellTitleCapitalised
        theme.productCellPriceFontSize?.let {
            priceTextView.textSize = it.toInt().toFloat()
        }
        theme.productCellSalePriceFontSize?.let {
            if (vennConfig.info.productCellStyle != ProductCellStyles.SINGLE_LINE_PRICES) {
                originalPriceTextView.textSize = it.toInt().toFloat()
            }
        }
    }

    /**
     * Applies the theme's corner tag size and font to one legacy tag view.
     */
    private fun setupCornerTag(view: TextView) {
        vennConfig.theme2.cornerTagFontSize?.let {
            view.textSize = it.toInt().toFloat()
        }
        vennConfig.theme2.cornerTagFontType?.let {
            typefaces.typefaceByName(it)?.let { typeface ->
                view.typeface = typeface
            }
        }
    }

    /**
     * Priority comes from the current visibility of the other tags, so callers hide all three and
     * then offer out of stock, sale and new in that order. An unavailable, discounted product
     * therefore shows only the out-of-stock tag.
     */
    fun showCornerTag(view: TextView) {
        val isOutOfStockActive = outOfStockCornerTag.visibility == View.VISIBLE
        val isSaleActive = onSaleCornerTag.visibility == View.VISIBLE

        when (view) {
            outOfStockCornerTag -> {
                outOfStockCornerTag.visibility = View.VISIBLE // Always show out of stock
            }
            onSaleCornerTag -> {
                if (!isOutOfStockActive) {
                    onSaleCornerTag.visibility = View.VISIBLE // Show sale if out of stock is inactive
                }
            }
            newProductCornerTag -> {
                if (!isOutOfStockActive && !isSaleActive) {
                    newProductCornerTag.visibility = View.VISIBLE // Show new label only if both out of stock and sale are inactive
                }
            }
        }
    }

    /**
     * Each tag is followed by an 8 dp Space, so the row ends with a spacer after the last tag.
     */
    fun addProductCellTag(tagConfig: ProductCellTagConfig) {
        val tagView = ProductCellTagView(context)
        tagView.setup(tagConfig)
        productCellTagLayout.addView(tagView)

        val fillerSpace = Space(context)
        productCellTagLayout.addView(fillerSpace)
        fillerSpace.setViewWidth(8.dpToPx())
    }

    override fun onDetachedFromWindow() {
        // clear, unlike dispose, leaves the container usable, so a later bind can add a new
        // countdown.
        disposables.clear()
        super.onDetachedFromWindow()
    }

    fun setOriginalPriceVisibility(visible: Boolean) {
        // With cornerRadiusDp 2 a hidden original price keeps its space as INVISIBLE; otherwise
        // setVisible decides.
        if (productCellRowContext.cornerRadiusDp == 2) {
            originalPriceTextView.visibility = if (visible) View.VISIBLE else View.INVISIBLE
        } else {
            originalPriceTextView.setVisible(visible)
        }

        // Runs last, so disabled checkout hides the original price even when visible is true.
        if (!customerApprovalService.getIsCheckoutEnabled()) {
            originalPriceTextView.visibility = View.INVISIBLE
        }
    }

    /**
     * The renderer hands out the cell itself as its view.
     */
    override val view: View get() = this

    companion object {

        /**
         * Width and radius are in dp; for example, width 1 and radius 8 give a 1 dp stroke and 8
         * dp corners, converted to pixels.
         */
        @JvmStatic
        fun createBorderDrawable(fillColor: Int, borderColor: Int, borderWidth: Int, cornerRadius: Int): GradientDrawable =
            GradientDrawable().apply {
                setColor(fillColor)
                this.cornerRadius = cornerRadius.dpToPx().toFloat()
                setStroke(borderWidth.dpToPx(), borderColor)
            }
    }

}

// The single-line-prices cell's views in the merged ProductCellBinding (its product cell variant).
private val ProductCellBinding.quickAdd: TextView get() = quickAddView as TextView
/**
 * Each cast throws ClassCastException if the binding field holds a different view type.
 */
private val ProductCellBinding.clickableLayout: ConstraintLayout get() = containerView as ConstraintLayout
private val ProductCellBinding.imageView: ImageView get() = productImage as ImageView
private val ProductCellBinding.cornerTagV2ImageView: ImageView get() = cornerTagImage as ImageView
private val ProductCellBinding.vendorTextView: TextView get() = vendorView as TextView
/**
 * No cast is needed here because the field is used directly as a TextView.
 */
private val ProductCellBinding.originalPriceTextView: TextView get() = originalPriceView
private val ProductCellBinding.cornerTagLayout: QuickAddBottomSheetBinding get() = extraView as QuickAddBottomSheetBinding
private val ProductCellBinding.priceTextView: TextView get() = priceView as TextView
/**
 * Non-null in this binding, so the single-line-prices branch always has a discount label to
 * update.
 */
private val ProductCellBinding.discountTextView: TextView get() = discountView
private val ProductCellBinding.subtitleTextView: TextView get() = subtitleView as TextView
private val ProductCellBinding.productCellTagLayout: LinearLayout get() = productTagLayout
private val ProductCellBinding.bookmarkView: BookmarkView get() = primaryView as BookmarkView
