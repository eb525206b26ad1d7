/*
 * Enters a nested subcategory view by replacing the state with a Ready marked nested, keeping the
 * current tab index.
 */
package discover

import app.model.Category
import com.dorravex.presentation.discover.DiscoverViewModel
import kotlinx.coroutines.CoroutineScope

internal class SetupWithSubChildrenCoroutine(
    private val viewModel: DiscoverViewModel,
    private val category: Category,
    private val categories: List<Category>
) {
    suspend operator fun invoke(scope: CoroutineScope): Any? {
        return invokeSuspend()
    }
    suspend fun invokeSuspend() {
        // Setting nested to true makes SetupWithParents rebuild the state even if the same tab is
        // requested again.
        viewModel.state.emit(
            DiscoverState.Ready(category, categories, viewModel.selectedTabIndex, true)
        )
    }
}
