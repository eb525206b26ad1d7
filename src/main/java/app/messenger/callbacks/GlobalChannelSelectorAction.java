/*
 * Dispatches a two-argument action by kind: kind 0 passes the callback with a Channel and a
 * Language to ChannelSelector.a, and every other kind passes it with two Booleans to
 * GlobalSelector.c.
 */
package app.messenger.callbacks;

import com.dordavel.channel.plugin.android.open.option.Language;
import com.dordavel.channel.plugin.android.selector.ChannelSelector;
import com.dordavel.channel.plugin.android.selector.GlobalSelector;
import com.dordavel.rx.functions.Action1;
import com.dordavel.rx.functions.Action2;

import io.channel.plugin.android.model.api.Channel;

public final class GlobalChannelSelectorAction implements Action2 {

    // Fields
    public final int kind;
    public final Action1 callback;

    // Constructor
    public GlobalChannelSelectorAction(int kind, Action1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void call(Object arg1, Object arg2) {
        switch (kind) {
            case 0: {
                ChannelSelector.a(callback, (Channel) arg1, (Language) arg2);
                break;
            }

            default: {
                // Every kind other than 0 ends up here, so arguments that are not Booleans throw
                // ClassCastException.
                GlobalSelector.c(callback, (Boolean) arg1, (Boolean) arg2);
            }
        }

    }
}
