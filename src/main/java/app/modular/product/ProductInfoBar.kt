/*
 * Styles the price row from the module config, then redraws it for every ready state that the
 * product view model emits. Each redraw hides the sold-out label first and then takes one of three
 * paths. A running auction shows its highest bid. An out-of-stock variation, when the sold-out
 * setting is on, turns the price text into the label. Otherwise the discounted price shows, with
 * the struck-through original during a sale and a separate sold-out mark when needed. The auction
 * and price paths end by blurring the prices for a customer who is not yet approved.
 */
package app.modular.product

import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import androidx.fragment.app.viewModels
import app.crypto.ModuleVisibility
import app.crypto.PriceColorProvider
import app.crypto.TypefaceProvider
import app.numbers.padding2px
import app.preferences.ScreenType
import app.pricing.PriceCalculator
import app.ui.util.lifecycleScope
import app.ui.util.parseColor
import app.ui.util.resolveVariation
import app.venn.core.AppSettings
import app.venn.core.CurrencyResolver
import app.venn.core.FeatureFlags
import app.venn.core.PriceFormatter
import app.venn.core.VennConfig
import co.tapcart.app.id_QaPyGxehK5.R
import com.dorravex.android.ui.common.util.blur
import com.dorravex.android.ui.common.util.useStrikethrough
import com.dorravex.model.config.ModuleConfig
import com.dorravex.presentation.modular.product.ModularProductViewViewModel
import dagger.hilt.android.internal.managers.ViewComponentManager
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import presentation.product.state.AuctionState
import presentation.product.state.ViewState
import products.ProductRepository

/**
 * The VProductInfoBar module: the price of the shown variation (the selected one, else the cheapest), "from" while
 * none is selected and dearer ones exist, the struck-through original price of a sale, the highest
 * bid of a running auction, and sold out for a variation out of stock. A customer whom a store that
 * approves accounts has not yet approved sees the prices blurred.
 */
class ProductInfoBar(context: Context) : BaseCustomView(context, null, 0, 0, 12), ModuleVisibility {

    /**
     * These are lateinit, so each must be assigned before onModuleOpened or show reads it, or the
     * read throws UninitializedPropertyAccessException.
     */
    lateinit var vennConfig: VennConfig
    lateinit var typefaces: TypefaceProvider
    lateinit var localFormat: PriceFormatter
    lateinit var priceColorUtils: PriceColorProvider
    lateinit var currencySelectedService: CurrencyResolver
    lateinit var productService: ProductRepository
    lateinit var customerApprovalService: FeatureFlags
    lateinit var currencyHandler: PriceCalculator
    lateinit var vennSharedPreferences: AppSettings

    // The hosting fragment's view model, else the hosting activity's, as the other product modules.
    private val viewModel: ModularProductViewViewModel by try {
        // The choice between fragment and activity is made once, while the view is constructed.
        // The Lazy it yields finds or creates the view model only on the first read.
        findFragment<Fragment>().viewModels<ModularProductViewViewModel>()
    } catch (e: IllegalStateException) {
        // A Hilt fragment context wraps the activity, so its base context is cast to reach the
        // activity; any other kind of context throws here.
        when (context) {
            is ViewComponentManager.FragmentContextWrapper ->
                (context.baseContext as AppCompatActivity).viewModels<ModularProductViewViewModel>()
            is AppCompatActivity -> context.viewModels<ModularProductViewViewModel>()
            else -> throw IllegalStateException("Unknown context")
        }
    }

    /**
     * Inflated unattached and then added, so root is the layout's own top view and is the one that
     * takes the padding.
     */
    private val root = LayoutInflater.from(context).inflate(R.layout.view_v_product_info_bar, this, false).also(::addView)
    private val priceTextView: TextView = root.findViewById(R.id.priceTextView)
    private val originalPriceTextView: TextView = root.findViewById(R.id.originalPriceTextView)
    private val soldOutTextView: TextView = root.findViewById(R.id.soldOutTextView)

    override fun onModuleOpened(moduleConfig: ModuleConfig, screenOrigin: ScreenType) {
        val attrs = moduleConfig.attributes
        // Each style attribute is optional, and a missing one leaves the layout's value in place.
        attrs.backgroundColor?.color?.let { setBackgroundColor(it.parseColor()) }
        attrs.priceFontType?.let { font ->
            typefaces.typefaceByName(font)?.let {
                priceTextView.typeface = it
                originalPriceTextView.typeface = it
            }
        }
        // The TextView textSize setter takes the value as sp.
        attrs.priceFontSize?.let {
            priceTextView.textSize = it
            originalPriceTextView.textSize = it
        }
        attrs.priceFontColor?.color?.let {
            priceTextView.setTextColor(it.parseColor())
            originalPriceTextView.setTextColor(it.parseColor())
        }
        // Only horizontal padding is configurable.
        attrs.padding.padding2px().let { root.setPadding(it, 0, it, 0) }
        // Set once per open; show only changes this view's visibility and text afterwards.
        originalPriceTextView.useStrikethrough()

        // Only Ready states redraw the bar; other states leave the last drawing on screen.
        viewModel.state
            .filterIsInstance<ViewState.Ready>()
            .onEach { state -> show(state) }
            .launchIn(lifecycleScope)
    }

    private fun show(state: ViewState.Ready) {
        // Reset first so that a label from an earlier state does not stay visible.
        soldOutTextView.isVisible = false
        val auction = state.auctionState
        // A running auction skips the variation, sale and sold-out logic entirely.
        if (auction is AuctionState.Running) {
            priceTextView.text = localFormat.formatPrice(auction.highestBidDecimal)
            originalPriceTextView.isVisible = false
            blurUnlessApproved()
            return
        }
        // Without a product or a resolvable variation, the views keep what they last showed.
        val product = state.product.product ?: return
        val selected = product.variations.firstOrNull { it.variationId == state.selectedVariation?.variationId }
        val variation = product.resolveVariation(vennConfig, vennSharedPreferences.paymentMethod, selected) ?: return
        // A preview never shows sold out, whatever its stock.
        if (variation.quantity <= 0 && !state.product.isPreview && vennConfig.info.displaySoldOut) {
            // The price itself becomes the sold-out label.
            originalPriceTextView.isVisible = false
            priceColorUtils.priceColorValue?.let(priceTextView::setTextColor)
            priceTextView.text = context.getString(R.string.sold_out)
            return
        }
        // Example: variations with discounted prices 10 and 15, none selected, and the shown
        // variation at 10. Since 15 is dearer, with showFromPrice on the text is the from_price
        // string around the formatted 10. With a selection, or with every variation at 10, it is
        // the bare price.
        val price = currencyHandler.calculateDiscount(product, variation)
        val priceText = localFormat.formatPrice(price)
        val dearer = product.variations.any { currencyHandler.calculateDiscount(product, it) > price }
        priceTextView.text = if (vennConfig.info.showFromPrice && selected == null && dearer) {
            context.getString(R.string.from_price, priceText)
        } else {
            priceText
        }
        // When the provider's colour is null, the text keeps its current colour.
        val onSale = variation.isDiscounted()
        (if (onSale) priceColorUtils.priceOnSaleColorValue else priceColorUtils.priceColorValue)
            ?.let(priceTextView::setTextColor)
        originalPriceTextView.isVisible = onSale
        if (onSale) {
            // The struck-through figure is the total before discount, while the main text holds
            // the discounted price.
            originalPriceTextView.text = localFormat.formatPrice(currencyHandler.calculateTotal(product, variation))
        }
        // This is reached with no stock only when displaySoldOut is off, since the other case
        // returned earlier; the price stays and this separate label appears.
        soldOutTextView.isVisible = variation.quantity <= 0 && !state.product.isPreview
        blurUnlessApproved()
    }

    private fun blurUnlessApproved() {
        // When checkout is not enabled for the customer, both the price and the original price are
        // blurred.
        if (!customerApprovalService.getIsCheckoutEnabled()) {
            priceTextView.blur()
            originalPriceTextView.blur()
        }
    }
}
