/*
 * Injects four dependencies into a RecentlyViewedActivity after construction: a VennConfig,
 * VennSharedPreferences, a ProductsService and a TagDefaults held under the productCellRowContext
 * name. The injector keeps the four providers passed to create or the constructor. On each
 * injectMembers it fetches one value per provider and assigns it with the matching static method.
 * Nothing is cached here, so repeated injection calls get on every provider again.
 */
package com.dorravex.android.ui.discover;

import app.tag.TagDefaults;
import app.venn.core.VennConfig;
import com.dorravex.android.data.VennSharedPreferences;
import products.ProductsService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecentlyViewedActivity_MembersInjector implements MembersInjector<RecentlyViewedActivity> {
  private final Provider<VennConfig> vennConfigProvider;

  private final Provider<VennSharedPreferences> vennSharedPreferencesProvider;

  private final Provider<ProductsService> productsServiceProvider;

  /**
   * Named productCellRowContextProvider but typed TagDefaults; the activity field it feeds is
   * likewise named productCellRowContext.
   */
  private final Provider<TagDefaults> productCellRowContextProvider;

  public RecentlyViewedActivity_MembersInjector(Provider<VennConfig> vennConfigProvider,
      Provider<VennSharedPreferences> vennSharedPreferencesProvider,
      Provider<ProductsService> productsServiceProvider,
      Provider<TagDefaults> productCellRowContextProvider) {
    this.vennConfigProvider = vennConfigProvider;
    this.vennSharedPreferencesProvider = vennSharedPreferencesProvider;
    this.productsServiceProvider = productsServiceProvider;
    this.productCellRowContextProvider = productCellRowContextProvider;
  }

  public static MembersInjector<RecentlyViewedActivity> create(
      Provider<VennConfig> vennConfigProvider,
      Provider<VennSharedPreferences> vennSharedPreferencesProvider,
      Provider<ProductsService> productsServiceProvider,
      Provider<TagDefaults> productCellRowContextProvider) {
    return new RecentlyViewedActivity_MembersInjector(vennConfigProvider, vennSharedPreferencesProvider, productsServiceProvider, productCellRowContextProvider);
  }

  /**
   * The order follows the constructor's parameter order. A provider that throws stops the
   * sequence, leaving the remaining fields unassigned for this call.
   */
  @Override
  public void injectMembers(RecentlyViewedActivity instance) {
    injectVennConfig(instance, vennConfigProvider.get());
    injectVennSharedPreferences(instance, vennSharedPreferencesProvider.get());
    injectProductsService(instance, productsServiceProvider.get());
    injectProductCellRowContext(instance, productCellRowContextProvider.get());
  }

  public static void injectVennConfig(RecentlyViewedActivity instance, VennConfig vennConfig) {
    instance.vennConfig = vennConfig;
  }

  public static void injectVennSharedPreferences(RecentlyViewedActivity instance,
      VennSharedPreferences vennSharedPreferences) {
    instance.vennSharedPreferences = vennSharedPreferences;
  }

  public static void injectProductsService(RecentlyViewedActivity instance,
      ProductsService productsService) {
    instance.productsService = productsService;
  }

  /**
   * This is a direct field write with no null check, so the activity sees whatever the caller
   * passes, including null.
   */
  public static void injectProductCellRowContext(RecentlyViewedActivity instance,
      TagDefaults productCellRowContext) {
    instance.productCellRowContext = productCellRowContext;
  }
}
