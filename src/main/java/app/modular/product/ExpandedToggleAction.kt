/*
 * Flips the shared expanded state each time it is invoked, so true becomes false and false becomes
 * true.
 */
package app.modular.product

import androidx.compose.runtime.MutableState

internal class ExpandedToggleAction(
    private val expanded: MutableState<Boolean>,
) : Function0<Unit> {
    override fun invoke() {
        this.expanded.value = !this.expanded.value
    }
}
