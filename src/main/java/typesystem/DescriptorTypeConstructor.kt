/*
 * Constructor kind whose TypeScope TypeSystemContext.scopeOf returns.
 */
package typesystem

interface DescriptorTypeConstructor : TypeConstructor
