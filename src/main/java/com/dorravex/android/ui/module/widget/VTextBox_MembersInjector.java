/*
 * Injects six fields into a VTextBox, among them an auction bid service, under Dagger's
 * MembersInjector contract. The constructor stores one provider per field, and injectMembers
 * resolves them all in a fixed order. A static method per field performs the assignment, so single
 * fields can also be set directly.
 */
package com.dorravex.android.ui.module.widget;

import com.dorravex.android.application.VennConfig;
import com.dorravex.android.model.config.Typefaces;
import com.dorravex.android.ui.account.AuctionBidService;
import com.dorravex.android.ui.common.BaseActivity;
import com.dorravex.android.ui.product.ProductContext;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VTextBox_MembersInjector implements MembersInjector<VTextBox> {
  private final Provider<VennConfig> vennConfigProvider;

  private final Provider<Typefaces> typefacesProvider;

  private final Provider<ProductContext> productContextProvider;

  private final Provider<ButtonLinker> buttonLinkerProvider;

  private final Provider<AuctionBidService> auctionBidServiceProvider;

  private final Provider<BaseActivity> baseActivityProvider;

  /**
   * Saves the providers only; the auction bid service and the other values are not created or
   * fetched here.
   */
  public VTextBox_MembersInjector(Provider<VennConfig> vennConfigProvider,
      Provider<Typefaces> typefacesProvider, Provider<ProductContext> productContextProvider,
      Provider<ButtonLinker> buttonLinkerProvider,
      Provider<AuctionBidService> auctionBidServiceProvider,
      Provider<BaseActivity> baseActivityProvider) {
    this.vennConfigProvider = vennConfigProvider;
    this.typefacesProvider = typefacesProvider;
    this.productContextProvider = productContextProvider;
    this.buttonLinkerProvider = buttonLinkerProvider;
    this.auctionBidServiceProvider = auctionBidServiceProvider;
    this.baseActivityProvider = baseActivityProvider;
  }

  /**
   * Passes its six arguments to the constructor unchanged.
   */
  public static MembersInjector<VTextBox> create(Provider<VennConfig> vennConfigProvider,
      Provider<Typefaces> typefacesProvider, Provider<ProductContext> productContextProvider,
      Provider<ButtonLinker> buttonLinkerProvider,
      Provider<AuctionBidService> auctionBidServiceProvider,
      Provider<BaseActivity> baseActivityProvider) {
    return new VTextBox_MembersInjector(vennConfigProvider, typefacesProvider, productContextProvider, buttonLinkerProvider, auctionBidServiceProvider, baseActivityProvider);
  }

  /**
   * Fetches fresh values on each call in the order config, typefaces, product context, button
   * linker, auction bid service, activity. If any get() throws, the fields after it keep their
   * previous values.
   */
  @Override
  public void injectMembers(VTextBox instance) {
    injectVennConfig(instance, vennConfigProvider.get());
    injectTypefaces(instance, typefacesProvider.get());
    injectProductContext(instance, productContextProvider.get());
    injectButtonLinker(instance, buttonLinkerProvider.get());
    injectAuctionBidService(instance, auctionBidServiceProvider.get());
    injectBaseActivity(instance, baseActivityProvider.get());
  }

  public static void injectVennConfig(VTextBox instance, VennConfig vennConfig) {
    instance.vennConfig = vennConfig;
  }

  public static void injectTypefaces(VTextBox instance, Typefaces typefaces) {
    instance.typefaces = typefaces;
  }

  public static void injectProductContext(VTextBox instance, ProductContext productContext) {
    instance.productContext = productContext;
  }

  public static void injectButtonLinker(VTextBox instance, ButtonLinker buttonLinker) {
    instance.buttonLinker = buttonLinker;
  }

  /**
   * Assigns the service directly to the instance field; a null instance throws
   * NullPointerException and a null service is kept as given.
   */
  public static void injectAuctionBidService(VTextBox instance,
      AuctionBidService auctionBidService) {
    instance.auctionBidService = auctionBidService;
  }

  /**
   * Last assignment made by injectMembers, so the activity keeps whatever value it had whenever an
   * earlier provider fails.
   */
  public static void injectBaseActivity(VTextBox instance, BaseActivity baseActivity) {
    instance.baseActivity = baseActivity;
  }
}
