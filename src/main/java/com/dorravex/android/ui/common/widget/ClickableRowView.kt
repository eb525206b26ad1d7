/*
 * Builds a row with an icon and a title. The values come from the XML attributes rowTitle and
 * rowIcon, or from the public setters afterwards. The binding holds the inner LinearLayout in two
 * slots and the icon in the slot named progressBar, which setIcon uses. Click listeners and the
 * height both go to the inner LinearLayout, not to this outer view.
 */
package com.dorravex.android.ui.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.ui.util.setViewHeight
import app.product.card.ViewUtils
import app.signup.FrameListBinding
import app.ui.home.ClickableRowViewBase
import app.venn.core.VennConfig
import co.tapcart.app.id_QaPyGxehK5.R
import javax.inject.Inject

class ClickableRowView(context: Context, attrs: AttributeSet? = null) : ClickableRowViewBase(context, attrs, 0, 0) {

    private lateinit var binding: FrameListBinding

    @Inject
    lateinit var vennConfig: VennConfig

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_clickable_row_view, this, false)
        addView(view)
        val iconView = ViewUtils.findChildViewById(R.id.clickableRowIconView, view) as ImageView?
        val layout = if (iconView != null) view as LinearLayout else null
        val titleTextView = if (iconView != null) {
            ViewUtils.findChildViewById(R.id.clickableRowTitleTextView, view) as TextView?
        } else null
        if (iconView == null || layout == null || titleTextView == null) {
            // Once the icon is found, layout cannot be null, since a failed cast throws instead.
            // The only remaining failure is the title, so a missing title reports
            // clickableRowTitleTextView.
            val missingId = if (iconView == null) R.id.clickableRowIconView else R.id.clickableRowTitleTextView
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        binding = FrameListBinding(layout, iconView, layout, titleTextView)

        // Attributes are read only when the view is inflated from XML with an attribute set. A row
        // built in code keeps the layout's defaults until its setters are called.
        if (attrs != null) {
            // get the attribute view
            val attributeArray = context.theme.obtainStyledAttributes(
                    attrs,
                    R.styleable.ClickableRowView,
                    0, 0
            )

            try {
                // get the title from the attributes
                val title = attributeArray.getString(R.styleable.ClickableRowView_rowTitle)
                // If rowTitle is absent, getString returns null, which is shown as an empty title.
                setTitle(title.orEmpty())

                // get the icon id from the attributes
                val iconRefId = attributeArray.getResourceId(R.styleable.ClickableRowView_rowIcon, R.drawable.ic_account)
                setIcon(iconRefId)
            } finally {
                // The TypedArray is recycled in finally, so it is released even if a setter
                // throws.
                attributeArray.recycle()
            }
        }
    }

    /**
     * The listener goes to the inner container, which covers the row, rather than being registered
     * on this outer view.
     */
    override fun setOnClickListener(listener: View.OnClickListener?) {
        (binding.frameContainer as LinearLayout).setOnClickListener(listener)
    }

    fun setTextSize(size: Float) {
        (binding.titleText as TextView).textSize = size
    }

    fun setTitle(title: String) {
        (binding.titleText as TextView).text = title
    }

    fun setTitle(titleId: Int) {
        (binding.titleText as TextView).setText(titleId)
    }

    fun setIcon(iconId: Int) {
        (binding.progressBar as ImageView).setImageResource(iconId)
    }

    fun setHeight(height: Int) {
        // The height is applied to the inner container, not to this view.
        setViewHeight(height, binding.frameContainer as LinearLayout)
    }
}
