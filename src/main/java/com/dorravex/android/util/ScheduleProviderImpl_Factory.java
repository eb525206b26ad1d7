/*
 * Supplies ScheduleProviderImpl objects through Dagger's Factory: create always returns one shared
 * factory, while get and newInstance build a fresh ScheduleProviderImpl on every call.
 */
package com.dorravex.android.util;

import dagger.internal.Factory;

public final class ScheduleProviderImpl_Factory implements Factory<ScheduleProviderImpl> {
    @Override
    public ScheduleProviderImpl get() {
        return newInstance();
    }

    public static ScheduleProviderImpl_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static ScheduleProviderImpl newInstance() {
        return new ScheduleProviderImpl();
    }

    /**
     * The holder class defers building the shared factory until create first reads INSTANCE.
     */
    private static final class InstanceHolder {
        private static final ScheduleProviderImpl_Factory INSTANCE = new ScheduleProviderImpl_Factory();
    }
}
