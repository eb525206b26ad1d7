/*
 * Adds no members to Annotated; ConstantValueDescriptor builds on it.
 */
package app.meta.descriptors;

public interface TypeParameterMarker extends Annotated {

}
