/*
 * RootConfig sits at the top of the config tree. It holds a PipelineConfig as settings and an
 * IconConfig as modelSpec, and bits 1 and 2 of bitField record which of the two has been set. Both
 * fields start null. Its builder type is MetricsConfigBuilder, which is built from RootConfig's
 * default instance; newBuilder casts to it and p case 4 creates it.
 */
package app.config;

import ye.a4_2;
import ye.j2_2;
import ye.q3_2;

public final class RootConfig extends j2_2<RootConfig, MetricsConfigBuilder> implements q3_2 {
    private static final RootConfig DEFAULT_INSTANCE;
    private int bitField;
    private PipelineConfig settings;
    private IconConfig modelSpec;

    public static MetricsConfigBuilder newBuilder() {
        return (MetricsConfigBuilder) DEFAULT_INSTANCE.i();
    }

    static {
        RootConfig defaultInstance = new RootConfig();
        DEFAULT_INSTANCE = defaultInstance;
        j2_2.n(RootConfig.class, defaultInstance);
    }

    public static void setSettings(RootConfig rootConfig, PipelineConfig value) {
        // There is no null check: null is stored and bit 1 is still set. setModelSpec behaves the
        // same way with bit 2.
        rootConfig.settings = value;
        rootConfig.bitField |= 1;
    }

    public static void setModelSpec(RootConfig rootConfig, IconConfig value) {
        rootConfig.modelSpec = value;
        rootConfig.bitField |= 2;
    }

    @Override
    public final Object p(int op, j2_2 arg) {
        switch (op - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                Object[] objArr = {"", "", ""};
                RootConfig rootConfig = DEFAULT_INSTANCE;
                return new a4_2(rootConfig, "", objArr);
            case 3:
                return new RootConfig();
            case 4:
                return new MetricsConfigBuilder(0);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static RootConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
