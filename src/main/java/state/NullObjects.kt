/*
 * Sealed hierarchy with exactly two singleton cases, NullInstance and NoneInstance.
 */
package state

sealed class NullObjects {
    object NullInstance : NullObjects()

    object NoneInstance : NullObjects()
}
