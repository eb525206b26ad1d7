/*
 * Builder typed for RootConfig. Both constructors start from RootConfig's default instance, which
 * RootConfig.newBuilder depends on.
 */
package app.config;

import ye.f2_2;

public final class MetricsConfigBuilder extends f2_2<RootConfig, MetricsConfigBuilder> {
    public MetricsConfigBuilder() {
        super(RootConfig.getDefaultInstance());
    }

    public MetricsConfigBuilder(int i) {
        super(RootConfig.getDefaultInstance());
    }
}
