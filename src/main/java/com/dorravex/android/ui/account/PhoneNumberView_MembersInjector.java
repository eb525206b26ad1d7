/*
 * Injects vennConfig and vennSharedPreferences into an existing PhoneNumberView, using the same
 * two providers as BillingShippingAddressView_MembersInjector. The providers are held from
 * construction, resolved in injectMembers, and their values are assigned by static setters.
 */
package com.dorravex.android.ui.account;

import com.dorravex.android.application.VennConfig;
import com.dorravex.android.data.VennSharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhoneNumberView_MembersInjector implements MembersInjector<PhoneNumberView> {
  private final Provider<VennConfig> vennConfigProvider;

  private final Provider<VennSharedPreferences> vennSharedPreferencesProvider;

  public PhoneNumberView_MembersInjector(Provider<VennConfig> vennConfigProvider,
      Provider<VennSharedPreferences> vennSharedPreferencesProvider) {
    this.vennConfigProvider = vennConfigProvider;
    this.vennSharedPreferencesProvider = vennSharedPreferencesProvider;
  }

  public static MembersInjector<PhoneNumberView> create(Provider<VennConfig> vennConfigProvider,
      Provider<VennSharedPreferences> vennSharedPreferencesProvider) {
    return new PhoneNumberView_MembersInjector(vennConfigProvider, vennSharedPreferencesProvider);
  }

  @Override
  public void injectMembers(PhoneNumberView instance) {
    // Both providers are asked again on every call, config first. If the preferences provider
    // throws, vennConfig has already been replaced.
    injectVennConfig(instance, vennConfigProvider.get());
    injectVennSharedPreferences(instance, vennSharedPreferencesProvider.get());
  }

  /**
   * Writes the field directly, so PhoneNumberView must keep it non-private and in this package.
   */
  public static void injectVennConfig(PhoneNumberView instance, VennConfig vennConfig) {
    instance.vennConfig = vennConfig;
  }

  public static void injectVennSharedPreferences(PhoneNumberView instance,
      VennSharedPreferences vennSharedPreferences) {
    instance.vennSharedPreferences = vennSharedPreferences;
  }
}
