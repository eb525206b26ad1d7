/*
 * The three kinds that TypeSystemContext.boundKind reports for a captured type.
 */
package typesystem

enum class BoundKind {
    FOR_SUBTYPING,
    FOR_INCORPORATION,
    FROM_EXPRESSION
}
