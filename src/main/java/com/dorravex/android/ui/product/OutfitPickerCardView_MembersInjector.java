/*
 * Fills seven fields of an existing OutfitPickerCardView for Dagger: config, module factory,
 * button linker, local format, router, selected currency service and image preference context. The
 * injector holds one Provider per field, set by the constructor or by create, and injectMembers
 * asks each Provider once, in that order, and passes the value to a static setter that writes the
 * card's field.
 */
package com.dorravex.android.ui.product;

import com.dorravex.android.application.CurrencySelectedService;
import com.dorravex.android.application.LocalFormat;
import com.dorravex.android.application.VennConfig;
import com.dorravex.android.ui.ImagePreferenceContext;
import com.dorravex.android.ui.Router;
import com.dorravex.android.ui.module.ModuleFactory;
import com.dorravex.android.ui.module.widget.ButtonLinker;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * An injection class for injecting fields into the OutfitPickerCardView.
 */
public final class OutfitPickerCardView_MembersInjector
    implements MembersInjector<OutfitPickerCardView> {
  /**
   * All seven Providers are final and are stored as passed; none is asked for a value until
   * injectMembers runs, so a null Provider throws there rather than here.
   */
  private final Provider<VennConfig> vennConfigProvider;
  private final Provider<ModuleFactory> moduleFactoryProvider;
  private final Provider<ButtonLinker> buttonLinkerProvider;
  private final Provider<LocalFormat> localFormatProvider;
  private final Provider<Router> routerProvider;
  private final Provider<CurrencySelectedService> currencySelectedServiceProvider;
  private final Provider<ImagePreferenceContext> imagePreferenceContextProvider;

  public OutfitPickerCardView_MembersInjector(
      Provider<VennConfig> vennConfigProvider,
      Provider<ModuleFactory> moduleFactoryProvider,
      Provider<ButtonLinker> buttonLinkerProvider,
      Provider<LocalFormat> localFormatProvider,
      Provider<Router> routerProvider,
      Provider<CurrencySelectedService> currencySelectedServiceProvider,
      Provider<ImagePreferenceContext> imagePreferenceContextProvider) {
    this.vennConfigProvider = vennConfigProvider;
    this.moduleFactoryProvider = moduleFactoryProvider;
    this.buttonLinkerProvider = buttonLinkerProvider;
    this.localFormatProvider = localFormatProvider;
    this.routerProvider = routerProvider;
    this.currencySelectedServiceProvider = currencySelectedServiceProvider;
    this.imagePreferenceContextProvider = imagePreferenceContextProvider;
  }

  /**
   * Returns a new injector on every call rather than a shared one, since each one carries its own
   * Providers.
   */
  public static MembersInjector<OutfitPickerCardView> create(
      Provider<VennConfig> vennConfigProvider,
      Provider<ModuleFactory> moduleFactoryProvider,
      Provider<ButtonLinker> buttonLinkerProvider,
      Provider<LocalFormat> localFormatProvider,
      Provider<Router> routerProvider,
      Provider<CurrencySelectedService> currencySelectedServiceProvider,
      Provider<ImagePreferenceContext> imagePreferenceContextProvider) {
    return new OutfitPickerCardView_MembersInjector(
        vennConfigProvider,
        moduleFactoryProvider,
        buttonLinkerProvider,
        localFormatProvider,
        routerProvider,
        currencySelectedServiceProvider,
        imagePreferenceContextProvider);
  }

  /**
   * The setters run in declaration order; if a get() throws partway, the fields already set stay
   * set and the later ones are left as they were. Calling this again on the same card overwrites
   * all seven.
   */
  @Override
  public void injectMembers(OutfitPickerCardView instance) {
    injectVennConfig(instance, vennConfigProvider.get());
    injectModuleFactory(instance, moduleFactoryProvider.get());
    injectButtonLinker(instance, buttonLinkerProvider.get());
    injectLocalFormat(instance, localFormatProvider.get());
    injectRouter(instance, routerProvider.get());
    injectCurrencySelectedService(instance, currencySelectedServiceProvider.get());
    injectImagePreferenceContext(instance, imagePreferenceContextProvider.get());
  }

  public static void injectVennConfig(OutfitPickerCardView instance, VennConfig vennConfig) {
    instance.vennConfig = vennConfig;
  }

  /**
   * Like the other static setters here, this writes the given value straight into the card's field
   * and keeps no reference in the injector, so it can set one field on its own.
   */
  public static void injectModuleFactory(
      OutfitPickerCardView instance, ModuleFactory moduleFactory) {
    instance.moduleFactory = moduleFactory;
  }

  public static void injectButtonLinker(
      OutfitPickerCardView instance, ButtonLinker buttonLinker) {
    instance.buttonLinker = buttonLinker;
  }

  public static void injectLocalFormat(OutfitPickerCardView instance, LocalFormat localFormat) {
    instance.localFormat = localFormat;
  }

  public static void injectRouter(OutfitPickerCardView instance, Router router) {
    instance.router = router;
  }

  public static void injectCurrencySelectedService(OutfitPickerCardView instance,
      CurrencySelectedService currencySelectedService) {
    instance.currencySelectedService = currencySelectedService;
  }

  /**
   * Runs last in injectMembers, so once it returns every one of the seven fields has been written.
   */
  public static void injectImagePreferenceContext(OutfitPickerCardView instance,
      ImagePreferenceContext imagePreferenceContext) {
    instance.imagePreferenceContext = imagePreferenceContext;
  }
}
