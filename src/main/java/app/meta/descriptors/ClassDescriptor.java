/*
 * Contract for class declarations, which are both classifiers and function descriptors. It covers
 * kind, modality, constructors, companion object, flags such as data, fun, inline and expect,
 * scopes, sealed subclasses, context receivers and inline-class representation.
 */
package app.meta.descriptors;

import java.util.Collection;
import java.util.List;

public interface ClassDescriptor extends ClassifierDescriptor, FunctionDescriptor {

    ClassKind getKind();

    @Override
    Modality getModality();

    Collection<ClassKind> getConstructors();

    @Override
    DeclarationDescriptor getContainingDeclaration();

    boolean isCompanionObject();

    boolean isData();

    boolean isFun();

    boolean isInline();

    boolean isExpect();

    int getFlags();

    pw.i_2 getStaticScope();

    ConstantValueDescriptor getDefaultType();

    pw.i_2 getSealedSubclassesScope();

    pw.i_2 getUnsubstitutedInnerClassesScope();

    pw.i_2 getMemberScope(ww.d1_2 substitution);

    ClassDescriptor getCompanionObject();

    @Override
    ww.i0_2 getType();

    List<ConstantValueDescriptor> getContextReceivers();

    Collection<ClassDescriptor> getSealedSubclasses();

    @Override
    DescriptorVisibility getVisibility();

    @Override
    List<TypeParameterDescriptor> getDeclaredTypeParameters();

    InlineClassRepresentation<ww.i0_2> getInlineClassRepresentation();

    /**
     * ClassDescriptor is itself a FunctionLikeDescriptor and a DeclarationDescriptor, so this one
     * return type satisfies every inherited getOriginal.
     */
    ClassDescriptor getOriginal();
}
