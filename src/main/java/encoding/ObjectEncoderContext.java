/*
 * Contract for writing the named fields of an object. Each method encodes one value under a field
 * descriptor and returns a context, so calls can be chained.
 */
package encoding;

import java.io.IOException;

public interface ObjectEncoderContext {
    ObjectEncoderContext encode(FieldDescriptor fieldDescriptor, Object obj) throws IOException;

    ObjectEncoderContext encodeInt(FieldDescriptor fieldDescriptor, int i) throws IOException;

    ObjectEncoderContext encodeLong(FieldDescriptor fieldDescriptor, long j) throws IOException;
}
