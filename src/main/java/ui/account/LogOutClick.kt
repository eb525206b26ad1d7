/*
 * Logs the logout click, then clears cached data inside a coroutine tied to the fragment's
 * lifecycle scope.
 */
package ui.account

import androidx.lifecycle.lifecycleScope
import app.logging.Logger2
import kotlinx.coroutines.launch

class LogOutClick(private val fragment: AccountFragmentV2) : () -> Unit {
    override fun invoke() {
        Logger2.log("Clicked logout")
        // The completion handler runs whether clearing succeeds, fails or is cancelled.
        fragment.lifecycleScope.launch {
            fragment.cachedDataClearer.clearOnLogout()
        }.invokeOnCompletion(LogOutFailureHandler(fragment))
    }
}
