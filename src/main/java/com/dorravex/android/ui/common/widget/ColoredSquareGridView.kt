/*
 * Hosts a grid of colored square items drawn with Compose in a ComposeView that is the layout
 * root. setItems makes the view visible and replaces its content with a renderItems call.
 * vennConfig must be injected before setItems runs.
 */
package com.dorravex.android.ui.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.compose.ui.platform.ComposeView
import app.signup.ComposeViewsBinding
import app.ui.home.ColoredSquareGridItem
import app.ui.home.ColoredSquareGridViewBase
import app.ui.home.renderItems
import app.venn.core.VennConfig
import co.tapcart.app.id_QaPyGxehK5.R
import javax.inject.Inject

class ColoredSquareGridView(context: Context, attrs: AttributeSet?) : ColoredSquareGridViewBase(context, attrs, 0, 0) {
    private lateinit var binding: ComposeViewsBinding

    @Inject
    lateinit var vennConfig: VennConfig

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_colored_square_grid, this, false)
        addView(view)
        if (view == null) {
            throw NullPointerException("rootView")
        }
        val composeView = view as ComposeView
        binding = ComposeViewsBinding(composeView, composeView)
    }

    fun setItems(items: List<ColoredSquareGridItem>) {
        binding.composeView.visibility = View.VISIBLE
        binding.composeView.setContent {
            // This lookup runs inside the composable content, so vennConfig is read when the
            // content composes, not when setItems is called. If there is no "hypatia" blog theme
            // entry, renderItems gets a null theme.
            val categoriesTheme = vennConfig.theme2.blogTheme["hypatia"]?.categoriesList
            renderItems(items, categoriesTheme, binding.composeView)
        }
    }
}
