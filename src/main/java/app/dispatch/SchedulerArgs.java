/*
 * Holds an executor, event storage, a status listener and a sync guard as public final fields,
 * each set once by the constructor.
 */
package app.dispatch;

import java.util.concurrent.Executor;

import storage.EventStorage;

import sync.SyncGuard;

public final class SchedulerArgs {
    public final Executor executor;
    public final EventStorage store;
    public final StatusListener source;
    public final SyncGuard bus;

    public SchedulerArgs(Executor executor, EventStorage store, StatusListener source, SyncGuard bus) {
        this.executor = executor;
        this.store = store;
        this.source = source;
        this.bus = bus;
    }
}
