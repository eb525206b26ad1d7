/*
 * Wires a VColourPicker to its hosting activity, product and product variation contexts, and
 * products service after construction. The four providers are stored in the constructor, and
 * injectMembers calls them in that order, handing each value to a static method that assigns one
 * field. A throwing provider stops the sequence, leaving later fields as they were.
 */
package com.dorravex.android.ui.module.widget;

import com.dorravex.android.ui.common.BaseActivity;
import com.dorravex.android.ui.data.ProductsService;
import com.dorravex.android.ui.product.ProductContext;
import com.dorravex.android.ui.product.ProductVariationContext;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VColourPicker_MembersInjector implements MembersInjector<VColourPicker> {
  private final Provider<BaseActivity> baseActivityProvider;

  private final Provider<ProductContext> productContextProvider;

  private final Provider<ProductVariationContext> productVariationContextProvider;

  private final Provider<ProductsService> productsServiceProvider;

  public VColourPicker_MembersInjector(Provider<BaseActivity> baseActivityProvider,
      Provider<ProductContext> productContextProvider,
      Provider<ProductVariationContext> productVariationContextProvider,
      Provider<ProductsService> productsServiceProvider) {
    // Nothing is resolved here; the providers run only when injectMembers is called, and again on
    // every later call.
    this.baseActivityProvider = baseActivityProvider;
    this.productContextProvider = productContextProvider;
    this.productVariationContextProvider = productVariationContextProvider;
    this.productsServiceProvider = productsServiceProvider;
  }

  public static MembersInjector<VColourPicker> create(Provider<BaseActivity> baseActivityProvider,
      Provider<ProductContext> productContextProvider,
      Provider<ProductVariationContext> productVariationContextProvider,
      Provider<ProductsService> productsServiceProvider) {
    return new VColourPicker_MembersInjector(baseActivityProvider, productContextProvider, productVariationContextProvider, productsServiceProvider);
  }

  @Override
  public void injectMembers(VColourPicker instance) {
    injectBaseActivity(instance, baseActivityProvider.get());
    injectProductContext(instance, productContextProvider.get());
    // The two contexts come from separate providers, so nothing here ties the variation context to
    // the product context set just before it.
    injectProductVariationContext(instance, productVariationContextProvider.get());
    injectProductsService(instance, productsServiceProvider.get());
  }

  public static void injectBaseActivity(VColourPicker instance, BaseActivity baseActivity) {
    instance.baseActivity = baseActivity;
  }

  public static void injectProductContext(VColourPicker instance,
      ProductContext productContext) {
    instance.productContext = productContext;
  }

  public static void injectProductVariationContext(VColourPicker instance,
      ProductVariationContext productVariationContext) {
    // Any value, null included, is stored unchanged; a null picker throws NullPointerException.
    instance.productVariationContext = productVariationContext;
  }

  public static void injectProductsService(VColourPicker instance,
      ProductsService productsService) {
    // Repeated injection overwrites this field with whatever the provider returns next.
    instance.productsService = productsService;
  }
}
