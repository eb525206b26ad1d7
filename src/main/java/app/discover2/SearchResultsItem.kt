/*
 * Lays out discover categories in a horizontal lazy row and hands the row's items to
 * DiscoverItemsRow.
 */
package app.discover2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.model.Category
import com.dorravex.model.config.SmartSearchPageState
import discover.DiscoverState

class SearchResultsItem(
    private val viewModel: DiscoverState.Ready,
    private val pageState: SmartSearchPageState?,
    private val onItemClick: (Category) -> Unit,
) {
    @Composable
    operator fun invoke() {
        val horizontalPadding = 8.dp
        // Padding follows fillMaxWidth, so the row spans the full width and its content sits 8 dp
        // from each edge. A new DiscoverItemsRow is built on each composition, and it reads
        // viewModel when the row requests its items.
        LazyRow(
            modifier = Modifier.fillMaxWidth(1.0f)
                .padding(start = horizontalPadding, end = horizontalPadding),
            content = DiscoverItemsRow(viewModel, pageState, onItemClick),
        )
    }
}
