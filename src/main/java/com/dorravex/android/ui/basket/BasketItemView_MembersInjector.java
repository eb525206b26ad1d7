/*
 * Fills the dependency fields of a BasketItemView after the view already exists, implementing
 * Dagger's MembersInjector. The constructor or create keeps ten Providers. injectMembers then
 * calls get() on each one and hands the result to the matching static inject method, which writes
 * it straight into the view's field. The static setters can also be called on their own to set one
 * field without going through a provider. Each write is a plain field store from this package, so
 * every target field on BasketItemView must be visible at package level or wider.
 */
package com.dorravex.android.ui.basket;

import com.dorravex.android.application.CurrencySelectedService;
import com.dorravex.android.application.LocalFormat;
import com.dorravex.android.application.VennConfig;
import com.dorravex.android.data.BookmarkRepository;
import com.dorravex.android.model.config.Typefaces;
import com.dorravex.android.ui.ImagePreferenceContext;
import com.dorravex.android.ui.Router;
import com.dorravex.android.ui.common.BaseActivity;
import com.dorravex.android.ui.common.util.PriceColorUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BasketItemView_MembersInjector implements MembersInjector<BasketItemView> {
  /**
   * Providers are held unopened. Nothing is resolved until injectMembers runs, so building this
   * injector builds none of the dependencies.
   */
  private final Provider<BaseActivity> baseActivityProvider;

  private final Provider<Router> routerProvider;

  private final Provider<VennConfig> vennConfigProvider;

  private final Provider<LocalFormat> localFormatProvider;

  private final Provider<Typefaces> typefacesProvider;

  private final Provider<BasketRepository> basketRepositoryProvider;

  private final Provider<BookmarkRepository> bookmarkRepositoryProvider;

  private final Provider<PriceColorUtils> priceColorUtilsProvider;

  private final Provider<CurrencySelectedService> currencySelectedServiceProvider;

  private final Provider<ImagePreferenceContext> imagePreferenceContextProvider;

  /**
   * Stores the ten providers without a null check. A null provider only fails later, with a
   * NullPointerException when injectMembers calls get() on it.
   */
  public BasketItemView_MembersInjector(Provider<BaseActivity> baseActivityProvider,
      Provider<Router> routerProvider, Provider<VennConfig> vennConfigProvider,
      Provider<LocalFormat> localFormatProvider, Provider<Typefaces> typefacesProvider,
      Provider<BasketRepository> basketRepositoryProvider,
      Provider<BookmarkRepository> bookmarkRepositoryProvider,
      Provider<PriceColorUtils> priceColorUtilsProvider,
      Provider<CurrencySelectedService> currencySelectedServiceProvider,
      Provider<ImagePreferenceContext> imagePreferenceContextProvider) {
    this.baseActivityProvider = baseActivityProvider;
    this.routerProvider = routerProvider;
    this.vennConfigProvider = vennConfigProvider;
    this.localFormatProvider = localFormatProvider;
    this.typefacesProvider = typefacesProvider;
    this.basketRepositoryProvider = basketRepositoryProvider;
    this.bookmarkRepositoryProvider = bookmarkRepositoryProvider;
    this.priceColorUtilsProvider = priceColorUtilsProvider;
    this.currencySelectedServiceProvider = currencySelectedServiceProvider;
    this.imagePreferenceContextProvider = imagePreferenceContextProvider;
  }

  /**
   * Static equivalent of the constructor. It returns the interface type, so callers depend only on
   * MembersInjector.
   */
  public static MembersInjector<BasketItemView> create(
      Provider<BaseActivity> baseActivityProvider, Provider<Router> routerProvider,
      Provider<VennConfig> vennConfigProvider, Provider<LocalFormat> localFormatProvider,
      Provider<Typefaces> typefacesProvider,
      Provider<BasketRepository> basketRepositoryProvider,
      Provider<BookmarkRepository> bookmarkRepositoryProvider,
      Provider<PriceColorUtils> priceColorUtilsProvider,
      Provider<CurrencySelectedService> currencySelectedServiceProvider,
      Provider<ImagePreferenceContext> imagePreferenceContextProvider) {
    return new BasketItemView_MembersInjector(baseActivityProvider, routerProvider, vennConfigProvider, localFormatProvider, typefacesProvider, basketRepositoryProvider, bookmarkRepositoryProvider, priceColorUtilsProvider, currencySelectedServiceProvider, imagePreferenceContextProvider);
  }

  /**
   * Resolves and assigns in a fixed order, baseActivity first and imagePreferenceContext last.
   * Each provider's get() runs just before its own assignment. If the fifth get() (typefaces)
   * throws, the first four fields are already set and the remaining six keep their previous
   * values. If instance is null, the first get() still runs and then the store throws a
   * NullPointerException. Calling this twice asks every provider again and overwrites every field.
   */
  @Override
  public void injectMembers(BasketItemView instance) {
    injectBaseActivity(instance, baseActivityProvider.get());
    injectRouter(instance, routerProvider.get());
    injectVennConfig(instance, vennConfigProvider.get());
    injectLocalFormat(instance, localFormatProvider.get());
    injectTypefaces(instance, typefacesProvider.get());
    injectBasketRepository(instance, basketRepositoryProvider.get());
    injectBookmarkRepository(instance, bookmarkRepositoryProvider.get());
    injectPriceColorUtils(instance, priceColorUtilsProvider.get());
    injectCurrencySelectedService(instance, currencySelectedServiceProvider.get());
    injectImagePreferenceContext(instance, imagePreferenceContextProvider.get());
  }

  /**
   * There is no null check on either argument. A null value is stored as is, and a null instance
   * throws NullPointerException. The nine other static setters below follow the same rule.
   */
  public static void injectBaseActivity(BasketItemView instance, BaseActivity baseActivity) {
    instance.baseActivity = baseActivity;
  }

  public static void injectRouter(BasketItemView instance, Router router) {
    instance.router = router;
  }

  public static void injectVennConfig(BasketItemView instance, VennConfig vennConfig) {
    instance.vennConfig = vennConfig;
  }

  public static void injectLocalFormat(BasketItemView instance, LocalFormat localFormat) {
    instance.localFormat = localFormat;
  }

  public static void injectTypefaces(BasketItemView instance, Typefaces typefaces) {
    instance.typefaces = typefaces;
  }

  public static void injectBasketRepository(BasketItemView instance,
      BasketRepository basketRepository) {
    instance.basketRepository = basketRepository;
  }

  public static void injectBookmarkRepository(BasketItemView instance,
      BookmarkRepository bookmarkRepository) {
    instance.bookmarkRepository = bookmarkRepository;
  }

  public static void injectPriceColorUtils(BasketItemView instance,
      PriceColorUtils priceColorUtils) {
    instance.priceColorUtils = priceColorUtils;
  }

  public static void injectCurrencySelectedService(BasketItemView instance,
      CurrencySelectedService currencySelectedService) {
    instance.currencySelectedService = currencySelectedService;
  }

  public static void injectImagePreferenceContext(BasketItemView instance,
      ImagePreferenceContext imagePreferenceContext) {
    // This is the last field written by injectMembers, so it is set only when all nine earlier
    // provider calls returned.
    instance.imagePreferenceContext = imagePreferenceContext;
  }
}
