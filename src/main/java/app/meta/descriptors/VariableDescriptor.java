/*
 * Adds const, expect and default-value flags and a compile-time initializer getter to Annotated.
 */
package app.meta.descriptors;

public interface VariableDescriptor extends Annotated {

    boolean isConst();

    boolean isExpect();

    kw.g_2<?> getCompileTimeInitializer();

    boolean hasDefaultValue();
}
