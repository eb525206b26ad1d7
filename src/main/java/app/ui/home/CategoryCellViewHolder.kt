/*
 * Holds one category cell row and looks up its `CategoryCellView` once, at construction, for the
 * adapter to configure.
 */
package app.ui.home

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import co.tapcart.app.id_QaPyGxehK5.R
import com.dorravex.android.ui.common.widget.CategoryCellView

internal class CategoryCellViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val categoryCellView: CategoryCellView = view.findViewById(R.id.categoryCellView)
}
