/*
 * Shows one bid row per product variation and a place-bid button for an auctioned product. Each
 * onModuleOpened call clears the injected VariationBidHolder's bids, applies the background colour
 * and restarts a collection of the view model's Ready states. For each Ready state the product is
 * loaded from the repository, the button is enabled only when a running auction reports a highest
 * bid, and the rows are rebuilt from the product's variations. Each row's quantity picker and
 * price listeners write into the same VariationBidHolder, so it is the state shared across all
 * rows.
 */
package app.modular.product

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import androidx.fragment.app.viewModels
import app.crypto.ModuleVisibility
import app.crypto.ShopView
import app.preferences.ScreenType
import app.ui.util.lifecycleScope
import app.ui.util.loadImage
import app.ui.util.parseColor
import catalog.getProductImages
import com.dorravex.android.ui.common.util.setBigDecimalAmount
import app.venn.core.FeatureFlags
import co.tapcart.app.id_QaPyGxehK5.databinding.ViewVMultiBidPickerBinding
import com.dorravex.model.config.ModuleConfig
import com.dorravex.presentation.modular.product.ModularProductViewViewModel
import dagger.hilt.android.internal.managers.ViewComponentManager
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.rx2.awaitFirstOrNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import presentation.product.state.AuctionState
import presentation.product.state.ViewState
import products.ProductRepository

class MultiBidPickerView(context: Context) : BaseCustomView(context, null, 0, 0, 11), ModuleVisibility {

    // Taken from the hosting fragment, or from the activity when the view has no fragment
    private val viewModel: ModularProductViewViewModel by try {
        // findFragment throws IllegalStateException when no fragment hosts this view, and that
        // exception selects the activity-based branches below.
        findFragment<Fragment>().viewModels<ModularProductViewViewModel>()
    } catch (e: IllegalStateException) {
        // A FragmentContextWrapper's baseContext must be an AppCompatActivity, or the cast throws
        // ClassCastException; any other context type fails with the thrown message.
        when (context) {
            is ViewComponentManager.FragmentContextWrapper ->
                (context.baseContext as AppCompatActivity).viewModels<ModularProductViewViewModel>()
            is AppCompatActivity -> context.viewModels<ModularProductViewViewModel>()
            else -> throw IllegalStateException("Unknown context")
        }
    }

    @Inject
    lateinit var router: ShopView

    /**
     * Receives quantity changes from every row's picker; its bids map is replaced with an empty
     * one on each opening.
     */
    @Inject
    lateinit var multiBidContext: VariationBidHolder

    @Inject
    lateinit var customerApprovalService: FeatureFlags

    @Inject
    lateinit var productService: ProductRepository

    /**
     * Inflates the layout with attachToParent set, so its views become children of this view.
     */
    private val binding = ViewVMultiBidPickerBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Kept so a repeated opening can cancel the previous collection instead of running two at
     * once.
     */
    private var stateJob: Job? = null

    init {
        multiBidContext.bids = hashMapOf()
    }

    override fun onModuleOpened(
        moduleConfig: ModuleConfig,
        screenOrigin: ScreenType
    ) {
        // Clears bids from any previous opening, since every row below starts again at quantity
        // zero.
        multiBidContext.bids = hashMapOf()

        moduleConfig.attributes.backgroundColor?.color?.let {
            setBackgroundColor(it.parseColor())
        }

        // Cancelling first means only the newest opening's flow updates the rows and button.
        stateJob?.cancel()
        stateJob = viewModel.state
            .filterIsInstance<ViewState.Ready>()
            .onEach { state ->
                val product = productService.observeProduct(state.product.id).awaitFirstOrNull()

                if (product != null) {
                    // Reads the view model's current state after the wait, so auction data may be
                    // newer than the emitted state; any non-Ready state yields null.
                    val currentState = viewModel.state.value as? ViewState.Ready
                    val auctionState = currentState?.auctionState as? AuctionState.Running
                    val highestBid = auctionState?.highestBidDecimal

                    // Example: a finished auction is not AuctionState.Running, so auctionState and
                    // highestBid are null and the button is disabled with its listener unchanged.
                    binding.placeBidButton.isEnabled = highestBid != null
                    if (highestBid != null && auctionState != null) {
                        binding.placeBidButton.setOnClickListener(SubmitBidClickListener(this@MultiBidPickerView, product, highestBid, auctionState))
                    }

                    // Removes the old rows first, so each Ready emission rebuilds the list instead
                    // of appending to it.
                    binding.variationsLayout.removeAllViews()

                    // One row per variation, added in the product's variation order.
                    product.variations.forEach { variation ->
                        BidVariationView(context).apply {
                            // If no image is found, use first product image as fallback
                            val image = product.getProductImages(
                                imagePreferenceContext,
                                ScreenType.PLP,
                                vennConfig,
                                false
                            )
                                .find { it.imageId == variation.imageId }
                                ?: product.images.firstOrNull()

                            binding.thumbnailImage.loadImage(
                                image?.url,
                                vennConfig.info.productAspectRatio,
                                400,
                                8
                            )

                            binding.removeLabel.text = variation.variationName
                            binding.quantityPicker.setMaxQuantity(variation.quantity)
                            binding.quantityPicker.setupForProduct(product)
                            binding.quantityPicker.setupAttributes(moduleConfig.attributes)
                            // With decrementsToZero set and a start of zero, a variation can be
                            // left out of the bid by stepping it down to zero.
                            binding.quantityPicker.decrementsToZero = true
                            binding.quantityPicker.setQuantity(0)
                            // Each change is reported for this variation alone, keyed in the
                            // holder by the captured variation.
                            binding.quantityPicker.listener = { quantity ->
                                multiBidContext.updateMultibidQuantity(variation, quantity)
                            }

                            // Pre-fills the price with the variation's price only when the flag is
                            // on; otherwise the field keeps its inflated content.
                            if (customerApprovalService.getIsCheckoutEnabled()) {
                                binding.priceInput.setBigDecimalAmount(variation.price.toBigDecimal())
                            }
                            // Each edit copies the entered amount into the holder; leaving the field checks it.
                            binding.priceInput.addTextChangedListener(BidKeyListener(this, variation))
                            binding.priceInput.setOnFocusChangeListener(BidFocusListener(this, variation))

                            // Each styling attribute is applied only when set; the font size goes
                            // through TextView.setTextSize(float), so it is read as sp.
                            moduleConfig.attributes.priceFontType?.let {
                                binding.priceInput.typeface = typefaces.typefaceByName(it)
                            }
                            moduleConfig.attributes.priceFontSize?.let {
                                binding.priceInput.textSize = it.toFloat()
                            }
                            moduleConfig.attributes.priceFontColor?.color?.let {
                                binding.priceInput.setTextColor(it.parseColor())
                            }

                            // The qualifier is needed because inside apply a bare binding refers
                            // to the row's own binding, not this view's.
                            this@MultiBidPickerView.binding.variationsLayout.addView(
                                this,
                                LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.MATCH_PARENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT
                                )
                            )
                        }
                    }
                }
            }
            .launchIn(lifecycleScope)
    }
}
