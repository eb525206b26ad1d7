package com.dorravex.android.ui

/**
 * A click callback that closes the concierge activity using its exit transition.
 */
class ConciergeCloseAction(
    private val activity: ConciergeActivity,
) : () -> Unit {
    override fun invoke() {
        activity.finishAfterTransition()
    }
}
