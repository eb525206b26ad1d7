/*
 * Builds a horizontal row of styled buttons from a module config, one button per title, and sends
 * each tap to the injected link router. Construction inflates the layout and then injects
 * dependencies. setup then sizes and colours the row and appends the buttons, pairing each one
 * with the link at the same index.
 */
package com.dorravex.android.ui.module.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.dorravex.android.R
import com.dorravex.android.model.config.ModuleConfig
import com.dorravex.android.model.config.color
import com.dorravex.android.ui.HomePageRouter
import com.dorravex.android.ui.common.util.dpToPx
import com.dorravex.android.ui.common.util.getActivityComponent
import com.dorravex.android.ui.common.util.setHeight
import com.dorravex.android.ui.module.BaseModuleView
import kotlinx.android.synthetic.main.view_v_horizontal_stack_button.view.*
import javax.inject.Inject

class VHorizontalStackButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0) : FrameLayout(context, attrs, defStyleAttr, defStyleRes), BaseModuleView {

    @Inject
    lateinit var buttonLinker: ButtonLinker

    @Inject
    lateinit var homePageRouter: HomePageRouter

    init {
        init(attrs)
        // Injection is skipped when no activity component is found, so the lateinit fields can
        // only be used when one exists.
        getActivityComponent(this)?.inject(this)
    }

    private fun init(attrs: AttributeSet?) {
        View.inflate(context, R.layout.view_v_horizontal_stack_button, this)
    }

    override fun setup(moduleConfig: ModuleConfig) {
        val links = moduleConfig.attributes.links
        // True only when the first link exists and its type is "homepage", and later links are not
        // checked. For example, links [homepage, web] give true and [web, homepage] give false.
        val isHomePages = links?.getOrNull(0)?.takeIf { it.type == "homepage" } != null

        // The config height is in dp and is converted to pixels here. A null height keeps the
        // layout's own height.
        moduleConfig.height?.let { height ->
            horizontalLayout.setHeight(height.dpToPx())
        }

        moduleConfig.attributes.backgroundColor?.color?.let { color ->
            horizontalLayout.setBackgroundColor(color.color)
        }

        // Only the number of titles is used here. Each index yields one button, and
        // StyledButton.setup receives the whole config with that index.
        moduleConfig.attributes.titles?.forEachIndexed { index, _ ->
            val styledButton = StyledButton(context).apply {
                setup(moduleConfig, index)
                // Selected styling applies only on a homepage row, and only to the button whose
                // index equals selectedIndex.
                if (isHomePages) {
                    if (moduleConfig.attributes.selectedIndex == index) {
                        setupSelectedButton(moduleConfig)
                    }
                }
            }

            // A weight of 1 with MATCH_PARENT shares the row width evenly, so three titles give
            // three equal buttons, each with 8dp top and side margins.
            val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1f).apply {
                topMargin = 8.dpToPx()
                marginStart = 8.dpToPx()
                marginEnd = 8.dpToPx()
            }

            // The link is looked up by index at tap time. With 3 titles but 2 links, tapping the
            // third button does nothing.
            styledButton.setOnClickListener {
                moduleConfig.attributes.links?.getOrNull(index)?.let { linkConfig ->
                    buttonLinker.routeLink(linkConfig)
                }
            }

            horizontalLayout.addView(styledButton, params)
        }
    }

}
