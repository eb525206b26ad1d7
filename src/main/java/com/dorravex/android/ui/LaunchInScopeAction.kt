package com.dorravex.android.ui

import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import q0.g3

/**
 * A lambda function that launches a coroutine in the provided scope.
 *
 * The coroutine awaits the suspending call of the given state.
 *
 * @param suspendLambda The state whose suspending call is launched.
 * @param coroutineScope The coroutine scope in which the call is launched.
 */
class LaunchInScopeAction(
    private val suspendLambda: g3,
    private val coroutineScope: CoroutineScope
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        // launch returns at once, so invoke never waits for the call. Each invoke starts a new
        // coroutine, which is cancelled along with the scope.
        coroutineScope.launch {
            AwaitStateSuspendLambda(stateRef = suspendLambda)
        }
    }
}
