/*
 * Clears one Boolean state, then sets another; DismissButtonContent passes firstFlag to clear and
 * secondFlag to set.
 */
package app.basket.compose

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

class ShowAndHideFlagsAction(
    @JvmField val flagToClear: MutableState<Boolean>,
    @JvmField val flagToSet: MutableState<Boolean>
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        // If both fields hold the same state object, it ends true because the set runs last.
        flagToClear.value = false
        flagToSet.value = true
    }
}
