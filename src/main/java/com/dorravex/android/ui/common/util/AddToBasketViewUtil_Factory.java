/*
 * Builds AddToBasketViewUtil objects around a CommonDialogs. get resolves CommonDialogs through
 * the stored provider each time and constructs a new AddToBasketViewUtil with it. newInstance lets
 * a caller supply the dialogs directly without a provider.
 */
package com.dorravex.android.ui.common.util;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddToBasketViewUtil_Factory implements Factory<AddToBasketViewUtil> {
  private final Provider<CommonDialogs> commonDialogsProvider;

  public AddToBasketViewUtil_Factory(Provider<CommonDialogs> commonDialogsProvider) {
    this.commonDialogsProvider = commonDialogsProvider;
  }

  @Override
  public AddToBasketViewUtil get() {
    return newInstance(commonDialogsProvider.get());
  }

  public static AddToBasketViewUtil_Factory create(Provider<CommonDialogs> commonDialogsProvider) {
    return new AddToBasketViewUtil_Factory(commonDialogsProvider);
  }

  public static AddToBasketViewUtil newInstance(CommonDialogs commonDialogs) {
    return new AddToBasketViewUtil(commonDialogs);
  }
}
