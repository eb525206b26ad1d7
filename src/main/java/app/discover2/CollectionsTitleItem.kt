/*
 * Lazy-list item that shows the title above the collections on the smart search page.
 */
package app.discover2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import discover.DiscoverState
import app.dropdown.TextComposables
import app.theme.TextStyles
import co.tapcart.app.id_QaPyGxehK5.R
import com.dorravex.model.config.SmartSearchPageState

class CollectionsTitleItem(
    val state: SmartSearchPageState?,
    val searchState: DiscoverState.Ready
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        // A configured collectionsTitle always wins. Otherwise an empty smartQuery picks the
        // popular-collection string, and any other query picks the plain collection string. The
        // style is the title label with startTitleStyle's text style, or null.
        TextComposables(
            text = state?.buttonCarousel?.collectionsTitle ?: if (searchState.smartQuery.isEmpty()) stringResource(
                R.string.smart_search_popular_collection) else stringResource(R.string.smart_search_collection),
            style = state?.buttonCarousel?.titleLabel?.let { it.copy(textStyle = TextStyles.startTitleStyle.textStyle) }
        )
    }
}
