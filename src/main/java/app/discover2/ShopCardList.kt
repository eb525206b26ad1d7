/*
 * Lays out discover items in one horizontal row, rendering each with the shared cell and label
 * themes and a card modifier built from the row scope.
 */
package app.discover2

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import theme.LabelTheme
import theme.ListTheme

@Composable
fun ShopCardList(
    modifier: Modifier = Modifier,
    shopCardModifier: (RowScope) -> Modifier,
    data: List<DiscoverMoreItem>,
    listTheme: ListTheme?,
    shouldAddSpacing: (Int) -> Boolean,
    labelTheme: LabelTheme?
) {
    Row(modifier = modifier) {
        data.forEachIndexed { index, d ->
            render(shopCardModifier(this), d, listTheme?.cell, labelTheme)
            if (shouldAddSpacing(index)) {
                // A spacer follows an item only when the predicate accepts its index and the list
                // theme sets a cell spacing, used as dp.
                listTheme?.cellSpacing?.let {
                    Spacer(modifier = Modifier.width(it.dp))
                }
            }
        }
    }
}
