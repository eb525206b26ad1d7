/*
 * Fills the nine dependency fields of a SplashActivity. Six are resolved eagerly: injectMembers
 * calls get() on their providers and stores the results. The products, categories and blog
 * services are stored as Lazy wrappers instead, so their providers are not called during
 * injection. Each of those is resolved the first time the activity calls get() on its wrapper. The
 * static setters write the fields directly and can be used alone.
 */
package com.dorravex.android.ui;

import com.dorravex.android.application.Analytics;
import com.dorravex.android.application.CloneStoreDetectAndSwitchService;
import com.dorravex.android.application.Startup;
import com.dorravex.android.application.VennConfig;
import com.dorravex.android.data.ShopifySharedPreferences;
import com.dorravex.android.ui.blog.BlogService;
import com.dorravex.android.ui.data.CategoriesService;
import com.dorravex.android.ui.data.ProductsService;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<Startup> startupProvider;

  private final Provider<Router> routerProvider;

  private final Provider<VennConfig> vennConfigProvider;

  private final Provider<CloneStoreDetectAndSwitchService> cloneStoreDetectAndSwitchServiceProvider;

  private final Provider<ShopifySharedPreferences> shopifySharedPreferencesProvider;

  /**
   * This provider and the two below it are never called inside this class. They are handed to
   * DoubleCheck.lazy.
   */
  private final Provider<ProductsService> productsServiceProvider;

  private final Provider<CategoriesService> categoriesServiceProvider;

  private final Provider<BlogService> blogServiceProvider;

  private final Provider<Analytics> analyticsProvider;

  /**
   * Only stores the providers, with no null checks. A null eager provider fails at injectMembers,
   * while a null lazy one may fail later, at the wrapper.
   */
  public SplashActivity_MembersInjector(Provider<Startup> startupProvider,
      Provider<Router> routerProvider, Provider<VennConfig> vennConfigProvider,
      Provider<CloneStoreDetectAndSwitchService> cloneStoreDetectAndSwitchServiceProvider,
      Provider<ShopifySharedPreferences> shopifySharedPreferencesProvider,
      Provider<ProductsService> productsServiceProvider,
      Provider<CategoriesService> categoriesServiceProvider,
      Provider<BlogService> blogServiceProvider, Provider<Analytics> analyticsProvider) {
    this.startupProvider = startupProvider;
    this.routerProvider = routerProvider;
    this.vennConfigProvider = vennConfigProvider;
    this.cloneStoreDetectAndSwitchServiceProvider = cloneStoreDetectAndSwitchServiceProvider;
    this.shopifySharedPreferencesProvider = shopifySharedPreferencesProvider;
    this.productsServiceProvider = productsServiceProvider;
    this.categoriesServiceProvider = categoriesServiceProvider;
    this.blogServiceProvider = blogServiceProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<SplashActivity> create(Provider<Startup> startupProvider,
      Provider<Router> routerProvider, Provider<VennConfig> vennConfigProvider,
      Provider<CloneStoreDetectAndSwitchService> cloneStoreDetectAndSwitchServiceProvider,
      Provider<ShopifySharedPreferences> shopifySharedPreferencesProvider,
      Provider<ProductsService> productsServiceProvider,
      Provider<CategoriesService> categoriesServiceProvider,
      Provider<BlogService> blogServiceProvider, Provider<Analytics> analyticsProvider) {
    return new SplashActivity_MembersInjector(startupProvider, routerProvider, vennConfigProvider, cloneStoreDetectAndSwitchServiceProvider, shopifySharedPreferencesProvider, productsServiceProvider, categoriesServiceProvider, blogServiceProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // Providers are called in this sequence. A throw leaves the earlier fields set and the later
    // ones at their prior values. That includes analytics, which is eager but assigned last, after
    // the three lazy wrappers.
    injectStartup(instance, startupProvider.get());
    injectRouter(instance, routerProvider.get());
    injectVennConfig(instance, vennConfigProvider.get());
    injectCloneStoreDetectAndSwitchService(instance, cloneStoreDetectAndSwitchServiceProvider.get());
    injectShopifySharedPreferences(instance, shopifySharedPreferencesProvider.get());
    // DoubleCheck.lazy makes a new Lazy on every injectMembers call, so each activity gets its own
    // wrapper. Its first get() calls the provider once under a lock and caches the result. Later
    // get() calls return that same object even if the provider would hand out fresh ones.
    injectProductsService(instance, DoubleCheck.lazy(productsServiceProvider));
    injectCategoriesService(instance, DoubleCheck.lazy(categoriesServiceProvider));
    injectBlogService(instance, DoubleCheck.lazy(blogServiceProvider));
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * Writes the field directly, so SplashActivity's field must be visible from this package. A null
   * argument is stored as is.
   */
  public static void injectStartup(SplashActivity instance, Startup startup) {
    instance.startup = startup;
  }

  public static void injectRouter(SplashActivity instance, Router router) {
    instance.router = router;
  }

  public static void injectVennConfig(SplashActivity instance, VennConfig vennConfig) {
    instance.vennConfig = vennConfig;
  }

  public static void injectCloneStoreDetectAndSwitchService(SplashActivity instance,
      CloneStoreDetectAndSwitchService cloneStoreDetectAndSwitchService) {
    instance.cloneStoreDetectAndSwitchService = cloneStoreDetectAndSwitchService;
  }

  public static void injectShopifySharedPreferences(SplashActivity instance,
      ShopifySharedPreferences shopifySharedPreferences) {
    instance.shopifySharedPreferences = shopifySharedPreferences;
  }

  /**
   * Takes the Lazy itself, not a service. A caller setting this field by hand must supply a Lazy
   * whose get() yields the service.
   */
  public static void injectProductsService(SplashActivity instance,
      Lazy<ProductsService> productsService) {
    instance.productsService = productsService;
  }

  public static void injectCategoriesService(SplashActivity instance,
      Lazy<CategoriesService> categoriesService) {
    instance.categoriesService = categoriesService;
  }

  public static void injectBlogService(SplashActivity instance, Lazy<BlogService> blogService) {
    instance.blogService = blogService;
  }

  public static void injectAnalytics(SplashActivity instance, Analytics analytics) {
    // The final field injectMembers sets. It is eager, so analyticsProvider.get() has already run
    // by the time this assignment happens.
    instance.analytics = analytics;
  }
}
