/*
 * Inflates a fixed button layout into itself and hands any click listener to
 * googlePayButtonLayout, so taps on that inner layout reach the listener rather than the outer
 * frame.
 */
package com.dorravex.android.ui.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.dorravex.android.R
import kotlinx.android.synthetic.main.googlepay_button.view.*

class GooglePayButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    init {
        init(attrs)
    }

    private fun init(attrs: AttributeSet?) {
        View.inflate(context, R.layout.googlepay_button, this)
    }

    override fun setOnClickListener(l: OnClickListener?) {
        googlePayButtonLayout.setOnClickListener(l)
    }
}
