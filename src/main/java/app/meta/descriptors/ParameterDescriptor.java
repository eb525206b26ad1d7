/*
 * Extends FunctionBase with a corresponding property and a crossinline flag.
 */
package app.meta.descriptors;

public interface ParameterDescriptor extends FunctionBase {

    PropertyDescriptor getCorrespondingProperty();

    boolean isCrossinline();

}
