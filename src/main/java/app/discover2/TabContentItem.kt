/*
 * Turns sectioned items and a composable renderer into lazy-list item content that passes both to
 * showDiscoverSections; the item scope is ignored.
 */
package app.discover2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class TabContentItem(
    val content: @Composable (index: Int, items: List<DiscoverMoreItem>) -> Unit,
    val items: List<List<DiscoverMoreItem>>,
): @Composable LazyItemScope.() -> Unit {
    @Composable
    override fun invoke(p1: LazyItemScope) {
        showDiscoverSections(
            content = content,
            items = items,
        )
    }
}
