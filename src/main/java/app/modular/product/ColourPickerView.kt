/*
 * Shows one product option as a row of colour swatches plus the selected value's name, driven by
 * the shared product view model. The constructor inflates the layout and binds it by hand.
 * onModuleOpened must then be called with a module config: it sizes the row and subscribes to the
 * view model's state. On each Ready state the row is rebuilt from scratch, with each swatch's
 * stock and selection taken from that state. Tapping an in-stock swatch passes the choice back to
 * the view model.
 */
package app.modular.product

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import androidx.fragment.app.viewModels
import app.crypto.ModuleVisibility
import app.preferences.ScreenType
import app.product3.ProductOption
import app.product3.ProductVariationOption
import app.signup.ContainerLayoutBinding
import app.ui.util.findChildViewById
import app.ui.swatch.ColourSwatchView
import app.ui.util.toPx
import app.ui.util.setViewHeight
import app.ui.util.lifecycleScope
import co.tapcart.app.store.R
import com.dorravex.model.config.ModuleConfig
import com.dorravex.presentation.modular.product.ModularProductViewViewModel
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import presentation.product.state.ViewState

class ColourPickerView(context: Context) :
    BaseCustomView(context, null, 0, 0, 2), ModuleVisibility {

    private lateinit var binding: ContainerLayoutBinding

    /**
     * Each read goes through the Lazy, so the view model is looked up only on first use, which
     * here happens inside onModuleOpened.
     */
    private val modularProductViewViewModel: ModularProductViewViewModel
        get() = viewModel.value

    // Falls back to the hosting activity when the view is not inside a fragment.
    private val viewModel: Lazy<ModularProductViewViewModel> = try {
        // findFragment throws IllegalStateException when no fragment is found for this view, which
        // sends control to the context-based fallback below.
        findFragment<Fragment>().viewModels<ModularProductViewViewModel>()
    } catch (t: IllegalStateException) {
        // A FragmentContextWrapper's base context is cast to AppCompatActivity, so any other base
        // throws ClassCastException. Any other kind of context fails construction with "Unknown
        // context".
        when (context) {
            is FragmentContextWrapper -> {
                (context as FragmentContextWrapper).baseContext.let {
                    (it as AppCompatActivity).viewModels<ModularProductViewViewModel>()
                }
            }

            is AppCompatActivity -> (context as AppCompatActivity).viewModels<ModularProductViewViewModel>()
            else -> throw IllegalStateException("Unknown context")
        }
    }

    init {
        // Inflating with attach false and then calling addView makes the layout's root view itself
        // a child of this view.
        val view = LayoutInflater.from(context).inflate(R.layout.view_v_colour_picker, this, false)
        addView(view)
        // Binds the inflated layout by hand, failing on the first missing child view.
        run {
            // missingId is advanced before each lookup, so on failure the exception names the
            // first view that was not found.
            var missingId = R.id.horizontalLayout
            val horizontalLayout = findChildViewById(R.id.horizontalLayout, view) as LinearLayout?
            if (horizontalLayout != null) {
                // The root is cast unconditionally, so a layout whose root is not a LinearLayout
                // throws ClassCastException here.
                val rootLayout = view as LinearLayout
                missingId = R.id.selectedColorNameTextView
                val selectedColorNameTextView =
                    findChildViewById(R.id.selectedColorNameTextView, view) as TextView?
                if (selectedColorNameTextView != null) {
                    binding = ContainerLayoutBinding(
                        2,
                        rootLayout,
                        rootLayout,
                        horizontalLayout,
                        selectedColorNameTextView
                    )
                    // Success leaves the run block here. Falling through to the code below means
                    // one of the lookups returned null.
                    return@run
                }
            }
            // Reached only when a lookup failed. The binding stays uninitialised, but the
            // exception aborts construction.
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName))
        }
    }

    /**
     * Each call launches its own state collector on lifecycleScope, so this is meant to be called
     * once per module.
     */
    override fun onModuleOpened(moduleConfig: ModuleConfig, screenOrigin: ScreenType) {
        // A configured height, converted with toPx, fixes the row's height. With none, the layout
        // keeps its own height.
        moduleConfig.height?.let {
            setViewHeight(it.toPx(), binding.secondaryLayout as LinearLayout)
        }

        // States other than Ready are ignored, so whatever was last drawn stays on screen while
        // loading.
        modularProductViewViewModel.state.onEach {
            if (it is ViewState.Ready) {
                (binding.secondaryLayout as LinearLayout).removeAllViews()
                // Both the selection and the option are matched by the configured option name.
                // With no match, each is null.
                val selectedValue = it.selectedOptions.firstOrNull { option ->
                    option.name == moduleConfig.attributes.optionName
                }
                val currentOption = it.product.options.firstOrNull { option ->
                    when (option) {
                        is ProductOption.Color -> option.name
                        is ProductOption.Other -> option.name
                    } == moduleConfig.attributes.optionName
                }

                // values is only tested for emptiness. An Other option never draws swatches, even
                // when it has values.
                val values = when (currentOption) {
                    is ProductOption.Color -> currentOption.values
                    is ProductOption.Other -> currentOption.values
                    null -> null
                }

                // An Other option, or no option with this name, hides the root layout instead of
                // showing swatches.
                if (!values.isNullOrEmpty() && currentOption is ProductOption.Color) {
                    // Swatches are square. With no configured height each is 40 by 40 before toPx.
                    // Once the root layout is hidden, no later state makes it visible again.
                    val height = moduleConfig.height ?: 40
                    // Stock comes from the first variation for the current selection that contains
                    // this option value, and no such variation counts as out of stock. For
                    // example, value Red with only a Blue variation listed gives inStock false.
                    currentOption.values.forEach { value ->
                        val inStock = it.variationsForSelectedOptions.firstOrNull { variant ->
                            return@firstOrNull variant.options.any { opt ->
                                opt.name == currentOption.name && opt.value == value
                            }
                        }?.inStock ?: false

                        // Hex codes are paired with values by position. A value past the end of
                        // hexCodes gets null, and a repeated value takes the hex of its first
                        // position.
                        val hex = currentOption.hexCodes.getOrNull(
                            currentOption.values.indexOf(value)
                        )
                        val colourSwatch = ColourSwatchView(context).apply {
                            this.value = value
                            imageView.clipToOutline = true
                            // The out-of-stock border reuses the normal border's width and colour
                            // and differs only in the last argument, 100 instead of 255.
                            this.selectedBorder = createBorderDrawable(
                                hex,
                                moduleConfig.attributes.selectedBorderWidth,
                                moduleConfig.attributes.selectedBorderColor?.color,
                                255
                            )
                            this.border = createBorderDrawable(
                                hex,
                                moduleConfig.attributes.borderWidth,
                                moduleConfig.attributes.borderColor?.color,
                                255
                            )
                            this.outOfStockBorder = createBorderDrawable(
                                hex,
                                moduleConfig.attributes.borderWidth,
                                moduleConfig.attributes.borderColor?.color,
                                100
                            )
                            // Selection is reset first. It is set only when this option has a
                            // selected value equal to this swatch's value.
                            this.setIsSelected(false)
                            this.setIsOutOfStock(!inStock)
                            selectedValue?.let { option ->
                                this.setIsSelected(option.value == value)
                            }
                            // Out-of-stock swatches get no click listener, so they cannot be
                            // chosen from this row.
                            if (inStock) {
                                this.setOnClickListener {
                                    modularProductViewViewModel.updateSelectedVariationOption(
                                        ProductVariationOption(currentOption.name, value)
                                    )
                                }
                            }
                        }
                        val params = LinearLayout.LayoutParams(
                            (height).toPx(),
                            (height).toPx()
                        )
                        params.marginStart = 40.toPx()
                        params.marginEnd = 40.toPx()
                        (binding.secondaryLayout as LinearLayout).addView(colourSwatch, params)
                    }
                } else {
                    (binding.rootLayout as LinearLayout).visibility = View.GONE
                }
                // The label changes only when this option has a non-null selected value. Otherwise
                // it keeps its previous text.
                selectedValue?.value?.let { setSelectedColorName(it) }
            }
        }.launchIn(lifecycleScope)
    }

    /**
     * A null or empty name is shown as a dash, so the label is never left blank.
     */
    private fun setSelectedColorName(colorName: String?) {
        (binding.textView as TextView).text =
            if (!colorName.isNullOrEmpty()) colorName else "-"
    }
}
