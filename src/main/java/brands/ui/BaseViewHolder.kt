/*
 * Ties each RecyclerView holder to one BrandsListItem subtype through its type parameter.
 */
package brands.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder<DATA : BrandsListItem>(view: View) :
    RecyclerView.ViewHolder(view) {


}
