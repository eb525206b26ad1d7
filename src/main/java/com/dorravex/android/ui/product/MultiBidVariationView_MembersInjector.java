/*
 * Fills eight fields of an existing MultiBidVariationView for Dagger: config, selected currency
 * service, locale helper, multi-bid context, local format, customer approval service, typefaces
 * and image preference context. Each field has its own Provider, stored by the constructor, and
 * injectMembers walks them in a fixed order, calling get() once per Provider and passing the
 * result to a static setter that writes straight into the view's field. The static setters can
 * also be called on their own to set a single field.
 */
package com.dorravex.android.ui.product;

import com.dorravex.android.application.CurrencySelectedService;
import com.dorravex.android.application.LocalFormat;
import com.dorravex.android.application.LocaleUtil;
import com.dorravex.android.application.VennConfig;
import com.dorravex.android.model.config.Typefaces;
import com.dorravex.android.ui.ImagePreferenceContext;
import com.dorravex.android.ui.account.CustomerApprovalService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MultiBidVariationView_MembersInjector
    implements MembersInjector<MultiBidVariationView> {
  /**
   * The eight Provider fields are final and set once in the constructor; none is asked for a value
   * before injectMembers runs.
   */
  private final Provider<VennConfig> vennConfigProvider;
  private final Provider<CurrencySelectedService> currencySelectedServiceProvider;
  private final Provider<LocaleUtil> localeUtilProvider;
  private final Provider<MultiBidContext> multiBidContextProvider;
  private final Provider<LocalFormat> localFormatProvider;
  private final Provider<CustomerApprovalService> customerApprovalServiceProvider;
  private final Provider<Typefaces> typefacesProvider;
  private final Provider<ImagePreferenceContext> imagePreferenceContextProvider;

  public MultiBidVariationView_MembersInjector(
      Provider<VennConfig> vennConfigProvider,
      Provider<CurrencySelectedService> currencySelectedServiceProvider,
      Provider<LocaleUtil> localeUtilProvider,
      Provider<MultiBidContext> multiBidContextProvider,
      Provider<LocalFormat> localFormatProvider,
      Provider<CustomerApprovalService> customerApprovalServiceProvider,
      Provider<Typefaces> typefacesProvider,
      Provider<ImagePreferenceContext> imagePreferenceContextProvider) {
    this.vennConfigProvider = vennConfigProvider;
    this.currencySelectedServiceProvider = currencySelectedServiceProvider;
    this.localeUtilProvider = localeUtilProvider;
    this.multiBidContextProvider = multiBidContextProvider;
    this.localFormatProvider = localFormatProvider;
    this.customerApprovalServiceProvider = customerApprovalServiceProvider;
    this.typefacesProvider = typefacesProvider;
    this.imagePreferenceContextProvider = imagePreferenceContextProvider;
  }

  /**
   * Returns a new injector on every call, passing the eight Providers through in the same order
   * the constructor takes them.
   */
  public static MembersInjector<MultiBidVariationView> create(
      Provider<VennConfig> vennConfigProvider,
      Provider<CurrencySelectedService> currencySelectedServiceProvider,
      Provider<LocaleUtil> localeUtilProvider,
      Provider<MultiBidContext> multiBidContextProvider,
      Provider<LocalFormat> localFormatProvider,
      Provider<CustomerApprovalService> customerApprovalServiceProvider,
      Provider<Typefaces> typefacesProvider,
      Provider<ImagePreferenceContext> imagePreferenceContextProvider) {
    return new MultiBidVariationView_MembersInjector(
        vennConfigProvider,
        currencySelectedServiceProvider,
        localeUtilProvider,
        multiBidContextProvider,
        localFormatProvider,
        customerApprovalServiceProvider,
        typefacesProvider,
        imagePreferenceContextProvider);
  }

  /**
   * The order of the calls below is the order the Providers are asked; if one get() throws, the
   * fields before it are already written and the rest keep their earlier values.
   */
  @Override
  public void injectMembers(MultiBidVariationView instance) {
    injectVennConfig(instance, vennConfigProvider.get());
    injectCurrencySelectedService(instance, currencySelectedServiceProvider.get());
    injectLocaleUtil(instance, localeUtilProvider.get());
    // Whether this hands out the same MultiBidContext as other views depends on how the Provider
    // is bound; the MultiBidContext factory in this package builds a new one on each get().
    injectMultiBidContext(instance, multiBidContextProvider.get());
    injectLocalFormat(instance, localFormatProvider.get());
    injectCustomerApprovalService(instance, customerApprovalServiceProvider.get());
    injectTypefaces(instance, typefacesProvider.get());
    injectImagePreferenceContext(instance, imagePreferenceContextProvider.get());
  }

  /**
   * Each static setter stores the value exactly as passed, null included, and returns nothing, so
   * it can also set one field without building the injector.
   */
  public static void injectVennConfig(MultiBidVariationView instance, VennConfig vennConfig) {
    instance.vennConfig = vennConfig;
  }

  public static void injectCurrencySelectedService(MultiBidVariationView instance,
      CurrencySelectedService currencySelectedService) {
    instance.currencySelectedService = currencySelectedService;
  }

  public static void injectLocaleUtil(MultiBidVariationView instance, LocaleUtil localeUtil) {
    instance.localeUtil = localeUtil;
  }

  public static void injectMultiBidContext(MultiBidVariationView instance,
      MultiBidContext multiBidContext) {
    instance.multiBidContext = multiBidContext;
  }

  public static void injectLocalFormat(MultiBidVariationView instance, LocalFormat localFormat) {
    instance.localFormat = localFormat;
  }

  public static void injectCustomerApprovalService(MultiBidVariationView instance,
      CustomerApprovalService customerApprovalService) {
    instance.customerApprovalService = customerApprovalService;
  }

  public static void injectTypefaces(MultiBidVariationView instance, Typefaces typefaces) {
    instance.typefaces = typefaces;
  }

  /**
   * Last setter in the injectMembers sequence; the image preference context is written after all
   * seven other fields.
   */
  public static void injectImagePreferenceContext(MultiBidVariationView instance,
      ImagePreferenceContext imagePreferenceContext) {
    instance.imagePreferenceContext = imagePreferenceContext;
  }
}
