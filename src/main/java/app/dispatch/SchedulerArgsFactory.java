/*
 * Builds SchedulerArgs on demand from four injected sources. Each get() call asks every source for
 * its value in a fixed order (executor, storage, listener, guard) and wraps the results in a new
 * SchedulerArgs, so no instance is cached here.
 */
package app.dispatch;

import factory.BindingFactory;

import inject.Source;

import java.util.concurrent.Executor;

import scheduling.StatusListenerFactory;

import storage.EventStorage;

import sync.SyncGuard;

public final class SchedulerArgsFactory implements BindingFactory {
    public final Source<Executor> executorProvider;
    public final Source<EventStorage> storeProvider;
    public final Source<StatusListener> sourceProvider;
    public final Source<SyncGuard> busProvider;

    /**
     * The listener factory parameter is stored in the Source<StatusListener> field, so get()
     * resolves it like the other three.
     */
    public SchedulerArgsFactory(Source<Executor> executorProvider, Source<EventStorage> storeProvider, StatusListenerFactory sourceProvider, Source<SyncGuard> busProvider) {
        this.executorProvider = executorProvider;
        this.storeProvider = storeProvider;
        this.sourceProvider = sourceProvider;
        this.busProvider = busProvider;
    }

    @Override
    public final Object get() {
        Executor executor = executorProvider.get();
        EventStorage store = storeProvider.get();
        StatusListener source = sourceProvider.get();
        SyncGuard bus = busProvider.get();
        return new SchedulerArgs(executor, store, source, bus);
    }
}
