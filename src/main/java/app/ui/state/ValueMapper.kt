/*
 * Looks up a value for an entity in an untyped context; JwtVerifier does this by indexing a Map
 * with the entity's key.
 */
package app.ui.state

import schema.Entity

interface ValueMapper<R> {
    fun lookupValue(entity: Entity, context: Any?): Any?
}
