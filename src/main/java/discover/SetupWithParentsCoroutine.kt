/*
 * Initialises or resets the state for a top-level tab, then starts an empty-query smart search
 * fetch. It writes the view model's selectedTabIndex, which SetupWithSubChildren later reads.
 */
package discover

import androidx.lifecycle.viewModelScope
import app.model.Category
import com.dorravex.presentation.discover.DiscoverViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class SetupWithParentsCoroutine(
    private val viewModel: DiscoverViewModel,
    private val index: Int,
    private val isFirst: Boolean,
    private val categories: List<Category>
) {
    suspend operator fun invoke(scope: CoroutineScope): Any? {
        return invokeSuspend()
    }
    suspend fun invokeSuspend() {
        val currentState = viewModel.state.value
        // Early exit: when already set up, not in a nested view, and the same tab is requested
        // again, the current state is re-emitted unchanged and no fetch starts.
        if (currentState != DiscoverState.Idle) {
            val ready = currentState as? DiscoverState.Ready
            if (ready?.nested != true) {
                if (viewModel.selectedTabIndex == index) {
                    viewModel.state.emit(
                        viewModel.state.value
                    )
                    return
                }
            }
        }

        // Stored before emitting, so nested states built later carry this tab index.
        viewModel.selectedTabIndex = index
        viewModel.state.emit(
            if (viewModel.vennConfig.info.tabbedMenu) {
                val selected = categories[index]
                DiscoverState.Ready(selected, categories, index)
            } else {
                // Otherwise isFirst picks the first category, which throws on an empty list, or a
                // wrapper Category whose children are all the categories.
                val first = if (isFirst) {
                    categories.first()
                } else {
                    Category(children = categories)
                }
                DiscoverState.Ready(first, categories, index)
            }
        )

        // Launched separately so setup does not wait on the network; the empty query stores "" as
        // smartQuery and requests suggestions for it.
        viewModel.viewModelScope.launch(viewModel.dispatcherProvider.stateStream) {
            FetchSmartSearchCoroutine(viewModel, "").invokeSuspend()
        }
    }
}
