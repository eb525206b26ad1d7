/*
 * Sealed hierarchy whose only case is the singleton EmptyInstance.
 */
package state

sealed class EmptyObjects {

    object EmptyInstance : EmptyObjects()
}
