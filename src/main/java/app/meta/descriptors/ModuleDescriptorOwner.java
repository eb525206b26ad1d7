/*
 * Adds a getModule accessor on top of DeclarationDescriptor.
 */
package app.meta.descriptors;

public interface ModuleDescriptorOwner extends DeclarationDescriptor {

    ModuleDescriptor getModule();
}
