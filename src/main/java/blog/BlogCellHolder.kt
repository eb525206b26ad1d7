/*
 * Holds one RecyclerView row and looks up its BlogCellView once, when the holder is created.
 */
package blog

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import co.tapcart.app.id_QaPyGxehK5.R

import com.dorravex.android.ui.common.widget.BlogCellView

class BlogCellHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val blogCellView: BlogCellView = itemView.findViewById(R.id.blogCellView)
}
