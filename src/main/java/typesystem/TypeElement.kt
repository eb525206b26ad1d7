/*
 * Empty root marker that both TypeReference and BoundedType extend.
 */
package typesystem

interface TypeElement
