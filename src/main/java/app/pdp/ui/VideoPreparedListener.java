/*
 * Configures a story video's player once it is prepared: it mutes the player, hands it to a
 * caller-supplied callback, sets looping from the field, and starts the view.
 */
package app.pdp.ui;

import android.media.MediaPlayer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    public final Function1 preparedCallback;

    public final boolean looping;

    public final StoryVideoView videoView;

    public VideoPreparedListener(Function1 preparedCallback, StoryVideoView videoView) {
        this.preparedCallback = preparedCallback;
        // The only constructor sets this to false, so looping is always turned off.
        this.looping = false;
        this.videoView = videoView;
    }

    @Override
    public final void onPrepared(MediaPlayer player) {
        Intrinsics.checkNotNullParameter(this.preparedCallback, "$preparedCallback");
        Intrinsics.checkNotNullParameter(this.videoView, "this$0");
        // Both channel volumes are zero, so playback is silent unless the callback raises them.
        player.setVolume(0.0F, 0.0F);
        this.preparedCallback.invoke(player);
        // Runs after the callback, so it overrides any looping setting the callback made.
        player.setLooping(this.looping);
        this.videoView.start();
    }
}
