/*
 * Fills four fields of an existing OutfitPickerView for Dagger: base activity, config, products
 * service and image preference context. create and the constructor only store the four Providers;
 * injectMembers asks each for a value once, in that order, and passes it to a static setter that
 * writes the view's field directly.
 */
package com.dorravex.android.ui.product;

import com.dorravex.android.application.VennConfig;
import com.dorravex.android.ui.ImagePreferenceContext;
import com.dorravex.android.ui.common.BaseActivity;
import com.dorravex.android.ui.data.ProductsService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OutfitPickerView_MembersInjector
    implements MembersInjector<OutfitPickerView> {
  private final Provider<BaseActivity> baseActivityProvider;
  private final Provider<VennConfig> vennConfigProvider;
  private final Provider<ProductsService> productsServiceProvider;
  private final Provider<ImagePreferenceContext> imagePreferenceContextProvider;

  public OutfitPickerView_MembersInjector(
      Provider<BaseActivity> baseActivityProvider,
      Provider<VennConfig> vennConfigProvider,
      Provider<ProductsService> productsServiceProvider,
      Provider<ImagePreferenceContext> imagePreferenceContextProvider) {
    this.baseActivityProvider = baseActivityProvider;
    this.vennConfigProvider = vennConfigProvider;
    this.productsServiceProvider = productsServiceProvider;
    this.imagePreferenceContextProvider = imagePreferenceContextProvider;
  }

  /**
   * Returns a new injector on each call.
   */
  public static MembersInjector<OutfitPickerView> create(
      Provider<BaseActivity> baseActivityProvider,
      Provider<VennConfig> vennConfigProvider,
      Provider<ProductsService> productsServiceProvider,
      Provider<ImagePreferenceContext> imagePreferenceContextProvider) {
    return new OutfitPickerView_MembersInjector(baseActivityProvider, vennConfigProvider, productsServiceProvider, imagePreferenceContextProvider);
  }

  /**
   * Each call reads every Provider again, so calling this twice may leave the view with different
   * objects if a Provider returns a new one per get(). If one get() throws, the earlier fields
   * stay written.
   */
  @Override
  public void injectMembers(OutfitPickerView instance) {
    injectBaseActivity(instance, baseActivityProvider.get());
    injectVennConfig(instance, vennConfigProvider.get());
    injectProductsService(instance, productsServiceProvider.get());
    injectImagePreferenceContext(instance, imagePreferenceContextProvider.get());
  }

  /**
   * The static setters store the given value as is, null included, and let a caller set one field
   * without an injector.
   */
  public static void injectBaseActivity(OutfitPickerView instance, BaseActivity baseActivity) {
    instance.baseActivity = baseActivity;
  }

  public static void injectVennConfig(OutfitPickerView instance, VennConfig vennConfig) {
    instance.vennConfig = vennConfig;
  }

  public static void injectProductsService(OutfitPickerView instance, ProductsService productsService) {
    instance.productsService = productsService;
  }

  public static void injectImagePreferenceContext(OutfitPickerView instance, ImagePreferenceContext imagePreferenceContext) {
    instance.imagePreferenceContext = imagePreferenceContext;
  }
}
