/*
 * Holder setup that finds coloredSquareGridView once and registers a ColoredSquareGridBinder,
 * which refills it from the bound DiscoverMoreAdapterModel on every bind.
 */
package app.discover

import app.R
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder as ViewHolder
import com.dorravex.android.ui.common.widget.ColoredSquareGridView

val ColoredSquareGridDelegate = { holder: ViewHolder<DiscoverMoreAdapterModel> ->
    val coloredSquareGridView: ColoredSquareGridView =
        holder.findViewById(R.id.coloredSquareGridView)
    holder.bind(ColoredSquareGridBinder(coloredSquareGridView, holder))
}
