/*
 * Builds a module view that inflates a blog carousel layout and configures it from a ModuleConfig
 * in setup. An optional height in dp is applied to the view pager, and an optional background
 * color to the carousel layout. Each setup call then installs a new BlogPagerAdapter built from
 * the same config.
 */
package com.dorravex.android.ui.module.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import com.dorravex.android.R
import com.dorravex.android.model.config.ModuleConfig
import com.dorravex.android.model.config.color
import com.dorravex.android.ui.common.util.dpToPx
import com.dorravex.android.ui.common.util.setHeight
import com.dorravex.android.ui.module.BaseModuleView

import kotlinx.android.synthetic.main.view_v_blog_carousel.view.*

class VBlogCarousel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes), BaseModuleView {

    init {
        init(attrs)
    }

    private fun init(attrs: AttributeSet?) {
        View.inflate(context, R.layout.view_v_blog_carousel, this)
    }

    override fun setup(moduleConfig: ModuleConfig) {
        // Without a configured height the pager keeps the height from its layout.
        moduleConfig.height?.run {
            viewPager.setHeight(dpToPx())
        }

        moduleConfig.attributes.backgroundColor?.color?.let { color ->
            val intValue = color.color()
            carouselLayout.setBackgroundColor(intValue)
        }

        this.viewPager.adapter = BlogPagerAdapter(context, moduleConfig)
    }

}
