/*
 * A custom row view with a title and an expandable content area below it, built by inflating a
 * layout in its init block. Every setter goes through the binding created there, so all of them
 * are usable right after construction. setExpandableContent holds at most one child in the content
 * area, and setExpandCollapse shows or hides that area with a transition.
 */
package app.ui.home

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.StringRes
import androidx.transition.TransitionManager
import app.ui.util.setViewHeight
import app.ui.util.setVisible
import app.signup.ListLayoutBinding
import app.venn.core.VennConfig
import co.tapcart.app.id_QaPyGxehK5.R

class ExpandableRowView(context: Context?) : SwitchableViewBase(context) {

    /**
     * Not assigned by this class; reading it before a caller sets it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var vennConfig: VennConfig
    private lateinit var binding: ListLayoutBinding
    fun setExpandCollapse(isExpanded: Boolean) {
        // The delayed transition has to begin before the visibility change, so the framework
        // animates the content appearing or collapsing instead of jumping.
        TransitionManager.beginDelayedTransition(binding.transitionRoot, null)
        setVisible(binding.expandableContent, isExpanded)
    }

    fun setExpandableContent(view: View) {
        // Old content is cleared first so the area holds only the latest view, which spans the
        // full width and wraps its height.
        binding.expandableContent.removeAllViews()
        val layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        binding.expandableContent.addView(view, layoutParams)
    }

    fun setTitle(title: String) {
        binding.clickableRowTitleTextView.text = title
    }

    fun setTitle(@StringRes resId: Int) {
        binding.clickableRowTitleTextView.setText(resId)
    }

    override fun setOnClickListener(listener: OnClickListener?) {
        // The listener goes on the inner row layout, not on this outer view, so it fires for taps
        // that land on that row layout.
        binding.clickableRowLayout.setOnClickListener(listener)
    }

    fun setTextSize(size: Float) {
        binding.clickableRowTitleTextView.textSize = size
    }

    fun setHeight(height: Int) {
        setViewHeight(height, binding.clickableRowLayout)
    }

    init {
        buildView()
    }

    private fun buildView() {
        val layoutInflater = LayoutInflater.from(context)
        // The layout is inflated with attachToRoot false and then added by hand, so the returned
        // view is the inflated root that the binding is bound to.
        val root = layoutInflater.inflate(R.layout.view_expandable_row_view, this, false)

        addView(root)
        binding = ListLayoutBinding.bind(root)
    }
}
