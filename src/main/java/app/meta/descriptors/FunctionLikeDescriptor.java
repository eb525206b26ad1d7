/*
 * Adds type and type-constructor getters and narrows getOriginal to FunctionLikeDescriptor.
 */
package app.meta.descriptors;

public interface FunctionLikeDescriptor extends DeclarationDescriptorNonRoot {

    ww.i0_2 getType();

    ww.x0_2 getTypeConstructor();

    FunctionLikeDescriptor getOriginal();
}
