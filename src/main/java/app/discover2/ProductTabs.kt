/*
 * Draws the discover category grid in Compose, reading the shop theme and the config from
 * composition locals. The tab row and the grid read the same DiscoverState.Ready. The tabs list
 * its categories with selectedTabIndex, while the grid lists the children of selectedCategory. The
 * grid changes with the tabs only when the caller's onTabClicked updates that state.
 */
package app.discover2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.dropdown.LocalVennConfig
import app.dropdown.TabRow
import app.dropdown.withBackground
import app.model.Category
import discover.DiscoverState

/**
 * The shop's categories as tabs over a grid: the selected tab's subcategories in [numColumns]
 * columns, then the "discover more" entries, each across the grid's width.
 */
@Composable
fun ProductTabs(
    modifier: Modifier = Modifier,
    state: DiscoverState.Ready,
    onTabClicked: (Category, Int) -> Unit,
    onItemClicked: (Category) -> Unit,
    discoverMoreItems: List<DiscoverMoreItem>,
    numColumns: Int,
) {
    val theme = ShopThemeHolder.shopThemeState.current
    val tabBar = theme.tabBar
    Column(modifier = modifier.withBackground(theme.backgroundColor)) {
        // All four conditions must hold: the config enables the tabbed menu, the theme has a tab
        // bar, there is at least one category, and the state is not nested. Otherwise the grid is
        // drawn with no tab row above it.
        if (LocalVennConfig.current.info.tabbedMenu && tabBar != null && state.categories.isNotEmpty() && !state.nested) {
            TabRow(theme = tabBar, tabs = state.categories, selectedTabIndex = state.selectedTabIndex, onTabClicked = onTabClicked)
        }
        // Subcategories fill numColumns cells per row; the discover more entries follow them in
        // the same grid.
        LazyVerticalGrid(columns = GridCells.Fixed(numColumns)) {
            items(state.selectedCategory.children) { category ->
                DiscoverMenuItem(
                    discoverMenuItem = category,
                    cellTheme = theme.list?.cell,
                    listTheme = theme.list,
                    separatorTheme = theme.list?.separator,
                    onClick = { onItemClicked(category) }
                )
            }
            // maxLineSpan makes each discover more entry take a whole row whatever numColumns is.
            items(discoverMoreItems, span = { GridItemSpan(maxLineSpan) }) { item ->
                Text(
                    item.title,
                    Modifier.fillMaxWidth().withBackground(item.color).clickable(onClick = item.onClick).padding(16.dp)
                )
            }
        }
    }
}
