/*
 * A FrameLayout that inflates view_setting_row into itself when constructed and lets callers set
 * the row's text and click handler. Both calls look up child views, so they work only after init
 * has run.
 */
package com.dorravex.android.ui.account

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import com.dorravex.android.R

class SettingRowView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {
    init {
        init(attrs)
    }

    private fun init(attrs: AttributeSet?) {
        View.inflate(context, R.layout.view_setting_row, this)
    }

    fun setText(text: String) {
        findViewById<TextView>(R.id.settingsRowTextView).apply {
            this.text = text
        }
    }

   override fun setOnClickListener(l: OnClickListener?) {
       // Forwards the listener to the inner settingsRowView, so taps are handled by that child
       // rather than by this outer layout.
       findViewById<FrameLayout>(R.id.settingsRowView).setOnClickListener(l)
    }

}
