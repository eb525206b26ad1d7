/*
 * Wires the app-wide object graph: the constructor keeps the four modules and initialize() fills
 * every provider field with a SwitchingProvider for one numbered binding, a caching wrapper around
 * one, or a copy of another field so two names share one instance. Nothing is built in
 * initialize(); each binding is made on its first get(), when its switch case pulls its own
 * dependencies from the other fields. Helper methods such as appNameProvider, createRetrofitClient
 * and loginService build a fresh object on every call. MainApplication receives its preferences,
 * app name provider and worker factory through injectApplication.
 */
package app.di;

import android.content.Context;

import androidx.hilt.work.HiltWorkerFactory;
import androidx.hilt.work.WorkerAssistedFactory;
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory;
import androidx.work.WorkerParameters;

import com.dorravex.android.application.MainApplication;
import com.dorravex.android.application.PushNotificationTopicSubscriptionWorker;
import com.dorravex.android.ui.SharedPreferenceCleanerWorker;
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.Set;

import javax.inject.Provider;

import account.AddressRepository;
import account.CustomerRepository;
import app.basket5.BasketCache;
import app.brand.menu.BrandMenuRepositoryImpl;
import app.calendar.FontProvider;
import app.dropdown.VennIconProvider;
import app.filter.FilterState;
import app.login.CustomerService;
import app.model.StringPair;
import app.modular.product.VariationBidHolder;
import app.venn.core.ReactiveSources;
import app.venn.core.WishlistRepository;
import app.venn.core.PriceFormatter;
import app.venn.core.CurrencyResolver;
import app.venn.core.LocaleProvider;
import app.venn.core.DualFlowProvider;
import app.venn.core.ValueListener;
import app.wishlist.WishlistRepositoryImpl;
import app.pricing.PriceCalculator;
import app.currency2.CurrencyPriceFormatter;
import app.basket4.BasketService;
import app.subscription.CheckoutService;
import app.brand.menu.BrandMenuRepository;
import app.brands.data.BrandPreferences;
import app.retry.SchedulerProvider;
import domain.categories.CategoriesService;
import app.api.RemoteLoader;
import app.tags.CustomerTagApi;
import app.tags.UniqueTagRepository;
import app.store2.StoreApi;
import app.pickup.PickupApi;
import app.pickup.RemotePickupAvailabilityService;
import app.pickup.TimeSlotMapper;
import app.locations.StoreLocationMapper;
import app.hilt.base.RecentlyViewedRepository;
import presentation.pdp.PDPStateMapper;
import app.bids.AlnoFenService;
import app.alnofen.BidsApi;
import app.alnofen.RemoteAlnoFenService;
import app.product.MostBoughtProductsRepository;
import app.product.ProductRecommendationsService;
import app.orders.RemoteOrdersRepository;
import app.account.LocationHolder;
import app.modular.product.StateHolder;
import app.network.ApiHost;
import app.subscription.ApiAuthNetworkInterceptor;
import app.venn.data.ProductRepositoryImpl;
import auth.FirebaseApiAuthService;
import com.apollographql.apollo.ApolloClient;
import com.google.firebase.auth.FirebaseAuth;
import products.ProductsService;
import zalrizo.ZalrizoAuthInterceptor;
import zalrizo.AppIconProvider;
import app.headers.HeaderInterceptor;
import app.home.HomeModule;
import app.network.NetworkProviders;
import app.network.api.BasketSyncApi;
import app.preferences.LocalePreferences;
import app.preferences.ShopifySessionStore;
import app.preferences.VennSharedPreferencesImpl;
import app.retry.DispatcherProvider;
import app.retry.SchedulerProvider;
import app.runtime.RuntimeModule;
import app.shared.SharedModule;
import app.subscription.VennEndpointClient;
import app.tag.TagDefaults;
import app.venn.core.AppSettings;
import app.venn.core.VennConfig;
import app.venn.data.CategoryRepository;
import app.venn.data.ProductSearchRepository;
import category.GridConfig;
import blog.BlogService;
import data.orders.ProductsEndpoint;
import products.ProductApi;
import data.orders.RemoteOrdersProductsRepository;
import io.noties.markwon.Markwon;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.SingleCheck;

/**
 * The root (singleton) component. Each provider field builds one binding through
 * SwitchingProvider; DoubleCheck keeps a single instance of the scoped ones for the whole app.
 */
public final class AppComponent extends ViewModelComponentBase {
  /**
   * SwitchingProvider and several helper methods read applicationContextModule for the context and
   * the application.
   */
  public final ApplicationContextModule applicationContextModule;
  public final HomeModule homeModule;
  public final SharedModule sharedModule;
  public final RuntimeModule runtimeModule;

  /**
   * Provider fields are filled once by initialize() and are not reassigned elsewhere in this
   * class. A field typed as one interface may yield an object of another class; the switch case
   * for its id decides, for example inventoryProvider yields a CurrencyPriceFormatter.
   */
  public Provider<Context> contextProvider;
  public Provider<MainApplication> mainApplicationProvider;
  public Provider<AppSettings> appSettingsProvider;
  public Provider<AppSettings> vennSharedPreferencesProvider;
  public Provider<VennConfig> vennConfigProvider;
  /**
   * Set to vennConfigProvider itself, so both names yield the one VennConfigImpl that id 3 builds.
   */
  public Provider<VennConfig> vennConfigHolderProvider;
  public Provider<LocalePreferences> localePreferencesProvider;
  public Provider<LocalePreferences> localeSharedPreferencesProvider;
  public Provider<ShopifySessionStore> shopifySessionStoreProvider;
  public Provider<OkHttpClient> okHttpClientProvider;
  public Provider<Retrofit> retrofitProvider;
  public Provider<BlogService> blogServiceProvider;
  public Provider<WorkerAssistedFactory<PushNotificationTopicSubscriptionWorker>> pushNotificationTopicSubscriptionWorkerProvider;
  public Provider<FontProvider> typefacesProvider;
  public Provider<FontProvider> notificationProvider;
  public Provider<VennIconProvider> vennIconProvider;
  public Provider<ReactiveSources> reactiveSourcesProvider;
  public Provider<FilterState> filterStateProvider;
  public Provider<BasketCache> basketCacheProvider;
  public Provider<CustomerService> customerServiceProvider;
  public Provider<StorefrontClientProvider> storefrontClientProvider;
  public Provider<AddressRepository> addressServiceProvider;
  public Provider<AddressRepository> localeRepositoryProvider;
  public Provider<CustomerRepository> customerDetailsServiceProvider;
  public Provider<BlogService> orderRepositoryProvider;
  public Provider<CategoryRepository> categoryRepositoryProvider;
  public Provider<BrandMenuRepositoryImpl> brandMenuRepositoryImplProvider;
  public Provider<Markwon> markwonProvider;
  /**
   * Bound to id 22 without a caching wrapper, like settingsProvider and checkoutSettingsProvider,
   * so each get() returns a new VennEndpointClient from createRetrofitClient().
   */
  public Provider<BasketSyncApi> currencyProvider;
  public Provider<FilterState> filterOptionsProvider;
  public Provider<StringPair> stringPairProvider;
  public Provider<GridConfig> gridConfigProvider;
  public Provider<VariationBidHolder> variationBidHolderProvider;
  public Provider<TagDefaults> tagDefaultsProvider;
  public Provider<ProductApi> productApiProvider;

  public Provider<ApolloClient> apolloClientProvider;
  public Provider<ProductRecommendationsService> zalrizoProvider;
  public Provider<MostBoughtProductsRepository> zalrizoRecommendationProvider;
  public Provider<ProductsService> productsServiceProvider;
  public Provider<ProductsService> productsProvider;
  public Provider<ProductsService> productRepositoryProvider;
  public Provider<products.ProductRepository> productSearchProvider;
  public Provider<PriceCalculator> inventoryProvider;
  public Provider<LocaleUtil> localeUtilProvider;
  public Provider<CheckoutService> settingsProvider;
  public Provider<ShopifySessionStore> userRepositoryProvider;
  public Provider<StorefrontClientProvider> dataStoreProvider;
  public Provider<ShopifySessionStore> databaseProvider;
  public Provider<BrandMenuRepository> brandMenuRepositoryProvider;
  public Provider<DualFlowProvider> filterOptionsCacheProvider;
  public Provider<CategoriesService> cacheProvider;
  public Provider<RemoteLoader> remoteLoaderProvider;
  public Provider<StoreApi> storeApiProvider;
  public Provider<app.store2.TimeSlotApi> timeSlotApiProvider;
  public Provider<ValueListener> valueListenerProvider;
  public Provider<PDPStateMapper> pdpStateMapperProvider;
  public Provider<AlnoFenService> alnoFenServiceProvider;
  public Provider<RemoteOrdersRepository> remoteOrdersRepositoryProvider;
  public Provider<LocationHolder> locationHolderProvider;
  public Provider<StateHolder> stateHolderProvider;
  public Provider<BasketService> priceProvider;
  public Provider<app.basket4.BasketRepository> cartRepositoryProvider;
  public Provider<WishlistRepository> wishlistRepositoryProvider;
  public Provider<BasketService> basketServiceProvider;
  public Provider<app.basket4.BasketRepository> basketRepositoryProvider;
  public Provider<PriceCalculator> priceCalculatorProvider;
  public Provider<products.ProductRepository> productServiceProvider;
  public Provider<CategoriesService> categoriesServiceProvider;
  public Provider<VariationBidHolder> auctionPermissionsProvider;
  /**
   * Not cached: each get() builds a new AlarmScheduler, and StartupCoordinator in id 50 receives
   * this provider itself rather than one instance.
   */
  public Provider<AlarmScheduler> alarmSchedulerProvider;
  public Provider<ConfigComponents> configComponentsProvider;
  public Provider<CustomerService> zalrizoClientProvider;
  public Provider<app.venn.core.SyncStatus> syncStatusProvider;
  public Provider<auction.AuctionSummaryRepository> auctionSummaryRepositoryProvider;
  public Provider<app.account.AuctionBidService> auctionBidServiceProvider;
  public Provider<app.product.RecommendationsRepository> recommendationsRepositoryProvider;
  public Provider<app.crypto.AnalyticsTracker> analyticsTrackerProvider;
  public Provider<app.plugins.LoginPlugins> loginPluginsProvider;
  public Provider<app.plugins.AnalyticsPlugins> analyticsPluginsProvider;
  public Provider<app.facebook.LoginHandler> facebookLoginProvider;
  public Provider<app.basket5.AbandonedBasketNotifier> abandonedBasketNotifierProvider;
  public Provider<WishlistRepository> raccoonLoggingModuleProvider;
  public Provider<DualFlowProvider> cacheOptions;
  public Provider<StringPair> productCellFactoryProvider;
  public Provider<VennEndpointClient> checkoutSettingsProvider;
  public Provider<OkHttpClient> networkClientProvider;
  public Provider<com.dorravex.android.ui.basket.GooglePayFlowDataService> googlePayFlowProvider;
  public Provider<CacheDataSource.Factory> cacheFactoryProvider;
  public Provider<ReactiveSources> authService;
  public Provider<app.bookmarks2.BookmarksDependencies> bookmarksDependenciesProvider;
  public Provider<app.bookmarks2.BookmarksDependencies> restockNotificationsServiceProvider;
  public Provider<app.basket.actions.BasketActions> analyticsProvider;
  public Provider<app.basket.actions.BasketActions> pushTokenProvider;
  public Provider<app.filters.FilterRepository> filterRepositoryProvider;
  public Provider<WorkerAssistedFactory<SharedPreferenceCleanerWorker>> sharedPreferenceCleanerWorkerProvider;

  /**
   * Module fields are assigned before initialize() runs, so any later get() on a SwitchingProvider
   * finds them set.
   */
  public AppComponent(ApplicationContextModule applicationContextModule, HomeModule homeModule,
      SharedModule sharedModule, RuntimeModule runtimeModule) {
    this.applicationContextModule = applicationContextModule;
    this.homeModule = homeModule;
    this.sharedModule = sharedModule;
    this.runtimeModule = runtimeModule;
    initialize();
  }

  /**
   * Order matters only for the copies: a line such as vennConfigHolderProvider =
   * vennConfigProvider copies the field's current value, so it must follow the line that assigns
   * the source, or the copy stays null. Bindings may still depend on fields assigned further down,
   * because their switch cases run only on get(), after initialize() has finished.
   */
  private void initialize() {
    // Context and application, ids 0 and 1, are not cached; each get() asks the module again.
    this.contextProvider = new SwitchingProvider<>(this, 0);
    this.mainApplicationProvider = new SwitchingProvider<>(this, 1);
    // DoubleCheck keeps the first object get() returns and hands it back on every later call,
    // locking so that concurrent first calls still build it once; a get() that throws stores
    // nothing, so the next call tries again.
    this.appSettingsProvider = DoubleCheck.provider(new SwitchingProvider<AppSettings>(this, 2));
    // One preferences store, reached under both names.
    this.vennSharedPreferencesProvider = this.appSettingsProvider;
    this.vennConfigProvider = DoubleCheck.provider(new SwitchingProvider<VennConfig>(this, 3));
    this.vennConfigHolderProvider = this.vennConfigProvider;
    this.localePreferencesProvider = DoubleCheck.provider(new SwitchingProvider<LocalePreferences>(this, 4));
    this.localeSharedPreferencesProvider = this.localePreferencesProvider;
    this.shopifySessionStoreProvider = DoubleCheck.provider(new SwitchingProvider<ShopifySessionStore>(this, 5));
    this.okHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(this, 6));
    this.retrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(this, 7));
    this.blogServiceProvider = DoubleCheck.provider(new SwitchingProvider<BlogService>(this, 8));
    // SingleCheck also keeps the first result but without a lock, so concurrent first calls may
    // each build a factory; only one is kept.
    this.pushNotificationTopicSubscriptionWorkerProvider = SingleCheck.provider(
        new SwitchingProvider<WorkerAssistedFactory<PushNotificationTopicSubscriptionWorker>>(this, 9));
    this.typefacesProvider = DoubleCheck.provider(new SwitchingProvider<FontProvider>(this, 10));
    this.notificationProvider = this.typefacesProvider;
    this.vennIconProvider = DoubleCheck.provider(new SwitchingProvider<VennIconProvider>(this, 11));
    this.reactiveSourcesProvider = DoubleCheck.provider(new SwitchingProvider<ReactiveSources>(this, 12));
    this.filterStateProvider = DoubleCheck.provider(new SwitchingProvider<FilterState>(this, 13));
    this.basketCacheProvider = DoubleCheck.provider(new SwitchingProvider<BasketCache>(this, 14));
    this.customerServiceProvider = DoubleCheck.provider(new SwitchingProvider<CustomerService>(this, 15));
    this.storefrontClientProvider = DoubleCheck.provider(new SwitchingProvider<StorefrontClientProvider>(this, 16));
    this.addressServiceProvider = DoubleCheck.provider(new SwitchingProvider<AddressRepository>(this, 17));
    this.localeRepositoryProvider = this.addressServiceProvider;
    this.customerDetailsServiceProvider = DoubleCheck.provider(new SwitchingProvider<CustomerRepository>(this, 18));
    // The blog service is reached under both names.
    this.orderRepositoryProvider = this.blogServiceProvider;
    this.categoryRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<CategoryRepository>(this, 19));
    this.brandMenuRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<BrandMenuRepositoryImpl>(this, 20));
    this.markwonProvider = DoubleCheck.provider(new SwitchingProvider<Markwon>(this, 21));
    // Three fields use id 22, each with its own unwrapped SwitchingProvider; all of them return
    // createRetrofitClient(), a new client around the single cached Retrofit.
    this.currencyProvider = new SwitchingProvider<>(this, 22);
    this.filterOptionsProvider = this.filterStateProvider;
    this.stringPairProvider = DoubleCheck.provider(new SwitchingProvider<StringPair>(this, 23));
    this.gridConfigProvider = DoubleCheck.provider(new SwitchingProvider<GridConfig>(this, 24));
    this.variationBidHolderProvider = DoubleCheck.provider(new SwitchingProvider<VariationBidHolder>(this, 25));
    this.tagDefaultsProvider = DoubleCheck.provider(new SwitchingProvider<TagDefaults>(this, 26));
    this.productApiProvider = DoubleCheck.provider(new SwitchingProvider<ProductApi>(this, 27));
    this.apolloClientProvider = DoubleCheck.provider(new SwitchingProvider<ApolloClient>(this, 28));
    this.zalrizoProvider = DoubleCheck.provider(new SwitchingProvider<ProductRecommendationsService>(this, 29));
    this.zalrizoRecommendationProvider = DoubleCheck.provider(new SwitchingProvider<MostBoughtProductsRepository>(this, 30));
    this.productsServiceProvider = DoubleCheck.provider(new SwitchingProvider<ProductsService>(this, 31));
    // Three names for the one ProductsService instance of id 31.
    this.productsProvider = this.productsServiceProvider;
    this.productRepositoryProvider = this.productsServiceProvider;
    // This provider and its copy productServiceProvider yield a products.ProductRepository, which
    // itself takes the ProductsService of id 31.
    this.productSearchProvider = DoubleCheck.provider(new SwitchingProvider<products.ProductRepository>(this, 32));
    this.inventoryProvider = DoubleCheck.provider(new SwitchingProvider<PriceCalculator>(this, 33));
    this.localeUtilProvider = DoubleCheck.provider(new SwitchingProvider<LocaleUtil>(this, 34));
    // The same unwrapped id 22: uncached, a new client on each get().
    this.settingsProvider = new SwitchingProvider<>(this, 22);
    this.userRepositoryProvider = this.shopifySessionStoreProvider;
    this.dataStoreProvider = this.storefrontClientProvider;
    this.databaseProvider = this.shopifySessionStoreProvider;
    this.brandMenuRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<BrandMenuRepository>(this, 35));
    this.filterOptionsCacheProvider = DoubleCheck.provider(new SwitchingProvider<DualFlowProvider>(this, 36));
    this.cacheProvider = DoubleCheck.provider(new SwitchingProvider<CategoriesService>(this, 37));
    this.remoteLoaderProvider = DoubleCheck.provider(new SwitchingProvider<RemoteLoader>(this, 38));
    this.storeApiProvider = DoubleCheck.provider(new SwitchingProvider<StoreApi>(this, 39));
    this.timeSlotApiProvider = DoubleCheck.provider(new SwitchingProvider<app.store2.TimeSlotApi>(this, 40));
    this.valueListenerProvider = DoubleCheck.provider(new SwitchingProvider<ValueListener>(this, 41));
    this.pdpStateMapperProvider = DoubleCheck.provider(new SwitchingProvider<PDPStateMapper>(this, 42));
    this.alnoFenServiceProvider = DoubleCheck.provider(new SwitchingProvider<AlnoFenService>(this, 43));
    this.remoteOrdersRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<RemoteOrdersRepository>(this, 44));
    this.locationHolderProvider = DoubleCheck.provider(new SwitchingProvider<LocationHolder>(this, 45));
    this.stateHolderProvider = DoubleCheck.provider(new SwitchingProvider<StateHolder>(this, 46));
    this.wishlistRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<WishlistRepository>(this, 47));
    this.priceProvider = DoubleCheck.provider(new SwitchingProvider<BasketService>(this, 48));
    this.basketServiceProvider = this.priceProvider;
    // Both priceCalculatorProvider and inventoryProvider yield the one CurrencyPriceFormatter of
    // id 33.
    this.priceCalculatorProvider = this.inventoryProvider;
    this.productServiceProvider = this.productSearchProvider;
    this.categoriesServiceProvider = this.cacheProvider;
    this.auctionPermissionsProvider = this.variationBidHolderProvider;
    // Left unwrapped, unlike most bindings: each get() builds a new AlarmScheduler.
    this.alarmSchedulerProvider = new SwitchingProvider<>(this, 49);
    this.configComponentsProvider = DoubleCheck.provider(new SwitchingProvider<ConfigComponents>(this, 50));
    this.zalrizoClientProvider = this.customerServiceProvider;
    this.syncStatusProvider = DoubleCheck.provider(new SwitchingProvider<app.venn.core.SyncStatus>(this, 51));
    this.auctionSummaryRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<auction.AuctionSummaryRepository>(this, 52));
    this.auctionBidServiceProvider = DoubleCheck.provider(new SwitchingProvider<app.account.AuctionBidService>(this, 53));
    this.recommendationsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<app.product.RecommendationsRepository>(this, 54));
    this.analyticsTrackerProvider = DoubleCheck.provider(new SwitchingProvider<app.crypto.AnalyticsTracker>(this, 55));
    this.loginPluginsProvider = DoubleCheck.provider(new SwitchingProvider<app.plugins.LoginPlugins>(this, 56));
    this.analyticsPluginsProvider = DoubleCheck.provider(new SwitchingProvider<app.plugins.AnalyticsPlugins>(this, 57));
    // Not a SwitchingProvider: the method reference runs createFacebookLogin() on the first get()
    // and DoubleCheck keeps its result, so the app id check and the forwarder setup happen once.
    this.facebookLoginProvider = DoubleCheck.provider((Provider<app.facebook.LoginHandler>) this::createFacebookLogin);
    this.abandonedBasketNotifierProvider = DoubleCheck.provider(new SwitchingProvider<app.basket5.AbandonedBasketNotifier>(this, 58));
    // Assigned after priceProvider although id 48 reads it; that works because id 48 runs only on
    // get(), by which time this field is set.
    this.cartRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<app.basket4.BasketRepository>(this, 59));
    this.basketRepositoryProvider = this.cartRepositoryProvider;
    this.raccoonLoggingModuleProvider = this.wishlistRepositoryProvider;
    this.cacheOptions = this.filterOptionsCacheProvider;
    this.productCellFactoryProvider = this.stringPairProvider;
    this.checkoutSettingsProvider = new SwitchingProvider<>(this, 22);
    this.networkClientProvider = this.okHttpClientProvider;
    this.googlePayFlowProvider = DoubleCheck.provider(new SwitchingProvider<com.dorravex.android.ui.basket.GooglePayFlowDataService>(this, 60));
    // One cached Factory serves the whole app, so every video view shares the single SimpleCache
    // built in id 61.
    this.cacheFactoryProvider = DoubleCheck.provider(new SwitchingProvider<CacheDataSource.Factory>(this, 61));
    this.authService = this.reactiveSourcesProvider;
    this.bookmarksDependenciesProvider = DoubleCheck.provider(new SwitchingProvider<app.bookmarks2.BookmarksDependencies>(this, 62));
    this.restockNotificationsServiceProvider = this.bookmarksDependenciesProvider;
    this.analyticsProvider = DoubleCheck.provider(new SwitchingProvider<app.basket.actions.BasketActions>(this, 63));
    // The analytics tracker is reached under both names.
    this.pushTokenProvider = this.analyticsProvider;
    // Read by id 31 though assigned last but one; the same laziness makes the late assignment
    // work.
    this.filterRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<app.filters.FilterRepository>(this, 64));
    this.sharedPreferenceCleanerWorkerProvider = SingleCheck.provider(
        new SwitchingProvider<WorkerAssistedFactory<SharedPreferenceCleanerWorker>>(this, 65));
  }

  /**
   * A new AppNameProvider on every call, built on the module's context rather than
   * contextProvider; injectApplication, id 49 and id 58 each get their own.
   */
  public AppNameProvider appNameProvider() {
    return new AppNameProvider(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  /**
   * New on each call; id 6 passes one to the HeaderInterceptor of the shared OkHttp client.
   */
  public StoreKeyProvider storeKeyProvider() {
    return new StoreKeyProvider(contextProvider.get(), localePreferencesProvider.get());
  }

  /**
   * Each call wraps the single cached Retrofit of id 7 in a new VennEndpointClient, so the many
   * bindings that call it hold separate wrappers around one Retrofit and one OkHttp client.
   */
  public VennEndpointClient createRetrofitClient() {
    return new VennEndpointClient(retrofitProvider.get());
  }

  /**
   * Another name for createRetrofitClient(), with the same fresh client per call.
   */
  public VennEndpointClient httpClient() {
    return createRetrofitClient();
  }

  /**
   * Static and uncached: each call makes a new PriceFormatter and, through currencyResolver(), a
   * new CurrencyResolver, while the config and LocaleUtil come from their cached providers; id 33
   * is one caller.
   */
  public static PriceFormatter priceFormatter(AppComponent component) {
    return new PriceFormatter(component.vennConfigProvider.get(), component.currencyResolver(), component.localeUtilProvider.get());
  }

  /**
   * New on each call, from the cached config and preferences.
   */
  public CurrencyResolver currencyResolver() {
    return new CurrencyResolver(vennConfigProvider.get(), appSettingsProvider.get());
  }

  /**
   * A new LoginService per call, holding a new GraphClientWrapper around the cached storefront
   * client and a new VennEndpointClient; the Facebook login comes from its cached provider, so a
   * call here may be what first runs createFacebookLogin().
   */
  public app.account.LoginService loginService() {
    return new app.account.LoginService(shopifySessionStoreProvider.get(), appSettingsProvider.get(),
        new account.GraphClientWrapper(storefrontClientProvider.get()), createRetrofitClient(),
        facebookLoginProvider.get(), vennConfigProvider.get(), customerServiceProvider.get(),
        ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule));
  }

  /**
   * The Facebook login of the app id and client token that the resources give; the Facebook plugin
   * is registered with that id, so the login screen shows its button. Without an id, the no-op.
   */
  public app.facebook.LoginHandler createFacebookLogin() {
    Context context = contextProvider.get();
    String appId = context.getString(co.tapcart.app.id_QaPyGxehK5.R.string.facebook_app_id);
    if (appId.isEmpty()) {
      return new app.facebook.NoOpLoginHandler();
    }
    // The same AnalyticsForwarder object sits in the AnalyticsPlugins list of id 57; its app id is
    // set here, when the login provider is first resolved, and not by id 57.
    app.facebook.AnalyticsForwarder.INSTANCE.setAppId(appId);
    return new app.facebook.FacebookLogin(ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule),
        appId, context.getString(co.tapcart.app.id_QaPyGxehK5.R.string.facebook_client_token));
  }

  /** Clears every cached store on sign-out; the set holds every singleton that is Resettable. */
  public static CachedDataClearer cachedDataClearer(AppComponent component) {
    // Each call builds a new clearer with a new InfoConfigCache and a new LoginService. The set
    // goes in as a supplier, so its fifteen members are resolved when the supplier is invoked
    // rather than when this method runs, for example while LocaleUtil of id 34 is built. The
    // address and customer details repositories are passed directly as well as in the set;
    // ImmutableSet keeps one entry for any object added twice.
    return new CachedDataClearer(new InfoConfigCache(component.contextProvider.get()), component.appSettingsProvider.get(),
        component.shopifySessionStoreProvider.get(), component.addressServiceProvider.get(), component.customerDetailsServiceProvider.get(), component.loginService(),
        () -> ImmutableSet.<app.venn.core.Resettable>builder().add(component.productsServiceProvider.get(), component.cacheProvider.get(),
            component.cartRepositoryProvider.get(), component.brandMenuRepositoryProvider.get(), component.brandMenuRepositoryImplProvider.get(),
            component.zalrizoProvider.get(), component.zalrizoRecommendationProvider.get(), component.recommendationsRepositoryProvider.get(),
            (app.venn.core.Resettable) component.wishlistRepositoryProvider.get(), component.customerServiceProvider.get(),
            component.categoryRepositoryProvider.get(), component.filterStateProvider.get(), component.blogServiceProvider.get(),
            component.customerDetailsServiceProvider.get(), component.addressServiceProvider.get()).build());
  }

  /**
   * The raw Provider casts only fit the two typed providers to the map's value type; the map
   * itself is checked by nothing at compile time.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  public HiltWorkerFactory createWorkerFactory() {
    // HiltWorkerFactory picks the assisted factory by the worker's fully qualified class name, so
    // each key must match its class exactly; each call builds a new factory over the same two
    // cached providers.
    return WorkerFactoryModule_ProvideFactoryFactory.provideFactory(ImmutableMap.of(
        "com.dorravex.android.application.PushNotificationTopicSubscriptionWorker",
        (Provider) pushNotificationTopicSubscriptionWorkerProvider,
        "com.dorravex.android.ui.SharedPreferenceCleanerWorker",
        (Provider) sharedPreferenceCleanerWorkerProvider));
  }

  @Override
  public void injectApplication(MainApplication application) {
    // Gives MainApplication the cached preferences, a fresh AppNameProvider and a fresh worker
    // factory; calling it again replaces the latter two with new objects.
    application.vennSharedPreferences = this.appSettingsProvider.get();
    application.appConstants = appNameProvider();
    application.workerFactory = createWorkerFactory();
  }

  /**
   * BaseDialogFragment's hiltContext comes from FragmentGetContextFix, which reads this set; an
   * empty set contributes no value, so the library's default decides.
   */
  @Override
  public Set<Boolean> getDisableFragmentGetContextFix() {
    return ImmutableSet.of();
  }

  /**
   * A new builder per call, with this component as its parent.
   */
  @Override
  public ActivityRetainedComponentBuilderImpl retainedComponentBuilder() {
    return new ActivityRetainedComponentBuilderImpl(this);
  }

  /**
   * A new builder per call, with this component as its parent.
   */
  @Override
  public ServiceComponentBuilderImpl serviceComponentBuilder() {
    return new ServiceComponentBuilderImpl(this);
  }

  /**
   * Builds the binding selected by id on each get(); ids match those given in initialize().
   */
  public static final class SwitchingProvider<T> implements Provider<T> {
    /**
     * The owning component, whose fields the cases read, and the binding number that initialize()
     * chose.
     */
    public final AppComponent component;
    public final int id;

    public SwitchingProvider(AppComponent component, int id) {
      this.component = component;
      this.id = id;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
      // Each case builds its object from scratch; caching is only what the wrapper in initialize()
      // adds, so an id bound without DoubleCheck or SingleCheck (0, 1, 22, 49) runs its case on
      // every get().
      switch (id) {
        case 0:
          return (T) ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule);
        case 1:
          return (T) (MainApplication) ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.applicationContextModule);
        case 2:
          // The same private preferences file name is opened by ids 6 and 35; Android returns one
          // SharedPreferences object per file name within a process, so all three read and write
          // the same store.
          return (T) new VennSharedPreferencesImpl(component.contextProvider.get()
              .getSharedPreferences("VENN_SHARED_PREFERENCES", Context.MODE_PRIVATE));
        case 3:
          // Id 50 casts vennConfigProvider.get() to VennConfigImpl, which holds because this case
          // is what that provider returns.
          return (T) new VennConfigImpl(new InfoConfigCache(component.contextProvider.get()));
        case 4:
          return (T) new LocalePreferences(component.contextProvider.get());
        case 5:
          // ShopifySessionStore's constructor throws checked IO and security exceptions; they are
          // rethrown unchecked to fit Provider.get(), and since DoubleCheck caches nothing on
          // failure, each later get() tries again.
          try {
            return (T) new ShopifySessionStore(component.contextProvider.get());
          } catch (IOException | GeneralSecurityException e) {
            throw new IllegalStateException(e);
          }
        case 6:
          // The shared OkHttp client: HeaderInterceptor gets the locale, session, settings and a
          // fresh StoreKeyProvider, and ApiAuthNetworkInterceptor gets a Firebase-backed auth
          // service over the same preferences file as id 2. Retrofit in id 7, and through it every
          // API interface, uses this client.
          return (T) NetworkProviders.INSTANCE.okHttpClient(new HeaderInterceptor(component.localePreferencesProvider.get(),
              component.shopifySessionStoreProvider.get(), component.appSettingsProvider.get(), component.storeKeyProvider()),
              new ApiAuthNetworkInterceptor(new FirebaseApiAuthService(component.contextProvider.get()
                  .getSharedPreferences("VENN_SHARED_PREFERENCES", Context.MODE_PRIVATE), FirebaseAuth.getInstance())));
        case 7:
          // Built on the cached client of id 6, so every API interface created from this Retrofit
          // shares its interceptors.
          return (T) NetworkProviders.INSTANCE.retrofit(component.okHttpClientProvider.get(), "https://api.store-platform.example");
        case 8:
          return (T) new BlogService(component.createRetrofitClient());
        case 9:
          // The factory is kept by SingleCheck, but each create() call makes a new worker with a
          // new RemoteOrdersProductsRepository over a newly created ProductsEndpoint.
          return (T) new WorkerAssistedFactory<PushNotificationTopicSubscriptionWorker>() {
            @Override
            public PushNotificationTopicSubscriptionWorker create(Context context, WorkerParameters params) {
              return new PushNotificationTopicSubscriptionWorker(context, params,
                  new RemoteOrdersProductsRepository(component.retrofitProvider.get().create(ProductsEndpoint.class), component.reactiveSourcesProvider.get()),
                  component.appSettingsProvider.get(), component.vennConfigProvider.get());
            }
          };
        case 10:
          return (T) new FontProvider(component.contextProvider.get());
        case 11:
          return (T) new AppIconProvider(component.contextProvider.get(), component.vennConfigProvider.get());
        case 12:
          // reactiveSourcesProvider and its copy authService yield a DispatcherProvider.
          return (T) new DispatcherProvider();
        case 13:
          return (T) new FilterState();
        case 14:
          return (T) new BasketCache();
        case 15:
          // CustomerService is also reached as zalrizoClientProvider; it holds its own
          // VennEndpointClient.
          return (T) new CustomerService(component.vennConfigProvider.get(), component.appSettingsProvider.get(), component.createRetrofitClient());
        case 16:
          return (T) new StorefrontClientProvider(component.contextProvider.get(), component.vennConfigProvider.get());
        case 17:
          // The address and customer repositories, ids 17 and 18, share the one session store and
          // storefront client.
          return (T) new AddressRepository(component.shopifySessionStoreProvider.get(), component.storefrontClientProvider.get(), component.appSettingsProvider.get());
        case 18:
          return (T) new CustomerRepository(component.shopifySessionStoreProvider.get(), component.storefrontClientProvider.get(), component.appSettingsProvider.get());
        case 19:
          return (T) new CategoryRepository(component.vennConfigProvider.get(), component.createRetrofitClient());
        case 20:
          // BrandMenuRepositoryImpl gets a SchedulerProvider of its own, apart from the cached one
          // of id 36.
          return (T) new BrandMenuRepositoryImpl(component.createRetrofitClient(), component.vennConfigProvider.get(), new SchedulerProvider());
        case 21:
          return (T) Markwon.builder(component.contextProvider.get()).build();
        case 22:
          // Returns a fresh client; no wrapper caches it.
          return (T) component.createRetrofitClient();
        case 23:
          return (T) new StringPair();
        case 24:
          return (T) new GridConfig();
        case 25:
          return (T) new VariationBidHolder();
        case 26:
          return (T) new TagDefaults();
        case 27:
          return (T) new ProductSearchRepository(component.createRetrofitClient(), component.vennConfigProvider.get(), component.appSettingsProvider.get());
        case 28:
          // The Apollo client gets an OkHttp client of its own from NetworkProviders, built with
          // ZalrizoAuthInterceptor, not the cached client of id 6.
          return (T) ApolloClient.builder()
              .serverUrl(ApiHost.INSTANCE.resolve("https://api.zalrizo.com/v1/graphql"))
              .okHttpClient(NetworkProviders.INSTANCE.okHttpClient(new ZalrizoAuthInterceptor(component.vennConfigProvider.get())))
              .build();
        case 29:
          // DoubleCheck.lazy defers building the Apollo client until it is first used; ids 29 and
          // 30 share that one client because apolloClientProvider is cached.
          return (T) new ProductRecommendationsService(DoubleCheck.lazy(component.apolloClientProvider), component.appSettingsProvider.get());
        case 30:
          return (T) new MostBoughtProductsRepository(DoubleCheck.lazy(component.apolloClientProvider));
        case 31:
          // ProductsService and products.ProductRepository of id 32 each receive their own new
          // ProductRepositoryImpl, so the two do not share that object.
          return (T) new ProductsService(component.filterRepositoryProvider.get(), new ProductRepositoryImpl(component.createRetrofitClient(), component.vennConfigProvider.get(), component.appSettingsProvider.get()),
              component.reactiveSourcesProvider.get(), component.vennConfigProvider.get(), component.appSettingsProvider.get(), component.zalrizoProvider.get(), component.zalrizoRecommendationProvider.get());
        case 32:
          return (T) new products.ProductRepository(component.productsServiceProvider.get(), new ProductRepositoryImpl(component.createRetrofitClient(), component.vennConfigProvider.get(), component.appSettingsProvider.get()),
              component.reactiveSourcesProvider.get());
        case 33:
          // Bound under PriceCalculator for inventoryProvider and priceCalculatorProvider; it
          // builds its own CurrencyResolver and PriceFormatter, and priceFormatter() in turn
          // resolves LocaleUtil of id 34.
          return (T) new CurrencyPriceFormatter(component.currencyResolver(), priceFormatter(component), component.appSettingsProvider.get(), component.localePreferencesProvider.get(), component.vennConfigProvider.get());
        case 34:
          // Building LocaleUtil also builds a CachedDataClearer and its LoginService, which
          // resolves the session store, storefront client, Facebook login and customer service.
          return (T) new LocaleUtil(component.vennConfigProvider.get(), component.localePreferencesProvider.get(), cachedDataClearer(component));
        case 35:
          // brandMenuRepositoryProvider yields BrandPreferences over the shared preferences file
          // of id 2.
          return (T) new BrandPreferences(component.contextProvider.get().getSharedPreferences("VENN_SHARED_PREFERENCES", Context.MODE_PRIVATE));
        case 36:
          // filterOptionsCacheProvider and its copy cacheOptions yield this cached
          // SchedulerProvider.
          return (T) new SchedulerProvider();
        case 37:
          return (T) new CategoriesService(component.createRetrofitClient(), component.vennConfigProvider.get());
        case 38:
          // remoteLoaderProvider yields a UniqueTagRepository over a CustomerTagApi created from
          // the shared Retrofit.
          return (T) new UniqueTagRepository(component.retrofitProvider.get().create(CustomerTagApi.class));
        case 39:
          // Ids 39 and 40 each call create(PickupApi.class), so they hold separate PickupApi
          // objects over the same Retrofit.
          return (T) new RemotePickupAvailabilityService(component.retrofitProvider.get().create(PickupApi.class), new StoreLocationMapper(), new TimeSlotMapper());
        case 40:
          return (T) new app.pickup.PickupCheckoutService(component.retrofitProvider.get().create(PickupApi.class), component.appSettingsProvider.get(), component.cartRepositoryProvider.get());
        case 41:
          // valueListenerProvider yields a RecentlyViewedRepository.
          return (T) new RecentlyViewedRepository(component.appSettingsProvider.get(), component.productsServiceProvider.get(), component.reactiveSourcesProvider.get());
        case 42:
          return (T) new PDPStateMapper(component.vennConfigProvider.get(), component.productSearchProvider.get(), component.reactiveSourcesProvider.get());
        case 43:
          return (T) new RemoteAlnoFenService(component.retrofitProvider.get().create(BidsApi.class), component.appSettingsProvider.get(), component.productsServiceProvider.get());
        case 44:
          return (T) new RemoteOrdersRepository(component.createRetrofitClient(), component.appSettingsProvider.get());
        case 45:
          return (T) new LocationHolder();
        case 46:
          return (T) new StateHolder();
        case 47:
          // The wishlist takes the BasketActions of id 63, so building it also builds the
          // analytics tracker, the products service and the analytics plugins.
          return (T) new WishlistRepositoryImpl(component.appSettingsProvider.get(), component.shopifySessionStoreProvider.get(), component.analyticsProvider.get(), component.createRetrofitClient(), component.vennConfigProvider.get());
        case 48:
          // priceProvider and its copy basketServiceProvider yield this BasketService, which reads
          // the cart, wishlist, products service and the price formatter of id 33.
          return (T) new BasketService(component.cartRepositoryProvider.get(), component.wishlistRepositoryProvider.get(), component.productsServiceProvider.get(), component.inventoryProvider.get());
        case 49:
          return (T) new AlarmScheduler(component.contextProvider.get(), component.appNameProvider());
        case 50:
          // Three separate VennEndpointClient objects are made here, for ConfigComponents,
          // StartupCoordinator and AuthDependencies; StartupCoordinator also gets a new
          // InfoConfigCache apart from the one in id 3, and the alarm scheduler provider itself,
          // so it can make schedulers later.
          return (T) new ConfigComponents(component.createRetrofitClient(), component.appSettingsProvider.get(),
              new StartupCoordinator(component.createRetrofitClient(), (VennConfigImpl) component.vennConfigProvider.get(),
                  new InfoConfigCache(component.contextProvider.get()), component.alarmSchedulerProvider,
                  new PushNotificationScheduler(component.contextProvider.get(), component.appSettingsProvider.get())),
              component.shopifySessionStoreProvider.get(),
              new account.AuthDependencies(component.storefrontClientProvider.get(), component.createRetrofitClient(), component.shopifySessionStoreProvider.get()));
        case 51:
          // syncStatusProvider yields a GooglePayConfig.
          return (T) new GooglePayConfig(component.contextProvider.get(), component.vennConfigProvider.get());
        case 52:
          return (T) new app.venn.data.RemoteAuctionService(component.retrofitProvider.get().create(app.venn.data.AuctionApi.class));
        case 53:
          return (T) new app.account.AuctionBidService(component.createRetrofitClient(), component.shopifySessionStoreProvider.get(), component.productsServiceProvider.get());
        case 54:
          return (T) new app.product.RecommendationsRepository(component.createRetrofitClient());
        case 55:
          return (T) new app.crypto.AnalyticsTracker(component.contextProvider.get());
        case 56:
          // LoginPlugins receives Google sign-in first and WeChat second, in that order.
          return (T) new app.plugins.LoginPlugins(java.util.Arrays.asList(app.google.signin.GoogleSso.Companion.getInstance(), app.wechat.WeChatLogin.INSTANCE));
        case 57:
          return (T) new app.plugins.AnalyticsPlugins(java.util.Collections.singletonList(app.facebook.AnalyticsForwarder.INSTANCE));
        case 58:
          return (T) new app.basket5.AbandonedBasketNotifier(component.contextProvider.get(), component.appNameProvider(), component.vennConfigProvider.get(), component.appSettingsProvider.get());
        case 59:
          // cartRepositoryProvider and its copy basketRepositoryProvider yield
          // app.basket6.BasketRepository, which pulls in the analytics tracker of id 63 and the
          // abandoned-basket notifier of id 58.
          return (T) new app.basket6.BasketRepository(component.vennConfigProvider.get(), component.appSettingsProvider.get(), component.analyticsProvider.get(),
              component.abandonedBasketNotifierProvider.get(), component.shopifySessionStoreProvider.get());
        case 60:
          return (T) new com.dorravex.android.ui.basket.GooglePayFlowDataService();
        // The cache lives in the app's cache folder under video and evicts least recently used
        // entries past 100L * 1024 * 1024 = 104,857,600 bytes; the long literal keeps the product
        // in long arithmetic.
        case 61:
          // One cache for every video view: SimpleCache allows a single instance per folder.
          return (T) new CacheDataSource.Factory()
              .setCache(new SimpleCache(new java.io.File(component.contextProvider.get().getCacheDir(), "video"),
                  new LeastRecentlyUsedCacheEvictor(100L * 1024 * 1024), new StandaloneDatabaseProvider(component.contextProvider.get())))
              .setUpstreamDataSourceFactory(new DefaultDataSource.Factory(component.contextProvider.get()));
        case 62:
          // bookmarksDependenciesProvider and its copy restockNotificationsServiceProvider yield
          // this one object.
          return (T) new app.bookmarks2.BookmarksDependencies(component.createRetrofitClient(), component.appSettingsProvider.get(), component.analyticsProvider.get());
        case 63:
          // The BasketActions reached as analyticsProvider and pushTokenProvider is this
          // AnalyticsEventTracker, fed by Firebase Analytics and the AnalyticsPlugins of id 57.
          return (T) new analytics2.AnalyticsEventTracker(com.google.firebase.analytics.FirebaseAnalytics.getInstance(component.contextProvider.get()),
              component.appSettingsProvider.get(), component.productsServiceProvider.get(), component.analyticsPluginsProvider.get(), component.vennConfigProvider.get());
        case 64:
          // FilterRepository reads the cached FilterState that filterOptionsProvider also yields,
          // and the cached SchedulerProvider of id 36.
          return (T) new app.filter.FilterRepository(component.filterStateProvider.get(), component.vennConfigProvider.get(), component.categoryRepositoryProvider.get(),
              component.retrofitProvider.get().create(app.filters2.FiltersApi.class), component.typefacesProvider.get(), component.filterOptionsCacheProvider.get());
        case 65:
          return (T) new WorkerAssistedFactory<SharedPreferenceCleanerWorker>() {
            @Override
            public SharedPreferenceCleanerWorker create(Context context, WorkerParameters params) {
              // Each cleaner worker gets the cached settings object.
              return new SharedPreferenceCleanerWorker(context, params, component.appSettingsProvider.get());
            }
          };
        default:
          // An id with no case fails at once with the id as the message; ids 0 through 65, all
          // that initialize() uses, have cases.
          throw new AssertionError(id);
      }
    }
  }
}
