/*
 * Context handed to value encoders: each call forwards a single value to the owning
 * ProtobufEncoder, using the field descriptor and skipDefaults that encodeObject stored just
 * before invoking the value encoder.
 */
package app.protobuf;

import java.io.IOException;

public final class ValueEncoderContext implements ci.g_2 {
    public final ProtobufEncoder encoder;

    public ci.c_2 fieldDescriptor;

    public boolean skipDefaults = false;

    /** Flag to track if a value has already been added to the context. */
    public boolean hasValue = false;

    public ValueEncoderContext(ProtobufEncoder encoder) {
        this.encoder = encoder;
    }

    @Override
    public ci.g_2 add(String value) throws IOException {
        // hasValue is set before encoding, so a second add or d call throws even if the first
        // encode failed; only encodeObject clears the flag again.
        if (hasValue) {
            throw new ci.b("Cannot encode a second value in the ValueEncoderContext");
        }

        hasValue = true;
        encoder.encodeObject(fieldDescriptor, value, skipDefaults);

        return this;
    }

    @Override
    public ci.g_2 d(boolean value) throws IOException {
        if (hasValue) {
            throw new ci.b("Cannot encode a second value in the ValueEncoderContext");
        }

        hasValue = true;
        encoder.encodeInt(fieldDescriptor, value ? 1 : 0, skipDefaults);

        return this;
    }
}
