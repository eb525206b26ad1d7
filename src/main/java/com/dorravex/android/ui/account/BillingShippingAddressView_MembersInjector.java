/*
 * Fills the vennConfig and vennSharedPreferences fields of an existing BillingShippingAddressView.
 * Both providers are resolved on every injectMembers call, and the values are assigned through the
 * two static setters.
 */
package com.dorravex.android.ui.account;

import com.dorravex.android.application.VennConfig;
import com.dorravex.android.data.VennSharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BillingShippingAddressView_MembersInjector implements MembersInjector<BillingShippingAddressView> {
  private final Provider<VennConfig> vennConfigProvider;

  private final Provider<VennSharedPreferences> vennSharedPreferencesProvider;

  public BillingShippingAddressView_MembersInjector(Provider<VennConfig> vennConfigProvider,
      Provider<VennSharedPreferences> vennSharedPreferencesProvider) {
    this.vennConfigProvider = vennConfigProvider;
    this.vennSharedPreferencesProvider = vennSharedPreferencesProvider;
  }

  public static MembersInjector<BillingShippingAddressView> create(
      Provider<VennConfig> vennConfigProvider,
      Provider<VennSharedPreferences> vennSharedPreferencesProvider) {
    return new BillingShippingAddressView_MembersInjector(vennConfigProvider, vennSharedPreferencesProvider);
  }

  @Override
  public void injectMembers(BillingShippingAddressView instance) {
    // Config is resolved and set before preferences. Each call runs both Provider.get calls again,
    // so injecting the same view twice can replace its objects with new ones when the bindings are
    // unscoped.
    injectVennConfig(instance, vennConfigProvider.get());
    injectVennSharedPreferences(instance, vennSharedPreferencesProvider.get());
  }

  public static void injectVennConfig(BillingShippingAddressView instance, VennConfig vennConfig) {
    instance.vennConfig = vennConfig;
  }

  /**
   * Can be called on its own to set just this field, leaving vennConfig as it was.
   */
  public static void injectVennSharedPreferences(BillingShippingAddressView instance,
      VennSharedPreferences vennSharedPreferences) {
    instance.vennSharedPreferences = vennSharedPreferences;
  }
}
