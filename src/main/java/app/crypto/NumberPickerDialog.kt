/*
 * A dialog that lets the user pick a quantity on a NumberPicker, passes it to onQuantitySelected
 * when Done is tapped, and closes on Back. onCreateView inflates the layout and fills binding,
 * which onViewCreated then styles and wires. If the passed product already has a known basket
 * variation, the picker range comes from that product's own variation stock. Otherwise the dialog
 * follows the Ready states of the activity-scoped product view model and reads stock from
 * ProductRepository.
 */
package app.crypto

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.lifecycleScope
import app.basket4.BasketRepository
import app.product3.VariationState
import app.product3.ProductState
import app.signup.DividerBinding
import app.theme.TextStyles
import app.venn.core.VennConfig
import app.product.card.ViewUtils as ViewLookup
import co.tapcart.app.id_QaPyGxehK5.R
import com.dorravex.presentation.modular.product.ModularProductViewViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.scan
import presentation.product.state.ViewState
import products.ProductRepository
import kotlinx.coroutines.rx2.awaitFirstOrNull

class NumberPickerDialog(
    private val onQuantitySelected: ((Int) -> Unit)? = null,
    private val product: ProductState? = null,
    private val allowZero: Boolean = true
) : BaseDialogFragment() {

    lateinit var binding: DividerBinding
    /**
     * Resolved lazily on first access and kept in the host activity's ViewModelStore, so the
     * dialog shares the activity's instance; the first access must come after the fragment is
     * attached.
     */
    private val viewModel: ModularProductViewViewModel by RequireActivityLambda(this).let { ownerProducer ->
        createViewModelLazy(
            ModularProductViewViewModel::class,
            ViewModelStoreProvider(ownerProducer),
            factoryProducer = DefaultViewModelFactoryProvider(ownerProducer, this)
        )
    }
    @Inject
    lateinit var basketRepository: BasketRepository
    @Inject
    lateinit var productService: ProductRepository

    @Inject
    lateinit var vennConfig: VennConfig

    @Inject
    lateinit var typefaces: TypefaceProvider

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.dialog_quantity_picker, container, false)
        // Holds the ID of the lookup about to run, so the exception below names the first absent
        // view; e.g. if tvDone is missing, missingId is still R.id.tvDone at the throw.
        var missingId = R.id.numberPicker
        val numberPicker = ViewLookup.findChildViewById(R.id.numberPicker, view) as NumberPicker?
        if (numberPicker != null) {
            missingId = R.id.tvBack
            val tvBack = ViewLookup.findChildViewById(R.id.tvBack, view) as TextView?
            if (tvBack != null) {
                missingId = R.id.tvDone
                val tvDone = ViewLookup.findChildViewById(R.id.tvDone, view) as TextView?
                if (tvDone != null) {
                    missingId = R.id.tvTitle
                    val tvTitle = ViewLookup.findChildViewById(R.id.tvTitle, view) as TextView?
                    if (tvTitle != null) {
                        val layout = view as ConstraintLayout
                        binding = DividerBinding(layout, numberPicker, tvBack, tvDone, tvTitle, 1)
                        return layout
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no custom theme the texts keep their layout styling; with one, each text falls back
        // to the centered title style when its own style is null.
        vennConfig.theme2.quantityPickerCustomTheme?.let { theme ->
            applyTextStyle(theme.title ?: TextStyles.centeredTitleStyle, typefaces, binding.tvTitle)
            applyTextStyle(theme.cancel ?: TextStyles.centeredTitleStyle, typefaces, binding.tvBack)
            applyTextStyle(theme.done ?: TextStyles.centeredTitleStyle, typefaces, binding.tvDone)
        }

        binding.tvBack.setOnClickListener {
            dismiss()
        }

        // Zero is offered only when allowZero is true; e.g. allowZero false makes the range start
        // at 1.
        binding.numberPicker.minValue = if (allowZero) 0 else 1
        // With a known basket quantity, stock is read from the passed product's own variations,
        // matched by variation ID, without a repository call.
        if (product?.basketQuantity is VariationState.Known) {
            binding.container.visibility = View.VISIBLE
            val variation = product.basketQuantity as VariationState.Known
            product.product?.variations?.find { it.variationId == variation.variationId }
                ?.also {
                    // The maximum is set before the value so the basket quantity falls inside the
                    // new range; if no variation matches, the range is left as it was.
                    binding.numberPicker.maxValue = it.quantity
                    binding.numberPicker.value = variation.quantity

                    binding.tvDone.setOnClickListener { _ ->
                            onQuantitySelected?.invoke(binding.numberPicker.value)
                            dismiss()
                        }
                }
            // Replaces any listener set above
            binding.tvDone.setOnClickListener {
                onQuantitySelected?.invoke(binding.numberPicker.value)
                dismiss()
            }
        } else {
            // Without a known basket quantity, the dialog follows the shared view model's states
            // until the fragment's lifecycle scope ends.
            viewModel.state
                .scan<ViewState, ViewState>(ViewState.Loading) { previousState, currentState ->
                    if (previousState is ViewState.Loading && currentState is ViewState.Ready && currentState.selectedVariation != null) {
                        // Seeded with Loading, scan compares each state with the one before it, so
                        // the picker resets to 1 only on a step from Loading to Ready with a
                        // selected variation; e.g. Loading, Ready, Ready resets once.
                        binding.numberPicker.value = 1
                    }
                    currentState
                }
                .filterIsInstance<ViewState.Ready>()
                .onEach { state ->
                    this@NumberPickerDialog.productService.observeProduct(state.product.id)
                        .awaitFirstOrNull()?.also { dbProduct ->
                            if (state.selectedVariation != null) {
                                // Each Ready state reads only the first product the repository
                                // emits, and changes nothing if none comes; the picker then takes
                                // that product's stock for the selected variation.
                                binding.container.visibility = View.VISIBLE
                                dbProduct.variations
                                    .find { it.variationId == state.selectedVariation?.variationId }
                                    ?.also {
                                        binding.numberPicker.maxValue = it.quantity

                                        if (state.product.basketQuantity is VariationState.Known) {
                                            // A quantity already in the basket overrides the reset
                                            // to 1 made in the scan step.
                                            binding.numberPicker.value = (state.product.basketQuantity as VariationState.Known).quantity
                                        }

                                        // Done gets a listener only once the variation is found,
                                        // so until then tapping it does nothing.
                                        binding.tvDone.setOnClickListener { _ ->
                                            onQuantitySelected?.invoke(binding.numberPicker.value)
                                            dismiss()
                                        }
                                    }
                            } else {
                                // A Ready state without a selected variation closes the dialog.
                                dismiss()
                            }
                        }
                }
                .launchIn(lifecycleScope)
        }
    }
}

// The dialog's views in the merged DividerBinding: the picker is its body, then back, done and title.
private val DividerBinding.numberPicker: NumberPicker get() = bodyText as NumberPicker
private val DividerBinding.tvBack: TextView get() = container as TextView
private val DividerBinding.tvDone: TextView get() = firstDivider as TextView
private val DividerBinding.tvTitle: TextView get() = secondDivider as TextView
