/*
 * Fills a lazy list with the categories of a ready discover state, one TagItems entry per index.
 * It adds an empty-state item when the chosen category list has no entries.
 */
package app.discover2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import app.model.Category
import com.dorravex.model.config.SmartSearchPageState
import discover.DiscoverState

class DiscoverItemsRow(
    private val viewModel: DiscoverState.Ready,
    private val pageState: SmartSearchPageState?,
    private val onItemClick: (Category) -> Unit,
) : Function1<LazyListScope, Unit> {
    override fun invoke(listScope: LazyListScope) {
        // Without a query the plain categories are listed, otherwise the matching ones.
        val menuItems = viewModel.smartSearchResult?.run {
            if (query.isNullOrEmpty()) popularCategories else categoryResults
        } ?: emptyList()
        // Each entry builds a TagItems from the full list, the page state and the click handler,
        // then invokes it with the item scope and index.
        listScope.items(menuItems.size) { index ->
            TagItems(menuItems, pageState, onItemClick)(this, index)
        }
        // The placeholder needs a non-null result whose chosen list is empty. With no result at
        // all, the list stays blank, and an empty query with no popular categories yields only
        // noCollectionItem.
        if (viewModel.smartSearchResult?.run {
                if (query.isNullOrEmpty()) popularCategories else categoryResults
            }?.isEmpty() == true) {
            listScope.item(content = SearchEmptyStates.noCollectionItem)
        }
    }
}
