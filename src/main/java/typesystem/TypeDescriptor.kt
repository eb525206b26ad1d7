/*
 * Sub-interface of TypeConstructor that adds no members of its own.
 */
package typesystem

interface TypeDescriptor : TypeConstructor
