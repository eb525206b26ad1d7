/*
 * Builds a horizontal row of text buttons from a ModuleConfig, one for each entry in buttonTitles.
 * setup applies the module height and background and then hands over to setupButtons. That method
 * styles each TextView from the shared attributes and spaces it with a dp margin on both sides. It
 * also gives each button a click handler that passes the link at the same index to buttonLinker.
 */
package com.dorravex.android.ui.module.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import com.dorravex.android.R
import com.dorravex.android.application.VennConfig
import com.dorravex.android.model.config.LinkConfig
import com.dorravex.android.model.config.ModuleConfig
import com.dorravex.android.model.config.Typefaces
import com.dorravex.android.model.config.color
import com.dorravex.android.ui.common.util.dpToPx
import com.dorravex.android.ui.common.util.getActivityComponent
import com.dorravex.android.ui.common.util.setHeight
import com.dorravex.android.ui.module.BaseModuleView

import javax.inject.Inject

import kotlinx.android.synthetic.main.view_v_sliding_button_bar.view.*

class VSlidingButtonBar : FrameLayout, BaseModuleView {

    // Receives the LinkConfig of a clicked button and handles the routing.
    @Inject
    lateinit var buttonLinker: ButtonLinker

    @Inject
    lateinit var typefaces: Typefaces

    @Inject
    lateinit var vennConfig: VennConfig

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)
    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : this(
        context,
        attributeSet,
        defStyleAttr,
        0
    )

    constructor(
        context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int,
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        init(attrs)
    }

    private fun init(attrs: AttributeSet?) {
        inflate(context, R.layout.view_v_sliding_button_bar, this)
        getActivityComponent()?.inject(this)
    }

    override fun setup(moduleConfig: ModuleConfig) {
        moduleConfig.height?.let {
            rootLayout.setHeight(it.dpToPx())
        }

        moduleConfig.attributes.backgroundColor?.color?.let {
            setBackgroundColor(it.color())
        }

        setupButtons(moduleConfig)
    }

    private fun setupButtons(moduleConfig: ModuleConfig) {

        // Both start and end margins use this value. With the default of 16, adjacent buttons are
        // 32 dp apart and the outer buttons sit 16 dp from the row edges.
        val margin = moduleConfig.attributes.padding ?: 16

        moduleConfig.attributes.run {
            // Buttons are created and added in title order. The index captured here is the only
            // link between a button and its entry in links.
            buttonTitles.forEachIndexed { position, buttonTitle ->

                val button = TextView(context)
                button.text = buttonTitle

                buttonColor?.color?.let {
                    button.setBackgroundColor(it.color())
                }

                fontColor?.color?.let {
                    button.setTextColor(it.color())
                }

                capitalised?.let {
                    button.isAllCaps = it
                }

                // A font name that getTypeface cannot resolve leaves the TextView's default
                // typeface.
                fontType?.let {
                    typefaces.getTypeface(it)?.let { typeface ->
                        button.typeface = typeface
                    }
                }

                fontSize?.let {
                    // TextView.setTextSize(float) reads the value as scaled pixels, so a fontSize
                    // of 14 means 14 sp.
                    button.textSize = it.toFloat()
                }

                val params = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    marginStart = margin.dpToPx()
                    marginEnd = margin.dpToPx()
                }

                horizontalLayout.addView(button, params)

                button.setOnClickListener {
                    // The button's position selects its link, so duplicate titles keep their own
                    // links.
                    val index = position
                    // If links is null or has fewer entries than buttonTitles, the click routes a
                    // LinkConfig built from an empty string instead of throwing on a missing
                    // index.
                    val linkConfig = links?.getOrNull(index) ?: LinkConfig("")
                    buttonLinker.routeLink(linkConfig)
                }
            }
        }
    }
}
