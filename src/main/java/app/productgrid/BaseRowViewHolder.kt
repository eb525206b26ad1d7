package app.productgrid

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * DATA only ties a holder to a ProductListItem subtype at compile time.
 */
abstract class BaseRowViewHolder<DATA: ProductListItem>(itemView: View) : RecyclerView.ViewHolder(itemView)
