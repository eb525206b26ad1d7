/*
 * Builds the discover menu: an optional tab row above a lazy list of expandable category rows,
 * ending with a spacer footer and a shop-links item. A single MutableState holds the one expanded
 * category. Tab clicks reset it, and SelectItemAction toggles it when a row is tapped. The
 * tabbedMenu flag decides whether the list shows top-level categories or the selected tab's
 * children, and the same choice drives the initial selection.
 */
package app.discover2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.dropdown.VennDivider
import app.dropdown.LocalVennConfig
import app.dropdown.TabRow
import app.dropdown.VennText
import app.dropdown.withBackground
import app.dropdown.applyPadding
import app.model.Category
import app.venn.core.BasketStore
import discover.DiscoverState
import theme.ListCellTheme
import theme.ListSeparatorTheme
import theme.ListTheme
import theme.shop.ShopTheme

@Composable
fun MenuScreen(
    modifier: Modifier = Modifier,
    state: DiscoverState.Ready,
    onMenuItemClicked: (category: Category) -> Unit,
    onTabClicked: (category: Category, index: Int) -> Unit,
    buttonLinker: BasketStore
) {
    val theme: ShopTheme = ShopThemeHolder.shopThemeState.current
    val isTabbed = LocalVennConfig.current.info.tabbedMenu
    // This is remembered without keys, so the initial selection is computed only once. A
    // configured index past the end, such as 3 for a three-entry list, gives null through
    // getOrNull.
    val selectedState = remember<MutableState<Category?>> {
        // initially expand the item at the first configured index, if any
        val expandedIndex = theme.expandedMasterLists.firstOrNull()
        mutableStateOf(
            if (expandedIndex != null) {
                (if (isTabbed) {
                    state.selectedCategory.children
                } else state.categories).getOrNull(expandedIndex)
            } else null
        )
    }
    // This reads the state each time a row composes, so the rows follow selection changes.
    fun selectedItem() = selectedState.value

    // Without a list theme nothing is drawn. The return comes after remember, so the selection
    // state has already been created.
    val discoverTheme = theme.list ?: return

    Column {
        val tabBar = theme.tabBar
        // The tab row appears only when the menu is tabbed, a tab bar theme exists, there are
        // categories, and the state is not nested.
        if (
            isTabbed &&
            tabBar != null &&
            state.categories.isNotEmpty() &&
            !state.nested
        ) {
            TabRow(
                theme = tabBar,
                tabs = state.categories,
                selectedTabIndex = state.selectedTabIndex,
                onTabClicked = { category, index ->
                    //update the selected item for display
                    theme.expandedMasterLists.firstOrNull()?.let {
                        // The selection moves to the new tab's child at the configured index, or
                        // to null if that index is out of range. With no configured index, the
                        // previous selection is kept.
                        selectedState.value = category.children.getOrNull(it)
                    }
                    onTabClicked(category, index)
                }
            )
        }

        LazyColumn(modifier = modifier.withBackground(discoverTheme.backgroundColor)) {
            val listItems = if (isTabbed) {
                state.selectedCategory.children
            } else {
                state.categories
            }
            // Both state parameters of SelectItemAction receive the same state, so the toggle
            // reads back the value it has just written.
            items(listItems) { category ->
                CategoryContent(
                    cellTheme = discoverTheme.cell,
                    separatorTheme = discoverTheme.separator,
                    category = category,
                    items = category.children,
                    selectedItem = selectedItem(),
                    onMenuItemClicked = onMenuItemClicked,
                    onClick = SelectItemAction(
                        selectedState = selectedState,
                        item = category,
                        onItemClicked = onMenuItemClicked,
                        selectedItemState = selectedState
                    )
                )
            }
            item {
                ListFooter()
            }
            //end of list placeholder
            item {
                // ShopLinksItem builds its content from the basket store and is invoked with this
                // item's scope.
                ShopLinksItem(buttonLinker)(this)
            }
        }
    }
}


/**
 * Draws a category header row, then its children when this category is the selected one, then an
 * optional divider under the whole block.
 */
@Composable
fun CategoryContent(
    modifier: Modifier = Modifier,
    cellTheme: ListCellTheme?,
    separatorTheme: ListSeparatorTheme?,
    category: Category,
    items: List<Category>,
    selectedItem: Category?,
    onMenuItemClicked: (category: Category) -> Unit,
    onClick: () -> Unit,
) {
    Column(modifier = modifier) {
        // Padding comes from the shop theme and is applied before clickable, so the tap area lies
        // inside the padding.
        Row(
            modifier = Modifier
                .applyPadding(ShopThemeHolder.shopThemeState.current.padding)
                .clickable(onClick = onClick)
                .withBackground(cellTheme?.backgroundColor)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The label fills the width only when there is no icon, which leaves room for the
            // chevron otherwise.
            VennText(
                text = category.name,
                theme = cellTheme?.label,
                fillMaxWidth = cellTheme?.icon == null
            )
            if (cellTheme?.icon != null) {
                // The weighted spacer pushes the chevron to the end. The chevron shows as expanded
                // when this category is selected, and tapping it runs the same toggle as the row.
                Spacer(modifier = Modifier.weight(1f, fill = true))
                ExpandableChevron(
                    cellTheme.icon,
                    selectedItem == category,
                    Modifier.size(24.dp),
                    remember(onClick) { { onClick() } }
                )
            }
        }
        // the child items are only shown for the selected item that has children
        AnimatedVisibility(
            visible = selectedItem != null && selectedItem == category && selectedItem.children.isNotEmpty()
        ) {
            // Rows come from items while visibility checks selectedItem.children. MenuScreen
            // passes the same list for both.
            items.forEach { item ->
                DiscoverMenuItem(
                    discoverMenuItem = item,
                    cellTheme = cellTheme,
                    listTheme = null,
                    separatorTheme = separatorTheme,
                    onClick = { onMenuItemClicked(item) }
                )
            }
        }
        // The divider comes after any expanded children, closing each category block.
        if (separatorTheme != null) {
            VennDivider(theme = separatorTheme)
        }
    }
}

/** The end of the menu: room below its last row. */
@Composable
fun ListFooter() {
    // Adds 16 dp of height between the categories and the shop links.
    Spacer(modifier = Modifier.fillMaxWidth().size(16.dp))
}

/**
 * A nested list of categories under an expanded row: one row per category, the selected one in
 * the list's selected cell theme; a tap reports the category.
 */
@Composable
fun CategoryMenuList(
    listTheme: ListTheme?,
    selectedCategory: Category?,
    categories: List<Category>,
    onItemClicked: (Category) -> Unit,
    separatorTheme: ListSeparatorTheme?,
) {
    // The selected category gets listTheme.cell.selected. If that is null, DiscoverMenuItem falls
    // back to listTheme.cell.label for the text and to 1 dp elevation.
    Column(modifier = Modifier.withBackground(listTheme?.backgroundColor)) {
        categories.forEach { category ->
            DiscoverMenuItem(
                discoverMenuItem = category,
                cellTheme = if (category == selectedCategory) listTheme?.cell?.selected else listTheme?.cell,
                listTheme = listTheme,
                separatorTheme = separatorTheme,
                onClick = { onItemClicked(category) }
            )
        }
    }
}
