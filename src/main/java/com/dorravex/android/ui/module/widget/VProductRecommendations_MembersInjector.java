/*
 * Injects six fields into a VProductRecommendations, among them the recently viewed and product
 * recommendation services, following Dagger's MembersInjector contract. Providers are kept from
 * construction and are only asked for values when injectMembers runs. injectMembers passes each
 * result to a matching static setter in a fixed order.
 */
package com.dorravex.android.ui.module.widget;

import com.dorravex.android.application.VennConfig;
import com.dorravex.android.model.config.Typefaces;
import com.dorravex.android.ui.common.BaseActivity;
import com.dorravex.android.ui.data.ProductRecommendationsService;
import com.dorravex.android.ui.product.ProductContext;
import com.dorravex.android.ui.product.RecentlyViewedService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VProductRecommendations_MembersInjector implements MembersInjector<VProductRecommendations> {
  private final Provider<VennConfig> vennConfigProvider;

  private final Provider<BaseActivity> baseActivityProvider;

  private final Provider<RecentlyViewedService> recentlyViewedServiceProvider;

  private final Provider<ProductRecommendationsService> productRecommendationsServiceProvider;

  private final Provider<Typefaces> typefacesProvider;

  private final Provider<ProductContext> productContextProvider;

  /**
   * Only keeps the six providers; no get() call happens here, so building the injector does not
   * create any service.
   */
  public VProductRecommendations_MembersInjector(Provider<VennConfig> vennConfigProvider,
      Provider<BaseActivity> baseActivityProvider,
      Provider<RecentlyViewedService> recentlyViewedServiceProvider,
      Provider<ProductRecommendationsService> productRecommendationsServiceProvider,
      Provider<Typefaces> typefacesProvider, Provider<ProductContext> productContextProvider) {
    this.vennConfigProvider = vennConfigProvider;
    this.baseActivityProvider = baseActivityProvider;
    this.recentlyViewedServiceProvider = recentlyViewedServiceProvider;
    this.productRecommendationsServiceProvider = productRecommendationsServiceProvider;
    this.typefacesProvider = typefacesProvider;
    this.productContextProvider = productContextProvider;
  }

  /**
   * Forwards to the constructor; callers get the injector through the MembersInjector type.
   */
  public static MembersInjector<VProductRecommendations> create(
      Provider<VennConfig> vennConfigProvider, Provider<BaseActivity> baseActivityProvider,
      Provider<RecentlyViewedService> recentlyViewedServiceProvider,
      Provider<ProductRecommendationsService> productRecommendationsServiceProvider,
      Provider<Typefaces> typefacesProvider, Provider<ProductContext> productContextProvider) {
    return new VProductRecommendations_MembersInjector(vennConfigProvider, baseActivityProvider, recentlyViewedServiceProvider, productRecommendationsServiceProvider, typefacesProvider, productContextProvider);
  }

  /**
   * Asks every provider again on each call and writes the fields in this order: config, activity,
   * recently viewed service, recommendations service, typefaces, product context. An exception
   * from one get() leaves the fields before it assigned and the later ones untouched.
   */
  @Override
  public void injectMembers(VProductRecommendations instance) {
    injectVennConfig(instance, vennConfigProvider.get());
    injectBaseActivity(instance, baseActivityProvider.get());
    injectRecentlyViewedService(instance, recentlyViewedServiceProvider.get());
    injectProductRecommendationsService(instance, productRecommendationsServiceProvider.get());
    injectTypefaces(instance, typefacesProvider.get());
    injectProductContext(instance, productContextProvider.get());
  }

  /**
   * Writes the field straight onto the instance without a null check; a null instance throws
   * NullPointerException on assignment, and a null config is stored unchanged.
   */
  public static void injectVennConfig(VProductRecommendations instance, VennConfig vennConfig) {
    instance.vennConfig = vennConfig;
  }

  public static void injectBaseActivity(VProductRecommendations instance, BaseActivity baseActivity) {
    instance.baseActivity = baseActivity;
  }

  /**
   * Callable on its own to set just this field on an existing instance, leaving the other five as
   * they are.
   */
  public static void injectRecentlyViewedService(VProductRecommendations instance,
      RecentlyViewedService recentlyViewedService) {
    instance.recentlyViewedService = recentlyViewedService;
  }

  public static void injectProductRecommendationsService(VProductRecommendations instance,
      ProductRecommendationsService productRecommendationsService) {
    instance.productRecommendationsService = productRecommendationsService;
  }

  public static void injectTypefaces(VProductRecommendations instance, Typefaces typefaces) {
    instance.typefaces = typefaces;
  }

  /**
   * Final step of injectMembers, so product context is the field left with its old value if any
   * earlier provider fails.
   */
  public static void injectProductContext(VProductRecommendations instance,
      ProductContext productContext) {
    instance.productContext = productContext;
  }
}
