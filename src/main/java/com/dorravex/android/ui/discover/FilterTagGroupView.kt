/*
 * Inflates one titled group of filter tags and wraps its title view and tag container in a
 * ContainerBinding. FilterActivity fills the group through binding.headerView and
 * binding.footerContainer.
 */
package com.dorravex.android.ui.discover

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import app.product.card.ViewUtils
import app.signup.ContainerBinding
import co.tapcart.app.id_QaPyGxehK5.R
import com.google.android.flexbox.FlexboxLayout

class FilterTagGroupView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    internal lateinit var binding: ContainerBinding

    init {
        // Inflated without attaching and then added, so this FrameLayout holds the layout's root
        // as its only child.
        val view = LayoutInflater.from(getContext()).inflate(R.layout.view_filter_tag_group, this, false)
        addView(view)
        val rootLayout = view as LinearLayout
        val footerContainer = ViewUtils.findChildViewById(R.id.tagLayout, view) as FlexboxLayout?
        val textView = if (footerContainer != null) {
            ViewUtils.findChildViewById(R.id.titleTextView, view) as TextView?
        } else {
            null
        }

        if (footerContainer == null || textView == null) {
            // The error names the first missing view, checking the tag layout before the title.
            val missingResourceId = if (footerContainer == null) R.id.tagLayout else R.id.titleTextView
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(missingResourceId)}")
        }

        binding = ContainerBinding(2, footerContainer, rootLayout, rootLayout, textView)
    }

    /**
     * Besides setting the title, this removes every tag view, so callers add tags only after
     * calling it.
     */
    fun setTitle(groupTitle: String) {
        (binding.headerView as TextView).text = groupTitle
        (binding.footerContainer as FlexboxLayout).removeAllViews()
    }
}
