/*
 * Fills seven fields of a QuickAddBottomSheetActivity from Providers, in the same way as the V2
 * injector above. It has no setters for localFormat, currencySelectedService or
 * imagePreferenceContext, so those fields only exist on V2. create or the constructor keeps the
 * providers, and injectMembers pulls one value from each, in order, into its static setter.
 */
package com.dorravex.android.ui.product;

import com.dorravex.android.application.VennConfig;
import com.dorravex.android.ui.basket.BasketRepository;
import com.dorravex.android.ui.common.util.AddToBasketViewUtil;
import com.dorravex.android.ui.data.ProductsService;
import com.dorravex.android.ui.module.ModuleFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds only providers and no injected values, so one injector can fill many activity instances;
 * each one gets whatever the providers return at that moment.
 */
public final class QuickAddBottomSheetActivity_MembersInjector implements MembersInjector<QuickAddBottomSheetActivity> {
  private final Provider<ProductsService> productsServiceProvider;

  private final Provider<BasketRepository> basketRepositoryProvider;

  private final Provider<VennConfig> vennConfigProvider;

  private final Provider<ModuleFactory> moduleFactoryProvider;

  private final Provider<ProductContext> productContextProvider;

  private final Provider<ProductVariationContext> productVariationContextProvider;

  private final Provider<AddToBasketViewUtil> addToBasketViewUtilProvider;

  /**
   * Keeps the seven providers unchanged; nothing is resolved until injectMembers runs.
   */
  public QuickAddBottomSheetActivity_MembersInjector(
      Provider<ProductsService> productsServiceProvider,
      Provider<BasketRepository> basketRepositoryProvider,
      Provider<VennConfig> vennConfigProvider,
      Provider<ModuleFactory> moduleFactoryProvider,
      Provider<ProductContext> productContextProvider,
      Provider<ProductVariationContext> productVariationContextProvider,
      Provider<AddToBasketViewUtil> addToBasketViewUtilProvider) {
    this.productsServiceProvider = productsServiceProvider;
    this.basketRepositoryProvider = basketRepositoryProvider;
    this.vennConfigProvider = vennConfigProvider;
    this.moduleFactoryProvider = moduleFactoryProvider;
    this.productContextProvider = productContextProvider;
    this.productVariationContextProvider = productVariationContextProvider;
    this.addToBasketViewUtilProvider = addToBasketViewUtilProvider;
  }

  public static MembersInjector<QuickAddBottomSheetActivity> create(
      Provider<ProductsService> productsServiceProvider,
      Provider<BasketRepository> basketRepositoryProvider,
      Provider<VennConfig> vennConfigProvider,
      Provider<ModuleFactory> moduleFactoryProvider,
      Provider<ProductContext> productContextProvider,
      Provider<ProductVariationContext> productVariationContextProvider,
      Provider<AddToBasketViewUtil> addToBasketViewUtilProvider) {
    return new QuickAddBottomSheetActivity_MembersInjector(productsServiceProvider, basketRepositoryProvider, vennConfigProvider, moduleFactoryProvider, productContextProvider, productVariationContextProvider, addToBasketViewUtilProvider);
  }

  @Override
  public void injectMembers(QuickAddBottomSheetActivity instance) {
    injectProductsService(instance, productsServiceProvider.get());
    injectBasketRepository(instance, basketRepositoryProvider.get());
    injectVennConfig(instance, vennConfigProvider.get());
    injectModuleFactory(instance, moduleFactoryProvider.get());
    injectProductContext(instance, productContextProvider.get());
    injectProductVariationContext(instance, productVariationContextProvider.get());
    injectAddToBasketViewUtil(instance, addToBasketViewUtilProvider.get());
  }

  public static void injectProductsService(QuickAddBottomSheetActivity instance,
      ProductsService productsService) {
    instance.productsService = productsService;
  }

  public static void injectBasketRepository(QuickAddBottomSheetActivity instance,
      BasketRepository basketRepository) {
    instance.basketRepository = basketRepository;
  }

  /**
   * Takes com.dorravex.android.application.VennConfig, the same type the V2 injector uses.
   */
  public static void injectVennConfig(QuickAddBottomSheetActivity instance, VennConfig vennConfig) {
    instance.vennConfig = vennConfig;
  }

  public static void injectModuleFactory(QuickAddBottomSheetActivity instance,
      ModuleFactory moduleFactory) {
    instance.moduleFactory = moduleFactory;
  }

  public static void injectProductContext(QuickAddBottomSheetActivity instance,
      ProductContext productContext) {
    instance.productContext = productContext;
  }

  public static void injectProductVariationContext(QuickAddBottomSheetActivity instance,
      ProductVariationContext productVariationContext) {
    instance.productVariationContext = productVariationContext;
  }

  /**
   * Direct write with no null check, like every setter in this class.
   */
  public static void injectAddToBasketViewUtil(QuickAddBottomSheetActivity instance,
      AddToBasketViewUtil addToBasketViewUtil) {
    instance.addToBasketViewUtil = addToBasketViewUtil;
  }
}
