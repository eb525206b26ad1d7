/*
 * Lets one object serve as three callback types, each method casting target to the type it needs
 * and passing the incoming value on. Only accept looks at kind; apply and create always use the
 * same call. If target is not of the type the called method casts to, the cast throws
 * ClassCastException.
 */
package app.basket.ui;

import com.dordavel.channel.plugin.android.manager.ChatVideoManager;
import com.dordavel.channel.plugin.android.model.rest.Button;
import com.dordavel.channel.plugin.android.view.popup.BasePopupView;
import com.dordavel.channel.plugin.android.view.video_player.AttachmentVideoPlayerView;
import com.dordavel.com.annimon.stream.function.Consumer;
import com.dordavel.com.annimon.stream.function.Function;
import io.channel.okhttp3.Call;
import io.channel.okhttp3.EventListener;

/**
 * The bodies that R8 merged into CallbackAdapter for the chat SDK's callbacks, moved here
 * unchanged: the chat SDK is not served.
 */
public final class CallbackAdapterLibraryCopies implements Consumer, Function, EventListener.Factory {
    public final int kind;
    public final Object target;

    public CallbackAdapterLibraryCopies(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void accept(Object accepted) {
        // Kind 7 hands a Button to BasePopupView.d. Every other kind, including any unknown
        // number, is treated as a video player, and accepted is cast to a Long position.
        switch (this.kind) {
            case 7:
                BasePopupView.d((BasePopupView) this.target, (Button) accepted);
                return;
            default:
                ((AttachmentVideoPlayerView) this.target).changeVideoPosition((Long) accepted);
                return;
        }
    }

    @Override
    public Object apply(Object value) {
        // Always the same call whatever kind holds, so target must be a ChatVideoManager whenever
        // apply is used.
        return ChatVideoManager.b((ChatVideoManager) this.target, (String) value);
    }

    @Override
    public EventListener create(Call call) {
        return EventListener.a((EventListener) this.target, call);
    }
}
