package app.productgrid

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * DATA only ties a holder to a ProductGridItem subtype at compile time.
 */
abstract class BaseRowViewHolder<DATA: ProductGridItem>(itemView: View) : RecyclerView.ViewHolder(itemView)
