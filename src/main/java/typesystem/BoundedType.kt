/*
 * Marks elements whose lower and upper bounds TypeSystemContext returns as SimpleType.
 */
package typesystem

interface BoundedType : TypeElement
