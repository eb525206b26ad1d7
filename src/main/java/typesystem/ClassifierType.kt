/*
 * Constructor kind passed to TypeSystemContext.substitutionOf to get a TypeSubstitution.
 */
package typesystem

interface ClassifierType : TypeConstructor
