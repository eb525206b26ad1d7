package app.discover2

import androidx.compose.runtime.Composer
import app.search.SearchBarViewModel

class SearchFieldContent(
    private val scope: i0.n1_2,
    private val viewModel: SearchBarViewModel,
    private val onFocusChanged: (Boolean) -> Unit,
    private val onQueryChanged: (String) -> Unit,
    private val changed: Int,
) : Function2<Composer, Int, Unit> {
    // Recomposes the search bar with the arguments it was first called with.
    override fun invoke(p1: Composer, p2: Int) {
        // p2 is ignored. Only the stored changed value, with bit 0 set, reaches SearchTopBar.
        SearchTopBar(scope, viewModel, onFocusChanged, onQueryChanged, p1, changed or 1)
    }
}
