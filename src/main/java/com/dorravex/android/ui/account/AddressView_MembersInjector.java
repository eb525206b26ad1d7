/*
 * Sets the two injectable fields of an AddressView, its VennConfig and its Venn preferences. The
 * values come from providers stored at construction. injectMembers fetches both values and assigns
 * them through public static setters, which can also be called alone with a ready value.
 */
package com.dorravex.android.ui.account;

import com.dorravex.android.application.VennConfig;
import com.dorravex.android.data.VennSharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddressView_MembersInjector implements MembersInjector<AddressView> {
  private final Provider<VennConfig> vennConfigProvider;

  private final Provider<VennSharedPreferences> vennSharedPreferencesProvider;

  public AddressView_MembersInjector(Provider<VennConfig> vennConfigProvider,
      Provider<VennSharedPreferences> vennSharedPreferencesProvider) {
    this.vennConfigProvider = vennConfigProvider;
    this.vennSharedPreferencesProvider = vennSharedPreferencesProvider;
  }

  public static MembersInjector<AddressView> create(Provider<VennConfig> vennConfigProvider,
      Provider<VennSharedPreferences> vennSharedPreferencesProvider) {
    return new AddressView_MembersInjector(vennConfigProvider, vennSharedPreferencesProvider);
  }

  @Override
  public void injectMembers(AddressView instance) {
    // Config is assigned before preferences. A failing preferences provider still leaves
    // vennConfig set.
    injectVennConfig(instance, vennConfigProvider.get());
    injectVennSharedPreferences(instance, vennSharedPreferencesProvider.get());
  }

  public static void injectVennConfig(AddressView instance, VennConfig vennConfig) {
    instance.vennConfig = vennConfig;
  }

  /**
   * The field is written directly, so it must be visible in this package. A null value is stored
   * without complaint.
   */
  public static void injectVennSharedPreferences(AddressView instance,
      VennSharedPreferences vennSharedPreferences) {
    instance.vennSharedPreferences = vennSharedPreferences;
  }
}
