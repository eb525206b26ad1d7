/*
 * Builds a row of colour swatch buttons for one product option and keeps them in step with the
 * shared selection held in ProductVariationContext. setup must be called first: it stores the
 * config and option names, builds the buttons, and subscribes to two selection streams. Changes to
 * the other option's selection trigger a stock recheck, and changes to this option's selection
 * update the name label. Tapping a swatch toggles it, clears the rest, and writes the value or an
 * empty string back to the context. Both subscriptions are tied to the activity's
 * createDestroyDisposable.
 */
package com.dorravex.android.ui.module.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import com.dorravex.android.R
import com.dorravex.android.model.OptionConfig
import com.dorravex.android.model.Product
import com.dorravex.android.model.config.ModuleConfig
import com.dorravex.android.ui.common.BaseActivity
import com.dorravex.android.ui.common.getOptionValueByName
import com.dorravex.android.ui.common.util.dpToPx
import com.dorravex.android.ui.common.util.getActivityComponent
import com.dorravex.android.ui.common.util.setHeight
import com.dorravex.android.ui.data.ProductsService
import com.dorravex.android.ui.module.BaseModuleView
import com.dorravex.android.ui.product.ProductContext
import com.dorravex.android.ui.product.ProductVariationContext
import com.dorravex.android.util.subscriptionDefaults

import io.reactivex.rxkotlin.addTo

import javax.inject.Inject

import timber.log.Timber

/**
 * A horizontal colour picker.
 *
 * The swatch size is taken from the module height. The picker is hidden when the option has
 * fewer than two values.
 */
class VColourPicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes), BaseModuleView {

    @Inject lateinit var productsService: ProductsService
    @Inject lateinit var productContext: ProductContext
    @Inject lateinit var productVariationContext: ProductVariationContext
    @Inject lateinit var baseActivity: BaseActivity

    /**
     * These three are set only in setup, so the stock check and the click listeners must not run
     * before setup, or Kotlin throws on the uninitialised lateinit.
     */
    private lateinit var moduleConfig: ModuleConfig
    private lateinit var optionName: String
    private lateinit var otherOptionName: String
    /**
     * Holds the swatches in the same order as the option values, and the click listener searches
     * this list to find the tapped button.
     */
    private val buttons = ArrayList<ColorOptionButton>()

    init {
        init(attrs)
    }

    private fun init(attrs: AttributeSet?) {
        inflate(context, R.layout.view_v_colour_picker, this)
        // Injection runs during construction so the @Inject fields are ready before setup. If
        // getActivityComponent returns null, the safe call skips injection.
        getActivityComponent()?.inject(this)
    }

    override fun setup(moduleConfig: ModuleConfig) {
        this.moduleConfig = moduleConfig
        this.optionName = moduleConfig.attributes.optionName
        // Falls back to an empty string when there is no other option, so the lateinit is always
        // assigned.
        this.otherOptionName = (productVariationContext.getOtherOptionName(optionName) ?: "")

        moduleConfig.height?.let {
            val layout: LinearLayout = findViewById(R.id.horizontalLayout)
            layout.setHeight(it.dpToPx())
        }

        // With no product, no buttons are built and no subscriptions are made.
        productContext.getProduct()?.let {product: Product ->
            val colorOptions = product.options.firstOrNull({ i -> i.name == moduleConfig.attributes.optionName })
            setupButtons(colorOptions)
            // distinctUntilChanged stops the stock pass from rerunning when the same other-option
            // value is emitted twice in a row.
            productVariationContext.observeSelectedOptionValue(otherOptionName)
                .distinctUntilChanged().subscriptionDefaults().subscribe({
                this.updateColorOptionsInStock()
            }, {
                Timber.e(it)
            }).addTo(baseActivity.createDestroyDisposable)
            val optionName = this.optionName
            // skip(1) drops the first emitted value, so the label set by
            // selectButtonIfPreselectedVariation is not overwritten straight away.
            productVariationContext.observeSelectedOptionValue(optionName).skip(1)
                .distinctUntilChanged().subscriptionDefaults().subscribe({
                setSelectedColorName(it)
            }, {
                Timber.e(it)
            }).addTo(baseActivity.createDestroyDisposable)
        }
    }

    private fun setupButtons(colorOptions: OptionConfig?) {
        // A single colour gives nothing to choose, so the whole root layout is hidden instead.
        if (colorOptions != null && colorOptions.values.size > 1) {
            setupForColorOptions(colorOptions)
            selectButtonIfPreselectedVariation()
        } else {
            val layout: LinearLayout = findViewById(R.id.rootLayout)
            layout.visibility = View.GONE
        }
    }

    private fun setupForColorOptions(
        colorOption: OptionConfig
    ) {
        // setup size
        val height = moduleConfig.height ?: 40

        // Each swatch is height by height dp, defaulting to 40, with 4 dp on each side. For
        // example, a height of 40 takes 48 dp of row width per swatch.
        colorOption.values.forEach({
            // indexOf returns the first match, so a duplicated value reuses the first hex code. A
            // value with no hex code at its index gets a null colour.
            val index = colorOption.values.indexOf(it)
            val color = colorOption.hexCodes.getOrNull(index)
            val button = ColorOptionButton(context)
            button.setup(moduleConfig, it, color)

            // Every button first gets an active listener. The stock pass at the end then removes
            // the listener from any button that turns out to be out of stock.
            setButtonClickListener(button, false)
            buttons.add(button)

            // Create layout parameters with width and height
            val layoutParams = LinearLayout.LayoutParams(height.dpToPx(), height.dpToPx())

            // Set the start and end margins
            layoutParams.marginStart = 4.dpToPx()
            layoutParams.marginEnd = 4.dpToPx()

            val horizontalLayout = findViewById<LinearLayout>(R.id.horizontalLayout)
            horizontalLayout.addView(button, layoutParams)
        })

        updateColorOptionsInStock()
    }

    private fun setButtonClickListener(button: ColorOptionButton, isOutOfStock: Boolean) {
        if (isOutOfStock) {
            button.setOnClickListener(null)
        } else {
            button.setOnClickListener {
                // Keeps at most one swatch selected. Tapping the selected swatch deselects it and
                // stores an empty string. Tapping another swatch selects it and clears all the
                // rest.
                for (index in 0 until buttons.size) {
                    if (button == buttons[index]) {
                        val selected = !button.isButtonSelected()
                        button.setIsSelected(selected)
                        if (selected) {
                            productVariationContext.setSelectedOptionValue(optionName, button.value)
                        } else {
                            productVariationContext.setSelectedOptionValue(optionName, "")
                        }
                    } else {
                        buttons[index].setIsSelected(false)
                    }
                }
            }
        }
    }

    private fun updateColorOptionsInStock() {
        productContext.getProduct()?.let {
            val otherOptionValue = productVariationContext.getSelectedOptionValue(otherOptionName)
            val colorOptionValue = productVariationContext.getSelectedOptionValue(optionName)
            buttons.forEach { button ->
                val variations =
                        if (otherOptionValue.isNullOrEmpty()) {
                            // if the other option is not selected, consider all variations regardless of stock level
                            it.variations.filter { v ->
                                v.getOptionValueByName(
                                    moduleConfig.attributes.optionName
                                )?.value == button.value
                            }
                        } else {
                            // Once the other option is chosen, a colour counts as in stock only if
                            // some variation matches both values and has a quantity above zero.
                            // For example, with the other option set to M, Red needs an M and Red
                            // variation with a quantity of at least 1.
                            it.variations.filter({ v -> v.getOptionValueByName(otherOptionName)?.value == otherOptionValue }).filter { v -> v.quantity > 0 }
                                .filter { v ->
                                    v.getOptionValueByName(
                                        moduleConfig.attributes.optionName
                                    )?.value == button.value
                                }
                        }

                button.setIsOutOfStock(variations.isEmpty())
                // Out-of-stock swatches lose their click listener, so they can't be tapped.
                setButtonClickListener(button, variations.isEmpty())

                // this can happen if the option swatch that corresponds to the selected variation becomes out of stock.
                if (variations.isEmpty() && colorOptionValue == button.value) {
                    // if both conditions are true - unselect the option
                    productVariationContext.setSelectedOptionValue(optionName, "")
                    // A selected colour that becomes unavailable is cleared both in the shared
                    // context and on the button.
                    button.setIsSelected(false)
                }
            }
        }
    }

    /**
     * If the cell has a preselected variation ID, then select the color that corresponds to it
     */
    private fun selectButtonIfPreselectedVariation() {
        // The configured value is matched against variationId. That variation's value for this
        // option then decides which swatch is selected.
        val preselectedVariationId =
            moduleConfig.attributes.androidAttributesConfig?.preselectedVariationValue

        if (!preselectedVariationId.isNullOrEmpty()) {
            Timber.d("Variation preselected $preselectedVariationId")
            // Preselected
            val variationIndex =
                productContext.getProduct()?.variations?.firstOrNull { it.variationId == preselectedVariationId }

            val preselectedValue =
                variationIndex?.getOptionValueByName(moduleConfig.attributes.optionName)?.value

            // Only the button is marked. The shared context is not written here. If no variation
            // matches, the value is null, nothing is selected and the label shows "-".
            buttons.firstOrNull { it.value == preselectedValue }?.setIsSelected(true)
            setSelectedColorName(preselectedValue)
        } else {
            Timber.d("No variation preselected")
        }
    }

    private fun setSelectedColorName(name: String?) {
        Timber.d("Setting color name to $name")
        val textView: TextView = findViewById(R.id.selectedColorNameTextView)
        // A null or empty name shows "-", so clearing the selection also resets the label.
        textView.text = if (name.isNullOrEmpty()) "-" else name
    }
}
