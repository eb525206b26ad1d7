/*
 * Contract for properties as both callable members and variables: backing and delegate fields,
 * getter, setter, type parameter list, lateinit flag, overridden properties, the original version,
 * and a substitute that stays a PropertyDescriptor.
 */
package app.meta.descriptors;

import java.util.ArrayList;
import java.util.Collection;

import ww.g1_2;

public interface PropertyDescriptor extends CallableMemberDescriptor, VariableDescriptor {

    FieldDescriptor getBackingField();

    FieldDescriptor getDelegateField();

    kv.m0_2 getGetter();

    PropertySetterDescriptor getSetter();

    ArrayList getTypeParameterList();

    boolean isLateInit();

    @Override
    Collection<? extends PropertyDescriptor> getOverriddenDescriptors();

    PropertyDescriptor getOriginalPropertyVersion();

    PropertyDescriptor substitute(g1_2 substitutor);
}
