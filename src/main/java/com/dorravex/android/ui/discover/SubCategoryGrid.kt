/*
 * A module view that inflates a three-column layout and fills it with category cells. It deals the
 * cells round-robin across the columns in list order. The router is injected from the activity
 * component after the layout is inflated.
 */
package com.dorravex.android.ui.discover

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

import com.dorravex.android.R
import com.dorravex.android.model.config.CategoryMenuItem
import com.dorravex.android.ui.Router
import com.dorravex.android.ui.common.util.dpToPx
import com.dorravex.android.ui.common.util.getActivityComponent
import com.dorravex.android.ui.common.widget.CategoryCellView
import com.dorravex.android.ui.module.BaseModuleView
import kotlinx.android.synthetic.main.view_sub_category_grid.view.*

import javax.inject.Inject

class SubCategoryGrid @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes), BaseModuleView {

    @Inject
    lateinit var router: Router

    init {
        // The layout is inflated before injection, so the column views exist even when the
        // activity component is missing and injection is skipped.
        init(attrs)
        getActivityComponent()?.inject(this)
    }

    private fun init(attrs: AttributeSet?) {
        View.inflate(context, R.layout.view_sub_category_grid, this)
    }

    /**
     * New cells are appended and existing ones are never removed, so calling this twice shows both
     * lists. An empty list adds nothing.
     */
    fun showItems(categoryMenuItems: List<CategoryMenuItem>) {
        categoryMenuItems.forEachIndexed { index, categoryMenuItem ->
            val categoryCellView = CategoryCellView(context)
            categoryCellView.bindAsMenuItem(categoryMenuItem)
            val lp = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            // Each cell gets an 8dp margin on all four sides, converted to pixels by dpToPx.
            lp.topMargin = dpToPx(8)
            lp.marginStart = dpToPx(8)
            lp.marginEnd = dpToPx(8)
            lp.bottomMargin = dpToPx(8)
            // Index modulo 3 picks the column. For 7 items, column 1 gets 0, 3 and 6, column 2
            // gets 1 and 4, and column 3 gets 2 and 5, so the left columns are never shorter.
            if (index % 3 == 0) {
                column1Layout.addView(categoryCellView, lp)
            } else {
                if (index % 3 == 1) {
                    column2Layout.addView(categoryCellView, lp)
                } else {
                    column3Layout.addView(categoryCellView, lp)
                }
            }
        }
    }

}
