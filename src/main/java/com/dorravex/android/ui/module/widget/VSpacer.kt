/*
 * A module view that inflates a spacer layout and, during setup, sizes and colors its spacer child
 * from a ModuleConfig. Any value that is null is skipped, so the layout's own default stays in
 * place.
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

class VSpacer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes), BaseModuleView {

    init {
        init(attrs)
    }

    override fun onViewDidBecomeVisible() {
        super<BaseModuleView>.onViewDidBecomeVisible()
    }

    override fun onViewIsNoLongerVisible() {
        super<BaseModuleView>.onViewIsNoLongerVisible()
    }

    /**
     * Inflating during construction ensures that R.id.spacerView exists before setup looks it up.
     */
    private fun init(attrs: AttributeSet?) {
        inflate(context, R.layout.view_v_spacer, this)
    }

    /**
     * Height and color are applied independently of each other.
     */
    override fun setup(moduleConfig: ModuleConfig) {
        moduleConfig.height?.let {
            findViewById<View>(R.id.spacerView).setHeight(it.dpToPx())
        }
        // The tint is applied only when both spacerBackgroundColor and its color are non-null.
        moduleConfig.attributes.spacerBackgroundColor?.color?.let {
            findViewById<View>(R.id.spacerView).setBackgroundColor(it.color())
        }
    }
}
