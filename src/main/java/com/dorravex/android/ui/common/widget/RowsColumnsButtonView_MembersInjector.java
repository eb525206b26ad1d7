/*
 * Writes a config and a ProductCellRowContext into an already built RowsColumnsButtonView, taking
 * both from providers held since construction. Each injectMembers call fetches new values, so
 * sharing one row context among several views depends only on that provider's scope.
 */
package com.dorravex.android.ui.common.widget;

import com.dorravex.android.application.VennConfig;
import com.dorravex.android.ui.category.ProductCellRowContext;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RowsColumnsButtonView_MembersInjector implements MembersInjector<RowsColumnsButtonView> {
  private final Provider<VennConfig> vennConfigProvider;

  private final Provider<ProductCellRowContext> productCellRowContextProvider;

  public RowsColumnsButtonView_MembersInjector(Provider<VennConfig> vennConfigProvider,
      Provider<ProductCellRowContext> productCellRowContextProvider) {
    this.vennConfigProvider = vennConfigProvider;
    this.productCellRowContextProvider = productCellRowContextProvider;
  }

  public static MembersInjector<RowsColumnsButtonView> create(
      Provider<VennConfig> vennConfigProvider,
      Provider<ProductCellRowContext> productCellRowContextProvider) {
    return new RowsColumnsButtonView_MembersInjector(vennConfigProvider, productCellRowContextProvider);
  }

  /**
   * Both providers are asked on every call, config first, and their results go straight into the
   * view's fields with no check.
   */
  @Override
  public void injectMembers(RowsColumnsButtonView instance) {
    injectVennConfig(instance, vennConfigProvider.get());
    injectProductCellRowContext(instance, productCellRowContextProvider.get());
  }

  public static void injectVennConfig(RowsColumnsButtonView instance, VennConfig vennConfig) {
    instance.vennConfig = vennConfig;
  }

  /**
   * Writes directly to a non-private field of the view, so the view and this class must stay in
   * one package for the assignment to compile.
   */
  public static void injectProductCellRowContext(RowsColumnsButtonView instance,
      ProductCellRowContext productCellRowContext) {
    instance.productCellRowContext = productCellRowContext;
  }
}
