/*
 * Shows an icon button that switches between a list image and a grid image, and forwards taps to a
 * listener set by the caller. The constructor inflates the layout and sets visibility from the
 * category list toggle. It then routes clicks on the inner ImageView to onClick and draws the
 * first icon.
 */
package com.dorravex.android.ui.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import app.product.card.ViewUtils
import app.signup.FooterLayoutBinding
import app.tag.TagDefaults
import app.ui.home.RowsColumnsButtonBase
import app.venn.core.VennConfig
import com.dorravex.android.ui.common.util.visibleOrGone
import co.tapcart.app.id_QaPyGxehK5.R
import javax.inject.Inject

class RowsColumnsButtonView : RowsColumnsButtonBase {

    @Inject
    lateinit var vennConfig: VennConfig

    @Inject
    lateinit var productCellRowContext: TagDefaults

    var onClick: View.OnClickListener?  = null

    private lateinit var binding: FooterLayoutBinding

    constructor(
        context: Context,
        attrs: AttributeSet?
    ): super(context, attrs, 0, 0) {
        val view = LayoutInflater.from(context).inflate(R.layout.view_rows_columns_button, this, false)
        addView(view)

        val rowsColumnsButton = ViewUtils.findChildViewById(R.id.rowsColumnsButton, view) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.rowsColumnsButton))
        val layout = view as FrameLayout
        binding = FooterLayoutBinding(layout, rowsColumnsButton, layout, 1)

        // Visibility follows categoryListToggle through visibleOrGone.
        layout.visibleOrGone(vennConfig.info.categoryListToggle)

        (binding.footerView as ImageView).setOnClickListener {
            onClick?.onClick(it)
        }

        updateIcon()
    }
    /**
     * A cornerRadiusDp above 1 selects the list icon, so 2 gives ic_list while 1 or 0 gives
     * ic_grid. Call this again after productCellRowContext changes, because nothing here refreshes
     * the icon.
     */
    fun updateIcon() {
        if (productCellRowContext.cornerRadiusDp > 1)
            (binding.footerView as ImageView).setImageResource(R.drawable.ic_list)
        else
            (binding.footerView as ImageView).setImageResource(R.drawable.ic_grid)
    }

    /**
     * The listener is stored instead of being set on this view. Only taps on the inner image reach
     * it, through the lambda set in the constructor.
     */
    override fun setOnClickListener(l: View.OnClickListener?) {
     this.onClick = l
    }
}
