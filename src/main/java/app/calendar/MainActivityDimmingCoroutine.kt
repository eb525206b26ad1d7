/*
 * Passes -1 to MainActivity.updateTabBarVisibility when the dim flag is true, else 1; any other
 * activity type is ignored.
 */
package app.calendar

import androidx.compose.runtime.MutableState
import com.dorravex.android.ui.MainActivity

@Suppress("unused")
class MainActivityDimmingCoroutine(
    private val fragment: OccasionsFragment,
    private val dimCompactLayout: MutableState<Boolean>,
) {
    fun invokeSuspend() {
        (fragment.requireActivity() as? MainActivity)?.updateTabBarVisibility(if (dimCompactLayout.value) -1f else 1f)
    }
}
