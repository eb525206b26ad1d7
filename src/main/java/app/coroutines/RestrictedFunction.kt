/*
 * Pairs a restricted-suspension continuation with a fixed lambda arity. While completion is null,
 * toString renders the lambda through Reflection; otherwise it defers to the parent's text.
 */
package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

abstract class RestrictedFunction(
    final override val arity: Int,
    completion: Continuation<Any?>?
) :
    RestrictedSuspendContinuation(completion),
    FunctionBase<Any?> {

    final override fun toString(): String {
        return if (completion == null) Reflection.renderLambdaToString(this)
        else super.toString()
    }
}
