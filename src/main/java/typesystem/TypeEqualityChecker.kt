/*
 * Single-method contract for comparing two type references; TypeSystemContext extends it.
 */
package typesystem

interface TypeEqualityChecker {
    fun areIdentical(first: TypeReference, second: TypeReference): Boolean
}
