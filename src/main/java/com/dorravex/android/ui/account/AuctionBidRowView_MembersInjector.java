/*
 * Fills five fields of an existing AuctionBidRowView from Dagger providers. The constructor or
 * create stores one Provider per dependency, and injectMembers pulls a value from each and writes
 * it through the matching static inject method. The static setters can also be called alone by
 * code that already holds the values, so each field assignment happens in exactly one place. The
 * direct field writes compile only because AuctionBidRowView is in this same package and its
 * fields are not private.
 */
package com.dorravex.android.ui.account;

import com.dorravex.android.application.LocalFormat;
import com.dorravex.android.application.VennConfig;
import com.dorravex.android.network.VennEndpoint;
import com.dorravex.android.ui.Router;
import com.dorravex.android.ui.common.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuctionBidRowView_MembersInjector implements MembersInjector<AuctionBidRowView> {
  private final Provider<VennConfig> vennConfigProvider;

  private final Provider<BaseActivity> baseActivityProvider;

  private final Provider<VennEndpoint> vennEndpointProvider;

  private final Provider<Router> routerProvider;

  private final Provider<LocalFormat> localFormatProvider;

  public AuctionBidRowView_MembersInjector(Provider<VennConfig> vennConfigProvider,
      Provider<BaseActivity> baseActivityProvider, Provider<VennEndpoint> vennEndpointProvider,
      Provider<Router> routerProvider, Provider<LocalFormat> localFormatProvider) {
    this.vennConfigProvider = vennConfigProvider;
    this.baseActivityProvider = baseActivityProvider;
    this.vennEndpointProvider = vennEndpointProvider;
    this.routerProvider = routerProvider;
    this.localFormatProvider = localFormatProvider;
  }

  public static MembersInjector<AuctionBidRowView> create(Provider<VennConfig> vennConfigProvider,
      Provider<BaseActivity> baseActivityProvider, Provider<VennEndpoint> vennEndpointProvider,
      Provider<Router> routerProvider, Provider<LocalFormat> localFormatProvider) {
    return new AuctionBidRowView_MembersInjector(vennConfigProvider, baseActivityProvider, vennEndpointProvider, routerProvider, localFormatProvider);
  }

  @Override
  public void injectMembers(AuctionBidRowView instance) {
    // Values are fetched and assigned in declaration order, one Provider.get() per field on each
    // call. If a get throws, the fields set before it stay set and the later ones keep their old
    // values. An unscoped binding hands out a fresh object on every injection.
    injectVennConfig(instance, vennConfigProvider.get());
    injectBaseActivity(instance, baseActivityProvider.get());
    injectVennEndpoint(instance, vennEndpointProvider.get());
    injectRouter(instance, routerProvider.get());
    injectLocalFormat(instance, localFormatProvider.get());
  }

  public static void injectVennConfig(AuctionBidRowView instance, VennConfig vennConfig) {
    instance.vennConfig = vennConfig;
  }

  public static void injectBaseActivity(AuctionBidRowView instance, BaseActivity baseActivity) {
    instance.baseActivity = baseActivity;
  }

  public static void injectVennEndpoint(AuctionBidRowView instance, VennEndpoint vennEndpoint) {
    instance.vennEndpoint = vennEndpoint;
  }

  public static void injectRouter(AuctionBidRowView instance, Router router) {
    instance.router = router;
  }

  public static void injectLocalFormat(AuctionBidRowView instance, LocalFormat localFormat) {
    instance.localFormat = localFormat;
  }
}
