/*
 * Holds one value and serves two roles. As a ValueFactory, every create call returns that stored
 * value whatever the parameters are. As a ListenerSet event, it calls onRenderedFirstFrame on each
 * PlaybackListener.
 */
package playback;

import com.google.android.exoplayer2.util.ListenerSet;

import provision.FactoryParams;
import provision.ValueFactory;

public final class ValueHolderCallback implements ListenerSet.Event, ValueFactory {
    public final Object value;

    public ValueHolderCallback(Object value) {
        this.value = value;
    }

    /**
     * Keeps only the value, so create gives the same result as it does for an instance built with
     * the single-argument constructor.
     */
    public ValueHolderCallback(PlaybackListener.EventInfo eventInfo, Object value, long timestamp) {
        this.value = value;
    }

    @Override
    public void invoke(Object o) {
        PlaybackListener listener = (PlaybackListener)o;
        listener.onRenderedFirstFrame();
    }

    @Override
    public Object create(FactoryParams parameters) {
        return value;
    }

}
