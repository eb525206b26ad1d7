/*
 * A full-width tappable banner module that inflates and injects itself on construction. `setup`
 * applies optional config attributes one by one: height, background color, title, capitalisation,
 * typeface, text size, text color and horizontal padding. Each null attribute is skipped, so the
 * layout's defaults remain. A tap sends the configured link to `ButtonLinker`.
 */
package com.dorravex.android.ui.module.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import com.dorravex.android.R
import com.dorravex.android.model.config.ModuleConfig
import com.dorravex.android.model.config.Typefaces
import com.dorravex.android.model.config.color
import com.dorravex.android.ui.common.util.dpToPx
import com.dorravex.android.ui.common.util.getActivityComponent
import com.dorravex.android.ui.common.util.setHeight
import com.dorravex.android.ui.module.BaseModuleView

import kotlinx.android.synthetic.main.view_v_full_width_banner.view.*

import javax.inject.Inject

class VFullWidthBanner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes),
    BaseModuleView {
    init {
        init(attrs)
    }

    @Inject
    lateinit var buttonLinker: ButtonLinker

    @Inject
    lateinit var typefaces: Typefaces

    private fun init(attrs: AttributeSet?) {
        inflate(context, R.layout.view_v_full_width_banner, this)

        // With no component, `buttonLinker` and `typefaces` stay unset, and `setup` throws once a
        // font type is configured.
        getActivityComponent()?.inject(this)
    }

    override fun setup(moduleConfig: ModuleConfig) {
        moduleConfig.height?.let {
            val heightPx = it.dpToPx()
            bannerView.setHeight(heightPx)
        }

        val attributes = moduleConfig.attributes

        // Both `backgroundColor` and its `color` must be non-null. The color is set on this whole
        // view, not on `bannerView`.
        attributes.backgroundColor?.color?.let {
            setBackgroundColor(it.color())
        }

        attributes.title?.let {
            textBox.text = it
        }

        attributes.capitalised?.let {
            textBox.isAllCaps = it
        }

        attributes.fontType?.let { fontType ->
            typefaces.getTypeface(fontType)?.let {
                textBox.typeface = it
            }
        }

        attributes.fontSize?.let {
            // The `textSize` setter treats the value as sp, so a fontSize of 14 gives 14sp text.
            textBox.textSize = it.toFloat()
        }

        attributes.fontColor?.color?.let {
            textBox.setTextColor(it.color())
        }

        attributes.padding?.let {
            val paddingPx = it.dpToPx()
            // For example, a padding of 16 becomes 16dp in pixels on the left and right, while top
            // and bottom are forced to zero.
            textBox.setPadding(paddingPx, 0, paddingPx, 0)
        }

        // The listener is always set but reads `link` only on tap, so a null link makes the tap do
        // nothing.
        bannerView.setOnClickListener {
            attributes.link?.let {
                buttonLinker.routeLink(it)
            }
        }
    }
}
