/*
 * Assembles Startup objects from nine dependencies. Six of them, namely the endpoint, the config,
 * both preference stores, the info-config service and the login service, are resolved eagerly from
 * their providers whenever get runs. The Intercom initialiser, the Zendesk initialiser and the
 * post-config initialisation are handed over as Lazy wrappers that have not yet touched their
 * providers, so the Startup decides whether and when those three are built. create and newInstance
 * expose the same wiring statically, with newInstance taking already-resolved values and Lazy
 * handles.
 */
package com.dorravex.android.application;

import com.dorravex.android.data.ShopifySharedPreferences;
import com.dorravex.android.data.VennSharedPreferences;
import com.dorravex.android.network.VennEndpoint;
import com.dorravex.android.shopify.ShopifyLoginService;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class Startup_Factory implements Factory<Startup> {
  private final Provider<VennEndpoint> vennEndpointProvider;

  private final Provider<VennConfig> vennConfigProvider;

  private final Provider<VennSharedPreferences> vennSharedPreferencesProvider;

  private final Provider<InfoConfigService> infoConfigServiceProvider;

  private final Provider<ShopifySharedPreferences> shopifySharedPreferencesProvider;

  private final Provider<ShopifyLoginService> shopifyLoginServiceProvider;

  private final Provider<IntercomInitialiser> intercomInitialiserProvider;

  private final Provider<ZendeskInitialiser> zendeskInitialiserProvider;

  private final Provider<PostConfigInitialisation> postConfigInitialisationProvider;

  /**
   * Only stores the providers; none is queried until get runs, so building this factory constructs
   * none of the dependencies.
   */
  public Startup_Factory(Provider<VennEndpoint> vennEndpointProvider,
      Provider<VennConfig> vennConfigProvider,
      Provider<VennSharedPreferences> vennSharedPreferencesProvider,
      Provider<InfoConfigService> infoConfigServiceProvider,
      Provider<ShopifySharedPreferences> shopifySharedPreferencesProvider,
      Provider<ShopifyLoginService> shopifyLoginServiceProvider,
      Provider<IntercomInitialiser> intercomInitialiserProvider,
      Provider<ZendeskInitialiser> zendeskInitialiserProvider,
      Provider<PostConfigInitialisation> postConfigInitialisationProvider) {
    this.vennEndpointProvider = vennEndpointProvider;
    this.vennConfigProvider = vennConfigProvider;
    this.vennSharedPreferencesProvider = vennSharedPreferencesProvider;
    this.infoConfigServiceProvider = infoConfigServiceProvider;
    this.shopifySharedPreferencesProvider = shopifySharedPreferencesProvider;
    this.shopifyLoginServiceProvider = shopifyLoginServiceProvider;
    this.intercomInitialiserProvider = intercomInitialiserProvider;
    this.zendeskInitialiserProvider = zendeskInitialiserProvider;
    this.postConfigInitialisationProvider = postConfigInitialisationProvider;
  }

  /**
   * The six eager providers are resolved left to right in constructor order. DoubleCheck.lazy
   * defers each initialiser's provider until the first Lazy.get call on that wrapper, and then
   * returns that same instance for every later call on it.
   */
  @Override
  public Startup get() {
    return newInstance(vennEndpointProvider.get(), vennConfigProvider.get(), vennSharedPreferencesProvider.get(), infoConfigServiceProvider.get(), shopifySharedPreferencesProvider.get(), shopifyLoginServiceProvider.get(), DoubleCheck.lazy(intercomInitialiserProvider), DoubleCheck.lazy(zendeskInitialiserProvider), DoubleCheck.lazy(postConfigInitialisationProvider));
  }

  public static Startup_Factory create(Provider<VennEndpoint> vennEndpointProvider,
      Provider<VennConfig> vennConfigProvider,
      Provider<VennSharedPreferences> vennSharedPreferencesProvider,
      Provider<InfoConfigService> infoConfigServiceProvider,
      Provider<ShopifySharedPreferences> shopifySharedPreferencesProvider,
      Provider<ShopifyLoginService> shopifyLoginServiceProvider,
      Provider<IntercomInitialiser> intercomInitialiserProvider,
      Provider<ZendeskInitialiser> zendeskInitialiserProvider,
      Provider<PostConfigInitialisation> postConfigInitialisationProvider) {
    return new Startup_Factory(vennEndpointProvider, vennConfigProvider, vennSharedPreferencesProvider, infoConfigServiceProvider, shopifySharedPreferencesProvider, shopifyLoginServiceProvider, intercomInitialiserProvider, zendeskInitialiserProvider, postConfigInitialisationProvider);
  }

  /**
   * Takes the three initialisers as Lazy handles rather than instances, so code calling this
   * directly must supply wrappers; a Lazy that is already resolved loses the deferral that the
   * Provider-based path in get gives.
   */
  public static Startup newInstance(VennEndpoint vennEndpoint, VennConfig vennConfig,
      VennSharedPreferences vennSharedPreferences, InfoConfigService infoConfigService,
      ShopifySharedPreferences shopifySharedPreferences,
      ShopifyLoginService shopifyLoginService, Lazy<IntercomInitialiser> intercomInitialiser,
      Lazy<ZendeskInitialiser> zendeskInitialiser,
      Lazy<PostConfigInitialisation> postConfigInitialisation) {
    return new Startup(vennEndpoint, vennConfig, vennSharedPreferences, infoConfigService, shopifySharedPreferences, shopifyLoginService, intercomInitialiser, zendeskInitialiser, postConfigInitialisation);
  }
}
