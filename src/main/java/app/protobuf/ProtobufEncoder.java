/*
 * Serializes objects into protobuf wire format by dispatching on runtime type: built-in branches
 * handle strings, collections, maps, numbers, booleans and byte arrays, then come object encoders
 * by exact class, value encoders, IntValued, enums and finally the fallback. Object encoders get
 * this instance as their context and call back into it, so encoding recurses through encodeObject
 * and encodeNested. Nested messages are produced twice, first into a CountingOutputStream to learn
 * their length and then for real, with the shared output field swapped and restored around the
 * first pass. Every tag is (field number << 3) | wire type, the number coming from the
 * descriptor's Protobuf annotation.
 */
package app.protobuf;

import util.ProtobufFields;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.Map;

public final class ProtobufEncoder implements ci.e_2 {
    public static final Charset UTF_8 = Charset.forName("UTF-8");

    /** Field descriptor for encoding a map entry key as the first field in an entry struct. */
    public static final ci.c_2 KEY_FIELD;

    /** Field descriptor for encoding a map entry value as the second field in an entry struct. */
    public static final ci.c_2 VALUE_FIELD;

    /** Encoder used for encoding protobuf {@code map<Key, Value> fields}. */
    public static final MapEntryEncoder MAP_ENTRY_ENCODER = new MapEntryEncoder();

    static {
        // Key uses tag 1 and value tag 2, the layout protobuf uses for each map entry message.
        ci.c_2.a_2 keyBuilder = new ci.c_2.a_2("key");
        ProtobufBuilder keyProtobuf = new ProtobufBuilder();
        keyProtobuf.tag = 1;
        KEY_FIELD = ProtobufFields.build(keyProtobuf, keyBuilder);
        ci.c_2.a_2 valueBuilder = new ci.c_2.a_2("value");
        ProtobufBuilder valueProtobuf = new ProtobufBuilder();
        valueProtobuf.tag = 2;
        VALUE_FIELD = ProtobufFields.build(valueProtobuf, valueBuilder);
    }

    /** Map of object encoders */
    public final Map<Class<?>, ci.d_2<?>> objectEncoders;

    /** Map of value encoders */
    public final Map<Class<?>, ci.f_2<?>> valueEncoders;

    /** Encoder used when no registered encoder matches the type. */
    public final ci.d_2<Object> fallbackEncoder;

    /** The actual output stream. As nested encoding is needed, the stream can get swapped. */
    public OutputStream output;

    /** Reusable encoder for value types. */
    public final ValueEncoderContext valueContext = new ValueEncoderContext(this);

    public ProtobufEncoder(
            ByteArrayOutputStream output,
            Map<Class<?>, ci.d_2<?>> objectEncoders,
            Map<Class<?>, ci.f_2<?>> valueEncoders,
            ci.d_2<Object> fallbackEncoder) {
        this.output = output;
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
    }

    /**
     * Descriptors without a Protobuf annotation cause an exception instead of falling back to some
     * default number.
     */
    public static int fieldNumber(final ci.c_2 field) {
        Protobuf annotation = (Protobuf) field.b.get(Protobuf.class);
        if (annotation != null) {
            return ((ProtobufBuilder.ProtobufAnnotation) annotation).tag;
        }
        throw new ci.b("Field has no @Protobuf config");
    }

    /** Encodes an object field, skipping default values. */
    @Override
    public ci.e_2 a(ci.c_2 field, Object obj)
            throws IOException {
        encodeObject(field, obj, /*skipDefault*/ true);
        return this;
    }

    /** Encodes an int field as a varint, skipping zero. */
    @Override
    public ci.e_2 b(ci.c_2 field, int value) throws IOException {
        encodeInt(field, value, /*skipDefault*/ true);
        return this;
    }

    /**
     * Long counterpart of b: zero is always skipped; otherwise writes the tag with wire type 0
     * (field 3 gives 3 << 3 = 24) followed by a 64-bit varint, in which any negative value takes
     * 10 bytes.
     */
    @Override
    public ci.e_2 c(ci.c_2 field, long value) throws IOException {
        if (value == 0L) {
            return this;
        }
        Protobuf annotation = (Protobuf) field.b.get(Protobuf.class);
        if (annotation != null) {
            int number = ((ProtobufBuilder.ProtobufAnnotation) annotation).tag;
            writeVarint32(number << 3);
            writeVarint64(value);
            return this;
        }
        throw new ci.b("Field has no @Protobuf config");
    }

    /**
     * Encodes a field.
     *
     * @param field the field descriptor, used to encode the field number
     * @param obj the value to encode
     * @param skipDefault if true, zero and zero-length values will be skipped
     */
    public ProtobufEncoder encodeObject(ci.c_2 field, Object obj, boolean skipDefault)
            throws IOException {
        // Null writes nothing, whatever skipDefault says.
        if (obj == null) {
            return this;
        } else if (obj instanceof CharSequence) {
            CharSequence str = (CharSequence) obj;
            if (skipDefault && str.length() == 0) {
                return this;
            }
            // For field 2 the tag is (2 << 3) | 2 = 18, written as a single byte.
            int tagType = 2; // LENGTH_DELIMITED
            int number = fieldNumber(field);
            int tag = (number << 3) | tagType;
            writeVarint32(tag);
            // The length prefix counts UTF-8 bytes, not chars: "é" is one char but two bytes.
            byte[] bytes = str.toString().getBytes(UTF_8);
            writeVarint32(bytes.length);
            output.write(bytes);
            return this;

        } else if (obj instanceof Collection) {
            // Each element becomes its own field with the same number (unpacked repeated);
            // skipDefault is false so zero or empty elements are still written and keep their
            // position.
            for (Object elem : (Collection<?>) obj) {
                encodeObject(field, elem, /*skipDefault*/ false);
            }
            return this;

        } else if (obj instanceof Map) {
            // Each entry becomes a length-delimited message under the map's field number; with
            // skipDefault false, an entry whose key and value both encode to nothing is still
            // written as a tag and a zero length.
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) obj).entrySet()) {
                encodeNested(MAP_ENTRY_ENCODER, field, entry, /*skipDefault*/ false);
            }
            return this;

        } else if (obj instanceof Double) {
            double val = ((Double) obj).doubleValue();
            // -0.0 compares equal to 0.0, so it is skipped too when skipping defaults.
            if (!skipDefault || val != 0.0) {

                int tagType = 1; // FIXED64
                int number = fieldNumber(field);
                int tag = (number << 3) | tagType;
                writeVarint32(tag);

                // FIXED64 is 8 little-endian bytes; 1.0 becomes 00 00 00 00 00 00 F0 3F.
                ByteBuffer buf =
                        ByteBuffer.allocate(Double.SIZE / Byte.SIZE).order(ByteOrder.LITTLE_ENDIAN);
                output.write(buf.putDouble(val).array());
            }
            return this;

        } else if (obj instanceof Float) {
            float val = ((Float) obj).floatValue();
            if (!skipDefault || val != 0.0f) {
                int tagType = 5; // FIXED32
                int number = fieldNumber(field);
                int tag = (number << 3) | tagType;
                writeVarint32(tag);
                // FIXED32 is 4 little-endian bytes; 1.0f becomes 00 00 80 3F.
                ByteBuffer buf =
                        ByteBuffer.allocate(Float.SIZE / Byte.SIZE).order(ByteOrder.LITTLE_ENDIAN);
                output.write(buf.putFloat(val).array());
            }

            return this;

        } else if (obj instanceof Number) {
            // Any other Number reaching here goes through longValue(), so fractional parts are
            // truncated and negatives become 10-byte varints via writeVarint64.
            long number = ((Number) obj).longValue();
            if (!skipDefault || number != 0) {
                Protobuf protobuf = (Protobuf) field.b.get(Protobuf.class);
                if (protobuf != null) {
                    writeVarint32(((ProtobufBuilder.ProtobufAnnotation) protobuf).tag << 3);
                    writeVarint64(number);
                } else {
                    throw new ci.b("Field has no @Protobuf config");
                }
            }
            return this;

        } else if (obj instanceof Boolean) {
            // false maps to 0, so it is omitted whenever defaults are skipped.
            encodeInt(field, (Boolean) obj ? 1 : 0, skipDefault);
            return this;

        } else if (obj instanceof byte[]) {
            byte[] bytes = ((byte[]) obj);
            if (skipDefault && bytes.length == 0) {
                return this;
            }
            // Same length-delimited layout as the string branch, with the raw bytes as payload.
            writeVarint32((fieldNumber(field) << 3) | 2); // LENGTH_DELIMITED
            writeVarint32(bytes.length);
            output.write(bytes);
            return this;

        }

        // Lookup uses the exact runtime class, so a subclass of a registered type does not match
        // here and falls through to the later branches.
        ci.d_2 objEncoder = objectEncoders.get(obj.getClass());
        if (objEncoder != null) {
            encodeNested(objEncoder, field, obj, skipDefault);
            return this;
        }

        ci.a_2 valueEncoder = valueEncoders.get(obj.getClass());
        if (valueEncoder != null) {
            // The one shared context is reset before each value encoder so that encoder may add
            // exactly one value under this field.
            valueContext.hasValue = false;
            valueContext.fieldDescriptor = field;
            valueContext.skipDefaults = skipDefault;
            valueEncoder.a(obj, valueContext);
            return this;
        }

        // IntValued and enums always skip zero, even inside a collection where skipDefault was
        // false; enums use ordinal(), so reordering constants changes the encoded numbers.
        if (obj instanceof IntValued) {
            encodeInt(field, ((IntValued) obj).value(), /*skipDefault*/ true);
            return this;
        } else if (obj instanceof Enum<?>) {
            encodeInt(field, ((Enum<?>) obj).ordinal(), /*skipDefault*/ true);
            return this;
        }

        // With NoEncoderFallback this throws during the measuring pass, while output still points
        // at the counting stream, so no bytes for this field reach the real output.
        encodeNested(fallbackEncoder, field, obj, skipDefault);
        return this;
    }

    /** Encodes an unsigned 32-bit int. Note: does not zig-zag signed ints. */
    public void encodeInt(ci.c_2 field, int val, boolean skipDefault) throws IOException {
        if (skipDefault && val == 0) {
            return;
        }
        Protobuf protobuf = (Protobuf) field.b.get(Protobuf.class);
        if (protobuf != null) {
            // writeVarint32 shifts unsigned, so a negative int takes 5 bytes: -1 becomes FF FF FF
            // FF 0F.
            int tag = ((ProtobufBuilder.ProtobufAnnotation) protobuf).tag << 3;
            writeVarint32(tag);
            writeVarint32(val);
        } else {
            throw new ci.b("Field has no @Protobuf config");
        }
    }

    /**
     * Computes the byte size of the encoded object for a nested encoder, then writes the message
     * header and object into the output stream.
     */
    public void encodeNested(ci.d_2 nestedEncoder,
                             ci.c_2 field, Object obj, boolean skipDefault) throws IOException {
        long size;
        // First pass: output points at a counting stream so the nested encoder's bytes are only
        // measured; the finally restores the real stream even when the encoder throws, otherwise
        // later writes would land in the discarded counter.
        try (CountingOutputStream cos = new CountingOutputStream()) {
            OutputStream oldStream = this.output;
            this.output = cos;
            try {
                // The nested encoder runs twice, here and below, so it must write identical bytes
                // both times; any side effects happen twice as well, and deeper levels are
                // re-measured at every enclosing level.
                nestedEncoder.a(obj, this);
            } finally {
                this.output = oldStream;
            }
            size = cos.count;
        }

        // An empty nested message is dropped entirely when skipping defaults, so neither tag nor
        // zero length appears.
        if (skipDefault && size == 0) {
            return;
        }

        int tagType = 2; // LENGTH_DELIMITED
        int tag = (fieldNumber(field) << 3) | tagType;
        writeVarint32(tag);
        // The measured size precedes the payload; a 300-byte message gets the length bytes AC 02.
        writeVarint64(size);
        nestedEncoder.a(obj, this);
    }

    /**
     * Emits 7 bits per byte, lowest group first, with 0x80 set on all but the last byte; 300 gives
     * AC 02, that is 0x2C | 0x80, then 300 >>> 7 = 2.
     */
    public void writeVarint32(int number) throws IOException {
        while ((number & ~0x7F) != 0) {
            output.write((number & 0x7F) | 0x80);
            number >>>= 7;
        }
        output.write(number & 0x7F);
    }

    /**
     * Same scheme over 64 bits; the unsigned shift means any negative value takes the full 10
     * bytes.
     */
    public void writeVarint64(long number) throws IOException {
        while ((number & ~0x7f) != 0) {
            output.write(((int) number & 0x7f) | 0x80);
            number >>>= 7;
        }
        output.write((int) number & 0x7f);
    }
}
