/*
 * Wraps a function of Query and runs it with a parser Context, which therefore has to be a Query.
 */
package app.ui.state

import parsing.Context

class CompositeHolder(@JvmField val block: (Query) -> Any?) {
    fun evaluate(context: Context): Any? = block(context)
}
