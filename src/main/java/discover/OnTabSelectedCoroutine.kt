/*
 * Replaces the state with a fresh Ready for the selected tab.
 */
package discover

import app.model.Category
import com.dorravex.presentation.discover.DiscoverViewModel
import kotlinx.coroutines.CoroutineScope

internal class OnTabSelectedCoroutine(
    private val viewModel: DiscoverViewModel,
    private val category: Category,
    private val categories: List<Category>,
    private val index: Int
) {
    suspend operator fun invoke(scope: CoroutineScope): Any? {
        return invokeSuspend()
    }
    suspend fun invokeSuspend() {
        // Builds a new Ready instead of copying, so nested, smart search mode, result and query
        // all return to their defaults.
        viewModel.state.emit(
            DiscoverState.Ready(category, categories, index)
        )
    }
}
