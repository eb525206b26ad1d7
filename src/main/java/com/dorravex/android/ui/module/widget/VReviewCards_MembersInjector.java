/*
 * Injects five fields of a VReviewCards, including a network endpoint, through Dagger's
 * MembersInjector contract. Providers are held from construction and resolved only inside
 * injectMembers, in a fixed order. Each value is written by a static per-field method that can
 * also be used alone.
 */
package com.dorravex.android.ui.module.widget;

import com.dorravex.android.application.VennConfig;
import com.dorravex.android.model.config.Typefaces;
import com.dorravex.android.network.VennEndpoint;
import com.dorravex.android.ui.common.BaseActivity;
import com.dorravex.android.ui.product.ProductContext;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VReviewCards_MembersInjector implements MembersInjector<VReviewCards> {
  private final Provider<VennConfig> vennConfigProvider;

  private final Provider<VennEndpoint> vennEndpointProvider;

  private final Provider<ProductContext> productContextProvider;

  private final Provider<Typefaces> typefacesProvider;

  private final Provider<BaseActivity> baseActivityProvider;

  /**
   * Stores the providers without resolving them, so no endpoint or activity is obtained until
   * injection.
   */
  public VReviewCards_MembersInjector(Provider<VennConfig> vennConfigProvider,
      Provider<VennEndpoint> vennEndpointProvider, Provider<ProductContext> productContextProvider,
      Provider<Typefaces> typefacesProvider, Provider<BaseActivity> baseActivityProvider) {
    this.vennConfigProvider = vennConfigProvider;
    this.vennEndpointProvider = vennEndpointProvider;
    this.productContextProvider = productContextProvider;
    this.typefacesProvider = typefacesProvider;
    this.baseActivityProvider = baseActivityProvider;
  }

  /**
   * Forwards its five arguments to the constructor in the same order.
   */
  public static MembersInjector<VReviewCards> create(Provider<VennConfig> vennConfigProvider,
      Provider<VennEndpoint> vennEndpointProvider, Provider<ProductContext> productContextProvider,
      Provider<Typefaces> typefacesProvider, Provider<BaseActivity> baseActivityProvider) {
    return new VReviewCards_MembersInjector(vennConfigProvider, vennEndpointProvider, productContextProvider, typefacesProvider, baseActivityProvider);
  }

  /**
   * Fetches values in the order config, endpoint, product context, typefaces, activity, calling
   * get() anew each time. An exception partway leaves the later fields unchanged, and the activity
   * is the last to be set.
   */
  @Override
  public void injectMembers(VReviewCards instance) {
    injectVennConfig(instance, vennConfigProvider.get());
    injectVennEndpoint(instance, vennEndpointProvider.get());
    injectProductContext(instance, productContextProvider.get());
    injectTypefaces(instance, typefacesProvider.get());
    injectBaseActivity(instance, baseActivityProvider.get());
  }

  public static void injectVennConfig(VReviewCards instance, VennConfig vennConfig) {
    instance.vennConfig = vennConfig;
  }

  /**
   * Assigns the field directly; the instance must be non-null, and a null endpoint is stored
   * without complaint.
   */
  public static void injectVennEndpoint(VReviewCards instance, VennEndpoint vennEndpoint) {
    instance.vennEndpoint = vennEndpoint;
  }

  public static void injectProductContext(VReviewCards instance, ProductContext productContext) {
    instance.productContext = productContext;
  }

  public static void injectTypefaces(VReviewCards instance, Typefaces typefaces) {
    instance.typefaces = typefaces;
  }

  /**
   * Direct assignment like the others; calling it alone replaces only the activity reference.
   */
  public static void injectBaseActivity(VReviewCards instance, BaseActivity baseActivity) {
    instance.baseActivity = baseActivity;
  }
}
