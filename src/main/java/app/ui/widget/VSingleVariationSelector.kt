/*
 * Renders a product-page row of tappable buttons, one per product variation or one per value of a
 * single configured option, and keeps their selection and stock look in step with a shared product
 * view model. onModuleOpened applies background and alignment, then follows the view model's Ready
 * states. On the first Ready state with an empty button list it builds the row, marks a
 * preselected variation and adds colour or image swatches; on every Ready state it refreshes
 * stock. applyButtonState attaches or clears a listener that calls onButtonClick, which sends
 * selection changes to the view model. onModuleOpened must run first because every other method
 * reads the lateinit moduleConfig.
 */
package app.ui.widget

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import logging.Logger2
import app.crypto.ModuleVisibility
import app.ui.util.lifecycleScope
import kotlinx.coroutines.rx2.awaitFirst
import app.preferences.ScreenType
import product.OptionConfig
import product.ProductVariationConfig
import app.util.DimensionUtils
import app.product3.ProductVariationOption
import app.signup.ToolbarLayoutBinding
import app.product.card.ViewUtils
import co.tapcart.app.id_QaPyGxehK5.R
import coil.imageLoader
import coil.request.ImageRequest
import com.dorravex.model.config.Alignment
import com.dorravex.model.config.ModuleConfig
import com.dorravex.presentation.modular.product.ModularProductViewViewModel
import com.dorravex.ui.basket.ProductVariationButton
import dagger.hilt.android.internal.managers.ViewComponentManager
import javax.inject.Inject
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import presentation.product.state.ViewState
import products.ProductRepository

class VSingleVariationSelector(context: Context): BaseModuleView(context, null, 0, 0, 18), ModuleVisibility {

    /**
     * Used only to observe the product by id; the first emission is awaited on each Ready state.
     */
    @Inject
    lateinit var productService: ProductRepository

    // Prefer the hosting fragment's view model, fall back to the activity's
    private val hostViewModel: ModularProductViewViewModel by try {
        // findFragment throws IllegalStateException when no fragment hosts this view, which sends
        // the catch branch to the activity's view model. The branch is chosen once, when this
        // initializer runs, and the view model is only created lazily on first use.
        findFragment<Fragment>().viewModels<ModularProductViewViewModel>()
    } catch (e: IllegalStateException) {
        // A Hilt fragment context wraps the activity, so its baseContext is unwrapped and cast.
        // Any other context type ends construction with an exception.
        when (context) {
            is ViewComponentManager.FragmentContextWrapper -> {
                (context.baseContext as AppCompatActivity).viewModels<ModularProductViewViewModel>()
            }
            is AppCompatActivity -> context.viewModels<ModularProductViewViewModel>()
            else -> throw IllegalStateException("Unknown context")
        }
    }

    /** Handed on by a card that shows its own product (the outfit picker's); it wins over the host's. */
    var viewModelOverride: ModularProductViewViewModel? = null

    /**
     * Read on every access, so setting viewModelOverride redirects later clicks and stock checks.
     * The state subscription in onModuleOpened stays on whichever model was current when it ran.
     */
    private val viewModel: ModularProductViewViewModel
        get() = viewModelOverride ?: hostViewModel

    private lateinit var moduleConfig: ModuleConfig
    /**
     * Holds one entry per created button, in display order. Nothing here clears it, so an empty
     * list is what marks the row as not yet built.
     */
    private val buttons = mutableListOf<ButtonWithMetadata>()
    private lateinit var binding: ToolbarLayoutBinding

    /**
     * The build paths set either variation or optionValue, never both. onButtonClick logs a
     * warning for an entry with neither.
     */
    data class ButtonWithMetadata(val button: ProductVariationButton, val variation: ProductVariationConfig? = null, val optionValue: String? = null)


    init {
        /**
         * Inflating with attachToRoot false returns the layout root itself, which is then added by
         * hand.
         */
        val view = LayoutInflater.from(context).inflate(R.layout.view_v_single_variation_selector, this, false)
        addView(view)

        /**
         * The cast requires the layout's root to be a FrameLayout.
         */
        binding = ToolbarLayoutBinding(view as FrameLayout, view.findViewById(R.id.horizontalLayout), view.findViewById(R.id.horizontalScrollView), view)
    }

    override fun onModuleOpened(moduleConfig: ModuleConfig, screenOrigin: ScreenType) {
        this.moduleConfig = moduleConfig

        // A null backgroundColor leaves the layout's own background.
        moduleConfig.attributes.backgroundColor?.let {
            binding.root.setBackgroundColor(ViewUtils.parseColor(it.color))
        }

        val alignment = moduleConfig.attributes.alignment
        // With no alignment the existing layout params stay. Any non-null alignment replaces them
        // with wrap_content, but only left, right and center set a gravity.
        if (alignment != null) {
            val params = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )

            when (alignment) {
                Alignment.left -> params.gravity = Gravity.START
                Alignment.right -> params.gravity = Gravity.END
                Alignment.center -> params.gravity = Gravity.CENTER
                else -> {}
            }

            binding.iconView.layoutParams = params
        }

        // Non-Ready states are skipped, and the collection lives as long as lifecycleScope.
        viewModel.state
            .filterIsInstance<ViewState.Ready>()
            .onEach { state ->
                val product = productService.observeProduct(state.product.id).awaitFirst()

                // Building happens only while no buttons exist, so later Ready states only refresh
                // stock.
                if (buttons.isEmpty()) {
                    // Set up all the variations
                    (binding.titleView as LinearLayout).removeAllViews()

                    // Example: a product with one variation and hideSingleVariationOption set
                    // shows the row only if alwaysShow is true. A product with two variations
                    // always shows it.
                    val showSelector = if (product.variations.size == 1 && moduleConfig.androidAttributesConfig.hideSingleVariationOption) {
                        // Show selector only if it's set to always show
                        moduleConfig.attributes.alwaysShow
                    } else {
                        true
                    }

                    if (!showSelector) {
                        // The buttons list stays empty here, so each later Ready state repeats
                        // this check.
                        binding.headerGroup.visibility = GONE
                    } else {
                        if (hasOptionName()) {
                            // Show an option rather than a variation
                            val padding = moduleConfig.attributes.padding
                            val optionName = moduleConfig.attributes.optionName
                            // If the product has no option with the configured name, a default
                            // OptionConfig is used instead of failing.
                            val allOptions = product.options.find { it.name == optionName } ?: OptionConfig()

                            allOptions.values.forEach { optionValue ->
                                val customButton = ProductVariationButton(context)
                                buttons.add(ButtonWithMetadata(customButton, optionValue = optionValue))

                                val params = LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.WRAP_CONTENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT
                                )

                                // Padding is in dp and becomes the start margin in pixels; a null
                                // padding gives no margin.
                                params.marginStart = DimensionUtils.dpToPx(padding ?: 0)

                                customButton.setup(moduleConfig)
                                customButton.setTitle(optionValue)

                                // Passing false attaches a click listener bound to this Ready
                                // state.
                                applyButtonState(state, customButton, false)

                                (binding.titleView as LinearLayout).addView(customButton, params)
                            }
                        } else {
                            // Show each variation
                            val padding = moduleConfig.attributes.padding

                            product.variations.forEach { variation ->
                                var isVariationOutOfStock = false
                                // A quantity of zero or less counts as out of stock.
                                if (variation.quantity <= 0) {
                                    isVariationOutOfStock = true
                                }

                                val customButton = ProductVariationButton(context)
                                buttons.add(ButtonWithMetadata(customButton, variation = variation))

                                val params = LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.WRAP_CONTENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT
                                )

                                params.marginStart = DimensionUtils.dpToPx(padding ?: 0)

                                customButton.setup(moduleConfig)
                                customButton.setTitle(variation.variationName)

                                applyButtonState(state, customButton, false)

                                if (!isVariationOutOfStock || moduleConfig.androidAttributesConfig.allowSelectingOutOfStock) {
                                    (binding.titleView as LinearLayout).addView(customButton, params)
                                } else if (!moduleConfig.androidAttributesConfig.allowSelectingOutOfStock) (binding.titleView as LinearLayout).addView(customButton, params)
                            }
                        }

                        // A preselected variation is marked only when out-of-stock selection is
                        // disallowed.
                        if (!moduleConfig.androidAttributesConfig.allowSelectingOutOfStock) {
                            val preselectedVariation = state.selectedVariation?.variationId
                            if (!preselectedVariation.isNullOrEmpty()) {
                                Logger2.debug("Variation preselected $preselectedVariation")

                                if (hasOptionName()) {
                                    val variation = product.variations.find {
                                        it.variationId == preselectedVariation
                                    }

                                    val optionName = moduleConfig.attributes.optionName
                                    // Takes the preselected variation's option1 to option3, keeps
                                    // the one whose name matches the configured option, and uses
                                    // its value to find the button. If the variation is missing,
                                    // the value is null and no option button matches.
                                    val optionValue = listOfNotNull(variation?.option1, variation?.option2, variation?.option3).find { option ->
                                        option.name == optionName
                                    }?.value
                                    val button = buttons.find { it.optionValue == optionValue }

                                    button?.button?.setIsSelected(true)
                                } else {
                                    val button = buttons.find { it.variation?.variationId == preselectedVariation }
                                    button?.button?.setIsSelected(true)
                                }
                            } else {
                                Logger2.debug("No variation preselected")
                            }
                        }
                    }

                    // Add any special styling
                    product.variations.forEach { variation ->
                        // Color
                        val swatchColor = variation.metaFields.find { it.key == "color" }?.value
                        // Swatch lookup is by variationId, so only variation buttons match. In
                        // option mode return@let skips every swatch.
                        swatchColor?.let {
                            val button = buttons.find { it.variation?.variationId == variation.variationId }?.button ?: return@let

                            button.buttonColorOverride = it
                            // Re-applies the button's current selection after the colour override
                            // changes.
                            button.setIsSelected(button.isVariationSelected)
                        }

                        // Image
                        val swatchImage = variation.metaFields.find { it.key == "image" }?.value
                        swatchImage?.let {
                            val button = buttons.find { it.variation?.variationId == variation.variationId }?.button ?: return@let

                            // An image swatch uses the "clear" colour override.
                            button.buttonColorOverride = "clear"
                            button.setIsSelected(button.isVariationSelected)

                            (button.viewBinding.pagerView as ImageView).apply {
                                visibility = VISIBLE
                                // Coil loads the metafield value into the button's image view
                                // asynchronously.
                                context.imageLoader.enqueue(ImageRequest.Builder(context)
                                    .data(it)
                                    .target(this)
                                    .build())
                            }

                            button.setIsSelected(button.isVariationSelected)
                        }
                    }
                }

                // Update the stock states
                refreshStockState(state)
            }
            .launchIn(lifecycleScope)
    }

    /**
     * Toggles the tapped button and reports the change. Selecting a variation calls
     * updateSelectedVariation, and deselecting calls deselectVariation with the current Ready
     * state. Option buttons report only selection, never deselection. Every other button is
     * unselected afterwards, so at most one stays selected.
     */
    private fun onButtonClick(button: ProductVariationButton, state: ViewState.Ready) {
        // Set all other buttons to false
        val selectedButton = buttons.find { it.button == button }
        val buttonsToDeselect = buttons.filter { it.button != button }

        val isSelected = !button.isVariationSelected
        button.setIsSelected(isSelected)

        val variation = selectedButton?.variation
        val optionValue = selectedButton?.optionValue

        if (variation != null) {
            // The variation is looked up in the Ready state captured when the listener was last
            // attached.
            val foundVariation = state.product.variations.find { it.variationId == variation.variationId }

            foundVariation?.let {
                if (isSelected) {
                    viewModel.updateSelectedVariation(it)
                } else {
                    // Deselection reads the latest state rather than the captured one; the cast
                    // assumes it is still Ready.
                    val readyState = viewModel.state.value as ViewState.Ready
                    viewModel.viewModelScope.launch {
                        viewModel.deselectVariation(readyState)
                    }
                }
            }
        } else if (optionValue != null) {
            // This value is sent to updateSelectedVariationOption under the configured option
            // name.
            val optionName = moduleConfig.attributes.optionName

            if (isSelected) {
                viewModel.updateSelectedVariationOption(ProductVariationOption(optionName, optionValue))
            }
        } else {
            Logger2.warn("Button doesn't have variation or option")
        }

        buttonsToDeselect.forEach { buttonWithMetadata ->
            buttonWithMetadata.button.setIsSelected(false)
        }
    }

    /**
     * Recomputes each button's stock look and rebinds its listener to the given state.
     */
    private fun refreshStockState(state: ViewState.Ready) {
        if (hasOptionName()) {
            // Update stock for each option
            val optionName = moduleConfig.attributes.optionName
            // This selector's currently chosen value, if any, is used below to spot a selection
            // that has gone out of stock.
            val selectedOptionValue = state.selectedOptions.find { it.name == optionName }?.value

            buttons.forEach { buttonMetadata ->
                // This button's value with the options selected in the other selectors.
                val buttonOptions = state.selectedOptions.filterNot { it.name == optionName } + ProductVariationOption(optionName, buttonMetadata.optionValue.orEmpty())
                val isInStock = viewModel.filterVariationsBySelection(buttonOptions).filter { it.inStock }.isNotEmpty()
                var isOutOfStock = false

                // When out-of-stock selection is allowed, every button is shown as in stock.
                if (!moduleConfig.androidAttributesConfig.allowSelectingOutOfStock) {
                    isOutOfStock = !isInStock
                }

                buttonMetadata.button.setIsOutOfStock(isOutOfStock)
                applyButtonState(state, buttonMetadata.button, isOutOfStock)

                // If the chosen value has just gone out of stock, it is dropped from the
                // selection. The variations matching the remaining options are passed to
                // removeOptionValue.
                if (isOutOfStock && (selectedOptionValue == buttonMetadata.optionValue)) {
                    // Reset selection to nothing and remove this current option
                    val readyState = viewModel.state.value as ViewState.Ready
                    val selectedOptions = readyState.selectedOptions.filterNot { it.name == optionName }
                    val selectedSellingPlanConfig = viewModel.filterVariationsBySelection(selectedOptions)

                    viewModel.viewModelScope.launch {
                        viewModel.removeOptionValue(selectedSellingPlanConfig, readyState, selectedOptions)
                    }

                    buttonMetadata.button.setIsSelected(false)
                }
            }
        } else {
            // Update stock for each variation
            buttons.forEach { buttonMetadata ->
                if (buttonMetadata.variation == null) return

                // Stock comes from the variation stored when the button was built, not from the
                // new state.
                val isInStock = buttonMetadata.variation.quantity > 0
                var isOutOfStock = false

                if (!moduleConfig.androidAttributesConfig.allowSelectingOutOfStock) {
                    isOutOfStock = !isInStock
                }

                buttonMetadata.button.setIsOutOfStock(isOutOfStock)
                applyButtonState(state, buttonMetadata.button, isOutOfStock)
            }
        }
    }

    /**
     * Clearing the listener makes an out-of-stock button inert. Otherwise the new listener
     * replaces the old one, so clicks use this state.
     */
    private fun applyButtonState(state: ViewState.Ready, button: ProductVariationButton, isOutOfStock: Boolean) {
        if (isOutOfStock && !moduleConfig.androidAttributesConfig.allowSelectingOutOfStock) {
            button.setOnClickListener(null)
        } else {
            button.setOnClickListener {
                onButtonClick(button, state)
            }
        }
    }

    /**
     * An empty optionName selects variation mode; any other value selects option mode.
     */
    private fun hasOptionName(): Boolean {
        val optionName = moduleConfig.attributes.optionName
        return optionName.isNotEmpty()
    }
}
