/*
 * Wraps a list of coloured square grid items as one discover item.
 */
package app.discover

import app.common.DiscoverItem
import app.ui.home.ColoredSquareGridItem

data class DiscoverMoreAdapterModel(
        val gridItems: List<ColoredSquareGridItem>
) : DiscoverItem()
