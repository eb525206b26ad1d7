/*
 * Lite message with a Header submessage, int flags and a byte-string body. The static block
 * registers the shared default, which parseFrom uses as the prototype when decoding a ByteString.
 * Static setters change the fields of a given instance, and dynamicMethod serves numbered requests
 * from the message runtime.
 */
package proto;

public final class PayloadMessage extends MessageBase implements MessageLite {
    private static final PayloadMessage defaultInstance;
    /**
     * Null until it is set, and getHeader then reports Header's default instance in its place.
     */
    private Header header;
    private int flags;
    private ByteString body = ByteString.EMPTY;

    static {
        PayloadMessage instance = new PayloadMessage();
        defaultInstance = instance;
        MessageBase.registerDefault(PayloadMessage.class, instance);
    }

    public PayloadMessage() {
    }

    public static void setHeader(PayloadMessage payloadMessage, Header header) {
        // getClass() throws NullPointerException for a null header before the field is changed.
        header.getClass();
        payloadMessage.header = header;
    }

    public final Header getHeader() {
        // A header that was never set reads as Header's default, so callers never receive null.
        return this.header == null ? Header.getDefaultInstance() : this.header;
    }

    public static void clearFlags(PayloadMessage payloadMessage) {
        // Flags can only be reset to zero here; no method in this class sets them to another
        // value.
        payloadMessage.flags = 0;
    }

    public static void setBody(PayloadMessage payloadMessage, ByteArray byteArray) {
        payloadMessage.body = byteArray;
    }

    public final int getFlags() {
        return this.flags;
    }

    public final ByteString getBody() {
        return this.body;
    }

    public static PayloadMessage getDefaultInstance() {
        return PayloadMessage.defaultInstance;
    }

    @Override
    public final Object dynamicMethod(int m) {
        // m=1 gives byte 1, m=3 the info, m=4 a new instance, m=5 a builder, m=6 the default, and
        // any other value gives null.
        switch (m - 1) {
            case 0:
                return (byte) 1;

            case 2:
                Object[] objects = new Object[3];
                objects[0] = "";
                objects[1] = "";
                objects[2] = "";
                return new RawMessageInfo(PayloadMessage.defaultInstance, "", objects);

            case 3:
                return new PayloadMessage();

            case 4:
                return new PayloadMessageBuilder(0);

            case 5:
                return PayloadMessage.defaultInstance;

            default:
                return null;
        }
    }

    public static PayloadMessageBuilder newBuilder() {
        return (PayloadMessageBuilder) PayloadMessage.defaultInstance.newBuilderForType();
    }

    public static PayloadMessage parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistry) throws InvalidProtoException {
        // Decoding uses the shared default as the prototype; malformed input raises
        // InvalidProtoException.
        return (PayloadMessage) MessageBase.parseFromByteString(PayloadMessage.defaultInstance, byteString, extensionRegistry);
    }
}
