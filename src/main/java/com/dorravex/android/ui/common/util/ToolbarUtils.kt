/*
 * Pads a toolbar title so that it looks centred. The start and end padding are chosen from whether
 * a navigation icon and menu items are present. The injected RightToLeftUtil decides whether the
 * two sides are mirrored.
 */
package com.dorravex.android.ui.common.util

import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.dorravex.android.ui.common.RightToLeftUtil
import javax.inject.Inject

class ToolbarUtils @Inject constructor(
        private val rightToLeftUtil: RightToLeftUtil
) {

    //When only one left or right item added to the Toolbar TitleView is not centered
    //Add padding to the TitleView to fix this
    fun centerTitleView(toolbar: Toolbar, titleTextView: TextView) {
        val buttonDrawable = toolbar.navigationIcon
        val hasButtonDrawable = buttonDrawable != null
        // A missing menu counts as zero items.
        val hasToolbarMenuItems = (toolbar.menu?.size() ?: 0) > 0

        // Toolbar Icon
        if(hasButtonDrawable && hasToolbarMenuItems) {
            // Values are in dp before dpToPx: both present gives start 0 and end 24, icon only
            // gives 0 and 80, menu only gives 32 and 0, and neither gives 0 and 24.
            setPadding(titleTextView, 0, 24)
        } else if (hasButtonDrawable && !hasToolbarMenuItems) {
            setPadding(titleTextView, 0, 80)
        } else if (!hasButtonDrawable && hasToolbarMenuItems) {
            setPadding(titleTextView, 32, 0)
        } else {
            setPadding(titleTextView, 0, 24)
        }
    }

    private fun setPadding(titleTextView: TextView, paddingStart: Int, paddingEnd: Int) {
        // In right-to-left layouts the start side is the right, so the values swap: start 32 and
        // end 0 become left 0 and right 32.
        if (rightToLeftUtil.isRightToLeft()) {
            titleTextView.setPadding(paddingEnd.dpToPx(), 0, paddingStart.dpToPx(), 0)
        } else {
            titleTextView.setPadding(paddingStart.dpToPx(), 0, paddingEnd.dpToPx(), 0)
        }
    }
}
