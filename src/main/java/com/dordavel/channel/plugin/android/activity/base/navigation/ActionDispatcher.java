/*
 * Routes one Action1 callback to one of six static handlers, chosen by the integer given to the
 * constructor. Both the stored target and the value passed to call are cast to the types the
 * chosen handler expects. A type paired with the wrong kind of target therefore fails with
 * ClassCastException only when call runs, not when the object is built.
 */
package com.dordavel.channel.plugin.android.activity.base.navigation;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.dordavel.channel.plugin.android.activity.chats.enumerate.ChatsReadState;
import com.dordavel.channel.plugin.android.activity.lounge.LoungePresenter;
import com.dordavel.channel.plugin.android.activity.photo_picker.PhotoPickerActivity;
import com.dordavel.channel.plugin.android.enumerate.SocketStatus;
import com.dordavel.channel.plugin.android.view.media_thumbnail.MediaThumbnailView;
import com.dordavel.channel.plugin.android.view.toast.SocketErrorToast;
import com.dordavel.channel.plugin.android.view.youtube.player.YouTubePlayer;
import com.dordavel.channel.plugin.android.view.youtube.player.listener.YouTubePlayerListener;
import com.dordavel.channel.plugin.android.view.youtube.player.views.LegacyYouTubePlayerView;
import com.dordavel.rx.functions.Action1;

// Shared callback; the type selects which target method receives the value.
public final class ActionDispatcher implements Action1 {
    /**
     * Final, so a given instance sends every value to the same handler for its whole life.
     */
    public final int type;
    /**
     * Held as Object and cast on each call, so the constructor accepts any target without checking
     * it.
     */
    public final Object target;

    public ActionDispatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void call(Object obj) {
        // Types 0 to 4 each name a fixed handler, for example type 3 sends the value to
        // MediaThumbnailView as a Drawable.
        switch (this.type) {
            case 0:
                GlobalNavigation.onTextChange((GlobalNavigation) this.target, (String) obj);
                return;
            case 1:
                LoungePresenter.onReadStateChange((LoungePresenter) this.target, (ChatsReadState) obj);
                return;
            case 2:
                PhotoPickerActivity.onPhotoPickerSettingChange((PhotoPickerActivity) this.target, (Boolean) obj);
                return;
            case 3:
                MediaThumbnailView.onDrawableLoaded((MediaThumbnailView) this.target, (Drawable) obj);
                return;
            case 4:
                SocketErrorToast.onSocketStatusChange((View) this.target, (SocketStatus) obj);
                return;
            // Type 5 lands here, and so does any other unlisted value, including negatives. An
            // out-of-range type therefore reaches onPlayerReady instead of being rejected.
            default:
                LegacyYouTubePlayerView.onPlayerReady((YouTubePlayerListener) this.target, (YouTubePlayer) obj);
                return;
        }
    }
}
