/*
 * Fills eleven fields of a BookmarkWithVariationView through Dagger's MembersInjector interface,
 * so none of these dependencies go through the view's constructor. The injector is built with one
 * Provider per field and puts off every lookup until injectMembers. injectMembers pulls each value
 * and hands it to a static inject method that does one field assignment. Among the dependencies is
 * a BaseActivity, so the view gets its activity reference from whatever that provider returns. The
 * RestockNotificationsService it supplies is the type that RestockNotificationsService_Factory in
 * this package builds.
 */
package com.dorravex.android.ui.bookmarks;

import com.dorravex.android.application.CurrencySelectedService;
import com.dorravex.android.application.LocalFormat;
import com.dorravex.android.application.VennConfig;
import com.dorravex.android.data.BookmarkRepository;
import com.dorravex.android.model.config.Typefaces;
import com.dorravex.android.ui.ImagePreferenceContext;
import com.dorravex.android.ui.Router;
import com.dorravex.android.ui.basket.BasketRepository;
import com.dorravex.android.ui.common.BaseActivity;
import com.dorravex.android.ui.common.util.AddToBasketViewUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Stores providers rather than values. Injecting two views with one injector calls every provider
 * twice, and whether the two views then share objects depends on the bindings behind those
 * providers.
 */
public final class BookmarkWithVariationView_MembersInjector implements MembersInjector<BookmarkWithVariationView> {
  private final Provider<VennConfig> vennConfigProvider;

  private final Provider<BaseActivity> baseActivityProvider;

  private final Provider<Router> routerProvider;

  private final Provider<BookmarkRepository> bookmarkRepositoryProvider;

  private final Provider<BasketRepository> basketRepositoryProvider;

  private final Provider<RestockNotificationsService> restockNotificationsServiceProvider;

  private final Provider<LocalFormat> localFormatProvider;

  private final Provider<AddToBasketViewUtil> addToBasketViewUtilProvider;

  private final Provider<CurrencySelectedService> currencySelectedServiceProvider;

  private final Provider<ImagePreferenceContext> imagePreferenceContextProvider;

  private final Provider<Typefaces> typefacesProvider;

  /**
   * Stores the eleven providers and nothing else, so constructing the injector calls no provider.
   */
  public BookmarkWithVariationView_MembersInjector(Provider<VennConfig> vennConfigProvider,
      Provider<BaseActivity> baseActivityProvider, Provider<Router> routerProvider,
      Provider<BookmarkRepository> bookmarkRepositoryProvider,
      Provider<BasketRepository> basketRepositoryProvider,
      Provider<RestockNotificationsService> restockNotificationsServiceProvider,
      Provider<LocalFormat> localFormatProvider,
      Provider<AddToBasketViewUtil> addToBasketViewUtilProvider,
      Provider<CurrencySelectedService> currencySelectedServiceProvider,
      Provider<ImagePreferenceContext> imagePreferenceContextProvider,
      Provider<Typefaces> typefacesProvider) {
    this.vennConfigProvider = vennConfigProvider;
    this.baseActivityProvider = baseActivityProvider;
    this.routerProvider = routerProvider;
    this.bookmarkRepositoryProvider = bookmarkRepositoryProvider;
    this.basketRepositoryProvider = basketRepositoryProvider;
    this.restockNotificationsServiceProvider = restockNotificationsServiceProvider;
    this.localFormatProvider = localFormatProvider;
    this.addToBasketViewUtilProvider = addToBasketViewUtilProvider;
    this.currencySelectedServiceProvider = currencySelectedServiceProvider;
    this.imagePreferenceContextProvider = imagePreferenceContextProvider;
    this.typefacesProvider = typefacesProvider;
  }

  /**
   * Passes all eleven arguments to the constructor in the same order; each parameter has its own
   * type, so swapping two of them would not compile.
   */
  public static MembersInjector<BookmarkWithVariationView> create(
      Provider<VennConfig> vennConfigProvider, Provider<BaseActivity> baseActivityProvider,
      Provider<Router> routerProvider,
      Provider<BookmarkRepository> bookmarkRepositoryProvider,
      Provider<BasketRepository> basketRepositoryProvider,
      Provider<RestockNotificationsService> restockNotificationsServiceProvider,
      Provider<LocalFormat> localFormatProvider,
      Provider<AddToBasketViewUtil> addToBasketViewUtilProvider,
      Provider<CurrencySelectedService> currencySelectedServiceProvider,
      Provider<ImagePreferenceContext> imagePreferenceContextProvider,
      Provider<Typefaces> typefacesProvider) {
    return new BookmarkWithVariationView_MembersInjector(vennConfigProvider, baseActivityProvider, routerProvider, bookmarkRepositoryProvider, basketRepositoryProvider, restockNotificationsServiceProvider, localFormatProvider, addToBasketViewUtilProvider, currencySelectedServiceProvider, imagePreferenceContextProvider, typefacesProvider);
  }

  /**
   * Assigns in declaration order, from vennConfig to typefaces. Each get() is made right before
   * its assignment, so a failure in the sixth provider (restockNotificationsService) leaves the
   * first five fields set and the last five unchanged. A second call on the same view resolves
   * everything again and overwrites all eleven fields.
   */
  @Override
  public void injectMembers(BookmarkWithVariationView instance) {
    injectVennConfig(instance, vennConfigProvider.get());
    injectBaseActivity(instance, baseActivityProvider.get());
    injectRouter(instance, routerProvider.get());
    injectBookmarkRepository(instance, bookmarkRepositoryProvider.get());
    injectBasketRepository(instance, basketRepositoryProvider.get());
    injectRestockNotificationsService(instance, restockNotificationsServiceProvider.get());
    injectLocalFormat(instance, localFormatProvider.get());
    injectAddToBasketViewUtil(instance, addToBasketViewUtilProvider.get());
    injectCurrencySelectedService(instance, currencySelectedServiceProvider.get());
    injectImagePreferenceContext(instance, imagePreferenceContextProvider.get());
    injectTypefaces(instance, typefacesProvider.get());
  }

  /**
   * Public and static, so a caller can set just vennConfig without building an injector. It writes
   * the field directly, which requires that field to be visible from this package.
   */
  public static void injectVennConfig(BookmarkWithVariationView instance, VennConfig vennConfig) {
    instance.vennConfig = vennConfig;
  }

  public static void injectBaseActivity(BookmarkWithVariationView instance,
      BaseActivity baseActivity) {
    // Holds whatever BaseActivity the provider yields; the view keeps that exact object.
    instance.baseActivity = baseActivity;
  }

  public static void injectRouter(BookmarkWithVariationView instance, Router router) {
    instance.router = router;
  }

  public static void injectBookmarkRepository(BookmarkWithVariationView instance,
      BookmarkRepository bookmarkRepository) {
    instance.bookmarkRepository = bookmarkRepository;
  }

  public static void injectBasketRepository(BookmarkWithVariationView instance,
      BasketRepository basketRepository) {
    instance.basketRepository = basketRepository;
  }

  public static void injectRestockNotificationsService(BookmarkWithVariationView instance,
      RestockNotificationsService restockNotificationsService) {
    // The RestockNotificationsService type needs no import because it lives in this package.
    instance.restockNotificationsService = restockNotificationsService;
  }

  public static void injectLocalFormat(BookmarkWithVariationView instance, LocalFormat localFormat) {
    instance.localFormat = localFormat;
  }

  public static void injectAddToBasketViewUtil(BookmarkWithVariationView instance,
      AddToBasketViewUtil addToBasketViewUtil) {
    instance.addToBasketViewUtil = addToBasketViewUtil;
  }

  public static void injectCurrencySelectedService(BookmarkWithVariationView instance,
      CurrencySelectedService currencySelectedService) {
    instance.currencySelectedService = currencySelectedService;
  }

  public static void injectImagePreferenceContext(BookmarkWithVariationView instance,
      ImagePreferenceContext imagePreferenceContext) {
    instance.imagePreferenceContext = imagePreferenceContext;
  }

  /**
   * Last step of injectMembers, so typefaces is set only after all ten earlier providers have
   * returned.
   */
  public static void injectTypefaces(BookmarkWithVariationView instance, Typefaces typefaces) {
    instance.typefaces = typefaces;
  }
}
