package com.dorravex.android.di;

import android.content.Context;
import android.location.LocationManager;

import androidx.lifecycle.ViewModel;

import com.apollographql.apollo.ApolloClient;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.squareup.moshi.Moshi;
import com.dorravex.android.application.AdjustInitialiser;
import com.dorravex.android.application.Analytics;
import com.dorravex.android.application.AppConstants;
import com.dorravex.android.application.CachedDataClearer;
import com.dorravex.android.application.Constants;
import com.dorravex.android.application.CurrencySelectedService;
import com.dorravex.android.application.FirstStartupService;
import com.dorravex.android.application.InfoConfigFileCache;
import com.dorravex.android.application.InfoConfigService;
import com.dorravex.android.application.IntercomInitialiser;
import com.dorravex.android.application.LocaleUtil;
import com.dorravex.android.application.MainApplication;
import com.dorravex.android.application.PostConfigInitialisation;
import com.dorravex.android.application.ReleaseValues;
import com.dorravex.android.application.ShopifyGraphClientFactory;
import com.dorravex.android.application.Startup;
import com.dorravex.android.application.VennConfig;
import com.dorravex.android.application.ZendeskInitialiser;
import com.dorravex.android.data.BookmarkRepository;
import com.dorravex.android.data.LocaleSharedPreferences;
import com.dorravex.android.data.ShopifySharedPreferences;
import com.dorravex.android.data.VennSharedPreferences;
import com.dorravex.android.model.config.Typefaces;
import com.dorravex.android.network.VennEndpoint;
import com.dorravex.android.network.VennNetworkInterceptor;
import com.dorravex.android.shopify.ShopifyAddressService;
import com.dorravex.android.shopify.ShopifyCreateAccountService;
import com.dorravex.android.shopify.ShopifyCustomerDetailsService;
import com.dorravex.android.shopify.ShopifyCustomerService;
import com.dorravex.android.shopify.ShopifyLoginService;
import com.dorravex.android.shopify.ShopifyOrderService;
import com.dorravex.android.ui.ImagePreferenceContext;
import com.dorravex.android.ui.TabBarViewModel;
import com.dorravex.android.ui.account.AuctionBidService;
import com.dorravex.android.ui.account.LocationPickedService;
import com.dorravex.android.ui.account.LoginService;
import com.dorravex.android.ui.basket.AutoPushService;
import com.dorravex.android.ui.basket.BasketRepository;
import com.dorravex.android.ui.basket.BasketService;
import com.dorravex.android.ui.basket.CheckoutDataFlow;
import com.dorravex.android.ui.basket.GooglePayFlowDataService;
import com.dorravex.android.ui.blog.BlogService;
import com.dorravex.android.ui.bookmarks.RestockNotificationsService;
import com.dorravex.android.ui.brands.BrandsService;
import com.dorravex.android.ui.brandsV2.presentation.BrandsStateReducer;
import com.dorravex.android.ui.brandsV2.presentation.BrandsViewModel;
import com.dorravex.android.ui.category.ProductCellRowContext;
import com.dorravex.android.ui.data.CategoriesService;
import com.dorravex.android.ui.data.MostBoughtProductsService;
import com.dorravex.android.ui.data.ProductRecommendationsService;
import com.dorravex.android.ui.data.ProductsService;
import com.dorravex.android.ui.data.ShoppableInstagramPostsService;
import com.dorravex.android.ui.data.SortedProductsService;
import com.dorravex.android.ui.data.TagService;
import com.dorravex.android.ui.discover.FilterState;
import com.dorravex.android.ui.login.CustomerRegistrationService;
import com.dorravex.android.ui.login.CustomerService;
import com.dorravex.android.ui.product.MultiBidContext;
import com.dorravex.android.ui.product.ProductGalleryPositionTracker;
import com.dorravex.android.util.ScheduleProvider;
import com.dorravex.android.util.ScheduleProviderImpl;
import com.dorravex.android.util.ViewModelFactory;

import io.noties.markwon.Markwon;

import java.util.Map;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Wires the application's dependencies. Long-lived objects are reached through Provider fields.
 * Short-lived ones are built by the private getters on each call and are never cached here.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  private Provider<AdjustInitialiser> adjustInitialiserProvider;

  private Provider<Analytics> analyticsProvider;

  private Provider<AppConstants> appConstantsProvider;

  private Provider<AuctionBidService> auctionBidServiceProvider;

  private Provider<AutoPushService> autoPushServiceProvider;

  private Provider<BasketRepository> basketRepositoryProvider;

  private Provider<BasketService> basketServiceProvider;

  private Provider<BlogService> blogServiceProvider;

  private Provider<BookmarkRepository> bookmarkRepositoryProvider;

  private Provider<BrandsService> brandsServiceProvider;

  private Provider<BrandsStateReducer> brandsStateReducerProvider;

  private Provider<BrandsViewModel> brandsViewModelProvider;

  private Provider<CachedDataClearer> cachedDataClearerProvider;

  private Provider<CategoriesService> categoriesServiceProvider;

  private Provider<CheckoutDataFlow> checkoutDataFlowProvider;

  private Provider<Constants> constantsProvider;

  private Provider<CurrencySelectedService> currencySelectedServiceProvider;

  private Provider<CustomerRegistrationService> customerRegistrationServiceProvider;

  private Provider<CustomerService> customerServiceProvider;

  private Provider<FilterState> filterStateProvider;

  private Provider<FirstStartupService> firstStartupServiceProvider;

  private Provider<GooglePayFlowDataService> googlePayFlowDataServiceProvider;

  private Provider<ImagePreferenceContext> imagePreferenceContextProvider;

  private Provider<InfoConfigFileCache> infoConfigFileCacheProvider;

  private Provider<InfoConfigService> infoConfigServiceProvider;

  private Provider<IntercomInitialiser> intercomInitialiserProvider;

  private Provider<LocaleSharedPreferences> localeSharedPreferencesProvider;

  private Provider<LocaleUtil> localeUtilProvider;

  private Provider<LocationPickedService> locationPickedServiceProvider;

  private Provider<LoginService> loginServiceProvider;

  /**
   * Maps each ViewModel class to the provider that creates it, so a factory can look up a view
   * model by its class.
   */
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

  private Provider<MostBoughtProductsService> mostBoughtProductsServiceProvider;

  private Provider<MultiBidContext> multiBidContextProvider;

  private Provider<PostConfigInitialisation> postConfigInitialisationProvider;

  private Provider<ProductCellRowContext> productCellRowContextProvider;

  private Provider<ProductGalleryPositionTracker> productGalleryPositionTrackerProvider;

  private Provider<ProductRecommendationsService> productRecommendationsServiceProvider;

  private Provider<ProductsService> productsServiceProvider;

  private Provider<ApolloClient> provideApolloClientProvider;

  private Provider<Context> provideContextProvider;

  private Provider<FirebaseAnalytics> provideFirebaseAnalyticsProvider;

  private Provider<MainApplication> provideMainApplicationProvider;

  private Provider<Markwon> provideMarkwonProvider;

  private Provider<Moshi> provideMoshiProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<Retrofit.Builder> provideRetrofitBuilderProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<ScheduleProvider> providerSchedulerProvider;

  private Provider<ReleaseValues> releaseValuesProvider;

  private Provider<RestockNotificationsService> restockNotificationsServiceProvider;

  private Provider<ScheduleProviderImpl> scheduleProviderImplProvider;

  private Provider<ShopifyAddressService> shopifyAddressServiceProvider;

  private Provider<ShopifyCreateAccountService> shopifyCreateAccountServiceProvider;

  private Provider<ShopifyCustomerDetailsService> shopifyCustomerDetailsServiceProvider;

  private Provider<ShopifyCustomerService> shopifyCustomerServiceProvider;

  private Provider<ShopifyGraphClientFactory> shopifyGraphClientFactoryProvider;

  private Provider<ShopifyLoginService> shopifyLoginServiceProvider;

  private Provider<ShopifyOrderService> shopifyOrderServiceProvider;

  private Provider<ShopifySharedPreferences> shopifySharedPreferencesProvider;

  private Provider<ShoppableInstagramPostsService> shoppableInstagramPostsServiceProvider;

  private Provider<SortedProductsService> sortedProductsServiceProvider;

  private Provider<Startup> startupProvider;

  private Provider<TabBarViewModel> tabBarViewModelProvider;

  private Provider<TagService> tagServiceProvider;

  private Provider<Typefaces> typefacesProvider;

  private Provider<VennConfig> vennConfigProvider;

  private Provider<VennEndpoint> vennEndpointProvider;

  private Provider<VennNetworkInterceptor> vennNetworkInterceptorProvider;

  private Provider<VennSharedPreferences> vennSharedPreferencesProvider;

  private Provider<ViewModelFactory> viewModelFactoryProvider;

  private Provider<ZendeskInitialiser> zendeskInitialiserProvider;

  /**
   * Kept after construction because getLocationManager calls into this module whenever a
   * LocationManager is requested.
   */
  private final ApplicationModule applicationModule;

  /**
   * All Provider fields stay null until initialize runs, so none of the private getters may be
   * called before construction finishes. The module is kept in a field because getLocationManager
   * needs it again after construction.
   */
  private DaggerApplicationComponent(ApplicationModule applicationModuleParam) {
    this.applicationModule = applicationModuleParam;
    initialize(applicationModuleParam);
  }

  /**
   * The constructor is private, so a component can only be created through this builder.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Returns a new AppConstants on every call. Nothing here holds on to it.
   */
  private AppConstants getAppConstants() {
    return new AppConstants(provideContextProvider.get());
  }

  /**
   * Constants depends on the locale preferences as well as the context, so
   * localeSharedPreferencesProvider must be initialised before this is called.
   */
  private Constants getConstants() {
    return new Constants(provideContextProvider.get(), localeSharedPreferencesProvider.get());
  }

  /**
   * Every call builds a new VennEndpoint together with a new AppConstants and Constants. Only the
   * Retrofit instance comes from a provider, so callers holding separate endpoints may share one
   * Retrofit.
   */
  private VennEndpoint getVennEndpoint() {
    return new VennEndpoint(
        provideRetrofitProvider.get(),
        getAppConstants(),
        getConstants());
  }

  /**
   * Delegates to the module's factory method, passing both the kept module instance and the
   * MainApplication from its provider.
   */
  private LocationManager getLocationManager() {
    return ApplicationModule_ProvideLocationManagerFactory.provideLocationManager(applicationModule, provideMainApplicationProvider.get());
  }

  /**
   * Built anew on each call from the config and the Venn preferences held by their providers.
   */
  private CurrencySelectedService getCurrencySelectedService() {
    return new CurrencySelectedService(
        vennConfigProvider.get(),
        vennSharedPreferencesProvider.get());
  }

  /**
   * Gets a freshly built VennEndpoint from getVennEndpoint(), so this service never shares its
   * endpoint instance with any other consumer.
   */
  private ShopifyCreateAccountService getShopifyCreateAccountService() {
    return new ShopifyCreateAccountService(
        shopifyGraphClientFactoryProvider.get(),
        getVennEndpoint(),
        shopifySharedPreferencesProvider.get());
  }

  private ShopifyLoginService getShopifyLoginService() {
    return new ShopifyLoginService(shopifyGraphClientFactoryProvider.get());
  }

  /**
   * Each call builds a new ShopifyLoginService. The shared preferences and customer service are
   * taken from their providers.
   */
  private LoginService getLoginService() {
    return new LoginService(
        shopifySharedPreferencesProvider.get(),
        getShopifyLoginService(),
        shopifyCustomerServiceProvider.get());
  }

  /**
   * Returns a new cache object on every call. The context and Moshi instance come from their
   * providers.
   */
  private InfoConfigFileCache getInfoConfigFileCache() {
    return new InfoConfigFileCache(provideContextProvider.get(), provideMoshiProvider.get());
  }

  /**
   * Builds its own InfoConfigFileCache through getInfoConfigFileCache() rather than taking one
   * from infoConfigFileCacheProvider, so each clearer gets a fresh cache object. The preference
   * stores and address service come from their providers.
   */
  private CachedDataClearer getCachedDataClearer() {
    return new CachedDataClearer(
        provideMainApplicationProvider.get(),
        getInfoConfigFileCache(),
        vennSharedPreferencesProvider.get(),
        shopifySharedPreferencesProvider.get(),
        shopifyAddressServiceProvider.get());
  }

  /**
   * Returns a new ReleaseValues wrapping the current VennConfig from its provider on every call.
   */
  private ReleaseValues getReleaseValues() {
    return new ReleaseValues(vennConfigProvider.get());
  }

}
