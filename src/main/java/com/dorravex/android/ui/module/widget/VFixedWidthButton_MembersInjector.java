/*
 * Fills the product context, activity and button linker fields of a VFixedWidthButton. The
 * injector holds three providers. injectMembers fetches one value from each, in that order, and
 * writes it into the target through a static setter that only assigns the field. The setters are
 * public and static, so a single field can be replaced without going through the providers.
 */
package com.dorravex.android.ui.module.widget;

import com.dorravex.android.ui.common.BaseActivity;
import com.dorravex.android.ui.product.ProductContext;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VFixedWidthButton_MembersInjector implements MembersInjector<VFixedWidthButton> {
  private final Provider<ProductContext> productContextProvider;

  private final Provider<BaseActivity> baseActivityProvider;

  private final Provider<ButtonLinker> buttonLinkerProvider;

  public VFixedWidthButton_MembersInjector(Provider<ProductContext> productContextProvider,
      Provider<BaseActivity> baseActivityProvider, Provider<ButtonLinker> buttonLinkerProvider) {
    this.productContextProvider = productContextProvider;
    this.baseActivityProvider = baseActivityProvider;
    this.buttonLinkerProvider = buttonLinkerProvider;
  }

  /**
   * Equivalent to calling the constructor: each call returns a new injector that holds references
   * to the same provider objects passed in.
   */
  public static MembersInjector<VFixedWidthButton> create(
      Provider<ProductContext> productContextProvider, Provider<BaseActivity> baseActivityProvider,
      Provider<ButtonLinker> buttonLinkerProvider) {
    return new VFixedWidthButton_MembersInjector(productContextProvider, baseActivityProvider, buttonLinkerProvider);
  }

  @Override
  public void injectMembers(VFixedWidthButton instance) {
    injectProductContext(instance, productContextProvider.get());
    injectBaseActivity(instance, baseActivityProvider.get());
    injectButtonLinker(instance, buttonLinkerProvider.get());
  }

  public static void injectProductContext(VFixedWidthButton instance,
      ProductContext productContext) {
    instance.productContext = productContext;
  }

  public static void injectBaseActivity(VFixedWidthButton instance, BaseActivity baseActivity) {
    instance.baseActivity = baseActivity;
  }

  public static void injectButtonLinker(VFixedWidthButton instance, ButtonLinker buttonLinker) {
    instance.buttonLinker = buttonLinker;
  }
}
