/*
 * Captures the arguments of one ActiveFiltersStack call so the call can be run again later. invoke
 * passes them with the supplied composer, sets the lowest bit of changed, and ignores its Int
 * argument.
 */
package app.filters4

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.filters6.FilterGroupValueState

internal class ActiveFiltersStackWrapper(
    private val changed: Int,
    private val flags: Int,
    private val modifier: Modifier,
    private val items: List<FilterGroupValueState>,
    private val onItemClick: (FilterGroupValueState) -> Unit,
) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, value: Int) {
        ActivityScopeModule.ActiveFiltersStack(this.changed or 1, this.flags, composer, this.modifier, this.items, this.onItemClick)
    }
}
