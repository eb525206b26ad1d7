/*
 * queryAll maps each match through a QueryScope, queryOne may return null, and QueryScope.apply
 * runs a Query function.
 */
package app.ui.state

import schema.Entity

interface Query {
    fun <T> queryAll(entity: Entity, mapper: (QueryScope) -> T): List<T>
    fun <T> queryOne(entity: Entity, block: (Query) -> T): T?
    fun label(entity: Entity): String?

    interface QueryScope {
        fun <T> apply(block: (Query) -> T): T
    }
}
