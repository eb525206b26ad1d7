/*
 * Evaluates against a parser Context and returns a nullable result; DEFAULT_FLAGS holds 0.
 */
package app.ui.state

import parsing.Context

interface Evaluator<T> {
    companion object {
        const val DEFAULT_FLAGS = 0
    }

    fun evaluate(context: Context): Any?
}
