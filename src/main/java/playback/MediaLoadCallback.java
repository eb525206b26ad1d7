/*
 * Carries the data of a failed load to playback listeners: the constructor stores the load data,
 * and invoke passes it to each PlaybackListener's onLoadError.
 */
package playback;

import java.io.IOException;

import com.google.android.exoplayer2.util.ListenerSet;

import source.LoadEvent;
import source.LoadRequestData;

public final class MediaLoadCallback implements ListenerSet.Event {
    public final LoadRequestData dataSpec;

    public MediaLoadCallback(PlaybackListener.EventInfo mediaPeriodId, LoadEvent loadEventInfo, LoadRequestData mediaLoadData, IOException error, boolean wasCanceled) {
        this.dataSpec = mediaLoadData;
    }

    @Override
    public final void invoke(Object o) {
        // The cast throws ClassCastException if the set holds a listener that is not a
        // PlaybackListener.
        PlaybackListener listener = (PlaybackListener)o;
        LoadRequestData mediaLoadData = this.dataSpec;
        listener.onLoadError(mediaLoadData);
    }

}
