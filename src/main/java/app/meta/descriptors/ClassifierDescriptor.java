/*
 * Adds no members to DeclarationDescriptorNonRoot; classifiers get only what it declares.
 */
package app.meta.descriptors;

public interface ClassifierDescriptor extends DeclarationDescriptorNonRoot {

}
