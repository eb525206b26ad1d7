/*
 * Type reference whose original SimpleType TypeSystemContext.originalOf returns.
 */
package typesystem

interface ExpandedType : TypeReference
