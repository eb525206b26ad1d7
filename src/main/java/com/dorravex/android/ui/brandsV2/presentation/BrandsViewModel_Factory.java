/*
 * Builds a BrandsViewModel from a BrandsService, a BrandsStateReducer and a ScheduleProvider. The
 * stored providers are read only inside get, which fetches all three and forwards them to
 * newInstance in constructor order: service, reducer, scheduler. Calling get twice asks each
 * provider twice and constructs two view models.
 */
package com.dorravex.android.ui.brandsV2.presentation;

import com.dorravex.android.ui.brands.BrandsService;
import com.dorravex.android.util.ScheduleProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BrandsViewModel_Factory implements Factory<BrandsViewModel> {
  private final Provider<BrandsService> brandsServiceProvider;

  private final Provider<BrandsStateReducer> brandsStateReducerProvider;

  /**
   * A Provider wrapping a ScheduleProvider; calling get() on it yields the ScheduleProvider passed
   * to the view model.
   */
  private final Provider<ScheduleProvider> scheduleProvider;

  public BrandsViewModel_Factory(Provider<BrandsService> brandsServiceProvider,
      Provider<BrandsStateReducer> brandsStateReducerProvider,
      Provider<ScheduleProvider> scheduleProvider) {
    this.brandsServiceProvider = brandsServiceProvider;
    this.brandsStateReducerProvider = brandsStateReducerProvider;
    this.scheduleProvider = scheduleProvider;
  }

  @Override
  public BrandsViewModel get() {
    // The arguments are fetched left to right. If the reducer provider throws, no view model is
    // built even though the service was already obtained.
    return newInstance(brandsServiceProvider.get(), brandsStateReducerProvider.get(), scheduleProvider.get());
  }

  public static BrandsViewModel_Factory create(Provider<BrandsService> brandsServiceProvider,
      Provider<BrandsStateReducer> brandsStateReducerProvider,
      Provider<ScheduleProvider> scheduleProvider) {
    return new BrandsViewModel_Factory(brandsServiceProvider, brandsStateReducerProvider, scheduleProvider);
  }

  public static BrandsViewModel newInstance(BrandsService brandsService,
      BrandsStateReducer brandsStateReducer, ScheduleProvider scheduleProvider) {
    return new BrandsViewModel(brandsService, brandsStateReducer, scheduleProvider);
  }
}
