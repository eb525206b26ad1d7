package com.dorravex.android.ui

import q0.g3

/**
 * A suspend function that runs the suspending call of the given state.
 *
 * @param stateRef The state whose suspending call is awaited.
 */
suspend fun AwaitStateSuspendLambda(
    stateRef: g3
) {
    // This returns only once stateRef.i() returns, and any exception it throws reaches the caller.
    stateRef.i()
}
