/*
 * Marker for parameters, which getParameter looks up by index from a TypeConstructor.
 */
package typesystem

interface TypeParameter
