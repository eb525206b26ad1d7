/*
 * A product-page module view that shows a quantity picker with a call-to-action button, styles
 * both from a ModuleConfig and keeps them in step with the product view model's state. The init
 * block inflates the layout and wraps its children in a binding. onModuleOpened then applies
 * height, colours and button styling and starts collecting viewModel.state in the view's lifecycle
 * scope. For each Ready state it loads the product through productService, limits the picker to
 * the selected variation's stock, sets the button text and click action, and restores any quantity
 * already in the basket.
 */
package app.modular.product

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.Space
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import androidx.fragment.app.viewModels
import app.crypto.ModuleVisibility
import app.crypto.PriceColorProvider
import app.crypto.TypefaceProvider
import app.model.auctionEndTime
import app.preferences.ScreenType
import app.product3.VariationState
import app.signup.QuickAddBottomSheetBinding
import app.product.card.ViewUtils
import app.venn.core.BasketStore
import app.venn.core.PriceFormatter
import app.venn.core.VennConfig
import co.tapcart.app.id_QaPyGxehK5.R
import com.dorravex.model.config.AttributesConfig
import com.dorravex.model.config.ColorConfig
import com.dorravex.model.config.ModuleConfig
import com.dorravex.model.config.toFontType
import com.dorravex.presentation.modular.product.ModularProductViewViewModel
import com.dorravex.ui.basket.QuantityPickerView
import com.dorravex.ui.views.VennButton
import dagger.hilt.android.internal.managers.ViewComponentManager
import app.util.DimensionUtils
import java.time.Instant
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.scan
import products.ProductRepository
import presentation.product.state.ViewState
import kotlinx.coroutines.rx2.awaitFirstOrNull
import app.venn.core.BasketState

class VProductQuantityPicker(context: Context) : BaseCustomView(context, null, 0, 0, 19), ModuleVisibility {
    /**
     * productService, buttonLinker and vennConfig are read in onModuleOpened's flow and click
     * handler, so they must be assigned before those run or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var typefaces: TypefaceProvider
    lateinit var localFormat: PriceFormatter
    lateinit var shareUtil: ActivityHolder
    lateinit var priceColorUtils: PriceColorProvider
    lateinit var buttonLinker: BasketStore
    lateinit var productService: ProductRepository
    lateinit var vennConfig: VennConfig

    // Uses the hosting fragment when there is one, otherwise the activity behind the context
    private val viewModel: ModularProductViewViewModel by (
        try {
            findFragment<Fragment>().viewModels<ModularProductViewViewModel>()
        } catch (exception: IllegalStateException) {
            // findFragment throws IllegalStateException when no fragment is found. A Hilt
            // FragmentContextWrapper is then unwrapped to its base activity, so the ViewModel is
            // scoped to the activity. Any other context makes construction fail.
            when (context) {
                is ViewComponentManager.FragmentContextWrapper ->
                    ((context as ViewComponentManager.FragmentContextWrapper).baseContext as AppCompatActivity)
                        .viewModels<ModularProductViewViewModel>()
                is AppCompatActivity -> (context as AppCompatActivity).viewModels<ModularProductViewViewModel>()
                else -> throw IllegalStateException("Unknown context")
            }
        }
    )
    /**
     * Assigned once in init, so it exists before onModuleOpened reads it.
     */
    private lateinit var binding: QuickAddBottomSheetBinding

    init {
        // Inflated with attachToRoot false and added explicitly, so the inflated root stays a
        // child of this view.
        val view: View = LayoutInflater.from(context)
            .inflate(R.layout.view_v_product_quantity_picker, this, false)
        addView(view)
        // Each required child is looked up, and a missing one fails construction with a
        // NullPointerException that names the resource.
        val addToBagButton: VennButton =
            ViewUtils.findChildViewById(R.id.addToBagButton, view) as VennButton?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(R.id.addToBagButton)
                )
        val marginView: Space =
            ViewUtils.findChildViewById(R.id.marginView, view) as Space?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(R.id.marginView)
                )
        // The inflated root must be a ConstraintLayout, or this cast throws ClassCastException.
        val rootView: ConstraintLayout = view as ConstraintLayout
        val quantityPickerView: QuantityPickerView =
            ViewUtils.findChildViewById(R.id.quantityPickerView, view) as QuantityPickerView?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(R.id.quantityPickerView)
                )
        binding = QuickAddBottomSheetBinding(
            rootView,
            rootView,
            marginView,
            addToBagButton,
            quantityPickerView,
            4
        )
    }

    override fun onModuleOpened(moduleConfig: ModuleConfig, screenOrigin: ScreenType) {
        val attributes: AttributesConfig = moduleConfig.attributes
        val height = moduleConfig.height
        if (height != null) {
            val layout = binding.rootView as ConstraintLayout
            // Adds 32 dp to the configured height before converting. For example, a height of 100
            // becomes dpToPx(132).
            ViewUtils.setHeight(DimensionUtils.dpToPx(height.toInt() + 32), layout)
        }
        val backgroundColor: ColorConfig? = attributes.backgroundColor
        val color = backgroundColor?.color
        if (color != null) {
            setBackgroundColor(ViewUtils.parseColor(color))
        }
        // The binding's outOfStockCornerTag is used as the quantity picker, and onSaleCornerTag as
        // the CTA button, throughout this method.
        val quantityPicker: QuantityPickerView = binding.outOfStockCornerTag as QuantityPickerView
        quantityPicker.setupAttributes(moduleConfig.attributes)
        quantityPicker.decrementsToZero = false
        // The collection is tied to this view's lifecycle scope. Each call to onModuleOpened
        // launches another collector on the same state.
        viewModel.state
            // Starts at one once a variation is selected for the first time
            .scan<ViewState, ViewState>(ViewState.Loading) { previous, current ->
                if (previous is ViewState.Loading && current is ViewState.Ready && current.selectedVariation != null) {
                    quantityPicker.setQuantity(1)
                }
                current
            }
            .filterIsInstance<ViewState.Ready>()
            .onEach { viewState ->
                val product = productService.observeProduct(viewState.product.id).awaitFirstOrNull()
                if (product != null) {
                    quantityPicker.setupForProduct(product)
                    if (viewState.selectedVariation != null) {
                        // The variation is matched by variationId. If none matches, the picker
                        // keeps its previous maximum.
                        val variation = product.variations.firstOrNull {
                            it.variationId == viewState.selectedVariation?.variationId
                        }
                        if (variation != null) {
                            quantityPicker.setMaxQuantity(variation.quantity)
                        }
                    }
                    val ctaLink = attributes.ctaLink
                    if (ctaLink != null) {
                        // For "placeBid" the button reads the place-bid string. It is hidden once
                        // the current time is past auctionEndTime, and stays visible when there is
                        // no end time. The check runs only when a state arrives, not on a timer.
                        if (ctaLink.type == "placeBid") {
                            val ctaButton: VennButton = binding.onSaleCornerTag as VennButton
                            ctaButton.setButtonText(context.getString(R.string.place_bid))
                            val now: Instant = Instant.now()
                            val endTime: Instant? = product.auctionEndTime
                            val auctionEnded = if (endTime == null) false else now.isAfter(endTime)
                            ViewUtils.setVisible(
                                binding.onSaleCornerTag as VennButton,
                                !auctionEnded
                            )
                        } else {
                            val ctaButton: VennButton = binding.onSaleCornerTag as VennButton
                            // Any other link type shows the entry label for drop stores and the
                            // add-to-bag label otherwise.
                            val text = if (vennConfig.info.isDropStore) {
                                context.getString(R.string.label_my_entry)
                            } else {
                                context.getString(R.string.add_to_bag)
                            }
                            ctaButton.setButtonText(text)
                        }
                        (binding.onSaleCornerTag as VennButton).setOnClickListener {
                            buttonLinker.dispatchBasket(ctaLink, BasketState.BasketQuantity(quantityPicker.currentQuantity))
                        }
                    }
                    val variationState: VariationState = viewState.product.basketQuantity
                    val knownVariation: VariationState.Known? = variationState as? VariationState.Known
                    // Runs after the scan step for the same state, so a known basket quantity for
                    // the selected variation overrides the reset to 1.
                    if (knownVariation != null && knownVariation.variationId == viewState.selectedVariation?.variationId) {
                        quantityPicker.setQuantity(knownVariation.quantity)
                    }
                }
            }
            .launchIn(ViewUtils.lifecycleScope(this))
        val ctaButtonTitle: String? = attributes.ctaButtonTitle
        // When a ctaLink is set, the flow may later set the button text again, replacing this
        // title.
        if (ctaButtonTitle != null) {
            (binding.onSaleCornerTag as VennButton).setButtonText(ctaButtonTitle)
        }
        val fontColor = attributes.ctaButtonFontColor?.color
        val textColor: Int? = if (fontColor != null) ViewUtils.parseColor(fontColor) else null
        val fontSize: Float? = attributes.ctaButtonFontSize?.toFloat()
        val fontType = attributes.ctaButtonFontType?.toFontType()
        (binding.onSaleCornerTag as VennButton).applyTextStyle(fontSize, textColor, fontType, false)
        // A font size of exactly 0 hides the button, while a missing size keeps it visible. The
        // placeBid branch may later change its visibility again.
        binding.onSaleCornerTag.visibility = if (attributes.ctaButtonFontSize == 0) View.GONE else View.VISIBLE
        val ctaButtonBackgroundColor: ColorConfig? = attributes.ctaButtonBackgroundColor
        // Border styling is applied only when a background colour is set. Border colour, width and
        // radius may still be null when passed on.
        if (ctaButtonBackgroundColor != null) {
            val ctaButtonBorderColor = attributes.ctaButtonBorderColor
            val ctaButtonBorderWidth: Float? = attributes.ctaButtonBorderWidth?.toFloat()
            val ctaButtonCornerRadius: Float? = attributes.ctaButtonCornerRadius?.toFloat()
            (binding.onSaleCornerTag as VennButton).applyBorder(
                ctaButtonBackgroundColor,
                ctaButtonBorderColor,
                ctaButtonBorderWidth,
                ctaButtonCornerRadius
            )
        }
    }

}
