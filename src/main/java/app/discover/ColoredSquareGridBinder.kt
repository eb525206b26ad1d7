/*
 * Bind callback that pushes the holder's current gridItems into the ColoredSquareGridView; diff
 * payloads are ignored, so every bind refills the whole grid.
 */
package app.discover

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder as ViewHolder
import com.dorravex.android.ui.common.widget.ColoredSquareGridView

class ColoredSquareGridBinder(
    private val gridView: ColoredSquareGridView,
    private val adapter: ViewHolder<DiscoverMoreAdapterModel>
) : (List<Any>) -> Unit {
    override fun invoke(diffPayloads: List<Any>) {
        gridView.setItems(adapter.item.gridItems)
    }
}
