/*
 * Base for suspend lambdas that pairs a suspendable continuation with a fixed arity. While
 * completion is null, toString renders the lambda through Reflection; otherwise it uses the
 * parent's text.
 */
package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

abstract class SuspendLambda(
    final override val arity: Int,
    completion: Continuation<Any?>?
) : SuspendableContinuation(completion),
    FunctionBase<Any?> {

    final override fun toString(): String {
        return if (completion == null) {
            Reflection.renderLambdaToString(this)
        } else {
            super.toString()
        }
    }
}
