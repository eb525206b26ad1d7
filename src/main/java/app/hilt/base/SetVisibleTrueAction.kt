package app.hilt.base

import u0.n1_2

class SetVisibleTrueAction(
    private val visibleState: n1_2<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // Setting the value again when it is already true has no further effect.
        visibleState.value = true
    }
}
