/*
 * Wires four collaborators into an AccountAddressFragment: config, router, Venn preferences and
 * the customer service. The constructor or create captures one provider per dependency.
 * injectMembers then pulls one value from each provider and hands it to the matching static
 * setter, which writes the fragment field directly. Because the setters assign fields from outside
 * the class, those fields on the fragment cannot be private.
 */
package com.dorravex.android.ui.account;

import com.dorravex.android.application.VennConfig;
import com.dorravex.android.data.VennSharedPreferences;
import com.dorravex.android.ui.Router;
import com.dorravex.android.ui.login.CustomerService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountAddressFragment_MembersInjector implements MembersInjector<AccountAddressFragment> {
  private final Provider<VennConfig> vennConfigProvider;

  private final Provider<Router> routerProvider;

  private final Provider<VennSharedPreferences> vennSharedPreferencesProvider;

  private final Provider<CustomerService> customerServiceProvider;

  public AccountAddressFragment_MembersInjector(Provider<VennConfig> vennConfigProvider,
      Provider<Router> routerProvider,
      Provider<VennSharedPreferences> vennSharedPreferencesProvider,
      Provider<CustomerService> customerServiceProvider) {
    this.vennConfigProvider = vennConfigProvider;
    this.routerProvider = routerProvider;
    this.vennSharedPreferencesProvider = vennSharedPreferencesProvider;
    this.customerServiceProvider = customerServiceProvider;
  }

  public static MembersInjector<AccountAddressFragment> create(
      Provider<VennConfig> vennConfigProvider, Provider<Router> routerProvider,
      Provider<VennSharedPreferences> vennSharedPreferencesProvider,
      Provider<CustomerService> customerServiceProvider) {
    return new AccountAddressFragment_MembersInjector(vennConfigProvider, routerProvider, vennSharedPreferencesProvider, customerServiceProvider);
  }

  @Override
  public void injectMembers(AccountAddressFragment instance) {
    // Fields are set in the order written. If a provider throws partway through, the fields before
    // it stay assigned and the later ones keep their old values, so a fragment can be left half
    // wired.
    injectVennConfig(instance, vennConfigProvider.get());
    injectRouter(instance, routerProvider.get());
    injectVennSharedPreferences(instance, vennSharedPreferencesProvider.get());
    injectCustomerService(instance, customerServiceProvider.get());
  }

  /**
   * Public and static, so code that already holds a VennConfig can set just this field without
   * building a whole injector.
   */
  public static void injectVennConfig(AccountAddressFragment instance, VennConfig vennConfig) {
    instance.vennConfig = vennConfig;
  }

  public static void injectRouter(AccountAddressFragment instance, Router router) {
    instance.router = router;
  }

  public static void injectVennSharedPreferences(AccountAddressFragment instance,
      VennSharedPreferences vennSharedPreferences) {
    instance.vennSharedPreferences = vennSharedPreferences;
  }

  public static void injectCustomerService(AccountAddressFragment instance,
      CustomerService customerService) {
    instance.customerService = customerService;
  }
}
