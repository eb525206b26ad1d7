/*
 * Builds ProductVariationContext objects from a ProductContext for Dagger. Unlike the no-argument
 * factories here, it keeps a Provider, and each get() asks that Provider for a ProductContext and
 * passes it to the constructor; create makes a new factory each time instead of returning a shared
 * one.
 */
package com.dorravex.android.ui.product;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductVariationContext_Factory implements Factory<ProductVariationContext> {
  private final Provider<ProductContext> productContextProvider;

  public ProductVariationContext_Factory(Provider<ProductContext> productContextProvider) {
    this.productContextProvider = productContextProvider;
  }

  @Override
  public ProductVariationContext get() {
    return newInstance(productContextProvider.get());
  }

  public static ProductVariationContext_Factory create(Provider<ProductContext> productContextProvider) {
    return new ProductVariationContext_Factory(productContextProvider);
  }

  public static ProductVariationContext newInstance(ProductContext productContext) {
    return new ProductVariationContext(productContext);
  }
}
