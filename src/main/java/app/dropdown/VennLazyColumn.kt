package app.dropdown

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import theme.ListCellTheme
import theme.ListSectionHeaderTheme
import theme.ListTheme

/**
 * A themed list of groups: each group's header, then its items, in the map's order. The list
 * theme gives the background and padding, its section header theme each header and its cell
 * theme each item.
 */
@Composable
fun <K, T> VennLazyColumn(
    modifier: Modifier = Modifier,
    theme: ListTheme?,
    groups: Map<K, List<T>>,
    itemContent: @Composable (T, ListCellTheme?) -> Unit,
    groupHeader: @Composable (K, ListSectionHeaderTheme?) -> Unit,
) {
    LazyColumn(modifier.withBackground(theme?.backgroundColor).applyPadding(theme?.padding)) {
        groups.forEach { (key, items) ->
            item { groupHeader(key, theme?.sectionHeader) }
            items(items.size) { index -> itemContent(items[index], theme?.cell) }
        }
    }
}
