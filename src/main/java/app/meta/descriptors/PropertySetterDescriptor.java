/*
 * Adds nothing to ParameterDescriptor; getSetter and visitPropertySetter use it as its own type.
 */
package app.meta.descriptors;

public interface PropertySetterDescriptor extends ParameterDescriptor {

}
