/*
 * An ArrayList of TypeArgument that is also a TypeArgumentList, so it can be passed to listSize
 * and getArgument.
 */
package typesystem

class TypedArrayList(initialCapacity: Int) : ArrayList<TypeArgument>(initialCapacity), TypeArgumentList
