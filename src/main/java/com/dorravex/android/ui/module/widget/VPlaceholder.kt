/*
 * Module view that inflates its layout when constructed and, on setup, writes the config's
 * moduleType into its text view.
 */
package com.dorravex.android.ui.module.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView

import com.dorravex.android.R
import com.dorravex.android.model.config.ModuleConfig
import com.dorravex.android.ui.module.BaseModuleView

class VPlaceholder @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes), BaseModuleView {

    init {
        init(attrs)
    }

    private fun init(attrs: AttributeSet?) {
        inflate(context, R.layout.view_v_placeholder, this)
    }

    override fun setup(moduleConfig: ModuleConfig) {
        // The text view is looked up on every call, so calling setup again replaces the shown
        // type.
        findViewById<TextView>(R.id.placeholderText).text = moduleConfig.moduleType
    }
}
