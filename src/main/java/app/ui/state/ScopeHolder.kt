/*
 * Runs its function with a Context.Scope, so that scope has to be a Query.QueryScope.
 */
package app.ui.state

import parsing.Context

class ScopeHolder(@JvmField val block: (Query.QueryScope) -> Any?) {
    fun evaluate(scope: Context.Scope): Any? = block(scope)
}
