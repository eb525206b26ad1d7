/*
 * Reports a playback position to listeners: the constructor captures period info, a window index
 * and a position, and invoke passes those three values to each PlaybackListener's
 * onPositionReported.
 */
package playback;

import com.google.android.exoplayer2.util.ListenerSet;

public final class PositionCallback implements ListenerSet.Event {
    public final PlaybackListener.EventInfo mediaPeriodId;
    public final int windowIndex;
    public final long positionUs;

    public PositionCallback(PlaybackListener.EventInfo mediaPeriodId, int windowIndex, long positionMs, long windowPositionUs) {
        this.mediaPeriodId = mediaPeriodId;
        this.windowIndex = windowIndex;
        this.positionUs = positionMs;
    }

    @Override
    public final void invoke(Object o) {
        // ListenerSet calls invoke once for each registered listener, and the fields are only
        // read, so one instance serves them all.
        PlaybackListener listener = (PlaybackListener)o;
        PlaybackListener.EventInfo mediaPeriodId = this.mediaPeriodId;
        int windowIndex = this.windowIndex;
        long windowPositionUs = this.positionUs;
        listener.onPositionReported(mediaPeriodId, windowIndex, windowPositionUs);
    }

}
