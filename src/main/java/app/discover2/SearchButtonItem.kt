/*
 * Lazy-list item that shows a full-width horizontal lazy row with 8 dp start and end padding.
 */
package app.discover2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.crypto.ShopView
import discover.DiscoverState
import com.dorravex.model.config.SmartSearchPageState

class SearchButtonItem(
    val callbacks: DiscoverState.Ready,
    val state: SmartSearchPageState?,
    val viewModel: ShopView
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        // The row's content comes from CategoryTagRow, built from the ready discover state, the
        // page state and the view model. The item scope is not used.
        LazyRow(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 8.dp, end = 8.dp),
            content = CategoryTagRow(callbacks, state, viewModel)
        )
    }
}
