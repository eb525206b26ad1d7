/*
 * Provider that builds a new WorkScheduler from a context, an event store and a scheduling config,
 * asking each provider again on every get call.
 */
package app.transport;

import android.content.Context;

import mb.Factory;

import app.dispatch.SchedulingConfig;
import app.dispatch.WorkScheduler;

import app.callbacks3.EventStore;

import tb.Clock;
import tb.RuntimeClockProvider;

public final class RuntimeFactory
implements Factory {
    public final du.Provider<Context> contextProvider;
    public final du.Provider<EventStore> storeProvider;
    public final du.Provider<SchedulingConfig> configProvider;
    public final du.Provider<Clock> clockProvider;

    /**
     * The config provider is the SchedulingConfigFactory that is passed in, and the clock always
     * comes from the RuntimeClockProvider singleton. Callers can inject only the context and store
     * providers.
     */
    public RuntimeFactory(du.Provider provider, du.Provider provider2, SchedulingConfigFactory schedulingConfigFactory) {
        RuntimeClockProvider runtimeClockProvider = RuntimeClockProvider.Holder.INSTANCE;
        this.contextProvider = provider;
        this.storeProvider = provider2;
        this.configProvider = schedulingConfigFactory;
        this.clockProvider = runtimeClockProvider;
    }

    @Override
    public final Object get() {
        Context context = this.contextProvider.get();
        EventStore eventStore = this.storeProvider.get();
        SchedulingConfig schedulingConfig = this.configProvider.get();
        // The clock is obtained but not passed to the scheduler.
        Clock clock = this.clockProvider.get();
        return new WorkScheduler(context, eventStore, schedulingConfig);
    }
}
