/*
 * Fills ten fields of a QuickAddBottomSheetActivityV2 from javax.inject Providers that the
 * injector holds. The constructor or create stores the providers and does nothing else. Later,
 * injectMembers calls get on each provider in a fixed order and passes each result to a matching
 * static setter, which writes one field of the instance. The static setters can also be called on
 * their own to set a single field without a Provider. Nothing is cached here, so whether each get
 * returns a shared object or a new one depends entirely on the Provider supplied.
 */
package com.dorravex.android.ui.product;

import com.dorravex.android.application.CurrencySelectedService;
import com.dorravex.android.application.LocalFormat;
import com.dorravex.android.application.VennConfig;
import com.dorravex.android.ui.ImagePreferenceContext;
import com.dorravex.android.ui.basket.BasketRepository;
import com.dorravex.android.ui.common.util.AddToBasketViewUtil;
import com.dorravex.android.ui.data.ProductsService;
import com.dorravex.android.ui.module.ModuleFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * A {@link MembersInjector} to inject the various dependencies in {@link QuickAddBottomSheetActivityV2}.
 */
public final class QuickAddBottomSheetActivityV2_MembersInjector implements MembersInjector<QuickAddBottomSheetActivityV2> {
  /**
   * Every provider field is final and read only inside injectMembers, so get runs once per
   * injection, not when the injector is built.
   */
  private final Provider<ProductsService> productsServiceProvider;

  private final Provider<BasketRepository> basketRepositoryProvider;

  private final Provider<VennConfig> vennConfigProvider;

  private final Provider<ModuleFactory> moduleFactoryProvider;

  private final Provider<ProductContext> productContextProvider;

  private final Provider<ProductVariationContext> productVariationContextProvider;

  private final Provider<AddToBasketViewUtil> addToBasketViewUtilProvider;

  private final Provider<LocalFormat> localFormatProvider;

  private final Provider<CurrencySelectedService> currencySelectedServiceProvider;

  private final Provider<ImagePreferenceContext> imagePreferenceContextProvider;

  /**
   * Stores the providers as given, with no null checks, so a null Provider only fails later, when
   * injectMembers calls get on it.
   */
  public QuickAddBottomSheetActivityV2_MembersInjector(
      Provider<ProductsService> productsServiceProvider,
      Provider<BasketRepository> basketRepositoryProvider,
      Provider<VennConfig> vennConfigProvider,
      Provider<ModuleFactory> moduleFactoryProvider,
      Provider<ProductContext> productContextProvider,
      Provider<ProductVariationContext> productVariationContextProvider,
      Provider<AddToBasketViewUtil> addToBasketViewUtilProvider,
      Provider<LocalFormat> localFormatProvider,
      Provider<CurrencySelectedService> currencySelectedServiceProvider,
      Provider<ImagePreferenceContext> imagePreferenceContextProvider) {
    this.productsServiceProvider = productsServiceProvider;
    this.basketRepositoryProvider = basketRepositoryProvider;
    this.vennConfigProvider = vennConfigProvider;
    this.moduleFactoryProvider = moduleFactoryProvider;
    this.productContextProvider = productContextProvider;
    this.productVariationContextProvider = productVariationContextProvider;
    this.addToBasketViewUtilProvider = addToBasketViewUtilProvider;
    this.localFormatProvider = localFormatProvider;
    this.currencySelectedServiceProvider = currencySelectedServiceProvider;
    this.imagePreferenceContextProvider = imagePreferenceContextProvider;
  }

  /**
   * Forwards to the constructor with the same parameter order; every parameter type is distinct,
   * so a swapped argument fails to compile.
   */
  public static MembersInjector<QuickAddBottomSheetActivityV2> create(
      Provider<ProductsService> productsServiceProvider,
      Provider<BasketRepository> basketRepositoryProvider,
      Provider<VennConfig> vennConfigProvider,
      Provider<ModuleFactory> moduleFactoryProvider,
      Provider<ProductContext> productContextProvider,
      Provider<ProductVariationContext> productVariationContextProvider,
      Provider<AddToBasketViewUtil> addToBasketViewUtilProvider,
      Provider<LocalFormat> localFormatProvider,
      Provider<CurrencySelectedService> currencySelectedServiceProvider,
      Provider<ImagePreferenceContext> imagePreferenceContextProvider) {
    return new QuickAddBottomSheetActivityV2_MembersInjector(productsServiceProvider, basketRepositoryProvider, vennConfigProvider, moduleFactoryProvider, productContextProvider, productVariationContextProvider, addToBasketViewUtilProvider, localFormatProvider, currencySelectedServiceProvider, imagePreferenceContextProvider);
  }

  @Override
  public void injectMembers(QuickAddBottomSheetActivityV2 instance) {
    injectProductsService(instance, productsServiceProvider.get());
    injectBasketRepository(instance, basketRepositoryProvider.get());
    injectVennConfig(instance, vennConfigProvider.get());
    injectModuleFactory(instance, moduleFactoryProvider.get());
    injectProductContext(instance, productContextProvider.get());
    injectProductVariationContext(instance, productVariationContextProvider.get());
    injectAddToBasketViewUtil(instance, addToBasketViewUtilProvider.get());
    injectLocalFormat(instance, localFormatProvider.get());
    injectCurrencySelectedService(instance, currencySelectedServiceProvider.get());
    injectImagePreferenceContext(instance, imagePreferenceContextProvider.get());
  }

  /**
   * Plain field write with no check, so passing null leaves the field null; the target field
   * cannot be private because this class in the same package assigns it directly.
   */
  public static void injectProductsService(QuickAddBottomSheetActivityV2 instance,
      ProductsService productsService) {
    instance.productsService = productsService;
  }

  public static void injectBasketRepository(QuickAddBottomSheetActivityV2 instance,
      BasketRepository basketRepository) {
    instance.basketRepository = basketRepository;
  }

  public static void injectVennConfig(QuickAddBottomSheetActivityV2 instance,
      VennConfig vennConfig) {
    instance.vennConfig = vennConfig;
  }

  public static void injectModuleFactory(QuickAddBottomSheetActivityV2 instance,
      ModuleFactory moduleFactory) {
    instance.moduleFactory = moduleFactory;
  }

  public static void injectProductContext(QuickAddBottomSheetActivityV2 instance,
      ProductContext productContext) {
    instance.productContext = productContext;
  }

  public static void injectProductVariationContext(QuickAddBottomSheetActivityV2 instance,
      ProductVariationContext productVariationContext) {
    instance.productVariationContext = productVariationContext;
  }

  public static void injectAddToBasketViewUtil(QuickAddBottomSheetActivityV2 instance,
      AddToBasketViewUtil addToBasketViewUtil) {
    instance.addToBasketViewUtil = addToBasketViewUtil;
  }

  public static void injectLocalFormat(QuickAddBottomSheetActivityV2 instance,
      LocalFormat localFormat) {
    instance.localFormat = localFormat;
  }

  public static void injectCurrencySelectedService(QuickAddBottomSheetActivityV2 instance,
      CurrencySelectedService currencySelectedService) {
    instance.currencySelectedService = currencySelectedService;
  }

  /**
   * Last setter in the injection order; same direct write as the others, usable alone to replace
   * only this field.
   */
  public static void injectImagePreferenceContext(QuickAddBottomSheetActivityV2 instance,
      ImagePreferenceContext imagePreferenceContext) {
    instance.imagePreferenceContext = imagePreferenceContext;
  }
}
