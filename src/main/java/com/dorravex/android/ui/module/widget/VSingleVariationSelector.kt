/*
 * Shows a horizontal row of toggle buttons that lets the user pick one product variation, or one
 * value of a named option, and writes that choice into a shared ProductVariationContext. setup
 * applies the layout settings from ModuleConfig. If the context already holds a product, it then
 * builds one button per variation or per option value, marks a preselected one and subscribes to
 * two streams tied to the activity's destroy disposable. The first stream applies "color" and
 * "image" metafields to matching buttons. The second re-runs the stock check when the other
 * option's selected value changes, and each stock check rewires the click listeners.
 */
package com.dorravex.android.ui.module.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.view.View

import com.dorravex.android.R
import com.dorravex.android.model.OptionConfig
import com.dorravex.android.model.Product
import com.dorravex.android.model.config.Alignment
import com.dorravex.android.model.config.ModuleConfig
import com.dorravex.android.model.config.ProductVariationConfig
import com.dorravex.android.ui.common.BaseActivity
import com.dorravex.android.ui.common.getOptionValueByName
import com.dorravex.android.ui.common.util.dpToPx
import com.dorravex.android.ui.common.util.getActivityComponent
import com.dorravex.android.ui.common.util.setHeight
import com.dorravex.android.ui.data.ProductsService
import com.dorravex.android.ui.module.BaseModuleView
import com.dorravex.android.ui.product.ProductVariationContext
import com.dorravex.android.util.subscriptionDefaults

import io.reactivex.rxkotlin.addTo

import javax.inject.Inject

import timber.log.Timber

/**
 * setup must run before any other path, because moduleConfig is lateinit and isShowingOptions, the
 * click listeners and the stock checks all read it.
 */
class VSingleVariationSelector @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes), BaseModuleView {

    // region Injections
    @Inject
    lateinit var baseActivity: BaseActivity

    @Inject
    lateinit var productVariationContext: ProductVariationContext

    /**
     * When set, every read through productVariationContextWithOverride uses this context instead
     * of the injected one. It has to be set before setup for the buttons and subscriptions created
     * there to use it.
     */
    var productVariationContextOverride: ProductVariationContext? = null

    private val productVariationContextWithOverride: ProductVariationContext
        get() = productVariationContextOverride ?: productVariationContext

    @Inject
    lateinit var productsService: ProductsService
    // endregion

    private lateinit var moduleConfig: ModuleConfig

    /**
     * Holds one entry per created button, in creation order. Entries are only appended and never
     * removed, so each setupWithProduct call adds a full new set.
     */
    private val buttonsWithMetadata = mutableListOf<ButtonWithMetadata>()

    init {
        init(attrs)
    }

    private fun init(attrs: AttributeSet?) {
        // The layout is inflated first so that horizontalLayout, horizontalScrollView and
        // rootLayout can be found by the later findViewById calls.
        inflate(context, R.layout.view_v_single_variation_selector, this)

        // Injection fills the lateinit fields. If no activity component is returned, they stay
        // uninitialized and their first access in setup throws.
        getActivityComponent(this)?.inject(this)

    }

    override fun setup(moduleConfig: ModuleConfig) {
        this.moduleConfig = moduleConfig

        // The height is given in dp, so a value of 48 sets the button row to dpToPx(48) pixels.
        moduleConfig.height?.let { height ->
            val horizontalLayout = findViewById<LinearLayout>(R.id.horizontalLayout)
            horizontalLayout.setHeight(dpToPx(height))
        }

        // New WRAP_CONTENT params replace the scroll view's params so that gravity positions the
        // row inside this FrameLayout. Any other alignment value leaves gravity unset.
        moduleConfig.attributes.alignment?.let { alignment ->
            val scrollViewParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            when (alignment) {
                Alignment.left -> scrollViewParams.gravity = Gravity.START
                Alignment.right -> scrollViewParams.gravity = Gravity.END
                Alignment.center -> scrollViewParams.gravity = Gravity.CENTER
                else -> {
                }
            }

            val horizontalScrollView = findViewById<HorizontalScrollView>(R.id.horizontalScrollView)
            horizontalScrollView.layoutParams = scrollViewParams
        }

        // If the context has no product when setup runs, no buttons or subscriptions are created.
        productVariationContextWithOverride.productContext.product?.let { setupWithProduct(it) }
    }

    private fun setupWithProduct(product: Product) {
        setupButtons(product)

        // For each fetched variation, its first "color" metafield sets the background colour of
        // the button whose variation id matches, and its first "image" metafield sets that
        // button's background image. Only buttons built from variations carry a variation, so in
        // option mode no button matches. distinctUntilChanged skips lists equal to the previous
        // one.
        val metafieldsDisposable = productsService.fetchProduct(product.id)
                .map { it.variations }
                .distinctUntilChanged()
                .subscriptionDefaults()
                .subscribe(
                        { variations ->
                            variations.forEach { variation ->
                                variation.metafields
                                        .firstOrNull { it.key == "color" }
                                        ?.value
                                        ?.let { color ->
                                            buttonsWithMetadata
                                                    .firstOrNull { it.variation?.variationId == variation.variationId }
                                                    ?.button
                                                    ?.overrideBackgroundColor(color)
                                        }

                                variation.metafields
                                        .firstOrNull { it.key == "image" }
                                        ?.value
                                        ?.let { image ->
                                            buttonsWithMetadata
                                                    .firstOrNull { it.variation?.variationId == variation.variationId }
                                                    ?.button
                                                    ?.overrideBackgroundWithImage(image)
                                        }
                            }
                        },
                        Timber::e
                )
        metafieldsDisposable.addTo(baseActivity.createDestroyDisposable)

        // A null other option name is passed on as an empty string. Each change of the other
        // option's selected value re-runs updateInStock, so in option mode availability follows
        // the other option's choice.
        productVariationContextWithOverride.getOtherOptionName(moduleConfig.attributes.optionName).let { otherOptionName ->
            val disposable = productVariationContextWithOverride.observeSelectedOptionValue(otherOptionName.orEmpty())
                    .distinctUntilChanged()
                    .subscriptionDefaults()
                    .subscribe(
                            { updateInStock() },
                            Timber::e
                    )
            disposable.addTo(baseActivity.createDestroyDisposable)
        }
    }

    private fun setupButtons(product: Product) {
        // For example, a product with one variation, hideSingleVariationOption true and alwaysShow
        // false hides the whole root layout, with no buttons built and nothing preselected.
        val hideSingleVariation = product.variations.size == 1
                && moduleConfig.attributes.androidAttributesConfig.hideSingleVariationOption
                && !moduleConfig.attributes.alwaysShow

        if (hideSingleVariation) {
            val rootLayout = findViewById<FrameLayout>(R.id.rootLayout)
            rootLayout.visibility = View.GONE
        } else {
            if (isShowingOptions) {
                setupForOptionValues()
            } else {
                setupForVariations()
            }

            // This runs after the buttons exist because it looks them up in buttonsWithMetadata.
            selectButtonIfPreselectedVariation()
        }
    }

    private fun setupForVariations() {
        val product = productVariationContextWithOverride.productContext.product ?: return
        // Without configured padding, 8 dp goes on both the start and end of each button, which
        // puts adjacent buttons 16 dp apart.
        val buttonPaddingDp = moduleConfig.attributes.padding ?: 8
        product.variations.forEach { variation ->
            val button = ProductVariationButton(context)
            buttonsWithMetadata.add(ButtonWithMetadata(button, variation = variation))
            val layoutParams = LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            layoutParams.marginStart = dpToPx(buttonPaddingDp)
            layoutParams.marginEnd = dpToPx(buttonPaddingDp)
            button.setup(moduleConfig)
            button.setTitle(variation.variationName)
            // Every button starts out clickable, and the updateInStock call below replaces the
            // listeners according to stock.
            setButtonClickListener(button, false)

            val horizontalLayout = findViewById<LinearLayout>(R.id.horizontalLayout)
            horizontalLayout.addView(button, layoutParams)
        }

        updateInStock()
    }

    private fun setupForOptionValues() {
        val product = productVariationContextWithOverride.productContext.product ?: return
        val buttonPaddingDp = moduleConfig.attributes.padding ?: 8
        // If no product option has the configured name, the values of a default OptionConfig are
        // used instead.
        val optionValues: List<String> = (product.options.firstOrNull { it.name == moduleConfig.attributes.optionName } ?: OptionConfig()).values

        optionValues.forEach { optionValue ->
            val button = ProductVariationButton(context)
            buttonsWithMetadata.add(ButtonWithMetadata(button, optionValue = optionValue))
            val layoutParams = LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            layoutParams.marginStart = dpToPx(buttonPaddingDp)
            layoutParams.marginEnd = dpToPx(buttonPaddingDp)
            button.setup(moduleConfig)
            button.setTitle(optionValue)
            setButtonClickListener(button, false)

            val horizontalLayout = findViewById<LinearLayout>(R.id.horizontalLayout)
            horizontalLayout.addView(button, layoutParams)
        }

        updateInStock()
    }

    /**
     * The preselected value is a variation id in both modes. In option mode it is mapped to that
     * variation's value for the configured option, and the button with that value is marked. This
     * method changes only the button's state and writes nothing to the context.
     */
    private fun selectButtonIfPreselectedVariation() {
        val preselectedVariation: String? = moduleConfig.attributes.androidAttributesConfig?.preselectedVariationValue

        if (!preselectedVariation.isNullOrEmpty()) {
            Timber.d("Variation preselected $preselectedVariation")

            if (isShowingOptions) {
                val product = productVariationContextWithOverride.productContext.product
                val variation = product?.variations?.firstOrNull { it.variationId == preselectedVariation }
                val value = variation?.getOptionValueByName(moduleConfig.attributes.optionName)?.value

                buttonsWithMetadata
                        .firstOrNull { it.optionValue == value }
                        ?.button
                        ?.setIsSelected(true)
            } else {
                buttonsWithMetadata.firstOrNull { it.variation?.variationId == preselectedVariation }?.button?.setIsSelected(true)
            }
        } else {
            Timber.d("No variation preselected")
        }
    }

    /**
     * Out-of-stock buttons get no listener unless allowSelectingOutOfStock is set. Otherwise a
     * click toggles the button and writes either its id or value, or an empty string, into the
     * context.
     */
    private fun setButtonClickListener(button: ProductVariationButton, isOutOfStock: Boolean) {
        val allowSelectingOutOfStock =  moduleConfig.attributes.androidAttributesConfig.allowSelectingOutOfStock

        if (isOutOfStock && !allowSelectingOutOfStock) {
            button.setOnClickListener(null)
        } else {
            button.setOnClickListener {
                val buttonWithMetadata = buttonsWithMetadata.firstOrNull { it.button == button }
                val otherButtons = buttonsWithMetadata.filter { it.button != button }
                // Clicking an already selected button deselects it and clears the selection in the
                // context. Clicking an unselected one selects it.
                val updatedIsSelected = !button.isButtonSelected

                button.setIsSelected(updatedIsSelected)

                val variation = buttonWithMetadata?.variation
                val optionValue = buttonWithMetadata?.optionValue

                when {
                    variation != null -> {
                        if (updatedIsSelected) {
                            productVariationContextWithOverride.selectedVariationId.accept(variation.variationId)
                        } else {
                            productVariationContextWithOverride.selectedVariationId.accept("")
                        }
                    }

                    optionValue != null -> {
                        val optionName = moduleConfig.attributes.optionName

                        if (updatedIsSelected) {
                            productVariationContextWithOverride.setSelectedOptionValue(optionName, optionValue)
                        } else {
                            productVariationContextWithOverride.setSelectedOptionValue(optionName, "")
                        }
                    }

                    else -> {
                        Timber.e("Button doesn't have variation or option")
                    }
                }

                // Whatever the outcome, all other buttons are cleared, so at most one button stays
                // selected.
                otherButtons.forEach { it.button.setIsSelected(false) }
            }
        }
    }

    private fun updateInStock() {
        if (isShowingOptions) updateOptionsInStock()
        else updateVariationsInStock()
    }

    /**
     * A non-empty optionName switches the whole view to option-value mode.
     */
    private val isShowingOptions: Boolean
        get() = moduleConfig.attributes.optionName.isNotEmpty()

    private fun updateVariationsInStock() {
        buttonsWithMetadata.forEach {
            // This return leaves updateVariationsInStock itself, not just the current element, so
            // the loop stops at the first button without a variation.
            val variation = it.variation ?: return

            // A quantity of zero or below counts as out of stock.
            val isOutOfStock = variation.quantity <= 0

            it.button.setIsOutOfStock(isOutOfStock)

            setButtonClickListener(it.button, isOutOfStock)
        }
    }

    private fun updateOptionsInStock() {
        val product = productVariationContextWithOverride.productContext.product ?: return
        val optionName = moduleConfig.attributes.optionName
        val otherOptionName = productVariationContextWithOverride.getOtherOptionName(optionName).orEmpty()
        val selectedOptionValueForSelf = productVariationContextWithOverride.getSelectedOptionValue(optionName) ?: ""
        val selectedOptionValueForOther = productVariationContextWithOverride.getSelectedOptionValue(otherOptionName) ?: ""

        buttonsWithMetadata.forEach { buttonWithMetadata ->
            val matchingVariations = if (selectedOptionValueForOther.isEmpty()) {
                product.variations
                        .filter { it.getOptionValueByName(optionName)?.value == buttonWithMetadata.optionValue }
                        .filter { it.quantity > 0 }
            } else {
                product.variations
                        .filter { it.getOptionValueByName(otherOptionName)?.value == selectedOptionValueForOther }
                        .filter { it.quantity > 0 }
                        .filter { it.getOptionValueByName(optionName)?.value == buttonWithMetadata.optionValue }
            }

            val isOutOfStock = matchingVariations.isEmpty()

            buttonWithMetadata
                    .button
                    .setIsOutOfStock(isOutOfStock)

            setButtonClickListener(buttonWithMetadata.button, isOutOfStock)

            // The comparison uses the context's current value, which is an empty string when
            // nothing is selected.
            val isSelectedButton = selectedOptionValueForSelf == buttonWithMetadata.optionValue

            // A selected value that has just gone out of stock is cleared in both the context and
            // the button, so no unavailable choice stays active.
            if (isOutOfStock && isSelectedButton) {
                productVariationContextWithOverride.setSelectedOptionValue(optionName, "")
                buttonWithMetadata.button.setIsSelected(false)
            }
        }

    }

    /**
     * Links a button to the data it was built from. The setup methods set either variation or
     * optionValue, never both.
     */
    data class ButtonWithMetadata(
            val button: ProductVariationButton,
            val variation: ProductVariationConfig? = null,
            val optionValue: String? = null
    )
}
