// Stand-in for the Channel Talk SDK (com.dordavel.channel.plugin.android): the boot settings.
package com.dordavel.channel.plugin.android.open.config;

public final class BootConfig {
    public final String pluginKey;

    private BootConfig(String pluginKey) {
        this.pluginKey = pluginKey;
    }

    public static BootConfig create(String pluginKey) {
        return new BootConfig(pluginKey);
    }
}
