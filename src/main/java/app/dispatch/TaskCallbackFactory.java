/*
 * Supplies a new TaskProcessor on each get() call, assembled from nine dependencies. Seven come
 * from injected sources. The two time sources are fixed in the constructor to the primary and
 * secondary factory singletons rather than passed in. get() resolves every source in field order
 * and hands the values to the TaskProcessor constructor in that same order, so a change to that
 * constructor's parameters must be matched here.
 */
package app.dispatch;

import android.content.Context;

import backend.BackendLookup;

import clock.PrimaryTimeSourceFactory;
import clock.SecondaryTimeSourceFactory;
import clock.TimeSource;

import factory.BindingFactory;

import inject.Source;

import java.util.concurrent.Executor;

import scheduling.StatusListenerFactory;

import storage.EventStorage;
import storage.MetricsStore;

import sync.SyncGuard;

public final class TaskCallbackFactory implements BindingFactory {
    public final Source<Context> contextProvider;
    public final Source<BackendLookup> configProvider;
    public final Source<EventStorage> storeProvider;
    public final Source<StatusListener> sourceProvider;
    public final Source<Executor> executorProvider;
    public final Source<SyncGuard> busProvider;
    public final Source<TimeSource> primaryHelperProvider;
    public final Source<TimeSource> secondaryHelperProvider;
    public final Source<MetricsStore> cacheProvider;

    /**
     * The listener factory parameter is stored in the Source<StatusListener> field and resolved
     * through get() like the rest.
     */
    public TaskCallbackFactory(Source<Context> contextProvider, Source<BackendLookup> configProvider, Source<EventStorage> storeProvider, StatusListenerFactory sourceProvider, Source<Executor> executorProvider, Source<SyncGuard> busProvider, Source<MetricsStore> cacheProvider) {
        // The Holder INSTANCE objects are stored in Source<TimeSource> fields, so get() is called
        // on them just as on the injected sources.
        PrimaryTimeSourceFactory primaryHelper = PrimaryTimeSourceFactory.Holder.INSTANCE;
        SecondaryTimeSourceFactory secondaryHelper = SecondaryTimeSourceFactory.Holder.INSTANCE;
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
        this.storeProvider = storeProvider;
        this.sourceProvider = sourceProvider;
        this.executorProvider = executorProvider;
        this.busProvider = busProvider;
        this.primaryHelperProvider = primaryHelper;
        this.secondaryHelperProvider = secondaryHelper;
        this.cacheProvider = cacheProvider;
    }

    @Override
    public final Object get() {
        Context context = contextProvider.get();
        BackendLookup backendLookup = configProvider.get();
        EventStorage store = storeProvider.get();
        StatusListener source = sourceProvider.get();
        Executor executor = executorProvider.get();
        SyncGuard bus = busProvider.get();
        TimeSource primaryHelper = primaryHelperProvider.get();
        TimeSource secondaryHelper = secondaryHelperProvider.get();
        MetricsStore cache = cacheProvider.get();
        // Nothing is cached, so each call yields a distinct TaskProcessor; whether the
        // dependencies are shared between calls depends on what each source returns.
        return new TaskProcessor(context, backendLookup, store, source, executor, bus, primaryHelper, secondaryHelper, cache);
    }
}
