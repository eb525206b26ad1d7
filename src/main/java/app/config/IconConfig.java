/*
 * IconConfig holds an icon's name, title, two o1_2 payloads, four float settings and an integer
 * style. Bits 2 and 8 of bitField record whether iconData or fallbackData has been set. One
 * default instance is built at class load, and every IconConfigBuilder starts from it. The static
 * setters write straight onto the instance they are given, and p uses an operation code to return
 * the default, a new instance, a new builder or an a4_2 built from the default.
 */
package app.config;

import ye.a4_2;
import ye.j2_2;
import ye.o1_2;
import ye.q3_2;

public final class IconConfig extends j2_2 implements q3_2 {
    private static final IconConfig DEFAULT_INSTANCE;
    private int bitField;
    private String iconName;
    private o1_2 iconData;
    private o1_2 fallbackData;
    private float iconScale;
    private float iconAlpha;
    private float iconOffset;
    private float iconPadding;
    private String title;
    private int iconStyle;

    static {
        // Runs once at class load, so DEFAULT_INSTANCE is set before newBuilder,
        // getDefaultInstance or p can hand it out.
        IconConfig defaultInstance = new IconConfig();
        DEFAULT_INSTANCE = defaultInstance;
        j2_2.n(IconConfig.class, defaultInstance);
    }

    public IconConfig() {
        // iconData and fallbackData both start as the same o1_2.b value, and neither bit 2 nor bit
        // 8 is set yet.
        o1_2 empty = o1_2.b;
        this.iconData = empty;
        this.iconName = "";
        this.title = "";
        this.fallbackData = empty;
        this.iconScale = 0.25f;
        this.iconAlpha = 0.25f;
        this.iconOffset = 0.5f;
        this.iconPadding = 0.85f;
        this.iconStyle = 1;
    }

    public static IconConfigBuilder newBuilder() {
        return (IconConfigBuilder) DEFAULT_INSTANCE.i();
    }

    public static void setIconData(IconConfig iconConfig, o1_2 value) {
        // A null value throws NullPointerException here, before bitField or the field changes, so
        // a failed call leaves the instance untouched.
        value.getClass();
        iconConfig.bitField |= 2;
        iconConfig.iconData = value;
    }

    public static void setFallbackData(IconConfig iconConfig, o1_2 value) {
        value.getClass();
        iconConfig.bitField |= 8;
        iconConfig.fallbackData = value;
    }

    @Override
    public final Object p(int op, j2_2 arg) {
        // Codes are shifted by one: op 1 gives byte 1, op 3 the a4_2, op 4 a new IconConfig, op 5
        // a builder and op 6 the default; op 2 and any other code give null.
        switch (op - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                // The array has ten entries, the same count as the ten instance fields declared
                // above.
                return new a4_2(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", "", "", "", ""});
            case 3:
                return new IconConfig();
            case 4:
                return new IconConfigBuilder(0);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static IconConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
