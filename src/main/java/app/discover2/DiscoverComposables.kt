/*
 * Renders the Discover screen as two lists side by side, top-level categories on one side and the
 * selected category's children on the other. In the children list, a tapped row can expand to show
 * its own sub-list. TabsWithItems builds the Row and gives the two lists a 30/70 width split. Both
 * lists read the shop theme, and a list is not drawn at all when its theme section is null. Which
 * top-level category is selected lives in DiscoverState and changes only through onTabClicked.
 * Which child row is expanded is local state held in CategoryList.
 */
package app.discover2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Icon
import androidx.compose.material.IconToggleButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import theme.ListCellIconTheme
import theme.ListCellTheme
import theme.ListSeparatorTheme
import theme.Padding
import discover.DiscoverState
import app.dropdown.VennDivider
import app.dropdown.TextComposables
import app.dropdown.applyPadding
import app.dropdown.toPaddingValues
import app.dropdown.withBackground
import app.ui.util.parseColor
import app.model.Category
import co.tapcart.app.id_QaPyGxehK5.R

/**
 * The children of state.selectedCategory, with at most one row expanded at a time, tracked by
 * selectedMenuItem. Leaf taps inside an expanded row go to onItemClicked.
 */
@Composable
private fun CategoryList(
    modifier: Modifier = Modifier,
    state: DiscoverState.Ready,
    onItemClicked: (Category) -> Unit
) {
    // Because remember has no key, this survives a change of state.selectedCategory, so a child
    // from the old tab can stay selected and no new row will match it.
    var selectedMenuItem by remember { mutableStateOf<Category?>(null) }
    val theme = ShopThemeHolder.shopThemeState.current
    theme.list?.run {
        LazyColumn(
            modifier = modifier.withBackground(backgroundColor),
            contentPadding = toPaddingValues(padding),
        ) {
            items(state.selectedCategory.children) { menuItem ->
                MenuItemRow(
                    theme = cell,
                    separatorTheme = separator,
                    menuItem = menuItem,
                    categories = menuItem.children,
                    selectedCategory = selectedMenuItem,
                    onMenuItemClicked = onItemClicked,
                    onChange = {
                        selectedMenuItem = if (selectedMenuItem == menuItem) null else menuItem
                    }
                )
            }
        }
    }
}

/**
 * One child row: a header that toggles expansion, an animated nested list, and an optional
 * divider.
 */
@Composable
fun MenuItemRow(
    modifier: Modifier = Modifier,
    theme: ListCellTheme?,
    separatorTheme: ListSeparatorTheme?,
    menuItem: Category,
    categories: List<Category>,
    selectedCategory: Category?,
    onMenuItemClicked: (Category) -> Unit,
    onChange: () -> Unit,
) {
    Column(
        modifier = modifier
    ) {
        MenuItemContent(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = onChange)
                .withBackground(theme?.backgroundColor)
                .applyPadding(theme?.padding),
            theme = theme,
            menuItem = menuItem,
            selected = selectedCategory,
            onChange = onChange,
        )

        // The check reads selectedCategory.children, but the list below renders the separate
        // categories argument.
        AnimatedVisibility(
            visible = selectedCategory != null &&
                selectedCategory == menuItem &&
                selectedCategory.children.isNotEmpty()
        ) {
            // Passes selectedCategory = null, so no item in the nested list is marked selected.
            CategoryMenuList(
                listTheme = theme?.expandableList,
                selectedCategory = null,
                categories = categories,
                onItemClicked = onMenuItemClicked,
                separatorTheme = separatorTheme,
            )
        }

        if (separatorTheme != null) {
            VennDivider(
                theme = separatorTheme
            )
        }
    }
}

/**
 * The caller's modifier comes first, then another 8 dp of padding on each side. The weighted
 * Spacer pushes the chevron to the trailing edge. Expansion is shown when menuItem equals
 * selected, compared with Category's equals.
 */
@Composable
private fun MenuItemContent(
    modifier: Modifier = Modifier,
    theme: ListCellTheme?,
    menuItem: Category,
    selected: Category?,
    onChange: () -> Unit,
) {
    Row(
        modifier = modifier
            .applyPadding(Padding(left = 8, right = 8)),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        TextComposables(
            text = menuItem.name,
            style = theme?.label
        )

        Spacer(modifier = Modifier.weight(1f))

        ExpandableChevron(
            theme = theme?.icon,
            expanded = menuItem == selected,
            onChange = onChange,
        )
    }
}

/**
 * The checked value from the toggle is ignored and every press calls onChange. The parent's state
 * decides the new expanded value.
 */
@Composable
fun ExpandableChevron(
    theme: ListCellIconTheme?,
    expanded: Boolean,
    modifier: Modifier = Modifier,
    onChange: () -> Unit
) {
    IconToggleButton(
        checked = expanded,
        onCheckedChange = remember(onChange) { { _: Boolean -> onChange() } },
        modifier = modifier,
    ) {
        // The theme colour string is parsed when present. Otherwise Color.Unspecified is used.
        val colorToUse = theme?.color?.let { Color(it.parseColor()) } ?: Color.Unspecified
        if (expanded) {
            Icon(
                painter = painterResource(id = R.drawable.ic_chevron_down),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = colorToUse
            )
        } else {
            // Mirror the chevron for right-to-left layouts
            Icon(
                painter = painterResource(id = R.drawable.ic_chevron_right),
                contentDescription = null,
                modifier = Modifier
                    .rotate(if (LocalLayoutDirection.current != LayoutDirection.Ltr) 180f else 0f)
                    .size(16.dp),
                tint = colorToUse
            )
        }
    }
}

@Composable
fun TabsWithItems(
    modifier: Modifier = Modifier,
    state: DiscoverState.Ready,
    onItemClicked: (Category) -> Unit,
    onTabClicked: (Category, Int) -> Unit,
) {
    Row(
        modifier = modifier
    ) {
        SubcategoryList(
            modifier = Modifier.weight(0.3f).fillMaxHeight(),
            state = state,
            onItemClicked = onTabClicked
        )

        // lazy column, takes a given weight
        CategoryList(
            modifier = Modifier.weight(0.7f).fillMaxHeight(),
            state = state,
            onItemClicked = onItemClicked
        )
    }
}

/**
 * Top-level category tabs. Each tap reports both the category and its list index.
 */
@Composable
private fun SubcategoryList(
    modifier: Modifier = Modifier,
    state: DiscoverState.Ready,
    onItemClicked: (Category, Int) -> Unit
) {
    val theme = ShopThemeHolder.shopThemeState.current
    theme.masterList?.run {
        LazyColumn(
            modifier = modifier,
            contentPadding = toPaddingValues(padding),
        ) {
            // Keys are category.id, so ids must be unique: Compose lazy lists throw when the same
            // key is used twice. The chevron shows expanded for the tab equal to
            // state.selectedCategory.
            itemsIndexed(state.categories, key = { _, category -> category.id }) { index, menuItem ->
                MenuItemContent(
                    theme = cell,
                    menuItem = menuItem,
                    selected = state.selectedCategory,
                    onChange = { onItemClicked(menuItem, index) }
                )
            }
        }
    }
}
