/*
 * MetricsConfig holds four integer settings and two float lists, scores and weights, which both
 * start as the shared d2_2.d value. addScore and addWeight each append one float, first replacing
 * the list with a larger d2_2 copy when its d1_2 flag a is false. setMinSize and setMaxSize store
 * a value and set bit 2 or bit 1 in bitField. Its builder type is RootConfigBuilder: newBuilder
 * casts to it, p case 4 creates it, and its constructors start from MetricsConfig's default
 * instance.
 */
package app.config;

import java.util.Arrays;

import ye.a4_2;
import ye.d1_2;
import ye.d2_2;
import ye.j2_2;
import ye.n2_2;
import ye.q3_2;

public final class MetricsConfig extends j2_2 implements q3_2 {
    private static final MetricsConfig DEFAULT_INSTANCE;
    private int bitField;
    private int maxSize;
    private int minSize;
    private int maxRetries;
    private int timeoutMillis;
    private n2_2 scores = d2_2.d;
    private n2_2 weights = d2_2.d;

    static {
        MetricsConfig defaultInstance = new MetricsConfig();
        DEFAULT_INSTANCE = defaultInstance;
        j2_2.n(MetricsConfig.class, defaultInstance);
    }

    public static RootConfigBuilder newBuilder() {
        return (RootConfigBuilder) DEFAULT_INSTANCE.i();
    }

    public static void addScore(MetricsConfig metricsConfig, float value) {
        n2_2 list = metricsConfig.scores;
        if (!((d1_2) list).a) {
            // Copy into a larger mutable list before adding
            d2_2 floatList = (d2_2) list;
            int size = floatList.c;
            // The capacity is 10 for an empty list and twice the size c otherwise, so 8 floats
            // give 16.
            int capacity = size == 0 ? 10 : size + size;
            // size + size wraps negative past Integer.MAX_VALUE / 2. A size of 1,200,000,000 gives
            // -1,894,967,296, which is below size, so the call throws here instead of reaching
            // Arrays.copyOf.
            if (capacity < size) {
                throw new IllegalArgumentException();
            }
            // Arrays.copyOf pads the new array with 0f up to capacity, and the old c is passed on
            // unchanged.
            metricsConfig.scores = new d2_2(Arrays.copyOf(floatList.b, capacity), floatList.c);
        }
        ((d2_2) metricsConfig.scores).f(value);
    }

    public static void addWeight(MetricsConfig metricsConfig, float value) {
        // Same steps as addScore, applied to weights, with the same capacity rule and overflow
        // check.
        n2_2 list = metricsConfig.weights;
        if (!((d1_2) list).a) {
            // Copy into a larger mutable list before adding
            d2_2 floatList = (d2_2) list;
            int size = floatList.c;
            int capacity = size == 0 ? 10 : size + size;
            if (capacity < size) {
                throw new IllegalArgumentException();
            }
            metricsConfig.weights = new d2_2(Arrays.copyOf(floatList.b, capacity), floatList.c);
        }
        ((d2_2) metricsConfig.weights).f(value);
    }

    @Override
    public final Object p(int op, j2_2 arg) {
        switch (op - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                return new a4_2(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", ""});
            case 3:
                return new MetricsConfig();
            case 4:
                return new RootConfigBuilder(0);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static MetricsConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setMinSize(MetricsConfig metricsConfig, int value) {
        // There is no range check: any int, including a negative one, is stored and bit 2 is set.
        metricsConfig.bitField |= 2;
        metricsConfig.minSize = value;
    }

    public static void setMaxSize(MetricsConfig metricsConfig, int value) {
        metricsConfig.bitField |= 1;
        metricsConfig.maxSize = value;
    }
}
