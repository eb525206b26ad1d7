/*
 * Inflates a blog cell layout whose root is a ComposeView and wraps it in a binding, passing the
 * same ComposeView as both root and content. The injected vennConfig and router are lateinit and
 * must be assigned before anything reads them.
 */
package com.dorravex.android.ui.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.compose.ui.platform.ComposeView
import app.calendar.AppNavigator
import app.signup.ComposeHostBinding
import app.ui.home.BlogCellViewBase
import app.venn.core.VennConfig
import co.tapcart.app.id_QaPyGxehK5.R
import javax.inject.Inject

class BlogCellView(context: Context, attrs: AttributeSet?) : BlogCellViewBase(context, attrs, 0, 0) {
    lateinit var binding: ComposeHostBinding

    @Inject
    lateinit var vennConfig: VennConfig

    @Inject
    lateinit var router: AppNavigator

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_blog_cell, this, false)
        addView(view)
        if (view == null) {
            throw NullPointerException("rootView")
        }
        // The cast throws ClassCastException if the layout root is not a ComposeView.
        val composeView = view as ComposeView
        binding = ComposeHostBinding(composeView, composeView)
    }
}
