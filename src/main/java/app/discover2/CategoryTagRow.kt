/*
 * Fills a lazy list with one tappable tag per search term from a ready discover result. It picks
 * the suggestions when a query is typed and the popular searches otherwise. Every entry is drawn
 * by one shared CategoryTagCell. When the chosen list exists but is empty, a single no-suggestion
 * placeholder is added after the zero tag entries.
 */
package app.discover2

import androidx.compose.foundation.lazy.LazyListScope
import discover.DiscoverState
import app.crypto.ShopView
import com.dorravex.model.config.SmartSearchPageState
import kotlin.jvm.internal.Lambda

internal class CategoryTagRow(
	private val searchResponse: DiscoverState.Ready,
	private val pageState: SmartSearchPageState?,
	private val store: ShopView
) : Lambda<Unit>(1), Function1<LazyListScope, Unit> {

	override fun invoke(scope: LazyListScope) {
		// A non-empty query lists the suggestions, otherwise the popular searches; a missing result
		// gives no entries.
		val items = searchResponse.smartSearchResult?.let { result ->
			when {
				!result.query.isNullOrEmpty() -> result.searchSuggestions
				else -> result.popularSearches
			}
		} ?: emptyList()

		val state = pageState
		val itemCount = items.size
		val cell = CategoryTagCell(items, state, store)

		scope.items(
			count = itemCount,
			contentType = MappedItemFunction(items, NullMapper)
		) { index ->
			cell(index)
		}

		val shouldShowEmpty = searchResponse.smartSearchResult?.let { result ->
			val list = when {
				!result.query.isNullOrEmpty() -> result.searchSuggestions
				else -> result.popularSearches
			}

			// A null list is not treated as empty, so a result whose chosen list is null shows
			// neither tags nor the placeholder.
			list?.isEmpty() == true
		} ?: false

		// Nothing to list: add a single placeholder entry.
		if (shouldShowEmpty) {
			scope.item {
				SearchEmptyStates.noSuggestionItem(this)
			}
		}
	}
}
