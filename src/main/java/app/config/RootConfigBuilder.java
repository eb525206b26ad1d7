/*
 * Builder typed for MetricsConfig; both constructors start from MetricsConfig's default instance,
 * matching MetricsConfig.newBuilder.
 */
package app.config;

import ye.f2_2;

public final class RootConfigBuilder extends f2_2 {
    public RootConfigBuilder() {
        super(MetricsConfig.getDefaultInstance());
    }

    public RootConfigBuilder(int i) {
        super(MetricsConfig.getDefaultInstance());
    }
}
