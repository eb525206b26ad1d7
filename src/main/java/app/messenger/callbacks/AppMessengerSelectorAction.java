/*
 * Adapts a three-argument action into a call to AppMessengerSelector.a, passing the stored
 * callback and context before the three arguments cast to Channel, Collection and Language.
 */
package app.messenger.callbacks;

import android.content.Context;

import com.dordavel.channel.plugin.android.open.option.Language;
import com.dordavel.channel.plugin.android.selector.AppMessengerSelector;
import com.dordavel.rx.functions.Action1;
import com.dordavel.rx.functions.Action3;

import io.channel.plugin.android.model.api.Channel;

import java.util.Collection;

public final class AppMessengerSelectorAction implements Action3 {
    public final Action1 callback;
    public final Context context;

    @Override
    public void call(Object arg1, Object arg2, Object arg3) {
        AppMessengerSelector.a(this.callback, this.context,
                (Channel) arg1, (Collection) arg2, (Language) arg3);
    }

    /**
     * Takes context before callback, the reverse of the field order.
     */
    public AppMessengerSelectorAction(Context context, Action1 callback) {
        this.callback = callback;
        this.context = context;
    }
}
