/*
 * Fills the ten injected fields of a VProductQuantityPicker from ten Provider objects, following
 * Dagger's MembersInjector contract. The constructor and create only store the providers, so
 * nothing is resolved until injectMembers runs. injectMembers calls get() on every provider in a
 * fixed order and hands each result to a static inject method that writes one field. Those static
 * methods can also be called on their own to set a single field without building an injector.
 */
package com.dorravex.android.ui.module.widget;

import com.dorravex.android.application.LocalFormat;
import com.dorravex.android.application.VennConfig;
import com.dorravex.android.model.config.Typefaces;
import com.dorravex.android.ui.common.BaseActivity;
import com.dorravex.android.ui.common.ShareUtil;
import com.dorravex.android.ui.common.util.PriceColorUtils;
import com.dorravex.android.ui.product.ProductContext;
import com.dorravex.android.ui.product.ProductVariationContext;
import com.dorravex.android.ui.product.QuantitySelectorContext;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds one provider per injected field and no other state, so one injector can be reused across
 * many picker instances.
 */
public final class VProductQuantityPicker_MembersInjector implements MembersInjector<VProductQuantityPicker> {
  private final Provider<BaseActivity> baseActivityProvider;

  private final Provider<VennConfig> vennConfigProvider;

  private final Provider<Typefaces> typefacesProvider;

  private final Provider<ProductContext> productContextProvider;

  private final Provider<ProductVariationContext> productVariationContextProvider;

  private final Provider<LocalFormat> localFormatProvider;

  private final Provider<ShareUtil> shareUtilProvider;

  private final Provider<PriceColorUtils> priceColorUtilsProvider;

  private final Provider<ButtonLinker> buttonLinkerProvider;

  private final Provider<QuantitySelectorContext> quantitySelectorContextProvider;

  /**
   * Stores the providers without calling them, so a provider that cannot yet supply its value does
   * not fail here; any failure shows up only in injectMembers.
   */
  public VProductQuantityPicker_MembersInjector(Provider<BaseActivity> baseActivityProvider,
      Provider<VennConfig> vennConfigProvider, Provider<Typefaces> typefacesProvider,
      Provider<ProductContext> productContextProvider,
      Provider<ProductVariationContext> productVariationContextProvider,
      Provider<LocalFormat> localFormatProvider, Provider<ShareUtil> shareUtilProvider,
      Provider<PriceColorUtils> priceColorUtilsProvider, Provider<ButtonLinker> buttonLinkerProvider,
      Provider<QuantitySelectorContext> quantitySelectorContextProvider) {
    this.baseActivityProvider = baseActivityProvider;
    this.vennConfigProvider = vennConfigProvider;
    this.typefacesProvider = typefacesProvider;
    this.productContextProvider = productContextProvider;
    this.productVariationContextProvider = productVariationContextProvider;
    this.localFormatProvider = localFormatProvider;
    this.shareUtilProvider = shareUtilProvider;
    this.priceColorUtilsProvider = priceColorUtilsProvider;
    this.buttonLinkerProvider = buttonLinkerProvider;
    this.quantitySelectorContextProvider = quantitySelectorContextProvider;
  }

  /**
   * Static factory that just forwards to the constructor and returns the injector typed as
   * MembersInjector.
   */
  public static MembersInjector<VProductQuantityPicker> create(
      Provider<BaseActivity> baseActivityProvider, Provider<VennConfig> vennConfigProvider,
      Provider<Typefaces> typefacesProvider, Provider<ProductContext> productContextProvider,
      Provider<ProductVariationContext> productVariationContextProvider,
      Provider<LocalFormat> localFormatProvider, Provider<ShareUtil> shareUtilProvider,
      Provider<PriceColorUtils> priceColorUtilsProvider, Provider<ButtonLinker> buttonLinkerProvider,
      Provider<QuantitySelectorContext> quantitySelectorContextProvider) {
    return new VProductQuantityPicker_MembersInjector(baseActivityProvider, vennConfigProvider, typefacesProvider, productContextProvider, productVariationContextProvider, localFormatProvider, shareUtilProvider, priceColorUtilsProvider, buttonLinkerProvider, quantitySelectorContextProvider);
  }

  /**
   * Calls get() on every provider each time it runs, so injecting the same picker twice replaces
   * all ten fields with whatever the providers return at that moment. Fields are set in the listed
   * order, base activity first and quantity selector context last. If a get() call throws, the
   * fields before it are already set and the rest keep the values they had.
   */
  @Override
  public void injectMembers(VProductQuantityPicker instance) {
    injectBaseActivity(instance, baseActivityProvider.get());
    injectVennConfig(instance, vennConfigProvider.get());
    injectTypefaces(instance, typefacesProvider.get());
    injectProductContext(instance, productContextProvider.get());
    injectProductVariationContext(instance, productVariationContextProvider.get());
    injectLocalFormat(instance, localFormatProvider.get());
    injectShareUtil(instance, shareUtilProvider.get());
    injectPriceColorUtils(instance, priceColorUtilsProvider.get());
    injectButtonLinker(instance, buttonLinkerProvider.get());
    injectQuantitySelectorContext(instance, quantitySelectorContextProvider.get());
  }

  /**
   * Each static inject method writes one field directly, so the field must be visible from this
   * package. A null instance fails with NullPointerException on assignment, while a null value is
   * stored as is with no check.
   */
  public static void injectBaseActivity(VProductQuantityPicker instance,
      BaseActivity baseActivity) {
    instance.baseActivity = baseActivity;
  }

  public static void injectVennConfig(VProductQuantityPicker instance, VennConfig vennConfig) {
    instance.vennConfig = vennConfig;
  }

  public static void injectTypefaces(VProductQuantityPicker instance, Typefaces typefaces) {
    instance.typefaces = typefaces;
  }

  public static void injectProductContext(VProductQuantityPicker instance,
      ProductContext productContext) {
    instance.productContext = productContext;
  }

  public static void injectProductVariationContext(VProductQuantityPicker instance,
      ProductVariationContext productVariationContext) {
    instance.productVariationContext = productVariationContext;
  }

  public static void injectLocalFormat(VProductQuantityPicker instance, LocalFormat localFormat) {
    instance.localFormat = localFormat;
  }

  public static void injectShareUtil(VProductQuantityPicker instance, ShareUtil shareUtil) {
    instance.shareUtil = shareUtil;
  }

  public static void injectPriceColorUtils(VProductQuantityPicker instance,
      PriceColorUtils priceColorUtils) {
    instance.priceColorUtils = priceColorUtils;
  }

  public static void injectButtonLinker(VProductQuantityPicker instance, ButtonLinker buttonLinker) {
    instance.buttonLinker = buttonLinker;
  }

  /**
   * Last field set by injectMembers, so it keeps its earlier value if any provider before it
   * throws.
   */
  public static void injectQuantitySelectorContext(VProductQuantityPicker instance,
      QuantitySelectorContext quantitySelectorContext) {
    instance.quantitySelectorContext = quantitySelectorContext;
  }
}
