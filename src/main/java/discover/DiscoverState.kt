/*
 * Discover screen state: Idle before setup, then Ready with the selected category, tab index and
 * smart search data.
 */
package discover

import app.model.Category
import app.model.SmartSearchDataResponse

sealed class DiscoverState {
    object Idle : DiscoverState()

    data class Ready(
        val selectedCategory: Category,
        val categories: List<Category>,
        val selectedTabIndex: Int,
        val nested: Boolean = false,
        val isSmartSearch: Boolean = false,
        val smartSearchResult: SmartSearchDataResponse? = null,
        val smartQuery: String = "",
        val onlySearchResults: Boolean = smartQuery.isNotEmpty()
    ) : DiscoverState()
}
