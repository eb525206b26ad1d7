/*
 * Inflates a header layout whose root is a TextView and wraps it in a binding that holds that one
 * view in both slots. It then styles the title from the theme's brand-section title settings:
 * color, size in sp, typeface looked up by name, and all-caps. Each setting is applied only when
 * it is configured, so unset ones keep the layout's own values.
 */
package com.dorravex.android.ui.brands

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.TextView
import app.signup.TextAndImageBinding
import co.tapcart.app.shop.R
import app.venn.core.VennConfig
import app.calendar.FontProvider
import styling.bind
import views.BrandHeaderBaseView

class BrandHeaderItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : BrandHeaderBaseView(context, attrs, 0, 0) {

    lateinit var vennConfig: VennConfig
    lateinit var typefaces: FontProvider

    lateinit var binding: TextAndImageBinding

    init {
        // Inflating with attachToRoot false and then calling addView adds the view exactly once,
        // and the returned value is the inflated TextView rather than this parent.
        val rootView =
            LayoutInflater.from(context)
                .inflate(R.layout.view_brand_header_item, this, false)
                .also { addView(it) }
        if (rootView == null) {
            throw NullPointerException("rootView")
        }
        val rootView2 = rootView as TextView
        // The same TextView fills both binding slots, which is why every cast of secondaryView to
        // TextView below holds.
        binding = TextAndImageBinding(rootView2, rootView2, 0)
        vennConfig.theme2.run {
            brandSectionTitleColor?.run {
                bind(binding.secondaryView as TextView)
            }
            brandSectionTitleFontSize?.run {
                (binding.secondaryView as TextView).setTextSize(
                    TypedValue.COMPLEX_UNIT_SP,
                    this.toFloat()
                )
            }
            brandSectionTitleFontType?.let {
                // A font name with no matching typeface gives null, so the layout's typeface is
                // kept.
                typefaces.typefaceByName(it)?.run {
                    (binding.secondaryView as TextView).setTypeface(this)
                }
            }
            brandSectionTitleCapitalised?.run {
                (binding.secondaryView as TextView).setAllCaps(this)
            }
        }
    }

}
