/*
 * Sets the Ready state's smart search flag to the requested value.
 */
package discover

import com.dorravex.presentation.discover.DiscoverViewModel
import kotlinx.coroutines.CoroutineScope

internal class OnSmartSearchBarClickCoroutine(
    private val viewModel: DiscoverViewModel,
    private val requested: Boolean
) {
    suspend operator fun invoke(scope: CoroutineScope): Any? {
        return invokeSuspend()
    }
    suspend fun invokeSuspend() {
        val state = viewModel.state.value
        // Ignored before setup, and when the config disables smart search, leaving the flag as it
        // was.
        if (state !is DiscoverState.Ready) return
        if (viewModel.vennConfig.info.smartSearchEnabled) {
            // Re-reads the state rather than reusing the earlier snapshot, so fields changed in
            // between are kept.
            viewModel.state.emit(
                (viewModel.state.value as DiscoverState.Ready).copy(isSmartSearch = requested)
            )
        }
    }
}
