package com.dorravex.android.di;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.apollographql.apollo.ApolloClient;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.squareup.moshi.Moshi;
import com.dorravex.android.application.AdjustInitialiser;
import com.dorravex.android.application.AdjustInitialiser_Factory;
import com.dorravex.android.application.Analytics;
import com.dorravex.android.application.Analytics_Factory;
import com.dorravex.android.application.AppConstants;
import com.dorravex.android.application.AppConstants_Factory;
import com.dorravex.android.application.CachedDataClearer;
import com.dorravex.android.application.CachedDataClearer_Factory;
import com.dorravex.android.application.Constants;
import com.dorravex.android.application.Constants_Factory;
import com.dorravex.android.application.CurrencySelectedService;
import com.dorravex.android.application.CurrencySelectedService_Factory;
import com.dorravex.android.application.FirstStartupService;
import com.dorravex.android.application.FirstStartupService_Factory;
import com.dorravex.android.application.InfoConfigFileCache;
import com.dorravex.android.application.InfoConfigFileCache_Factory;
import com.dorravex.android.application.InfoConfigService;
import com.dorravex.android.application.InfoConfigService_Factory;
import com.dorravex.android.application.IntercomInitialiser;
import com.dorravex.android.application.IntercomInitialiser_Factory;
import com.dorravex.android.application.LocaleUtil;
import com.dorravex.android.application.LocaleUtil_Factory;
import com.dorravex.android.application.MainApplication;
import com.dorravex.android.application.PostConfigInitialisation;
import com.dorravex.android.application.PostConfigInitialisation_Factory;
import com.dorravex.android.application.ReleaseValues;
import com.dorravex.android.application.ReleaseValues_Factory;
import com.dorravex.android.application.ShopifyGraphClientFactory;
import com.dorravex.android.application.ShopifyGraphClientFactory_Factory;
import com.dorravex.android.application.Startup;
import com.dorravex.android.application.Startup_Factory;
import com.dorravex.android.application.VennConfig;
import com.dorravex.android.application.VennConfig_Factory;
import com.dorravex.android.application.ZendeskInitialiser_Factory;
import com.dorravex.android.data.BookmarkRepository;
import com.dorravex.android.data.BookmarkRepository_Factory;
import com.dorravex.android.data.LocaleSharedPreferences;
import com.dorravex.android.data.LocaleSharedPreferences_Factory;
import com.dorravex.android.data.ShopifySharedPreferences;
import com.dorravex.android.data.ShopifySharedPreferences_Factory;
import com.dorravex.android.data.VennSharedPreferences;
import com.dorravex.android.data.VennSharedPreferences_Factory;
import com.dorravex.android.model.config.Typefaces;
import com.dorravex.android.model.config.Typefaces_Factory;
import com.dorravex.android.network.VennEndpoint;
import com.dorravex.android.network.VennEndpoint_Factory;
import com.dorravex.android.network.VennNetworkInterceptor;
import com.dorravex.android.network.VennNetworkInterceptor_Factory;
import com.dorravex.android.shopify.ShopifyAddressService;
import com.dorravex.android.shopify.ShopifyAddressService_Factory;
import com.dorravex.android.shopify.ShopifyCreateAccountService;
import com.dorravex.android.shopify.ShopifyCreateAccountService_Factory;
import com.dorravex.android.shopify.ShopifyCustomerDetailsService;
import com.dorravex.android.shopify.ShopifyCustomerDetailsService_Factory;
import com.dorravex.android.shopify.ShopifyCustomerService;
import com.dorravex.android.shopify.ShopifyCustomerService_Factory;
import com.dorravex.android.shopify.ShopifyLoginService;
import com.dorravex.android.shopify.ShopifyLoginService_Factory;
import com.dorravex.android.shopify.ShopifyOrderService;
import com.dorravex.android.shopify.ShopifyOrderService_Factory;
import com.dorravex.android.ui.ImagePreferenceContext;
import com.dorravex.android.ui.ImagePreferenceContext_Factory;
import com.dorravex.android.ui.TabBarViewModel;
import com.dorravex.android.ui.TabBarViewModel_Factory;
import com.dorravex.android.ui.account.AuctionBidService;
import com.dorravex.android.ui.account.AuctionBidService_Factory;
import com.dorravex.android.ui.account.LocationPickedService;
import com.dorravex.android.ui.account.LocationPickedService_Factory;
import com.dorravex.android.ui.account.LoginService;
import com.dorravex.android.ui.account.LoginService_Factory;
import com.dorravex.android.ui.basket.AutoPushService;
import com.dorravex.android.ui.basket.AutoPushService_Factory;
import com.dorravex.android.ui.basket.BasketRepository;
import com.dorravex.android.ui.basket.BasketRepository_Factory;
import com.dorravex.android.ui.basket.BasketService;
import com.dorravex.android.ui.basket.BasketService_Factory;
import com.dorravex.android.ui.basket.CheckoutDataFlow;
import com.dorravex.android.ui.basket.CheckoutDataFlow_Factory;
import com.dorravex.android.ui.basket.GooglePayFlowDataService;
import com.dorravex.android.ui.basket.GooglePayFlowDataService_Factory;
import com.dorravex.android.ui.blog.BlogService;
import com.dorravex.android.ui.blog.BlogService_Factory;
import com.dorravex.android.ui.bookmarks.RestockNotificationsService;
import com.dorravex.android.ui.bookmarks.RestockNotificationsService_Factory;
import com.dorravex.android.ui.brands.BrandsService;
import com.dorravex.android.ui.brands.BrandsService_Factory;
import com.dorravex.android.ui.brandsV2.presentation.BrandsStateReducer;
import com.dorravex.android.ui.brandsV2.presentation.BrandsStateReducer_Factory;
import com.dorravex.android.ui.brandsV2.presentation.BrandsViewModel;
import com.dorravex.android.ui.brandsV2.presentation.BrandsViewModel_Factory;
import com.dorravex.android.ui.category.ProductCellRowContext;
import com.dorravex.android.ui.category.ProductCellRowContext_Factory;
import com.dorravex.android.ui.data.CategoriesService;
import com.dorravex.android.ui.data.CategoriesService_Factory;
import com.dorravex.android.ui.data.MostBoughtProductsService;
import com.dorravex.android.ui.data.MostBoughtProductsService_Factory;
import com.dorravex.android.ui.data.ProductRecommendationsService;
import com.dorravex.android.ui.data.ProductRecommendationsService_Factory;
import com.dorravex.android.ui.data.ProductsService;
import com.dorravex.android.ui.data.ProductsService_Factory;
import com.dorravex.android.ui.data.ShoppableInstagramPostsService;
import com.dorravex.android.ui.data.ShoppableInstagramPostsService_Factory;
import com.dorravex.android.ui.data.SortedProductsService;
import com.dorravex.android.ui.data.SortedProductsService_Factory;
import com.dorravex.android.ui.data.TagService;
import com.dorravex.android.ui.data.TagService_Factory;
import com.dorravex.android.ui.discover.FilterState;
import com.dorravex.android.ui.discover.FilterState_Factory;
import com.dorravex.android.ui.login.CustomerRegistrationService;
import com.dorravex.android.ui.login.CustomerRegistrationService_Factory;
import com.dorravex.android.ui.login.CustomerService;
import com.dorravex.android.ui.login.CustomerService_Factory;
import com.dorravex.android.ui.product.MultiBidContext;
import com.dorravex.android.ui.product.MultiBidContext_Factory;
import com.dorravex.android.ui.product.ProductGalleryPositionTracker;
import com.dorravex.android.ui.product.ProductGalleryPositionTracker_Factory;
import com.dorravex.android.util.ScheduleProvider;
import com.dorravex.android.util.ScheduleProviderImpl;
import com.dorravex.android.util.ScheduleProviderImpl_Factory;
import com.dorravex.android.util.ViewModelFactory;
import com.dorravex.android.util.ViewModelFactory_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;
import dagger.internal.SingleCheck;

import io.noties.markwon.Markwon;

import java.util.Map;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Application-wide object graph. Every binding is wired once in initialize(); the scoped ones then
 * hand out one shared instance for the life of this component.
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
   * Maps each ViewModel class to the provider that builds it. ViewModelFactory looks up requested
   * classes here, so a class missing from the map cannot come from that factory.
   */
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>>
      mapOfClassOfAndProviderOfViewModelProvider;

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

  /**
   * Each Factory.create call captures the provider it is given at that moment, so assignments must
   * follow dependency order: a provider has to be assigned before any later create call that takes
   * it, or that factory holds null and fails on first get(). The unchecked warning is for the raw
   * Provider cast in the view model map.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final ApplicationModule applicationModuleParam) {
    // DoubleCheck caches the first instance behind synchronized double-checked locking, so every
    // consumer of a scoped binding shares one object, even across threads.
    this.provideContextProvider =
        DoubleCheck.provider(ApplicationModule_ProvideContextFactory.create(applicationModuleParam));
    this.provideMoshiProvider =
        DoubleCheck.provider(ApplicationModule_ProvideMoshiFactory.create(applicationModuleParam));
    // Built from the context and Moshi providers above; those two must already be assigned here.
    this.vennSharedPreferencesProvider =
        DoubleCheck.provider(
            VennSharedPreferences_Factory.create(provideContextProvider, provideMoshiProvider));
    this.provideMainApplicationProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideMainApplicationFactory.create(applicationModuleParam));
    // Unscoped: each get() builds a new AdjustInitialiser.
    this.adjustInitialiserProvider =
        AdjustInitialiser_Factory.create(provideMainApplicationProvider);
    // Unscoped, so VennConfig, CachedDataClearer and InfoConfigService each receive their own
    // InfoConfigFileCache instance rather than a shared one.
    this.infoConfigFileCacheProvider =
        InfoConfigFileCache_Factory.create(provideContextProvider, provideMoshiProvider);
    // VennConfig is scoped, so every service below that takes vennConfigProvider sees the same
    // config object.
    this.vennConfigProvider = DoubleCheck.provider(VennConfig_Factory.create(infoConfigFileCacheProvider));
    this.provideFirebaseAnalyticsProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideFirebaseAnalyticsFactory.create(
                applicationModuleParam, provideContextProvider));
    this.localeSharedPreferencesProvider =
        DoubleCheck.provider(LocaleSharedPreferences_Factory.create(provideContextProvider));
    this.shopifySharedPreferencesProvider =
        DoubleCheck.provider(
            ShopifySharedPreferences_Factory.create(provideContextProvider));
    // Unscoped, but it is only requested while building the scoped OkHttpClient below. In practice
    // the client therefore holds a single interceptor, which reads the three shared preference
    // stores.
    this.vennNetworkInterceptorProvider =
        VennNetworkInterceptor_Factory.create(
            localeSharedPreferencesProvider,
            shopifySharedPreferencesProvider,
            vennSharedPreferencesProvider);
    // The OkHttpClient, Retrofit builder and Retrofit are each scoped, so every endpoint shares
    // one HTTP client and its connection pool.
    this.provideOkHttpClientProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideOkHttpClientFactory.create(
                applicationModuleParam, vennNetworkInterceptorProvider));
    this.provideRetrofitBuilderProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideRetrofitBuilderFactory.create(
                applicationModuleParam, provideOkHttpClientProvider, provideMoshiProvider));
    // Unscoped: AppConstants is rebuilt for each consumer that asks for it.
    this.appConstantsProvider = AppConstants_Factory.create(provideContextProvider);
    // Depends on the Retrofit builder and AppConstants, so both must be assigned first.
    this.provideRetrofitProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideRetrofitFactory.create(
                applicationModuleParam, provideRetrofitBuilderProvider, appConstantsProvider));
    this.constantsProvider = Constants_Factory.create(provideContextProvider, localeSharedPreferencesProvider);
    // Unscoped: each scoped service below that takes vennEndpointProvider gets its own
    // VennEndpoint. All of them are still backed by the single Retrofit instance.
    this.vennEndpointProvider =
        VennEndpoint_Factory.create(
            provideRetrofitProvider,
            appConstantsProvider,
            constantsProvider);
    this.productsServiceProvider =
        DoubleCheck.provider(ProductsService_Factory.create(vennEndpointProvider));
    // Needs productsServiceProvider, so ProductsService is wired before Analytics even though it
    // sits in a different package.
    this.analyticsProvider =
        DoubleCheck.provider(
            Analytics_Factory.create(
                provideFirebaseAnalyticsProvider,
                vennSharedPreferencesProvider,
                productsServiceProvider,
                provideContextProvider));
    // Unscoped: a new AutoPushService is built whenever a consumer requests one. In practice that
    // happens when the scoped BasketRepository is first created.
    this.autoPushServiceProvider =
        AutoPushService_Factory.create(
            provideContextProvider, appConstantsProvider, vennConfigProvider, vennSharedPreferencesProvider);
    this.basketRepositoryProvider =
        DoubleCheck.provider(
            BasketRepository_Factory.create(
                vennConfigProvider,
                vennSharedPreferencesProvider,
                analyticsProvider,
                autoPushServiceProvider));
    // Unscoped: each get() returns a new CurrencySelectedService.
    this.currencySelectedServiceProvider =
        CurrencySelectedService_Factory.create(vennConfigProvider, vennSharedPreferencesProvider);
    this.basketServiceProvider =
        DoubleCheck.provider(
            BasketService_Factory.create(
                basketRepositoryProvider,
                productsServiceProvider,
                currencySelectedServiceProvider));
    this.tabBarViewModelProvider =
        DoubleCheck.provider(TabBarViewModel_Factory.create(vennConfigProvider, provideContextProvider));
    this.shopifyGraphClientFactoryProvider =
        DoubleCheck.provider(
            ShopifyGraphClientFactory_Factory.create(
                provideContextProvider, vennConfigProvider));
    this.shopifyAddressServiceProvider =
        DoubleCheck.provider(
            ShopifyAddressService_Factory.create(
                shopifySharedPreferencesProvider,
                shopifyGraphClientFactoryProvider,
                vennSharedPreferencesProvider));
    // CachedDataClearer reaches the file cache, both preference stores and the address service.
    // Everything it touches must be wired before this point.
    this.cachedDataClearerProvider =
        CachedDataClearer_Factory.create(
            provideMainApplicationProvider,
            infoConfigFileCacheProvider,
            vennSharedPreferencesProvider,
            shopifySharedPreferencesProvider,
            shopifyAddressServiceProvider);
    // LocaleUtil is scoped but wraps the unscoped clearer. The one LocaleUtil therefore keeps the
    // single clearer it received when first created.
    this.localeUtilProvider =
        DoubleCheck.provider(
            LocaleUtil_Factory.create(
                vennConfigProvider, localeSharedPreferencesProvider, cachedDataClearerProvider));
    // Unscoped: a new FirstStartupService is created each time InfoConfigService or another
    // consumer asks.
    this.firstStartupServiceProvider =
        FirstStartupService_Factory.create(provideContextProvider, appConstantsProvider);
    this.infoConfigServiceProvider =
        DoubleCheck.provider(
            InfoConfigService_Factory.create(
                vennEndpointProvider,
                vennConfigProvider,
                infoConfigFileCacheProvider,
                firstStartupServiceProvider));
    // Unscoped, so the Startup and LoginService instances each receive a separate
    // ShopifyLoginService.
    this.shopifyLoginServiceProvider =
        ShopifyLoginService_Factory.create(shopifyGraphClientFactoryProvider);
    this.intercomInitialiserProvider =
        IntercomInitialiser_Factory.create(
            vennSharedPreferencesProvider, vennConfigProvider, provideMainApplicationProvider);
    this.zendeskInitialiserProvider =
        ZendeskInitialiser_Factory.create(
            vennSharedPreferencesProvider, vennConfigProvider, provideMainApplicationProvider);
    // ReleaseValues and PostConfigInitialisation must be wired before Startup, which takes both
    // through postConfigInitialisationProvider.
    this.releaseValuesProvider = ReleaseValues_Factory.create(vennConfigProvider);
    this.postConfigInitialisationProvider =
        DoubleCheck.provider(
            PostConfigInitialisation_Factory.create(provideContextProvider, releaseValuesProvider));
    // Startup pulls together endpoint, config, preferences, login and the chat initialisers. It is
    // the last of the startup chain, so every provider it takes is already assigned above.
    this.startupProvider =
        DoubleCheck.provider(
            Startup_Factory.create(
                vennEndpointProvider,
                vennConfigProvider,
                vennSharedPreferencesProvider,
                infoConfigServiceProvider,
                shopifySharedPreferencesProvider,
                shopifyLoginServiceProvider,
                intercomInitialiserProvider,
                zendeskInitialiserProvider,
                postConfigInitialisationProvider));
    this.categoriesServiceProvider =
        DoubleCheck.provider(CategoriesService_Factory.create(vennEndpointProvider, vennConfigProvider));
    this.blogServiceProvider = DoubleCheck.provider(BlogService_Factory.create(vennEndpointProvider));
    this.productGalleryPositionTrackerProvider =
        DoubleCheck.provider(ProductGalleryPositionTracker_Factory.create());
    this.typefacesProvider = DoubleCheck.provider(Typefaces_Factory.create(provideContextProvider));
    this.shopifyCreateAccountServiceProvider =
        ShopifyCreateAccountService_Factory.create(
            shopifyGraphClientFactoryProvider,
            vennEndpointProvider,
            shopifySharedPreferencesProvider);
    this.shopifyCustomerServiceProvider =
        DoubleCheck.provider(
            ShopifyCustomerService_Factory.create(
                shopifySharedPreferencesProvider, shopifyGraphClientFactoryProvider));
    // Unscoped: each get() builds a new LoginService over the scoped ShopifyCustomerService.
    this.loginServiceProvider =
        LoginService_Factory.create(
            shopifySharedPreferencesProvider,
            shopifyLoginServiceProvider,
            shopifyCustomerServiceProvider);
    this.customerRegistrationServiceProvider =
        DoubleCheck.provider(
            CustomerRegistrationService_Factory.create(
                vennEndpointProvider,
                shopifyCreateAccountServiceProvider,
                loginServiceProvider,
                vennSharedPreferencesProvider));
    this.locationPickedServiceProvider =
        DoubleCheck.provider(LocationPickedService_Factory.create());
    this.imagePreferenceContextProvider =
        DoubleCheck.provider(ImagePreferenceContext_Factory.create());
    this.bookmarkRepositoryProvider =
        DoubleCheck.provider(BookmarkRepository_Factory.create(vennSharedPreferencesProvider));
    this.restockNotificationsServiceProvider =
        DoubleCheck.provider(
            RestockNotificationsService_Factory.create(
                vennEndpointProvider, vennSharedPreferencesProvider));
    this.sortedProductsServiceProvider =
        DoubleCheck.provider(
            SortedProductsService_Factory.create(productsServiceProvider, vennEndpointProvider));
    this.filterStateProvider = DoubleCheck.provider(FilterState_Factory.create());
    this.productCellRowContextProvider =
        DoubleCheck.provider(ProductCellRowContext_Factory.create());
    this.tagServiceProvider =
        DoubleCheck.provider(TagService_Factory.create(vennConfigProvider, vennEndpointProvider));
    this.shopifyCustomerDetailsServiceProvider =
        DoubleCheck.provider(
            ShopifyCustomerDetailsService_Factory.create(
                shopifySharedPreferencesProvider, shopifyGraphClientFactoryProvider, vennSharedPreferencesProvider));
    this.shopifyOrderServiceProvider =
        DoubleCheck.provider(
            ShopifyOrderService_Factory.create(
                vennEndpointProvider,
                shopifySharedPreferencesProvider,
                shopifyGraphClientFactoryProvider));
    this.multiBidContextProvider = DoubleCheck.provider(MultiBidContext_Factory.create());
    this.customerServiceProvider =
        DoubleCheck.provider(
            CustomerService_Factory.create(vennEndpointProvider, vennSharedPreferencesProvider));
    this.checkoutDataFlowProvider = DoubleCheck.provider(CheckoutDataFlow_Factory.create());
    // Apollo client is scoped and shared by the recommendation and most-bought services.
    this.provideApolloClientProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideApolloClientFactory.create(applicationModuleParam, vennConfigProvider));
    this.productRecommendationsServiceProvider =
        DoubleCheck.provider(
            ProductRecommendationsService_Factory.create(
                provideApolloClientProvider,
                productsServiceProvider,
                vennSharedPreferencesProvider));
    this.mostBoughtProductsServiceProvider =
        DoubleCheck.provider(
            MostBoughtProductsService_Factory.create(provideApolloClientProvider, productsServiceProvider));
    this.brandsServiceProvider =
        DoubleCheck.provider(BrandsService_Factory.create(vennEndpointProvider, vennConfigProvider));
    this.auctionBidServiceProvider =
        DoubleCheck.provider(
            AuctionBidService_Factory.create(
                vennEndpointProvider, shopifySharedPreferencesProvider, productsServiceProvider));
    this.provideMarkwonProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideMarkwonFactory.create(
                applicationModuleParam, provideContextProvider));
    this.shoppableInstagramPostsServiceProvider =
        DoubleCheck.provider(ShoppableInstagramPostsService_Factory.create(vennEndpointProvider));
    this.googlePayFlowDataServiceProvider =
        DoubleCheck.provider(GooglePayFlowDataService_Factory.create());
    // SingleCheck caches the instance without locking. Under concurrent first access more than one
    // BrandsStateReducer may be built, though later calls return the cached one.
    this.brandsStateReducerProvider =
        SingleCheck.provider(BrandsStateReducer_Factory.create(vennConfigProvider));
    // The implementation is scoped. The ScheduleProvider binding below is unscoped but hands out
    // this same cached ScheduleProviderImpl through the module.
    this.scheduleProviderImplProvider =
        DoubleCheck.provider(ScheduleProviderImpl_Factory.create());
    this.providerSchedulerProvider =
        ApplicationModule_ProviderSchedulerProviderFactory.create(
            applicationModuleParam, scheduleProviderImplProvider);
    // Unscoped on purpose for view models: each lookup through the map yields a new
    // BrandsViewModel. Retaining it across configuration changes is left to the ViewModel store.
    this.brandsViewModelProvider =
        BrandsViewModel_Factory.create(
            brandsServiceProvider,
            brandsStateReducerProvider,
            providerSchedulerProvider);
    // builder(1) sizes the map for exactly one entry. The raw Provider cast is needed because
    // Provider<BrandsViewModel> is not a Provider<ViewModel>; the map's value type relies on that
    // cast.
    this.mapOfClassOfAndProviderOfViewModelProvider =
        MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(1)
            .put(BrandsViewModel.class, (Provider) brandsViewModelProvider)
            .build();
    // The map must be built before this line. ViewModelFactory is scoped, so all screens share one
    // factory and the single map it holds.
    this.viewModelFactoryProvider =
        DoubleCheck.provider(
            ViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
  }
}
