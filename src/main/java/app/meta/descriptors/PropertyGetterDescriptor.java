/*
 * Adds nothing to ParameterDescriptor; visitPropertyGetter takes it as its own type.
 */
package app.meta.descriptors;

public interface PropertyGetterDescriptor extends ParameterDescriptor {

}
