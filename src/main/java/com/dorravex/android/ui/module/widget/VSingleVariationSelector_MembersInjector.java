/*
 * Injects the activity, product variation context and products service into a
 * VSingleVariationSelector via Dagger's MembersInjector contract. Providers are saved at
 * construction and read in injectMembers, whose results go to three static methods that each
 * assign one field.
 */
package com.dorravex.android.ui.module.widget;

import com.dorravex.android.ui.common.BaseActivity;
import com.dorravex.android.ui.data.ProductsService;
import com.dorravex.android.ui.product.ProductVariationContext;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VSingleVariationSelector_MembersInjector implements MembersInjector<VSingleVariationSelector> {
  private final Provider<BaseActivity> baseActivityProvider;

  private final Provider<ProductVariationContext> productVariationContextProvider;

  private final Provider<ProductsService> productsServiceProvider;

  /**
   * No provider is called here; values are requested only during injection.
   */
  public VSingleVariationSelector_MembersInjector(Provider<BaseActivity> baseActivityProvider,
      Provider<ProductVariationContext> productVariationContextProvider,
      Provider<ProductsService> productsServiceProvider) {
    this.baseActivityProvider = baseActivityProvider;
    this.productVariationContextProvider = productVariationContextProvider;
    this.productsServiceProvider = productsServiceProvider;
  }

  /**
   * Thin factory around the constructor with identical parameter order.
   */
  public static MembersInjector<VSingleVariationSelector> create(
      Provider<BaseActivity> baseActivityProvider,
      Provider<ProductVariationContext> productVariationContextProvider,
      Provider<ProductsService> productsServiceProvider) {
    return new VSingleVariationSelector_MembersInjector(baseActivityProvider, productVariationContextProvider, productsServiceProvider);
  }

  /**
   * Each call requests fresh values from all three providers in the order activity, variation
   * context, products service. If one throws, the fields after it are not reassigned.
   */
  @Override
  public void injectMembers(VSingleVariationSelector instance) {
    injectBaseActivity(instance, baseActivityProvider.get());
    injectProductVariationContext(instance, productVariationContextProvider.get());
    injectProductsService(instance, productsServiceProvider.get());
  }

  public static void injectBaseActivity(VSingleVariationSelector instance,
      BaseActivity baseActivity) {
    instance.baseActivity = baseActivity;
  }

  public static void injectProductVariationContext(VSingleVariationSelector instance,
      ProductVariationContext productVariationContext) {
    instance.productVariationContext = productVariationContext;
  }

  /**
   * Direct field write with no null check; a null instance raises NullPointerException.
   */
  public static void injectProductsService(VSingleVariationSelector instance,
      ProductsService productsService) {
    instance.productsService = productsService;
  }
}
