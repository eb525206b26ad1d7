/*
 * Fills eight fields of a RestockNotificationBottomSheetActivity from Providers, using the same
 * store-then-inject flow as the QuickAdd injectors. Some field names match those injectors but the
 * types differ. vennConfig is app.venn.core.VennConfig, and moduleFactory holds an
 * app.modules2.ModuleViewFactory. restockNotificationsService holds BookmarksDependencies and
 * dispatcherProvider holds ReactiveSources. Values meant for the QuickAdd activities therefore
 * cannot be reused here without matching these types.
 */
package com.dorravex.android.ui.product;

import app.bookmarks2.BookmarksDependencies;
import app.modules2.ModuleViewFactory;
import app.venn.core.ReactiveSources;
import app.venn.core.VennConfig;
import com.dorravex.android.ui.basket.BasketRepository;
import com.dorravex.android.ui.data.ProductsService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects RestockNotificationBottomSheetActivity. Its first six field names match
 * QuickAddBottomSheetActivity_MembersInjector; the seventh is BookmarksDependencies instead
 * of AddToBasketViewUtil, and an eighth sets the dispatcherProvider that a selected variation's
 * request runs on.
 */
public final class RestockNotificationBottomSheetActivity_MembersInjector implements MembersInjector<RestockNotificationBottomSheetActivity> {
  private final Provider<ProductsService> productsServiceProvider;

  private final Provider<BasketRepository> basketRepositoryProvider;

  private final Provider<VennConfig> vennConfigProvider;

  /**
   * The field name says module factory, but it supplies a ModuleViewFactory, the type
   * injectModuleFactory requires.
   */
  private final Provider<ModuleViewFactory> moduleFactoryProvider;

  private final Provider<ProductContext> productContextProvider;

  private final Provider<ProductVariationContext> productVariationContextProvider;

  private final Provider<BookmarksDependencies> restockNotificationsServiceProvider;

  /**
   * Supplies the ReactiveSources value that injectDispatcherProvider writes into the
   * dispatcherProvider field.
   */
  private final Provider<ReactiveSources> dispatcherProviderProvider;

  /**
   * Stores all eight providers as given; none is called until injectMembers.
   */
  public RestockNotificationBottomSheetActivity_MembersInjector(
      Provider<ProductsService> productsServiceProvider,
      Provider<BasketRepository> basketRepositoryProvider,
      Provider<VennConfig> vennConfigProvider,
      Provider<ModuleViewFactory> moduleFactoryProvider,
      Provider<ProductContext> productContextProvider,
      Provider<ProductVariationContext> productVariationContextProvider,
      Provider<BookmarksDependencies> restockNotificationsServiceProvider,
      Provider<ReactiveSources> dispatcherProviderProvider) {
    this.productsServiceProvider = productsServiceProvider;
    this.basketRepositoryProvider = basketRepositoryProvider;
    this.vennConfigProvider = vennConfigProvider;
    this.moduleFactoryProvider = moduleFactoryProvider;
    this.productContextProvider = productContextProvider;
    this.productVariationContextProvider = productVariationContextProvider;
    this.restockNotificationsServiceProvider = restockNotificationsServiceProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  public static MembersInjector<RestockNotificationBottomSheetActivity> create(
      Provider<ProductsService> productsServiceProvider,
      Provider<BasketRepository> basketRepositoryProvider,
      Provider<VennConfig> vennConfigProvider,
      Provider<ModuleViewFactory> moduleFactoryProvider,
      Provider<ProductContext> productContextProvider,
      Provider<ProductVariationContext> productVariationContextProvider,
      Provider<BookmarksDependencies> restockNotificationsServiceProvider,
      Provider<ReactiveSources> dispatcherProviderProvider) {
    return new RestockNotificationBottomSheetActivity_MembersInjector(productsServiceProvider, basketRepositoryProvider, vennConfigProvider, moduleFactoryProvider, productContextProvider, productVariationContextProvider, restockNotificationsServiceProvider, dispatcherProviderProvider);
  }

  @Override
  public void injectMembers(RestockNotificationBottomSheetActivity instance) {
    injectProductsService(instance, productsServiceProvider.get());
    injectBasketRepository(instance, basketRepositoryProvider.get());
    injectVennConfig(instance, vennConfigProvider.get());
    injectModuleFactory(instance, moduleFactoryProvider.get());
    injectProductContext(instance, productContextProvider.get());
    injectProductVariationContext(instance, productVariationContextProvider.get());
    // The dispatcher provider is injected last, so it is the field left unset if any earlier
    // provider fails.
    injectRestockNotificationsService(instance, restockNotificationsServiceProvider.get());
    injectDispatcherProvider(instance, dispatcherProviderProvider.get());
  }

  public static void injectProductsService(RestockNotificationBottomSheetActivity instance,
      ProductsService productsService) {
    instance.productsService = productsService;
  }

  public static void injectBasketRepository(RestockNotificationBottomSheetActivity instance,
      BasketRepository basketRepository) {
    instance.basketRepository = basketRepository;
  }

  /**
   * This VennConfig comes from app.venn.core, a different type from the
   * com.dorravex.android.application.VennConfig taken by both QuickAdd injectors.
   */
  public static void injectVennConfig(RestockNotificationBottomSheetActivity instance,
      VennConfig vennConfig) {
    instance.vennConfig = vennConfig;
  }

  public static void injectModuleFactory(RestockNotificationBottomSheetActivity instance,
      ModuleViewFactory moduleFactory) {
    instance.moduleFactory = moduleFactory;
  }

  public static void injectProductContext(RestockNotificationBottomSheetActivity instance,
      ProductContext productContext) {
    instance.productContext = productContext;
  }

  public static void injectProductVariationContext(RestockNotificationBottomSheetActivity instance,
      ProductVariationContext productVariationContext) {
    instance.productVariationContext = productVariationContext;
  }

  /**
   * The setter name follows the restockNotificationsService field, but its parameter type is
   * BookmarksDependencies.
   */
  public static void injectRestockNotificationsService(
      RestockNotificationBottomSheetActivity instance,
      BookmarksDependencies restockNotificationsService) {
    instance.restockNotificationsService = restockNotificationsService;
  }

  /**
   * Final write of injectMembers; like the other setters, it can be called alone to swap only the
   * ReactiveSources value.
   */
  public static void injectDispatcherProvider(RestockNotificationBottomSheetActivity instance,
      ReactiveSources dispatcherProvider) {
    instance.dispatcherProvider = dispatcherProvider;
  }
}
