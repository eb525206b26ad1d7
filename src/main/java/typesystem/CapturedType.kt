/*
 * Type reference that TypeSystemContext queries for its bound kind, lower type and capture data.
 */
package typesystem

interface CapturedType : TypeReference
