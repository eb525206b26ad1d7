/*
 * Fills the four dependency fields of a VCountdown view in place, following the Dagger
 * MembersInjector contract. The injector keeps one Provider per dependency. injectMembers pulls a
 * value from each provider and hands it to a matching static setter, which writes straight into
 * the target's field. The static setters take a value rather than a provider, so a caller that
 * already holds an object can set a single field without building an injector.
 */
package com.dorravex.android.ui.module.widget;

import com.dorravex.android.application.VennConfig;
import com.dorravex.android.model.config.Typefaces;
import com.dorravex.android.ui.common.BaseActivity;
import com.dorravex.android.ui.product.ProductContext;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VCountdown_MembersInjector implements MembersInjector<VCountdown> {
  private final Provider<VennConfig> vennConfigProvider;

  private final Provider<ProductContext> productContextProvider;

  private final Provider<BaseActivity> baseActivityProvider;

  private final Provider<Typefaces> typefacesProvider;

  public VCountdown_MembersInjector(Provider<VennConfig> vennConfigProvider,
      Provider<ProductContext> productContextProvider, Provider<BaseActivity> baseActivityProvider,
      Provider<Typefaces> typefacesProvider) {
    this.vennConfigProvider = vennConfigProvider;
    this.productContextProvider = productContextProvider;
    this.baseActivityProvider = baseActivityProvider;
    this.typefacesProvider = typefacesProvider;
  }

  public static MembersInjector<VCountdown> create(Provider<VennConfig> vennConfigProvider,
      Provider<ProductContext> productContextProvider, Provider<BaseActivity> baseActivityProvider,
      Provider<Typefaces> typefacesProvider) {
    return new VCountdown_MembersInjector(vennConfigProvider, productContextProvider, baseActivityProvider, typefacesProvider);
  }

  @Override
  public void injectMembers(VCountdown instance) {
    // Fields are set in a fixed order: vennConfig, productContext, baseActivity, typefaces. Each
    // provider's get() is called once per injectMembers call. Nothing is checked for null, so a
    // provider that returns null leaves that field null.
    injectVennConfig(instance, vennConfigProvider.get());
    injectProductContext(instance, productContextProvider.get());
    injectBaseActivity(instance, baseActivityProvider.get());
    injectTypefaces(instance, typefacesProvider.get());
  }

  public static void injectVennConfig(VCountdown instance, VennConfig vennConfig) {
    instance.vennConfig = vennConfig;
  }

  public static void injectProductContext(VCountdown instance, ProductContext productContext) {
    instance.productContext = productContext;
  }

  public static void injectBaseActivity(VCountdown instance, BaseActivity baseActivity) {
    instance.baseActivity = baseActivity;
  }

  public static void injectTypefaces(VCountdown instance, Typefaces typefaces) {
    instance.typefaces = typefaces;
  }
}
