/*
 * Wraps a newly created RecyclerView as the item view and gives it full-size params, a default
 * LinearLayoutManager and item animator, and the given adapter. BrandsPagerAdapter builds one of
 * these per page.
 */
package brands.ui

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class BrandsViewHolder(context: Context, val adapter: BrandsListAdapter) :
    RecyclerView.ViewHolder(RecyclerView(context, null)) {
    init {
        (itemView as RecyclerView).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            layoutManager = LinearLayoutManager(context)
            itemAnimator = DefaultItemAnimator()
            // Inside apply, a bare adapter is the RecyclerView's own (still null).
            setAdapter(this@BrandsViewHolder.adapter)
        }
    }
}
