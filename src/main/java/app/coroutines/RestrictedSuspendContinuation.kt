/*
 * Base for continuations with restricted suspension, whose context is always
 * EmptyCoroutineContext. Construction throws IllegalArgumentException when a non-null completion
 * carries any other context, so such continuations cannot join a dispatched coroutine.
 */
package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

abstract class RestrictedSuspendContinuation(completion: Continuation<Any?>?) :
    BaseContinuation(completion) {

    init {
        require(completion == null || completion.context === EmptyCoroutineContext) {
            "Coroutines with restricted suspension must have EmptyCoroutineContext"
        }
    }
    final override val context: CoroutineContext
        get() = EmptyCoroutineContext
}
