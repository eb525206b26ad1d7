// Stand-in for the Channel Talk SDK's entry point (com.dordavel.channel.plugin.android), which no
// registry serves. The chat service is not rebuilt: this records the calls and shows no button.
package com.dordavel.channel.plugin.android;

import android.app.Application;
import android.util.Log;

import com.dordavel.channel.plugin.android.open.config.BootConfig;

public final class ChannelIO {
    private static Application application;
    private static BootConfig bootConfig;

    private ChannelIO() {
    }

    public static void initialize(Application application) {
        ChannelIO.application = application;
    }

    public static void boot(BootConfig bootConfig) {
        ChannelIO.bootConfig = bootConfig;
    }

    public static void showChannelButton() {
        Log.i("ChannelIO", "Channel button requested; the Channel Talk service is not part of this build");
    }
}
