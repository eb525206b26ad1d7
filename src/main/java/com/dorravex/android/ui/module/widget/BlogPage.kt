/*
 * A frame layout that holds one blog page, inflating its own layout and restyling the title and
 * button from a module config. Construction inflates the layout and then asks the activity
 * component for injection; setup must be called afterwards to apply the styling.
 */
package com.dorravex.android.ui.module.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.dorravex.android.R
import com.dorravex.android.model.config.ModuleConfig
import com.dorravex.android.model.config.Typefaces
import com.dorravex.android.model.config.color
import com.dorravex.android.ui.common.util.getActivityComponent
import javax.inject.Inject

class BlogPage @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    @Inject
    lateinit var typefaces: Typefaces

    init {
        init(attrs)
    }

    private fun init(attrs: AttributeSet?) {
        View.inflate(context, R.layout.view_blog_page, this)
        // When no activity component is found, injection is skipped and typefaces is left
        // uninitialised.
        getActivityComponent()?.inject(this)
    }

    /**
     * Each title attribute is applied only when present, so missing values keep what the layout
     * sets. The font size goes through TextView's setTextSize, which reads it as sp, so 18 gives
     * 18sp.
     */
    fun setup(moduleConfig: ModuleConfig) {
        moduleConfig.attributes.titleCapitalised?.let {
            findViewById<TextView>(R.id.titleTextView).isAllCaps = it
        }
        moduleConfig.attributes.titleFontSize?.let {
            findViewById<TextView>(R.id.titleTextView).textSize = it.toFloat()
        }
        moduleConfig.attributes.titleFontColor?.let { findViewById<TextView>(R.id.titleTextView).setTextColor(color(it.color)) }
        findViewById<StyledButton>(R.id.styledButton).setupSubButton(moduleConfig)
    }
}
