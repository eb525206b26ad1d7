/*
 * Contract for callable declarations: dispatch, extension and context receivers, type and value
 * parameters, return type, suspend flag, typed user data, the original descriptor and the
 * descriptors it overrides.
 */
package app.meta.descriptors;

import java.util.Collection;
import java.util.List;

public interface CallableDescriptor extends DeclarationDescriptorNonRoot, DescriptorWithVisibility, Substitutable<CallableDescriptor> {

    ConstantValueDescriptor getDispatchReceiverParameter();

    ConstantValueDescriptor getExtensionReceiverParameter();

    List<ConstantValueDescriptor> getContextReceiverParameters();

    List<TypeParameterDescriptor> getTypeParameters();

    List<ValueParameterDescriptor> getValueParameters();

    ww.a0_2 getReturnType();

    boolean isSuspend();

    <V> V getUserData(CallableDescriptor.UserDataKey<V> key);

    CallableDescriptor getOriginal();

    Collection<? extends CallableDescriptor> getOverriddenDescriptors();

    /**
     * The key's V fixes getUserData's return type, so lookups need no cast.
     */
    public interface UserDataKey<V> {

    }
}
