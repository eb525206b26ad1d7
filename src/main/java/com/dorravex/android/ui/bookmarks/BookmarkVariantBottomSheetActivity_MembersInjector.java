/*
 * Copies seven collaborators into a BookmarkVariantBottomSheetActivity through Dagger's
 * MembersInjector contract, so the activity gets them as fields rather than as constructor
 * arguments. The constructor and create only store the seven providers, and nothing is resolved
 * until injectMembers runs. injectMembers then calls get() on each provider in turn and passes the
 * result to a matching static inject method, which assigns one field. Those static methods can
 * also be called on their own to set a single field without building the injector.
 */
package com.dorravex.android.ui.bookmarks;

import com.dorravex.android.application.VennConfig;
import com.dorravex.android.data.BookmarkRepository;
import com.dorravex.android.ui.basket.BasketRepository;
import com.dorravex.android.ui.data.ProductsService;
import com.dorravex.android.ui.module.ModuleFactory;
import com.dorravex.android.ui.product.ProductContext;
import com.dorravex.android.ui.product.ProductVariationContext;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Keeps one unresolved Provider per field, so each injectMembers call asks the providers again.
 * Whether two activities end up sharing an object depends on how each provider is bound, not on
 * this class.
 */
public final class BookmarkVariantBottomSheetActivity_MembersInjector implements MembersInjector<BookmarkVariantBottomSheetActivity> {
  private final Provider<ProductsService> productsServiceProvider;

  private final Provider<VennConfig> vennConfigProvider;

  private final Provider<ModuleFactory> moduleFactoryProvider;

  private final Provider<ProductContext> productContextProvider;

  private final Provider<ProductVariationContext> productVariationContextProvider;

  private final Provider<BookmarkRepository> bookmarkRepositoryProvider;

  private final Provider<BasketRepository> basketRepositoryProvider;

  /**
   * Only stores references and calls no provider, so building the injector does not create any
   * service.
   */
  public BookmarkVariantBottomSheetActivity_MembersInjector(
      Provider<ProductsService> productsServiceProvider,
      Provider<VennConfig> vennConfigProvider, Provider<ModuleFactory> moduleFactoryProvider,
      Provider<ProductContext> productContextProvider,
      Provider<ProductVariationContext> productVariationContextProvider,
      Provider<BookmarkRepository> bookmarkRepositoryProvider,
      Provider<BasketRepository> basketRepositoryProvider) {
    this.productsServiceProvider = productsServiceProvider;
    this.vennConfigProvider = vennConfigProvider;
    this.moduleFactoryProvider = moduleFactoryProvider;
    this.productContextProvider = productContextProvider;
    this.productVariationContextProvider = productVariationContextProvider;
    this.bookmarkRepositoryProvider = bookmarkRepositoryProvider;
    this.basketRepositoryProvider = basketRepositoryProvider;
  }

  /**
   * Static entry point that passes its arguments to the constructor in the same order.
   */
  public static MembersInjector<BookmarkVariantBottomSheetActivity> create(
      Provider<ProductsService> productsServiceProvider,
      Provider<VennConfig> vennConfigProvider, Provider<ModuleFactory> moduleFactoryProvider,
      Provider<ProductContext> productContextProvider,
      Provider<ProductVariationContext> productVariationContextProvider,
      Provider<BookmarkRepository> bookmarkRepositoryProvider,
      Provider<BasketRepository> basketRepositoryProvider) {
    return new BookmarkVariantBottomSheetActivity_MembersInjector(productsServiceProvider, vennConfigProvider, moduleFactoryProvider, productContextProvider, productVariationContextProvider, bookmarkRepositoryProvider, basketRepositoryProvider);
  }

  /**
   * Resolves and assigns in a fixed order, from productsService first to basketRepository last.
   * Each get() runs just before its own assignment, so if the fourth call (productContext) throws,
   * the first three fields are already set and the last four keep their previous values. Calling
   * this again on the same activity resolves all seven providers once more and overwrites every
   * field.
   */
  @Override
  public void injectMembers(BookmarkVariantBottomSheetActivity instance) {
    injectProductsService(instance, productsServiceProvider.get());
    injectVennConfig(instance, vennConfigProvider.get());
    injectModuleFactory(instance, moduleFactoryProvider.get());
    injectProductContext(instance, productContextProvider.get());
    injectProductVariationContext(instance, productVariationContextProvider.get());
    injectBookmarkRepository(instance, bookmarkRepositoryProvider.get());
    injectBasketRepository(instance, basketRepositoryProvider.get());
  }

  /**
   * Writes straight to the field, so productsService on the activity must be visible from this
   * package; the six inject methods below rely on the same visibility.
   */
  public static void injectProductsService(BookmarkVariantBottomSheetActivity instance,
      ProductsService productsService) {
    instance.productsService = productsService;
  }

  public static void injectVennConfig(BookmarkVariantBottomSheetActivity instance,
      VennConfig vennConfig) {
    instance.vennConfig = vennConfig;
  }

  public static void injectModuleFactory(BookmarkVariantBottomSheetActivity instance,
      ModuleFactory moduleFactory) {
    instance.moduleFactory = moduleFactory;
  }

  public static void injectProductContext(BookmarkVariantBottomSheetActivity instance,
      ProductContext productContext) {
    instance.productContext = productContext;
  }

  public static void injectProductVariationContext(BookmarkVariantBottomSheetActivity instance,
      ProductVariationContext productVariationContext) {
    instance.productVariationContext = productVariationContext;
  }

  public static void injectBookmarkRepository(BookmarkVariantBottomSheetActivity instance,
      BookmarkRepository bookmarkRepository) {
    instance.bookmarkRepository = bookmarkRepository;
  }

  public static void injectBasketRepository(BookmarkVariantBottomSheetActivity instance,
      BasketRepository basketRepository) {
    instance.basketRepository = basketRepository;
  }
}
