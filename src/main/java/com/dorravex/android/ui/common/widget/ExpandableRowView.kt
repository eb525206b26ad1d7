/*
 * Inflates a row layout into itself and injects dependencies when an activity component exists.
 * Setters forward the title, text size, height and click listeners to the inner clickable row. One
 * caller-supplied view sits in a separate container, and its visibility changes animate through a
 * delayed transition on the root layout.
 */
package com.dorravex.android.ui.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.StringRes
import androidx.transition.TransitionManager
import com.dorravex.android.R
import com.dorravex.android.application.VennConfig
import com.dorravex.android.ui.common.util.getActivityComponent
import com.dorravex.android.ui.common.util.setHeight
import com.dorravex.android.ui.common.util.visibleOrGone
import javax.inject.Inject
import kotlinx.android.synthetic.main.view_expandable_row_view.view.*

class ExpandableRowView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    @Inject
    lateinit var vennConfig: VennConfig

    init {
        init(attrs)
    }

    private fun init(attrs: AttributeSet?) {
        View.inflate(context, R.layout.view_expandable_row_view, this)
        // If no activity component is found, injection is skipped and vennConfig stays
        // uninitialized, so reading it would throw.
        getActivityComponent()?.inject(this)
    }

    fun setTitle(title: String) = clickableRowTitleTextView.setText(title)

    fun setTextSize(textSize: Float) = clickableRowTitleTextView.setTextSize(textSize)

    fun setHeight(height: Int) = clickableRowLayout.setHeight(height)

    fun setTitle(@StringRes titleId: Int) = clickableRowTitleTextView.setText(titleId)

    fun setExpandableContent(view: View) {
        // Clearing first keeps at most one content view, so calling this again replaces the old
        // one.
        expandableContent.removeAllViews()
        val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        expandableContent.addView(view, params)
    }

    fun setExpandCollapse(isExpanded: Boolean) {
        // The transition starts before the visibility change so it can record the old layout and
        // animate to the new one.
        TransitionManager.beginDelayedTransition(rootRowLayout)
        expandableContent.visibleOrGone(isExpanded)
    }

    override fun setOnClickListener(l: OnClickListener?) {
        clickableRowLayout.setOnClickListener(l)
    }
}
