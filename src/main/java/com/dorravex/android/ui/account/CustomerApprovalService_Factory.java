/*
 * Creates CustomerApprovalService objects for Dagger from a BaseActivity, VennSharedPreferences
 * and VennConfig, passed to the constructor in that order. get resolves the three providers and
 * delegates to newInstance, which is the only place the constructor is called. A change to the
 * service's constructor therefore needs matching edits only in newInstance, get and the provider
 * fields.
 */
package com.dorravex.android.ui.account;

import com.dorravex.android.application.VennConfig;
import com.dorravex.android.data.VennSharedPreferences;
import com.dorravex.android.ui.common.BaseActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomerApprovalService_Factory implements Factory<CustomerApprovalService> {
  private final Provider<BaseActivity> baseActivityProvider;

  private final Provider<VennSharedPreferences> vennSharedPreferencesProvider;

  private final Provider<VennConfig> vennConfigProvider;

  public CustomerApprovalService_Factory(Provider<BaseActivity> baseActivityProvider,
      Provider<VennSharedPreferences> vennSharedPreferencesProvider,
      Provider<VennConfig> vennConfigProvider) {
    this.baseActivityProvider = baseActivityProvider;
    this.vennSharedPreferencesProvider = vennSharedPreferencesProvider;
    this.vennConfigProvider = vennConfigProvider;
  }

  /**
   * A new service is built on every call, and each one receives whatever BaseActivity the provider
   * returns at that moment.
   */
  @Override
  public CustomerApprovalService get() {
    return newInstance(baseActivityProvider.get(), vennSharedPreferencesProvider.get(), vennConfigProvider.get());
  }

  public static CustomerApprovalService_Factory create(
      Provider<BaseActivity> baseActivityProvider,
      Provider<VennSharedPreferences> vennSharedPreferencesProvider,
      Provider<VennConfig> vennConfigProvider) {
    return new CustomerApprovalService_Factory(baseActivityProvider, vennSharedPreferencesProvider, vennConfigProvider);
  }

  public static CustomerApprovalService newInstance(BaseActivity baseActivity,
      VennSharedPreferences vennSharedPreferences, VennConfig vennConfig) {
    return new CustomerApprovalService(baseActivity, vennSharedPreferences, vennConfig);
  }
}
