/*
 * Visitor with thirteen methods, one per descriptor kind. Each takes the descriptor and a
 * caller-supplied D and returns R, and DeclarationDescriptor.accept passes its visitor and data
 * through to them.
 */
package app.meta.descriptors;

public interface DescriptorVisitor<R, D> {

    R visitPackageFragment(FunctionBase descriptor, D data);

    R visitValueParameter(ValueParameterDescriptor descriptor, D data);

    R visitProperty(PropertyDescriptor descriptor, D data);

    R visitTypeAlias(TypeAliasDescriptor descriptor, D data);

    R visitClass(ClassDescriptor descriptor, D data);

    R visitConstructor(ConstructorDescriptor descriptor, D data);

    R visitScript(ScriptDescriptor descriptor, D data);

    R visitPropertyGetter(PropertyGetterDescriptor descriptor, D data);

    R visitPropertySetter(PropertySetterDescriptor descriptor, D data);

    /**
     * Receiver parameters arrive as ConstantValueDescriptor, the same type CallableDescriptor uses
     * for its receivers.
     */
    R visitReceiverParameter(ConstantValueDescriptor descriptor, D data);

    R visitEnumEntry(EnumEntryDescriptor descriptor, D data);

    R visitTypeParameter(TypeParameterDescriptor descriptor, D data);

    R visitType(TypeDescriptor descriptor, D data);
}
