/*
 * Fills eleven fields of a VProductPriceBar through Dagger's MembersInjector interface. It sets
 * the same ten dependencies, in the same order, as the VProductInfoBar injector in this package,
 * followed by PriceTextUtils. Each field has a Provider captured once by create or the
 * constructor. injectMembers reads the providers one after another and hands each value to a
 * static inject method whose only work is the field assignment, so the static methods also serve
 * as single-field setters outside a full injection.
 */
package com.dorravex.android.ui.module.widget;

import com.dorravex.android.application.CurrencySelectedService;
import com.dorravex.android.application.LocalFormat;
import com.dorravex.android.application.VennConfig;
import com.dorravex.android.model.config.Typefaces;
import com.dorravex.android.ui.account.CustomerApprovalService;
import com.dorravex.android.ui.common.BaseActivity;
import com.dorravex.android.ui.common.util.PriceColorUtils;
import com.dorravex.android.ui.common.util.PriceTextUtils;
import com.dorravex.android.ui.data.ProductsService;
import com.dorravex.android.ui.product.ProductContext;
import com.dorravex.android.ui.product.ProductVariationContext;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VProductPriceBar_MembersInjector
    implements MembersInjector<VProductPriceBar> {
  /**
   * Holding providers defers every lookup to injectMembers; whether repeated calls yield the same
   * objects depends on the providers, not on this class.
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
   * This is the one provider that the VProductInfoBar injector lacks; it comes last in the
   * constructor, in create and in the injection sequence alike.
   */
  private final Provider<PriceTextUtils> priceTextUtilsProvider;

  /**
   * The eleven parameters are distinct Provider types, so the compiler rejects any misplaced
   * argument here or in create.
   */
  public VProductPriceBar_MembersInjector(Provider<BaseActivity> baseActivityProvider,
      Provider<VennConfig> vennConfigProvider, Provider<Typefaces> typefacesProvider,
      Provider<ProductContext> productContextProvider,
      Provider<ProductVariationContext> productVariationContextProvider,
      Provider<LocalFormat> localFormatProvider,
      Provider<PriceColorUtils> priceColorUtilsProvider,
      Provider<CurrencySelectedService> currencySelectedServiceProvider,
      Provider<ProductsService> productsServiceProvider,
      Provider<CustomerApprovalService> customerApprovalServiceProvider,
      Provider<PriceTextUtils> priceTextUtilsProvider) {
    // Only stores the providers; no get() happens until injectMembers.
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
    this.priceTextUtilsProvider = priceTextUtilsProvider;
  }

  public static MembersInjector<VProductPriceBar> create(
      Provider<BaseActivity> baseActivityProvider, Provider<VennConfig> vennConfigProvider,
      Provider<Typefaces> typefacesProvider, Provider<ProductContext> productContextProvider,
      Provider<ProductVariationContext> productVariationContextProvider,
      Provider<LocalFormat> localFormatProvider,
      Provider<PriceColorUtils> priceColorUtilsProvider,
      Provider<CurrencySelectedService> currencySelectedServiceProvider,
      Provider<ProductsService> productsServiceProvider,
      Provider<CustomerApprovalService> customerApprovalServiceProvider,
      Provider<PriceTextUtils> priceTextUtilsProvider) {
    return new VProductPriceBar_MembersInjector(baseActivityProvider, vennConfigProvider, typefacesProvider, productContextProvider, productVariationContextProvider, localFormatProvider, priceColorUtilsProvider, currencySelectedServiceProvider, productsServiceProvider, customerApprovalServiceProvider, priceTextUtilsProvider);
  }

  @Override
  public void injectMembers(VProductPriceBar instance) {
    // Reads and assignments alternate field by field, so a throwing provider splits the result. If
    // priceColorUtilsProvider fails, the first six fields are set, while priceColorUtils and the
    // four fields after it keep their previous values.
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
    // This is the last step; when it returns, each of the eleven fields holds the value its
    // provider gave for this call.
    injectPriceTextUtils(instance, priceTextUtilsProvider.get());
  }

  /**
   * There is no null check here or in the other static setters. A null from a provider is stored
   * unchanged, and a null instance throws NullPointerException at the assignment.
   */
  public static void injectBaseActivity(VProductPriceBar instance,
      BaseActivity baseActivity) {
    instance.baseActivity = baseActivity;
  }

  public static void injectVennConfig(VProductPriceBar instance, VennConfig vennConfig) {
    instance.vennConfig = vennConfig;
  }

  public static void injectTypefaces(VProductPriceBar instance, Typefaces typefaces) {
    instance.typefaces = typefaces;
  }

  public static void injectProductContext(VProductPriceBar instance,
      ProductContext productContext) {
    instance.productContext = productContext;
  }

  public static void injectProductVariationContext(VProductPriceBar instance,
      ProductVariationContext productVariationContext) {
    instance.productVariationContext = productVariationContext;
  }

  public static void injectLocalFormat(VProductPriceBar instance, LocalFormat localFormat) {
    instance.localFormat = localFormat;
  }

  public static void injectPriceColorUtils(VProductPriceBar instance,
      PriceColorUtils priceColorUtils) {
    instance.priceColorUtils = priceColorUtils;
  }

  /**
   * Can be called alone on an existing bar, for example to give it a different
   * CurrencySelectedService, without building the injector.
   */
  public static void injectCurrencySelectedService(VProductPriceBar instance,
      CurrencySelectedService currencySelectedService) {
    instance.currencySelectedService = currencySelectedService;
  }

  public static void injectProductsService(VProductPriceBar instance,
      ProductsService productsService) {
    instance.productsService = productsService;
  }

  public static void injectCustomerApprovalService(VProductPriceBar instance,
      CustomerApprovalService customerApprovalService) {
    instance.customerApprovalService = customerApprovalService;
  }

  /**
   * Assigns the field directly, so priceTextUtils must remain visible to this package for this to
   * compile.
   */
  public static void injectPriceTextUtils(VProductPriceBar instance,
      PriceTextUtils priceTextUtils) {
    instance.priceTextUtils = priceTextUtils;
  }
}
