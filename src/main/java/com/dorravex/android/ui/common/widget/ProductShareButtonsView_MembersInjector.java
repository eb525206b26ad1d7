/*
 * Fills the three injected fields of a ProductShareButtonsView (its config, product context and
 * share helper) after the view already exists, which suits a view whose constructor the injector
 * does not call. The providers are stored once at construction, and each injectMembers call pulls
 * one value from every provider and writes it straight into the matching field of the given view.
 */
package com.dorravex.android.ui.common.widget;

import com.dorravex.android.application.VennConfig;
import com.dorravex.android.ui.common.ShareUtil;
import com.dorravex.android.ui.product.ProductContext;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductShareButtonsView_MembersInjector implements MembersInjector<ProductShareButtonsView> {
  private final Provider<VennConfig> vennConfigProvider;

  private final Provider<ProductContext> productContextProvider;

  private final Provider<ShareUtil> shareUtilProvider;

  public ProductShareButtonsView_MembersInjector(Provider<VennConfig> vennConfigProvider,
      Provider<ProductContext> productContextProvider, Provider<ShareUtil> shareUtilProvider) {
    this.vennConfigProvider = vennConfigProvider;
    this.productContextProvider = productContextProvider;
    this.shareUtilProvider = shareUtilProvider;
  }

  public static MembersInjector<ProductShareButtonsView> create(
      Provider<VennConfig> vennConfigProvider, Provider<ProductContext> productContextProvider,
      Provider<ShareUtil> shareUtilProvider) {
    return new ProductShareButtonsView_MembersInjector(vennConfigProvider, productContextProvider, shareUtilProvider);
  }

  /**
   * Asks every provider afresh on each call, so whether views share a ProductContext depends only
   * on how that provider is scoped; fields are set config, context, then share helper.
   */
  @Override
  public void injectMembers(ProductShareButtonsView instance) {
    injectVennConfig(instance, vennConfigProvider.get());
    injectProductContext(instance, productContextProvider.get());
    injectShareUtil(instance, shareUtilProvider.get());
  }

  /**
   * The static setters let code that already holds a value set one field without a provider; they
   * write to fields the view leaves non-private.
   */
  public static void injectVennConfig(ProductShareButtonsView instance, VennConfig vennConfig) {
    instance.vennConfig = vennConfig;
  }

  public static void injectProductContext(ProductShareButtonsView instance,
      ProductContext productContext) {
    instance.productContext = productContext;
  }

  public static void injectShareUtil(ProductShareButtonsView instance, ShareUtil shareUtil) {
    instance.shareUtil = shareUtil;
  }
}
