/*
 * Wires ten collaborators into an existing BasketItemViewV2. These range from the host activity
 * and router to the basket and bookmark repositories, price colouring, the selected currency and
 * image preferences. The constructor and create keep the providers. Then injectMembers draws one
 * value from each provider, in declared order, and writes it through a public static setter that
 * assigns the view's field directly. Because this runs on an object built elsewhere, every view to
 * be injected needs its own injectMembers call, and each call consults all ten providers again.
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

/**
 * The field order, constructor order, create order and injection order all match. The providers
 * have distinct types, so mixing up two of them fails to compile rather than swapping fields.
 */
public final class BasketItemViewV2_MembersInjector implements MembersInjector<BasketItemViewV2> {
  private final Provider<BaseActivity> baseActivityProvider;

  private final Provider<VennConfig> vennConfigProvider;

  private final Provider<LocalFormat> localFormatProvider;

  private final Provider<Typefaces> typefacesProvider;

  private final Provider<BasketRepository> basketRepositoryProvider;

  private final Provider<BookmarkRepository> bookmarkRepositoryProvider;

  private final Provider<PriceColorUtils> priceColorUtilsProvider;

  private final Provider<CurrencySelectedService> currencySelectedServiceProvider;

  private final Provider<Router> routerProvider;

  private final Provider<ImagePreferenceContext> imagePreferenceContextProvider;

  /**
   * Stores the providers without calling them, so a provider that would fail only does so once
   * injectMembers is invoked.
   */
  public BasketItemViewV2_MembersInjector(Provider<BaseActivity> baseActivityProvider,
      Provider<VennConfig> vennConfigProvider, Provider<LocalFormat> localFormatProvider,
      Provider<Typefaces> typefacesProvider,
      Provider<BasketRepository> basketRepositoryProvider,
      Provider<BookmarkRepository> bookmarkRepositoryProvider,
      Provider<PriceColorUtils> priceColorUtilsProvider,
      Provider<CurrencySelectedService> currencySelectedServiceProvider,
      Provider<Router> routerProvider,
      Provider<ImagePreferenceContext> imagePreferenceContextProvider) {
    this.baseActivityProvider = baseActivityProvider;
    this.vennConfigProvider = vennConfigProvider;
    this.localFormatProvider = localFormatProvider;
    this.typefacesProvider = typefacesProvider;
    this.basketRepositoryProvider = basketRepositoryProvider;
    this.bookmarkRepositoryProvider = bookmarkRepositoryProvider;
    this.priceColorUtilsProvider = priceColorUtilsProvider;
    this.currencySelectedServiceProvider = currencySelectedServiceProvider;
    this.routerProvider = routerProvider;
    this.imagePreferenceContextProvider = imagePreferenceContextProvider;
  }

  /**
   * Returns a new injector on every call; nothing here is cached or shared between callers.
   */
  public static MembersInjector<BasketItemViewV2> create(
      Provider<BaseActivity> baseActivityProvider, Provider<VennConfig> vennConfigProvider,
      Provider<LocalFormat> localFormatProvider, Provider<Typefaces> typefacesProvider,
      Provider<BasketRepository> basketRepositoryProvider,
      Provider<BookmarkRepository> bookmarkRepositoryProvider,
      Provider<PriceColorUtils> priceColorUtilsProvider,
      Provider<CurrencySelectedService> currencySelectedServiceProvider,
      Provider<Router> routerProvider,
      Provider<ImagePreferenceContext> imagePreferenceContextProvider) {
    return new BasketItemViewV2_MembersInjector(baseActivityProvider, vennConfigProvider, localFormatProvider, typefacesProvider, basketRepositoryProvider, bookmarkRepositoryProvider, priceColorUtilsProvider, currencySelectedServiceProvider, routerProvider, imagePreferenceContextProvider);
  }

  @Override
  public void injectMembers(BasketItemViewV2 instance) {
    // Each injected view repeats all ten provider calls. Whether those calls return shared or new
    // objects is decided by each provider's binding, not here.
    injectBaseActivity(instance, baseActivityProvider.get());
    injectVennConfig(instance, vennConfigProvider.get());
    injectLocalFormat(instance, localFormatProvider.get());
    injectTypefaces(instance, typefacesProvider.get());
    injectBasketRepository(instance, basketRepositoryProvider.get());
    // The basket and bookmark repositories are injected side by side but independently; neither
    // setter reads the other field.
    injectBookmarkRepository(instance, bookmarkRepositoryProvider.get());
    injectPriceColorUtils(instance, priceColorUtilsProvider.get());
    injectCurrencySelectedService(instance, currencySelectedServiceProvider.get());
    injectRouter(instance, routerProvider.get());
    injectImagePreferenceContext(instance, imagePreferenceContextProvider.get());
  }

  /**
   * Each static setter writes its field exactly as given, null included, and returns nothing. It
   * can also be used to set a single field by hand.
   */
  public static void injectBaseActivity(BasketItemViewV2 instance, BaseActivity baseActivity) {
    instance.baseActivity = baseActivity;
  }

  public static void injectVennConfig(BasketItemViewV2 instance, VennConfig vennConfig) {
    instance.vennConfig = vennConfig;
  }

  public static void injectLocalFormat(BasketItemViewV2 instance, LocalFormat localFormat) {
    instance.localFormat = localFormat;
  }

  public static void injectTypefaces(BasketItemViewV2 instance, Typefaces typefaces) {
    instance.typefaces = typefaces;
  }

  public static void injectBasketRepository(BasketItemViewV2 instance,
      BasketRepository basketRepository) {
    instance.basketRepository = basketRepository;
  }

  public static void injectBookmarkRepository(BasketItemViewV2 instance,
      BookmarkRepository bookmarkRepository) {
    instance.bookmarkRepository = bookmarkRepository;
  }

  public static void injectPriceColorUtils(BasketItemViewV2 instance,
      PriceColorUtils priceColorUtils) {
    instance.priceColorUtils = priceColorUtils;
  }

  public static void injectCurrencySelectedService(BasketItemViewV2 instance,
      CurrencySelectedService currencySelectedService) {
    instance.currencySelectedService = currencySelectedService;
  }

  public static void injectRouter(BasketItemViewV2 instance, Router router) {
    instance.router = router;
  }

  public static void injectImagePreferenceContext(BasketItemViewV2 instance,
      ImagePreferenceContext imagePreferenceContext) {
    instance.imagePreferenceContext = imagePreferenceContext;
  }
}
