/*
 * Fills the productsService and baseActivity fields of a VProductGrid through Dagger's
 * MembersInjector interface. It holds one Provider for each field and reads both on every
 * injectMembers call. The static inject methods do the actual assignments and can be called alone.
 */
package com.dorravex.android.ui.module.widget;

import com.dorravex.android.ui.common.BaseActivity;
import com.dorravex.android.ui.data.ProductsService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VProductGrid_MembersInjector implements MembersInjector<VProductGrid> {
  private final Provider<ProductsService> productsServiceProvider;

  private final Provider<BaseActivity> baseActivityProvider;

  public VProductGrid_MembersInjector(Provider<ProductsService> productsServiceProvider,
      Provider<BaseActivity> baseActivityProvider) {
    this.productsServiceProvider = productsServiceProvider;
    this.baseActivityProvider = baseActivityProvider;
  }

  public static MembersInjector<VProductGrid> create(
      Provider<ProductsService> productsServiceProvider,
      Provider<BaseActivity> baseActivityProvider) {
    return new VProductGrid_MembersInjector(productsServiceProvider, baseActivityProvider);
  }

  @Override
  public void injectMembers(VProductGrid instance) {
    // productsService is fetched and set before baseActivity; if its provider throws, baseActivity
    // is left unchanged.
    injectProductsService(instance, productsServiceProvider.get());
    injectBaseActivity(instance, baseActivityProvider.get());
  }

  public static void injectProductsService(VProductGrid instance,
      ProductsService productsService) {
    instance.productsService = productsService;
  }

  /**
   * Writes the field directly, so baseActivity must stay visible to this package for this to
   * compile.
   */
  public static void injectBaseActivity(VProductGrid instance, BaseActivity baseActivity) {
    instance.baseActivity = baseActivity;
  }
}
