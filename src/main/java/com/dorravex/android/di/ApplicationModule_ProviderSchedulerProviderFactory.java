/*
 * Supplies a ScheduleProvider to the dependency graph by asking the ApplicationModule to turn a
 * ScheduleProviderImpl into the interface type. Each get() takes an implementation from the
 * injected provider and hands it to the module method.
 */
package com.dorravex.android.di;

import com.dorravex.android.util.ScheduleProvider;
import com.dorravex.android.util.ScheduleProviderImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProviderSchedulerProviderFactory implements Factory<ScheduleProvider> {
  private final ApplicationModule module;

  private final Provider<ScheduleProviderImpl> schedulerProvider;

  public ApplicationModule_ProviderSchedulerProviderFactory(ApplicationModule module,
      Provider<ScheduleProviderImpl> schedulerProvider) {
    this.module = module;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public ScheduleProvider get() {
    return providerSchedulerProvider(module, schedulerProvider.get());
  }

  public static ApplicationModule_ProviderSchedulerProviderFactory create(ApplicationModule module,
      Provider<ScheduleProviderImpl> schedulerProvider) {
    return new ApplicationModule_ProviderSchedulerProviderFactory(module, schedulerProvider);
  }

  public static ScheduleProvider providerSchedulerProvider(ApplicationModule instance,
      ScheduleProviderImpl schedulerProvider) {
    // The module method must not return null; checkNotNull throws a NullPointerException with this
    // message if it does, so the failure shows up here rather than later where the value is
    // injected.
    return Preconditions.checkNotNull(instance.providerSchedulerProvider(schedulerProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
