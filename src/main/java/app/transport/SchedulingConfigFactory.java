/*
 * Builds a fixed scheduling policy with one ConfigValue per event priority. Each value holds a
 * base delay, a maximum allowed delay and a set of flags. The values are collected in a builder
 * and frozen, together with a clock, into a MapSchedulingConfig.
 */
package app.transport;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import hb.EventPriority;

import mb.Factory;

import app.dispatch.ConfigValue;
import app.dispatch.MapSchedulingConfig;
import app.dispatch.SchedulingConfig;

import tb.Clock;
import tb.ConfigClockProvider;

public final class SchedulingConfigFactory
implements Factory {
    public final du.Provider<Clock> clockProvider;

    /**
     * The clock always comes from the ConfigClockProvider singleton.
     */
    public SchedulingConfigFactory() {
        ConfigClockProvider configClockProvider = ConfigClockProvider.Holder.INSTANCE;
        this.clockProvider = configClockProvider;
    }

    @Override
    public final Object get() {
        Clock clock = this.clockProvider.get();
        SchedulingConfig.Builder builder = new SchedulingConfig.Builder();
        EventPriority priority = EventPriority.DEFAULT;
        ConfigValue.Builder valueBuilder = new ConfigValue.Builder();
        Set set = Collections.emptySet();
        if (set == null) {
            throw new NullPointerException("Null flags");
        }
        valueBuilder.flags = set;
        // Default priority has a 30000 ms (30 s) base delay, capped at 86400000 ms (24 hours).
        valueBuilder.delta = 30000L;
        valueBuilder.maxAllowedDelay = 86400000L;
        ConfigValue value = valueBuilder.build();
        builder.values.put(priority, value);
        priority = EventPriority.HIGHEST;
        valueBuilder = new ConfigValue.Builder();
        set = Collections.emptySet();
        if (set == null) {
            throw new NullPointerException("Null flags");
        }
        valueBuilder.flags = set;
        // Highest priority waits 1 s, under the same 24-hour cap.
        valueBuilder.delta = 1000L;
        valueBuilder.maxAllowedDelay = 86400000L;
        value = valueBuilder.build();
        builder.values.put(priority, value);
        priority = EventPriority.VERY_LOW;
        valueBuilder = new ConfigValue.Builder();
        set = Collections.emptySet();
        if (set == null) {
            throw new NullPointerException("Null flags");
        }
        valueBuilder.flags = set;
        // For very low priority, the base delay and the cap are both 24 hours.
        valueBuilder.delta = 86400000L;
        valueBuilder.maxAllowedDelay = 86400000L;
        // Lowest-priority events wait for the device to be idle.
        SchedulingConfig.Flag[] flags = {SchedulingConfig.Flag.DEVICE_IDLE};
        set = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(flags)));
        if (set != null) {
            valueBuilder.flags = set;
            value = valueBuilder.build();
            builder.values.put(priority, value);
            builder.clock = clock;
            if (clock == null) {
                throw new NullPointerException("missing required property: clock");
            }
            // Every EventPriority constant needs an entry. The three puts above cover DEFAULT,
            // HIGHEST and VERY_LOW, so adding a constant without a matching block here makes get
            // throw.
            if (builder.values.keySet().size() < EventPriority.values().length) {
                throw new IllegalStateException("Not all priorities have been configured");
            }
            HashMap values = builder.values;
            // A fresh map is swapped into the builder so that later puts on the builder cannot
            // change the map the built config holds.
            builder.values = new HashMap();
            return new MapSchedulingConfig(builder.clock, values);
        }
        throw new NullPointerException("Null flags");
    }
}
