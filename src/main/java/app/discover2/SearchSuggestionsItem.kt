/*
 * Holds the smart search page configuration and the ready search state, and draws the heading
 * above search suggestions as a LazyItemScope extension. The heading prefers the configured
 * searches title; otherwise it picks a string resource by whether the query is empty. The
 * composable reads from its item parameter, not from the receiver instance.
 */
package app.discover2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.dropdown.TextComposables.labeledText
import app.theme.TextStyles
import co.tapcart.app.store.R
import com.dorravex.model.config.SmartSearchPageState
import discover.DiscoverState

class SearchSuggestionsItem(pageState: SmartSearchPageState?, searchState: DiscoverState.Ready) {

    @Composable
    fun LazyItemScope.SearchSuggestionsItem(
        item: SearchSuggestionsItem
    ) {
        // Uses isEmpty, not isBlank. With no configured title, a query of "" shows the
        // popular-search text, while " " or "sh" shows the suggestion text.
        val searchTitle = item.pageState?.buttonCarousel?.searchesTitle
            ?: if (item.searchState.smartQuery.isEmpty())
                stringResource(R.string.smart_search_popular_search)
            else
                stringResource(R.string.smart_search_suggestion)

        // Null when no title label is configured; a configured one always gets
        // the title text style.
        val labelTheme = item.pageState?.buttonCarousel?.titleLabel?.copy(textStyle = TextStyles.startTitleStyle.textStyle)

        labeledText(
            text = searchTitle,
            style = labelTheme
        )
    }

    val pageState: SmartSearchPageState? = pageState
    val searchState: DiscoverState.Ready = searchState
}
