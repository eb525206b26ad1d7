/*
 * Draws a horizontal row of product name tabs tied to the product pager. Each tab's index is a
 * page of the shared PagerState, and the tab whose index equals the pager's current page gets the
 * selected title style. Tapping a tab animates the pager to that tab's page in the caller's
 * coroutine scope.
 */
package app.calendar

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState
import com.dorravex.model.config.StoryTheme
import app.dropdown.ThemedText
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.product3.ProductState

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ThemeTabRow(
    modifier: Modifier,
    loaded: RecommendationState.Ready,
    selection: PagerState,
    theme: StoryTheme?,
    scope: CoroutineScope
) {
    // Tabs follow the order of loaded.products, which is the same list the screen's pager pages
    // through.
    val sorted = loaded.products
    LazyRow(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        itemsIndexed(sorted) { index, item ->
            ThemeTabItem(
                selection,
                theme,
                scope,
                index,
                item
            )
        }
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun ThemeTabItem(
    selection: PagerState,
    theme: StoryTheme?,
    scope: CoroutineScope,
    it: Int,
    item: ProductState
) {
    // The selected style applies only while the pager's current page equals this tab's index. A
    // null theme gives a null style in either case.
    ThemedText(
        // Tapping a tab moves the product pager to that product
        modifier = Modifier.clickable {
            // animateScrollToPage suspends, so it is launched in the supplied scope. The tab
            // styles switch once currentPage changes.
            scope.launch { selection.animateScrollToPage(it) }
        },
        text = item.productName,
        style = if (selection.currentPage == it) {
            theme?.selectedTitle
        } else {
            theme?.titles
        }
    )
}
