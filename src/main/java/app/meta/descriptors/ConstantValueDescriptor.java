/*
 * Extends TypeParameterMarker with a value getter and a substitute method taking a g1_2.
 */
package app.meta.descriptors;

import ww.g1_2;

public interface ConstantValueDescriptor extends TypeParameterMarker {
    qw.f_2 getValue();

    kv.d_2 substitute(g1_2 substitutor);
}
