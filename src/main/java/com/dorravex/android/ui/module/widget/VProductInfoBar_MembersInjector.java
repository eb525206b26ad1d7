/*
 * Fills ten fields of a VProductInfoBar, from BaseActivity and VennConfig through Typefaces,
 * LocalFormat, PriceColorUtils, CurrencySelectedService and ProductsService to
 * CustomerApprovalService, through Dagger's MembersInjector interface. One Provider per field is
 * captured at construction and kept for the injector's lifetime. On each injectMembers call the
 * providers are read in a fixed order, and each value goes to a static inject method that does
 * nothing but assign the field. Callers that already hold a value can use those static methods to
 * set a single field without building an injector.
 */
package com.dorravex.android.ui.module.widget;

import com.dorravex.android.application.CurrencySelectedService;
import com.dorravex.android.application.LocalFormat;
import com.dorravex.android.application.VennConfig;
import com.dorravex.android.model.config.Typefaces;
import com.dorravex.android.ui.account.CustomerApprovalService;
import com.dorravex.android.ui.common.BaseActivity;
import com.dorravex.android.ui.common.util.PriceColorUtils;
import com.dorravex.android.ui.data.ProductsService;
import com.dorravex.android.ui.product.ProductContext;
import com.dorravex.android.ui.product.ProductVariationContext;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VProductInfoBar_MembersInjector
    implements MembersInjector<VProductInfoBar> {
  /**
   * The final provider fields fix the set of dependencies for this injector; whether each get()
   * returns a new or a shared object is decided by the provider, not here.
   */
  private final Provider<BaseActivity> baseActivityProvider;

  private final Provider<VennConfig> vennConfigProvider;

  private final Provider<Typefaces> typefacesProvider;

  private final Provider<ProductContext> productContextProvider;

  private final Provider<ProductVariationContext> productVariationContextProvider;

  private final Provider<LocalFormat> localFormatProvider;

  private final Provider<PriceColorUtils> priceColorUtilsProvider;

  private final Provider<CurrencySelectedService> currencySelectedServiceProvider;

  private final Provider<ProductsService> productsServiceProvider;

  private final Provider<CustomerApprovalService> customerApprovalServiceProvider;

  /**
   * Parameter order here and in create must line up. Because every Provider has a different type
   * argument, a mismatch fails to compile instead of wiring the wrong value.
   */
  public VProductInfoBar_MembersInjector(Provider<BaseActivity> baseActivityProvider,
      Provider<VennConfig> vennConfigProvider, Provider<Typefaces> typefacesProvider,
      Provider<ProductContext> productContextProvider,
      Provider<ProductVariationContext> productVariationContextProvider,
      Provider<LocalFormat> localFormatProvider,
      Provider<PriceColorUtils> priceColorUtilsProvider,
      Provider<CurrencySelectedService> currencySelectedServiceProvider,
      Provider<ProductsService> productsServiceProvider,
      Provider<CustomerApprovalService> customerApprovalServiceProvider) {
    // Providers are only stored and none is read here, so building the injector makes no calls on
    // them.
    this.baseActivityProvider = baseActivityProvider;
    this.vennConfigProvider = vennConfigProvider;
    this.typefacesProvider = typefacesProvider;
    this.productContextProvider = productContextProvider;
    this.productVariationContextProvider = productVariationContextProvider;
    this.localFormatProvider = localFormatProvider;
    this.priceColorUtilsProvider = priceColorUtilsProvider;
    this.currencySelectedServiceProvider = currencySelectedServiceProvider;
    this.productsServiceProvider = productsServiceProvider;
    this.customerApprovalServiceProvider = customerApprovalServiceProvider;
  }

  public static MembersInjector<VProductInfoBar> create(
      Provider<BaseActivity> baseActivityProvider, Provider<VennConfig> vennConfigProvider,
      Provider<Typefaces> typefacesProvider, Provider<ProductContext> productContextProvider,
      Provider<ProductVariationContext> productVariationContextProvider,
      Provider<LocalFormat> localFormatProvider,
      Provider<PriceColorUtils> priceColorUtilsProvider,
      Provider<CurrencySelectedService> currencySelectedServiceProvider,
      Provider<ProductsService> productsServiceProvider,
      Provider<CustomerApprovalService> customerApprovalServiceProvider) {
    return new VProductInfoBar_MembersInjector(baseActivityProvider, vennConfigProvider, typefacesProvider, productContextProvider, productVariationContextProvider, localFormatProvider, priceColorUtilsProvider, currencySelectedServiceProvider, productsServiceProvider, customerApprovalServiceProvider);
  }

  @Override
  public void injectMembers(VProductInfoBar instance) {
    // The ten get() calls run in this order, each just before its own assignment. An exception
    // from, say, the localFormat provider leaves the first five fields set, while localFormat and
    // the four fields after it stay untouched.
    injectBaseActivity(instance, baseActivityProvider.get());
    injectVennConfig(instance, vennConfigProvider.get());
    injectTypefaces(instance, typefacesProvider.get());
    injectProductContext(instance, productContextProvider.get());
    injectProductVariationContext(instance, productVariationContextProvider.get());
    injectLocalFormat(instance, localFormatProvider.get());
    injectPriceColorUtils(instance, priceColorUtilsProvider.get());
    injectCurrencySelectedService(instance, currencySelectedServiceProvider.get());
    injectProductsService(instance, productsServiceProvider.get());
    injectCustomerApprovalService(instance, customerApprovalServiceProvider.get());
  }

  /**
   * Assigns the field with no null check, so a null value from the provider is stored as is.
   */
  public static void injectBaseActivity(VProductInfoBar instance,
      BaseActivity baseActivity) {
    instance.baseActivity = baseActivity;
  }

  public static void injectVennConfig(VProductInfoBar instance, VennConfig vennConfig) {
    instance.vennConfig = vennConfig;
  }

  public static void injectTypefaces(VProductInfoBar instance, Typefaces typefaces) {
    instance.typefaces = typefaces;
  }

  public static void injectProductContext(VProductInfoBar instance,
      ProductContext productContext) {
    instance.productContext = productContext;
  }

  public static void injectProductVariationContext(VProductInfoBar instance,
      ProductVariationContext productVariationContext) {
    instance.productVariationContext = productVariationContext;
  }

  public static void injectLocalFormat(VProductInfoBar instance, LocalFormat localFormat) {
    instance.localFormat = localFormat;
  }

  public static void injectPriceColorUtils(VProductInfoBar instance,
      PriceColorUtils priceColorUtils) {
    instance.priceColorUtils = priceColorUtils;
  }

  /**
   * Like the other static setters, this can be called on an instance created outside injection,
   * for example to swap in a different CurrencySelectedService. The field must stay
   * package-visible for this assignment to compile.
   */
  public static void injectCurrencySelectedService(VProductInfoBar instance,
      CurrencySelectedService currencySelectedService) {
    instance.currencySelectedService = currencySelectedService;
  }

  public static void injectProductsService(VProductInfoBar instance,
      ProductsService productsService) {
    instance.productsService = productsService;
  }

  public static void injectCustomerApprovalService(VProductInfoBar instance,
      CustomerApprovalService customerApprovalService) {
    // This is the last write of injectMembers; once it returns, all ten fields hold the values the
    // providers gave for that call.
    instance.customerApprovalService = customerApprovalService;
  }
}
