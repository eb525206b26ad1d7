/*
 * Supplies the lazy-list item bodies shown when a search has no suggestions or no collections.
 * Each lambda field calls an invoke object, which passes its own string resource to one shared
 * private renderer, so both empty states use the same layout.
 */
package app.discover2

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import co.tapcart.app.store.R

object SearchEmptyStates {

    /**
     * Declared as a var so callers can swap in another item body; the default forwards its
     * receiver scope to NoSuggestionContent.
     */
    @JvmField
    var noSuggestionItem: @Composable LazyItemScope.() -> Unit = { NoSuggestionContent(this) }

    @JvmField
    var noCollectionItem: @Composable LazyItemScope.() -> Unit = { NoCollectionContent(this) }

    object NoSuggestionContent {

        @Composable
        operator fun invoke(scope: LazyItemScope) {
            renderEmptyState(scope, R.string.smart_serach_no_suggestion)
        }
    }

    object NoCollectionContent {

        @Composable
        operator fun invoke(scope: LazyItemScope) {
            renderEmptyState(scope, R.string.smart_serach_no_collection)
        }
    }

    // Emits a full-width row holding the message text, centred.
    @Composable
    private fun renderEmptyState(scope: LazyItemScope, messageRes: Int) {
        // fillParentMaxWidth exists only on a LazyItemScope receiver, so the scope is entered here
        // to widen the row to the list's width.
        Row(with(scope) { Modifier.fillParentMaxWidth(1f) }) {
            Text(stringResource(messageRes), Modifier.fillMaxWidth(1f), textAlign = TextAlign.Center)
        }
    }
}
