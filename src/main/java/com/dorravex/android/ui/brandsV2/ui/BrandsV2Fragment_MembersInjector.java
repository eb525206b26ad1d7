/*
 * Injects a BrandsV2Fragment with a ViewModelProvider.Factory, a Router, Typefaces and a
 * BrandsListItemDataMapper. Four providers are stored at construction. injectMembers fetches one
 * value from each and writes it into the fragment's field through the matching static setter. This
 * injector supplies no view model itself, only the factory that androidx's ViewModelProvider uses
 * to build one.
 */
package com.dorravex.android.ui.brandsV2.ui;

import androidx.lifecycle.ViewModelProvider;

import com.dorravex.android.model.config.Typefaces;
import com.dorravex.android.ui.Router;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BrandsV2Fragment_MembersInjector implements MembersInjector<BrandsV2Fragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<Router> routerProvider;

  private final Provider<Typefaces> typefacesProvider;

  /**
   * The data mapper comes through a provider like the rest, so whether fragments share one mapper
   * depends on how that provider is bound, not on this class.
   */
  private final Provider<BrandsListItemDataMapper> dataMapperProvider;

  public BrandsV2Fragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<Router> routerProvider, Provider<Typefaces> typefacesProvider,
      Provider<BrandsListItemDataMapper> dataMapperProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.routerProvider = routerProvider;
    this.typefacesProvider = typefacesProvider;
    this.dataMapperProvider = dataMapperProvider;
  }

  public static MembersInjector<BrandsV2Fragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<Router> routerProvider, Provider<Typefaces> typefacesProvider,
      Provider<BrandsListItemDataMapper> dataMapperProvider) {
    return new BrandsV2Fragment_MembersInjector(viewModelFactoryProvider, routerProvider, typefacesProvider, dataMapperProvider);
  }

  @Override
  public void injectMembers(BrandsV2Fragment instance) {
    // The view-model factory is set first. All four fields hold values once injectMembers returns,
    // unless a provider throws partway through.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectRouter(instance, routerProvider.get());
    injectTypefaces(instance, typefacesProvider.get());
    injectDataMapper(instance, dataMapperProvider.get());
  }

  public static void injectViewModelFactory(BrandsV2Fragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectRouter(BrandsV2Fragment instance, Router router) {
    instance.router = router;
  }

  public static void injectTypefaces(BrandsV2Fragment instance, Typefaces typefaces) {
    instance.typefaces = typefaces;
  }

  public static void injectDataMapper(BrandsV2Fragment instance,
      BrandsListItemDataMapper dataMapper) {
    instance.dataMapper = dataMapper;
  }
}
