/*
 * Holds the encoder registries and, for each encode call, builds a fresh ProtobufEncoder over the
 * given stream, so per-call state such as the swapped output is never shared between calls. The
 * top-level value needs an object encoder registered for its exact class; value encoders and the
 * fallback only come into play for fields beneath it. The nested builder collects registrations by
 * type.
 */
package app.protobuf;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public final class ProtobufEncoderEngine {
    /** Map of object encoders, from Class type to corresponding encoders. */
    public final Map<Class<?>, ci.d_2<?>> objectEncoders;

    /** Map of value encoders, from Class type to corresponding encoders. */
    public final Map<Class<?>, ci.f_2<?>> valueEncoders;

    /** Encoder used when no registered encoder matches the type. */
    public final ci.d_2<Object> fallbackEncoder;

    public ProtobufEncoderEngine(
            HashMap<Class<?>, ci.d_2<?>> objectEncoders,
            HashMap<Class<?>, ci.f_2<?>> valueEncoders,
            NoEncoderFallback fallbackEncoder) {
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
    }



    public void encode(Object value, ByteArrayOutputStream output)
            throws IOException {
        ProtobufEncoder encoder = new ProtobufEncoder(output, objectEncoders, valueEncoders, fallbackEncoder);
        // A null value writes nothing and throws nothing; the root message gets no tag or length
        // prefix, only its fields.
        if (value != null) {
            ci.d_2 objectEncoder = objectEncoders.get(value.getClass());
            if (objectEncoder == null) {
                throw new ci.b("No encoder for " + value.getClass());
            }
            objectEncoder.a(value, encoder);
        }
    }

    /** Collects object encoders registered by type. */
    public static final class ProtobufEncoderBuilder implements di.a_2<ProtobufEncoderBuilder> {

        public static final NoEncoderFallback DEFAULT_FALLBACK_ENCODER = new NoEncoderFallback();

        public final HashMap<Class<?>, ci.d_2<?>> objectEncoders = new HashMap<>();
        public final HashMap<Class<?>, ci.f_2<?>> valueEncoders = new HashMap<>();
        public NoEncoderFallback fallbackEncoder = DEFAULT_FALLBACK_ENCODER;

        /**
         * Registering an object encoder drops any value encoder for the same type, so one class is
         * served by one kind of encoder; registering the same type again replaces the earlier
         * encoder.
         */
        public final di.a_2 a(Class type, ci.d_2 encoder) {
            objectEncoders.put(type, encoder);
            valueEncoders.remove(type);
            return this;
        }

    }
}
