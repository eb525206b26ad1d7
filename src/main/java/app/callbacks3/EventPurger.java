/*
 * Deletes every row of the events table whose timestamp_ms is below a fixed cutoff, after first
 * passing per-transport counts of those rows to a CountHandler built on the registry. Used as an
 * emitter listener, it instead signals that DRM keys were loaded.
 */
package app.callbacks3;

import android.database.sqlite.SQLiteDatabase;

import counters.CountHandler;
import playbackevents.PlaybackListener;
import playerutil.Emitter;

public final class EventPurger implements MediaSourceRegistry.RegistryListener, Emitter.EmitterListener {
    public final Object receiver;
    public final long timestamp;

    public EventPurger(Object receiver, long timestamp) {
        this.receiver = receiver;
        this.timestamp = timestamp;
    }

    /**
     * Returns the deleted row count from SQLiteDatabase.delete. The cutoff is strict: with
     * timestamp 1000, a row at exactly 1000 stays.
     */
    @Override
    public final Object apply(Object value) {
        MediaSourceRegistry registry = (MediaSourceRegistry) receiver;
        long timestamp = this.timestamp;
        SQLiteDatabase database = (SQLiteDatabase) value;
        registry.getClass();
        String[] args = {String.valueOf(timestamp)};
        // counts the events per transport before they are deleted
        MediaSourceRegistry.withCursor(database.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name",
                args), new CountHandler(registry, 1));
        return database.delete("events", "timestamp_ms < ?", args);
    }

    @Override
    public final void invoke(Object value) {
        ((PlaybackListener) value).onDrmKeysLoaded();
    }
}
