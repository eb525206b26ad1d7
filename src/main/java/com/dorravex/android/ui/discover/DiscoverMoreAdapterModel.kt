/*
 * Discover list entry holding a grid of colored square items.
 */
package com.dorravex.android.ui.discover

import com.dorravex.android.ui.common.widget.ColoredSquareGridItem

data class DiscoverMoreAdapterModel(
    val gridItems: List<ColoredSquareGridItem>,
) : DiscoverAdapterModel()
