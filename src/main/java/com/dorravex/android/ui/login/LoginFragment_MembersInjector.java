/*
 * Supplies a LoginFragment with its fourteen collaborators by implementing Dagger's
 * MembersInjector. Each provider is held in a final field that is set once by the constructor or
 * the static create method. injectMembers pulls one value from every provider and hands it to a
 * matching static setter, which writes straight into a field of the fragment. Because the setters
 * assign LoginFragment fields directly, those fields must stay non-private and in this package;
 * renaming a field or making it private stops this class from compiling. No state is kept between
 * calls beyond the providers themselves.
 */
package com.dorravex.android.ui.login;

import com.dorravex.android.application.ShopifyGraphClientFactory;
import com.dorravex.android.application.VennConfig;
import com.dorravex.android.data.ShopifySharedPreferences;
import com.dorravex.android.data.VennSharedPreferences;
import com.dorravex.android.shopify.ShopifyCreateAccountService;
import com.dorravex.android.shopify.ShopifyForgotPasswordService;
import com.dorravex.android.ui.MainActivityRouter;
import com.dorravex.android.ui.Router;
import com.dorravex.android.ui.TabBarViewModel;
import com.dorravex.android.ui.account.AccountToolbarViewModel;
import com.dorravex.android.ui.account.LoginService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds only providers, not values, so nothing is resolved until injectMembers runs, and one
 * injector can fill any number of fragments.
 */
public final class LoginFragment_MembersInjector implements MembersInjector<LoginFragment> {
  /**
   * Each provider field feeds exactly one fragment field of the same type, and the fourteen
   * provider fields pair one-to-one with the fourteen inject methods below.
   */
  private final Provider<VennConfig> vennConfigProvider;

  private final Provider<VennSharedPreferences> vennSharedPreferencesProvider;

  private final Provider<ShopifySharedPreferences> shopifySharedPreferencesProvider;

  private final Provider<ShopifyGraphClientFactory> shopifyGraphClientFactoryProvider;

  /**
   * The provider and fragment field are named mainScreensRouter while the type is
   * MainActivityRouter, so keep the field, the parameter and the setter in step when renaming any
   * of them.
   */
  private final Provider<MainActivityRouter> mainScreensRouterProvider;

  private final Provider<ShopifyCreateAccountService> shopifyCreateAccountServiceProvider;

  private final Provider<ShopifyForgotPasswordService> shopifyForgotPasswordServiceProvider;

  private final Provider<LoginService> loginServiceProvider;

  private final Provider<Router> routerProvider;

  private final Provider<LoginRouter> loginRouterProvider;

  private final Provider<TabBarViewModel> tabBarViewModelProvider;

  private final Provider<AccountToolbarViewModel> accountToolbarViewModelProvider;

  private final Provider<CustomerService> customerServiceProvider;

  private final Provider<SupportNotificationService> supportNotificationServiceProvider;

  /**
   * Parameter order must match create and the call inside create; because every Provider has a
   * different type argument, a swapped pair fails to compile rather than quietly mixing values.
   */
  public LoginFragment_MembersInjector(Provider<VennConfig> vennConfigProvider,
      Provider<VennSharedPreferences> vennSharedPreferencesProvider,
      Provider<ShopifySharedPreferences> shopifySharedPreferencesProvider,
      Provider<ShopifyGraphClientFactory> shopifyGraphClientFactoryProvider,
      Provider<MainActivityRouter> mainScreensRouterProvider,
      Provider<ShopifyCreateAccountService> shopifyCreateAccountServiceProvider,
      Provider<ShopifyForgotPasswordService> shopifyForgotPasswordServiceProvider,
      Provider<LoginService> loginServiceProvider, Provider<Router> routerProvider,
      Provider<LoginRouter> loginRouterProvider, Provider<TabBarViewModel> tabBarViewModelProvider,
      Provider<AccountToolbarViewModel> accountToolbarViewModelProvider,
      Provider<CustomerService> customerServiceProvider,
      Provider<SupportNotificationService> supportNotificationServiceProvider) {
    // Plain assignments with no null checks, so a null provider is accepted here and only fails
    // with a NullPointerException when injectMembers calls get on it.
    this.vennConfigProvider = vennConfigProvider;
    this.vennSharedPreferencesProvider = vennSharedPreferencesProvider;
    this.shopifySharedPreferencesProvider = shopifySharedPreferencesProvider;
    this.shopifyGraphClientFactoryProvider = shopifyGraphClientFactoryProvider;
    this.mainScreensRouterProvider = mainScreensRouterProvider;
    this.shopifyCreateAccountServiceProvider = shopifyCreateAccountServiceProvider;
    this.shopifyForgotPasswordServiceProvider = shopifyForgotPasswordServiceProvider;
    this.loginServiceProvider = loginServiceProvider;
    this.routerProvider = routerProvider;
    this.loginRouterProvider = loginRouterProvider;
    this.tabBarViewModelProvider = tabBarViewModelProvider;
    this.accountToolbarViewModelProvider = accountToolbarViewModelProvider;
    this.customerServiceProvider = customerServiceProvider;
    this.supportNotificationServiceProvider = supportNotificationServiceProvider;
  }

  /**
   * Static entry point that returns the interface type, so callers depend on
   * MembersInjector<LoginFragment> rather than on this class; it adds nothing beyond calling the
   * constructor.
   */
  public static MembersInjector<LoginFragment> create(Provider<VennConfig> vennConfigProvider,
      Provider<VennSharedPreferences> vennSharedPreferencesProvider,
      Provider<ShopifySharedPreferences> shopifySharedPreferencesProvider,
      Provider<ShopifyGraphClientFactory> shopifyGraphClientFactoryProvider,
      Provider<MainActivityRouter> mainScreensRouterProvider,
      Provider<ShopifyCreateAccountService> shopifyCreateAccountServiceProvider,
      Provider<ShopifyForgotPasswordService> shopifyForgotPasswordServiceProvider,
      Provider<LoginService> loginServiceProvider, Provider<Router> routerProvider,
      Provider<LoginRouter> loginRouterProvider, Provider<TabBarViewModel> tabBarViewModelProvider,
      Provider<AccountToolbarViewModel> accountToolbarViewModelProvider,
      Provider<CustomerService> customerServiceProvider,
      Provider<SupportNotificationService> supportNotificationServiceProvider) {
    return new LoginFragment_MembersInjector(vennConfigProvider, vennSharedPreferencesProvider, shopifySharedPreferencesProvider, shopifyGraphClientFactoryProvider, mainScreensRouterProvider, shopifyCreateAccountServiceProvider, shopifyForgotPasswordServiceProvider, loginServiceProvider, routerProvider, loginRouterProvider, tabBarViewModelProvider, accountToolbarViewModelProvider, customerServiceProvider, supportNotificationServiceProvider);
  }

  /**
   * Calls get once per provider for each fragment, in field declaration order, so every injection
   * asks each provider afresh; whether that yields a shared object or a new one is decided by the
   * provider, not here.
   */
  @Override
  public void injectMembers(LoginFragment instance) {
    // If any get call throws, the fields assigned before it stay set and the fields after it keep
    // their previous values, leaving the fragment partly injected; a null fragment fails here,
    // after vennConfigProvider.get has already run.
    injectVennConfig(instance, vennConfigProvider.get());
    injectVennSharedPreferences(instance, vennSharedPreferencesProvider.get());
    injectShopifySharedPreferences(instance, shopifySharedPreferencesProvider.get());
    injectShopifyGraphClientFactory(instance, shopifyGraphClientFactoryProvider.get());
    injectMainScreensRouter(instance, mainScreensRouterProvider.get());
    injectShopifyCreateAccountService(instance, shopifyCreateAccountServiceProvider.get());
    injectShopifyForgotPasswordService(instance, shopifyForgotPasswordServiceProvider.get());
    injectLoginService(instance, loginServiceProvider.get());
    injectRouter(instance, routerProvider.get());
    injectLoginRouter(instance, loginRouterProvider.get());
    injectTabBarViewModel(instance, tabBarViewModelProvider.get());
    injectAccountToolbarViewModel(instance, accountToolbarViewModelProvider.get());
    injectCustomerService(instance, customerServiceProvider.get());
    // Last assignment; adding a dependency to the fragment needs a provider field, a constructor
    // and create parameter, a line in this method and a setter, or the new field stays unset.
    injectSupportNotificationService(instance, supportNotificationServiceProvider.get());
  }

  /**
   * The static setters can be called without an injector instance, setting one field from a value
   * the caller already holds; each overwrites any earlier value and accepts null.
   */
  public static void injectVennConfig(LoginFragment instance, VennConfig vennConfig) {
    instance.vennConfig = vennConfig;
  }

  public static void injectVennSharedPreferences(LoginFragment instance,
      VennSharedPreferences vennSharedPreferences) {
    instance.vennSharedPreferences = vennSharedPreferences;
  }

  public static void injectShopifySharedPreferences(LoginFragment instance,
      ShopifySharedPreferences shopifySharedPreferences) {
    instance.shopifySharedPreferences = shopifySharedPreferences;
  }

  public static void injectShopifyGraphClientFactory(LoginFragment instance,
      ShopifyGraphClientFactory shopifyGraphClientFactory) {
    instance.shopifyGraphClientFactory = shopifyGraphClientFactory;
  }

  public static void injectMainScreensRouter(LoginFragment instance,
      MainActivityRouter mainScreensRouter) {
    instance.mainScreensRouter = mainScreensRouter;
  }

  public static void injectShopifyCreateAccountService(LoginFragment instance,
      ShopifyCreateAccountService shopifyCreateAccountService) {
    instance.shopifyCreateAccountService = shopifyCreateAccountService;
  }

  public static void injectShopifyForgotPasswordService(LoginFragment instance,
      ShopifyForgotPasswordService shopifyForgotPasswordService) {
    instance.shopifyForgotPasswordService = shopifyForgotPasswordService;
  }

  public static void injectLoginService(LoginFragment instance, LoginService loginService) {
    instance.loginService = loginService;
  }

  /**
   * Router, loginRouter and mainScreensRouter are three separate fields with three separate
   * providers, so setting one never touches the others.
   */
  public static void injectRouter(LoginFragment instance, Router router) {
    instance.router = router;
  }

  public static void injectLoginRouter(LoginFragment instance, LoginRouter loginRouter) {
    instance.loginRouter = loginRouter;
  }

  public static void injectTabBarViewModel(LoginFragment instance,
      TabBarViewModel tabBarViewModel) {
    instance.tabBarViewModel = tabBarViewModel;
  }

  public static void injectAccountToolbarViewModel(LoginFragment instance,
      AccountToolbarViewModel accountToolbarViewModel) {
    instance.accountToolbarViewModel = accountToolbarViewModel;
  }

  public static void injectCustomerService(LoginFragment instance,
      CustomerService customerService) {
    instance.customerService = customerService;
  }

  public static void injectSupportNotificationService(LoginFragment instance,
      SupportNotificationService supportNotificationService) {
    instance.supportNotificationService = supportNotificationService;
  }
}
