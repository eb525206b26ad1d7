/*
 * Wraps the googlepay_button RelativeLayout in a FrameLayout and routes click listeners to that
 * inner layout through a PairViewBinding.
 */
package com.dorravex.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.RelativeLayout
import app.signup.PairViewBinding
import co.tapcart.app.id_QaPyGxehK5.R

internal class GooglePayButton(
    context: Context,
    attrs: AttributeSet?,
) : FrameLayout(context, attrs, 0, 0) {
    var binding: PairViewBinding? = null

    init {
        val rootView = LayoutInflater.from(context)
            .inflate(R.layout.googlepay_button, this, false)
        addView(rootView)
        if (rootView == null) {
            throw NullPointerException("rootView")
        }
        val layout = rootView as RelativeLayout
        // Once this is set, click listeners registered on this view go to the inner RelativeLayout
        // rather than to the FrameLayout itself.
        binding = PairViewBinding(layout, layout, 2)
    }

    // The binding is still null while the superclass constructor runs.
    override fun setOnClickListener(onClickListener: OnClickListener?) {
        (binding?.childView as RelativeLayout?)?.setOnClickListener(onClickListener)
    }
}
