/*
 * Injects three dependencies into an existing AvailableCreditBar. The stored providers are
 * resolved inside injectMembers, and each value is assigned by its own static setter, which needs
 * the target fields to be visible within this package. Nothing is cached here, so every injection
 * asks every provider again.
 */
package com.dorravex.android.ui.account;

import com.dorravex.android.application.LocalFormat;
import com.dorravex.android.application.VennConfig;
import com.dorravex.android.data.VennSharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AvailableCreditBar_MembersInjector implements MembersInjector<AvailableCreditBar> {
  private final Provider<VennConfig> vennConfigProvider;

  private final Provider<LocalFormat> localFormatProvider;

  private final Provider<VennSharedPreferences> vennSharedPreferencesProvider;

  public AvailableCreditBar_MembersInjector(Provider<VennConfig> vennConfigProvider,
      Provider<LocalFormat> localFormatProvider,
      Provider<VennSharedPreferences> vennSharedPreferencesProvider) {
    this.vennConfigProvider = vennConfigProvider;
    this.localFormatProvider = localFormatProvider;
    this.vennSharedPreferencesProvider = vennSharedPreferencesProvider;
  }

  public static MembersInjector<AvailableCreditBar> create(Provider<VennConfig> vennConfigProvider,
      Provider<LocalFormat> localFormatProvider,
      Provider<VennSharedPreferences> vennSharedPreferencesProvider) {
    return new AvailableCreditBar_MembersInjector(vennConfigProvider, localFormatProvider, vennSharedPreferencesProvider);
  }

  /**
   * The order is config, then format, then preferences. A provider that throws leaves the fields
   * after it untouched, so after a failure the bar may be only partly filled.
   */
  @Override
  public void injectMembers(AvailableCreditBar instance) {
    injectVennConfig(instance, vennConfigProvider.get());
    injectLocalFormat(instance, localFormatProvider.get());
    injectVennSharedPreferences(instance, vennSharedPreferencesProvider.get());
  }

  public static void injectVennConfig(AvailableCreditBar instance, VennConfig vennConfig) {
    instance.vennConfig = vennConfig;
  }

  public static void injectLocalFormat(AvailableCreditBar instance, LocalFormat localFormat) {
    instance.localFormat = localFormat;
  }

  /**
   * Plain assignment with no null check, so passing null clears the field.
   */
  public static void injectVennSharedPreferences(AvailableCreditBar instance,
      VennSharedPreferences vennSharedPreferences) {
    instance.vennSharedPreferences = vennSharedPreferences;
  }
}
