/*
 * Creates a plain TextView row for the list header, full width and wrapping its height. The
 * adapter supplies the text and style.
 */
package brands.ui

import brands.ui.BrandsListItem.*
import android.view.ViewGroup
import android.widget.TextView

class HeaderViewHolder(parent: ViewGroup) :
    BaseViewHolder<HeaderItem>(TextView(parent.context)) {

    init {
        itemView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }
}
