/*
 * Adds module access through ModuleDescriptorOwner and redeclares getContainingDeclaration with
 * the same return type.
 */
package app.meta.descriptors;

public interface DeclarationDescriptorNonRoot extends ModuleDescriptorOwner {

    @Override
    DeclarationDescriptor getContainingDeclaration();
}
