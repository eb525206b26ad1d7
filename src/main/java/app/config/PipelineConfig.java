/*
 * PipelineConfig gathers a label, an o1_2 payload, a d5_2 extra and numeric window, threshold,
 * decay, step and size settings. It also holds a float list of multipliers and a nested ListConfig
 * of groups. The constructor sets the non-zero defaults, and extra and groups start null.
 * setPayload and setGroups store their values and mark bits 2 and 32 in bitField, and p serves the
 * default instance, new instances and builders as the other config classes do.
 */
package app.config;

import ye.a4_2;
import ye.d2_2;
import ye.d5_2;
import ye.j2_2;
import ye.n2_2;
import ye.o1_2;
import ye.q3_2;

public final class PipelineConfig extends j2_2 implements q3_2 {
    private static final PipelineConfig DEFAULT_INSTANCE;
    private int bitField;
    private String label;
    private o1_2 payload;
    private d5_2 extra;
    private int windowSize;
    private float threshold;
    private float decay;
    private n2_2 multipliers;
    private ListConfig groups;
    private int step;
    private int inputWidth;
    private int channels;
    private int depth;

    static {
        PipelineConfig defaultInstance = new PipelineConfig();
        DEFAULT_INSTANCE = defaultInstance;
        j2_2.n(PipelineConfig.class, defaultInstance);
    }

    public PipelineConfig() {
        this.payload = o1_2.b;
        this.label = "";
        this.windowSize = 10;
        this.threshold = 0.5f;
        this.decay = 0.05f;
        this.multipliers = d2_2.d;
        this.step = 1;
        this.inputWidth = 320;
        this.channels = 4;
        this.depth = 2;
    }

    public static PipelineConfigBuilder newBuilder() {
        return (PipelineConfigBuilder) DEFAULT_INSTANCE.i();
    }

    public static void setGroups(PipelineConfig pipelineConfig, ListConfig value) {
        // Unlike setPayload there is no null check, so null is stored and bit 32 is still set.
        pipelineConfig.groups = value;
        pipelineConfig.bitField |= 32;
    }

    public static void setPayload(PipelineConfig pipelineConfig, o1_2 value) {
        value.getClass();
        pipelineConfig.bitField |= 2;
        pipelineConfig.payload = value;
    }

    @Override
    public final Object p(int op, j2_2 arg) {
        switch (op - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                // Thirteen entries, the same count as the thirteen instance fields declared above.
                return new a4_2(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", "", "", "", "", "", "", ""});
            case 3:
                return new PipelineConfig();
            case 4:
                return new PipelineConfigBuilder(0);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static PipelineConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
