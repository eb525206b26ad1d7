/*
 * Single object implementing five callback interfaces, each forwarding to one static method, or
 * for run a dispose call, using the stored target. Every method casts target, and its arguments,
 * to the type that callback expects. So an instance only works for the callbacks that match the
 * kind of target it was built with; any other call fails with a ClassCastException.
 */
package app.productgrid;

import com.dordavel.channel.plugin.android.activity.chats.ChatsPresenter;
import com.dordavel.channel.plugin.android.util.message.MessageParser;
import com.dordavel.com.annimon.stream.function.Consumer;
import com.dordavel.com.google.android.exoplayer2.drm.DefaultDrmSessionEventListener;
import com.dordavel.com.google.android.exoplayer2.drm.DefaultDrmSessionManager;
import com.dordavel.com.google.android.exoplayer2.util.EventDispatcher;
import com.dordavel.rx.functions.Action4;

import java.util.List;

import body.Separator;

import disposables.DisposableGroup;

import rxfunction.Action;

public final class ForwardingCallback implements Action, Action4, Consumer, EventDispatcher.Event, Separator.Callback {
    public final Object target;

    public ForwardingCallback(Object target) {
        this.target = target;
    }

    @Override
    public void accept(Object tag) {
        MessageParser.d((MessageParser) target, (MessageParser.Tag) tag);
    }

    @Override
    public void call(Object list, Object size, Object pos, Object notify) {
        // The four untyped arguments are cast in order to a List and three Integers.
        ChatsPresenter.d((ChatsPresenter) target, (List) list, (Integer) size, (Integer) pos, (Integer) notify);
    }

    @Override
    public void run() {
        ((DisposableGroup) target).dispose();
    }

    @Override
    public void sendTo(Object listener) {
        DefaultDrmSessionManager.a((DefaultDrmSessionManager.MissingSchemeDataException) target,
                (DefaultDrmSessionEventListener) listener);
    }
}
