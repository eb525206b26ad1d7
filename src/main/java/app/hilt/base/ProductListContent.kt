/*
 * Adds one row per subscription to a lazy list, but only while the held state is Ready; any other
 * state adds no rows. All rows share one DatePickerItem, which is called with each row's index.
 */
package app.hilt.base

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.dorravex.model.config.SubscriptionManagementTheme

class ProductListContent(
    private val stateHolder: State<SubscriptionState>,
    private val owner: SubscriptionManagementFragment,
    private val theme: SubscriptionManagementTheme?,
    private val expanded: MutableState<Boolean>,
) {
    operator fun invoke(scope: LazyListScope) {
        val ready = stateHolder.value as? SubscriptionState.Ready ?: return
        val itemContent = DatePickerItem(ready, owner, theme, expanded)
        scope.items(ready.data.size) { index -> itemContent(this, index) }
    }
}
