/*
 * Module view that shows a horizontal row of text buttons, one per configured title, styled and
 * spaced from the module's attributes. onModuleOpened sets the root height and background, clears
 * the row, then rebuilds the buttons, so reopening with a new config replaces the old buttons
 * instead of adding to them. Each button's click goes to a listener built from the attributes, the
 * button's index and this view. typefaces must be assigned before a config with a font type is
 * opened, because building the buttons reads it then.
 */
package app.ui.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.crypto.ModuleVisibility
import app.crypto.TypefaceProvider
import app.preferences.ScreenType
import app.util.DimensionUtils
import app.product.card.ViewUtils
import app.ui.util.setViewHeight
import app.venn.core.BasketStore as ButtonLinker
import app.venn.core.VennConfig
import co.tapcart.app.id_QaPyGxehK5.databinding.ViewVSlidingButtonBarBinding
import com.dorravex.model.config.ModuleConfig

class SlidingButtonBarView(context: Context) : BaseModuleView(context, null, 0, 0, 19), ModuleVisibility {

    lateinit var vennConfig: VennConfig

    lateinit var buttonLinker: ButtonLinker

    lateinit var typefaces: TypefaceProvider

    private lateinit var binding: ViewVSlidingButtonBarBinding

    init {
        binding = ViewVSlidingButtonBarBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private fun setupButtons(config: ModuleConfig) {
        config.attributes.apply {
            val padding = padding

            // withIndex gives zero-based positions, so the first title is reported to its listener
            // as position 0.
            for ((position, title) in buttonTitles.withIndex()) {
                val button = TextView(context).apply {
                    text = title

                    // A colour is parsed only when both the attribute and its color value are
                    // present. Otherwise the TextView keeps its default.
                    buttonColor?.color?.apply {
                        setBackgroundColor(ViewUtils.parseColor(this))
                    }

                    fontColor?.color?.apply {
                        setTextColor(ViewUtils.parseColor(this))
                    }

                    capitalised?.apply {
                        isAllCaps = this
                    }

                    fontType?.apply {
                        typefaces.typefaceByName(this)?.apply {
                            typeface = this
                        }
                    }

                    fontSize?.apply {
                        // fontSize is made an integer before it becomes a float text size, which
                        // TextView applies in scaled pixels.
                        textSize = toInt().toFloat()
                    }
                }

                val layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    // The same dp padding goes on both sides of every button, so padding 8 puts
                    // 16dp between neighbours. Missing padding gives zero margins.
                    marginStart = DimensionUtils.dpToPx(padding ?: 0)
                    marginEnd = DimensionUtils.dpToPx(padding ?: 0)
                }

                binding.horizontalLayout.addView(button, layoutParams)
                // Inside apply, `this` is config.attributes, so the listener receives the
                // attributes, the button's position and this view.
                button.setOnClickListener(AttributeButtonClickListener(this, position, this@SlidingButtonBarView))
            }
        }
    }

    override fun onModuleOpened(moduleConfig: ModuleConfig, screenOrigin: ScreenType) {
        moduleConfig.height?.apply {
            // Height is given in dp and converted to pixels for rootLayout. With no height, the
            // layout keeps its current size.
            setViewHeight(DimensionUtils.dpToPx(toInt()), binding.rootLayout)
        }

        moduleConfig.attributes.backgroundColor?.color?.apply { setBackgroundColor(ViewUtils.parseColor(this)) }

        // Without this clear, every reopen would append a second full set of buttons.
        binding.horizontalLayout.removeAllViews()
        setupButtons(moduleConfig)
    }
}
