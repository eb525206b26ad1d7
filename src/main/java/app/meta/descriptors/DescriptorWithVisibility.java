/*
 * Adds a visibility getter to DeclarationDescriptor for declarations that carry one.
 */
package app.meta.descriptors;

public interface DescriptorWithVisibility extends DeclarationDescriptor {

    DescriptorVisibility getVisibility();
}
