/*
 * Contract for constructors: the constructed class, a primary flag, an original constructor as a
 * FunctionDescriptor, and a substitute that returns a ConstructorDescriptor again.
 */
package app.meta.descriptors;

import java.util.List;

import ww.g1_2;

public interface ConstructorDescriptor extends FunctionBase {

    @Override
    ww.a0_2 getReturnType();

    @Override
    List<TypeParameterDescriptor> getTypeParameters();

    ClassDescriptor getConstructedClass();

    boolean isPrimaryConstructor();

    ConstructorDescriptor substitute(g1_2 substitutor);

    FunctionDescriptor getOriginalConstructor();
}
