/*
 * Contract for functions: joins the function-like, visibility, member and substitutable views, and
 * adds declared type parameters and a primary flag.
 */
package app.meta.descriptors;

import java.util.List;

public interface FunctionDescriptor extends FunctionLikeDescriptor, DescriptorWithVisibility, MemberDescriptor, Substitutable<FunctionDescriptor> {

    List<TypeParameterDescriptor> getDeclaredTypeParameters();

    boolean isPrimary();
}
