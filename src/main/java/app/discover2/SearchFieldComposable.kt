/*
 * Recomposition lambda that calls SearchField again with the row scope, view model, states and
 * enabled flag it captured.
 */
package app.discover2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.crypto.ShopView

class SearchFieldComposable(
    val scope: RowScope,
    val viewModel: ShopView,
    val focusState: MutableState<Boolean>,
    val queryState: MutableState<String>,
    val enabled: Boolean,
    val changedFlags: Int,
    val flags: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The incoming changed value is ignored, and changedFlags is passed with its lowest bit
        // set.
        SearchField(scope, viewModel, focusState, queryState, enabled, composer, changedFlags or 1, flags)
    }
}
