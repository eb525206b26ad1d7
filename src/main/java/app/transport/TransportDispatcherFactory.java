/*
 * Provider that assembles a new TransportDispatcher from five dependency providers, asking each
 * one again on every get call.
 */
package app.transport;

import java.util.concurrent.Executor;

import lb.BackendRegistry;

import mb.Factory;

import app.dispatch.StatusListener;

import app.callbacks3.EventStore;

import sb.CriticalSection;

public final class TransportDispatcherFactory
implements Factory {
    public final du.Provider<Executor> executorProvider;
    public final du.Provider<BackendRegistry> registryProvider;
    public final du.Provider<StatusListener> schedulerProvider;
    public final du.Provider<EventStore> eventStoreProvider;
    public final du.Provider<CriticalSection> uploaderProvider;

    /**
     * The scheduler provider is the RuntimeFactory that is passed in, so each dispatcher gets a
     * newly built WorkScheduler as its scheduler.
     */
    public TransportDispatcherFactory(du.Provider provider, du.Provider provider2, RuntimeFactory runtimeFactory, du.Provider provider4, du.Provider provider5) {
        this.executorProvider = provider;
        this.registryProvider = provider2;
        this.schedulerProvider = runtimeFactory;
        this.eventStoreProvider = provider4;
        this.uploaderProvider = provider5;
    }

    @Override
    public final Object get() {
        // Arguments follow the TransportDispatcher constructor's order: executor, registry,
        // scheduler, store, then critical section.
        return new TransportDispatcher(this.executorProvider.get(), this.registryProvider.get(), this.schedulerProvider.get(), this.eventStoreProvider.get(), this.uploaderProvider.get());
    }
}
