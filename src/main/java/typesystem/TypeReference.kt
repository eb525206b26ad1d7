/*
 * Type element kind that CapturedType and ExpandedType extend and that many TypeSystemContext
 * queries accept.
 */
package typesystem

interface TypeReference : TypeElement
