/*
 * Holds a paging progress bar looked up by id in a supplied view; VIEW_TYPE 0 differs from the 1
 * and 2 that ProductPagedListAdapter uses.
 */
package app.paging

import android.view.View
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import co.tapcart.app.id_QaPyGxehK5.R

// ViewHolder for the paging progress view
class ProgressViewHolder(
    view: View
) : RecyclerView.ViewHolder(view) {
    val progressBar: ProgressBar = view.findViewById(R.id.productLoadingProgressBar)

    companion object {
        const val VIEW_TYPE = 0
    }
}
