/*
 * Builder for PipelineConfig; both constructors start from PipelineConfig's default instance and
 * ignore the int argument.
 */
package app.config;

import ye.f2_2;

public final class PipelineConfigBuilder extends f2_2 {
    public PipelineConfigBuilder() {
        super(PipelineConfig.getDefaultInstance());
    }

    public PipelineConfigBuilder(int i) {
        super(PipelineConfig.getDefaultInstance());
    }
}
