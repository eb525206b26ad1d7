/*
 * Narrows CallableDescriptor for members. Overridden descriptors and getOriginal return member
 * types, the overridden set can be replaced, copy takes a new owner, modality and visibility, and
 * getKind reports a Kind.
 */
package app.meta.descriptors;

import java.util.Collection;

public interface CallableMemberDescriptor extends CallableDescriptor, MemberDescriptor {

    /**
     * Covariant override, so callers get member descriptors without casting.
     */
    @Override
    Collection<? extends CallableMemberDescriptor> getOverriddenDescriptors();

    void setOverriddenDescriptors(Collection<? extends CallableMemberDescriptor> overriddenDescriptors);

    CallableMemberDescriptor getOriginal();

    CallableMemberDescriptor copy(DeclarationDescriptor newOwner, Modality modality, Visibility visibility);

    CallableMemberDescriptor.Kind getKind();

    public static enum Kind {
        DECLARATION,
        FAKE_OVERRIDE,
        DELEGATION,
        SYNTHESIZED;

        private Kind() {
        }
    }
}
