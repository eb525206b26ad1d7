/*
 * Records a smart search query in Ready state, fetches suggestions for it, and publishes them only
 * if that query is still the current one.
 */
package discover

import com.dorravex.presentation.discover.DiscoverViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

internal class FetchSmartSearchCoroutine(
    private val viewModel: DiscoverViewModel,
    private val query: String
) {
    suspend operator fun invoke(scope: CoroutineScope): Any? {
        return invokeSuspend()
    }
    suspend fun invokeSuspend() {
        val state = viewModel.state.value
        // Does nothing before setup has produced Ready, or when the config turns smart search off.
        if (state !is DiscoverState.Ready) return
        if (!viewModel.vennConfig.info.smartSearchEnabled) return

        // The query is stored before the request so that a later call can supersede this one.
        viewModel.state.emit(state.copy(smartQuery = query))
        try {
            val searchResult = viewModel.endpointClient.api.getSearchSuggestions(query)
            val currentInSearch = viewModel.state.value as? DiscoverState.Ready ?: return
            // Drops stale results: if "ab" is in flight and "abc" is stored meanwhile, the "ab"
            // response is discarded.
            if (currentInSearch.smartQuery != query) return
            viewModel.state.emit(
                currentInSearch.copy(smartSearchResult = searchResult)
            )
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine still cancels; other failures are only
            // logged and leave the state unchanged.
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
