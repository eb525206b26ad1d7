/*
 * Common base for declaration interfaces: container, original, name, and accept, which dispatches
 * to a DescriptorVisitor whose R and D set the result and argument types.
 */
package app.meta.descriptors;

public interface DeclarationDescriptor extends iv.a_2 {

    DeclarationDescriptor getContainingDeclaration();

    DeclarationDescriptor getOriginal();

    fw.e_2 getName();

    <R, D> R accept(DescriptorVisitor<R, D> visitor, D data);
}
