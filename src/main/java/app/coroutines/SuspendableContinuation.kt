/*
 * Continuation base that stores its coroutine context, taken from the completion by default, and
 * tracks an intercepted continuation that releaseIntercepted hands back to the context's
 * interceptor before marking it completed.
 */
package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

abstract class SuspendableContinuation(
    completion: Continuation<Any?>?,
    val storedContext: CoroutineContext?
) : BaseContinuation(completion) {

    constructor(completion: Continuation<Any?>?) : this(completion, completion?.context)

    /**
     * Throws NullPointerException when no context was stored, for example a null completion
     * through the secondary constructor.
     */
    override val context: CoroutineContext
        get() = storedContext!!

    public override fun releaseIntercepted() {
        val intercepted = intercepted

        // Skips null and the continuation itself, so only a separate wrapper goes back to the
        // interceptor, which must then be in the context or !! throws.
        if (intercepted != null && intercepted !== this) {
            context[ContinuationInterceptor]!!
                .releaseInterceptedContinuation(intercepted)
        }
        this.intercepted = CompletedContinuation
    }

    @Transient
    var intercepted: Continuation<Any?>? = null
}
