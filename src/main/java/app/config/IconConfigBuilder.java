/*
 * Builder for IconConfig; both constructors start from IconConfig's default instance and ignore
 * the int argument.
 */
package app.config;

import ye.f2_2;

public final class IconConfigBuilder extends f2_2 {
    public IconConfigBuilder() {
        super(IconConfig.getDefaultInstance());
    }

    public IconConfigBuilder(int i) {
        super(IconConfig.getDefaultInstance());
    }
}
