/*
 * Builder for ListConfig; both constructors start from ListConfig's default instance and ignore
 * the int argument.
 */
package app.config;

import ye.f2_2;

public final class ListConfigBuilder extends f2_2 {
    public ListConfigBuilder() {
        super(ListConfig.getDefaultInstance());
    }

    public ListConfigBuilder(int i) {
        super(ListConfig.getDefaultInstance());
    }
}
