/*
 * Lite message holding a mode, a level and a byte-string config. The static block creates and
 * registers the single default instance when the class initializes; builders are made from that
 * default. Static setters write raw numbers into a given instance. The getters translate those
 * numbers into other numbers, and dynamicMethod answers numbered requests from the message
 * runtime.
 */
package proto;

import app.ui.util.UiUtils;

public final class ConfigMessage extends MessageBase implements MessageLite {
    /**
     * Shared default, returned both by getDefaultInstance and by getSharedInstance.
     */
    private static final ConfigMessage defaultInstance;
    private int mode;
    private int level;
    private ByteString config = ByteString.EMPTY;

    static {
        ConfigMessage instance = new ConfigMessage();
        defaultInstance = instance;
        MessageBase.registerDefault(ConfigMessage.class, instance);
    }

    public ConfigMessage() {
    }

    public static void setMode(ConfigMessage configMessage) {
        // Always stores raw value 2, which getMode reports as 4.
        configMessage.mode = 2;
    }

    public static void setLevel(ConfigMessage configMessage) {
        // Stores whatever UiUtils.enumToNumber returns for 5, so the level seen by getLevel
        // depends on that method.
        configMessage.level = UiUtils.enumToNumber(5);
    }

    public final int getMode() {
        // Stored value to result: 0→2, 2→4, 3→5, 4→6, 5→7; any other value, including 1, gives 1.
        switch (this.mode) {
            case 2:
                return 4;

            case 3:
                return 5;

            case 4:
                return 6;

            case 5:
                return 7;

            case 0:
                return 2;

            default:
                return 1;
        }
    }

    public final int getLevel() {
        // Unlike getMode, value 1 is mapped here too: 0→2, 1 to 5 → 3 to 7, and anything else (for
        // example 6 or a negative number) gives 1.
        switch (this.level) {
            case 1:
                return 3;

            case 2:
                return 4;

            case 3:
                return 5;

            case 4:
                return 6;

            case 5:
                return 7;

            case 0:
                return 2;

            default:
                return 1;
        }
    }

    public static ConfigMessage getDefaultInstance() {
        return ConfigMessage.defaultInstance;
    }

    @Override
    public final Object dynamicMethod(int m) {
        // The request is shifted down by one: m=1 returns the byte 1, m=3 the message info, m=4 a
        // fresh instance, m=5 a builder and m=6 the default. m=2 and every other value return
        // null.
        switch (m - 1) {
            case 0:
                return (byte) 1;

            case 2:
                Object[] objects = new Object[3];
                objects[0] = "";
                objects[1] = "";
                objects[2] = "";
                // The info always refers to the shared default, not to this instance.
                return new RawMessageInfo(ConfigMessage.defaultInstance, "", objects);

            case 3:
                return new ConfigMessage();

            case 4:
                return new ConfigMessageBuilder(0);

            case 5:
                return ConfigMessage.defaultInstance;

            default:
                return null;
        }
    }

    public static ConfigMessage getSharedInstance() {
        return ConfigMessage.defaultInstance;
    }

    public static void setConfig(ConfigMessage configMessage, ByteArray byteArray) {
        // The parameter type ByteArray must be a subtype of ByteString for this assignment to
        // compile.
        configMessage.config = byteArray;
    }

    public final ByteString getConfig() {
        return this.config;
    }

    public static ConfigMessageBuilder newBuilder() {
        // Depends on newBuilderForType producing a ConfigMessageBuilder; any other type makes the
        // cast throw ClassCastException.
        return (ConfigMessageBuilder) ConfigMessage.defaultInstance.newBuilderForType();
    }
}
