/*
 * Fills the eight dependency fields of a HomeFragment from eight providers. A caller builds the
 * injector once, through create or the constructor, which only keeps the providers. It then calls
 * injectMembers on a fragment. That call asks each provider for a value and passes it to the
 * matching static setter, which writes the fragment's field directly. The static setters can also
 * be called on their own to set one field without any provider. Nothing is cached here, so a
 * second injectMembers call asks every provider again.
 */
package com.dorravex.android.ui;

import com.dorravex.android.application.InfoConfigService;
import com.dorravex.android.application.VennConfig;
import com.dorravex.android.ui.data.ProductsService;
import com.dorravex.android.ui.module.ModuleFactory;
import com.dorravex.android.ui.module.widget.ButtonLinker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  /**
   * Providers are stored, not resolved, so building the injector does no dependency work; get()
   * runs only inside injectMembers.
   */
  private final Provider<VennConfig> vennConfigProvider;

  private final Provider<ModuleFactory> moduleFactoryProvider;

  private final Provider<HomePageRouter> homePageRouterProvider;

  private final Provider<ButtonLinker> buttonLinkerProvider;

  private final Provider<InfoConfigService> infoConfigServiceProvider;

  private final Provider<ProductsService> productsServiceProvider;

  private final Provider<ModuleVisibilityService> moduleVisibilityServiceProvider;

  private final Provider<ImagePreferenceContext> imagePreferenceContextProvider;

  /**
   * There are no null checks. A null provider is kept and fails with NullPointerException only
   * when injectMembers calls get() on it.
   */
  public HomeFragment_MembersInjector(Provider<VennConfig> vennConfigProvider,
      Provider<ModuleFactory> moduleFactoryProvider,
      Provider<HomePageRouter> homePageRouterProvider,
      Provider<ButtonLinker> buttonLinkerProvider,
      Provider<InfoConfigService> infoConfigServiceProvider,
      Provider<ProductsService> productsServiceProvider,
      Provider<ModuleVisibilityService> moduleVisibilityServiceProvider,
      Provider<ImagePreferenceContext> imagePreferenceContextProvider) {
    this.vennConfigProvider = vennConfigProvider;
    this.moduleFactoryProvider = moduleFactoryProvider;
    this.homePageRouterProvider = homePageRouterProvider;
    this.buttonLinkerProvider = buttonLinkerProvider;
    this.infoConfigServiceProvider = infoConfigServiceProvider;
    this.productsServiceProvider = productsServiceProvider;
    this.moduleVisibilityServiceProvider = moduleVisibilityServiceProvider;
    this.imagePreferenceContextProvider = imagePreferenceContextProvider;
  }

  public static MembersInjector<HomeFragment> create(Provider<VennConfig> vennConfigProvider,
      Provider<ModuleFactory> moduleFactoryProvider,
      Provider<HomePageRouter> homePageRouterProvider,
      Provider<ButtonLinker> buttonLinkerProvider,
      Provider<InfoConfigService> infoConfigServiceProvider,
      Provider<ProductsService> productsServiceProvider,
      Provider<ModuleVisibilityService> moduleVisibilityServiceProvider,
      Provider<ImagePreferenceContext> imagePreferenceContextProvider) {
    // Arguments pass through in the constructor's parameter order. Every parameter has a distinct
    // type, so a reordering fails to compile instead of wiring the wrong dependency.
    return new HomeFragment_MembersInjector(vennConfigProvider, moduleFactoryProvider, homePageRouterProvider, buttonLinkerProvider, infoConfigServiceProvider, productsServiceProvider, moduleVisibilityServiceProvider, imagePreferenceContextProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    // Fields are set one after another in this order. If a provider throws, the fields above are
    // already assigned and the ones below keep their prior values. Whether each value is fresh or
    // shared depends on that provider's own binding.
    injectVennConfig(instance, vennConfigProvider.get());
    injectModuleFactory(instance, moduleFactoryProvider.get());
    injectHomePageRouter(instance, homePageRouterProvider.get());
    injectButtonLinker(instance, buttonLinkerProvider.get());
    injectInfoConfigService(instance, infoConfigServiceProvider.get());
    injectProductsService(instance, productsServiceProvider.get());
    injectModuleVisibilityService(instance, moduleVisibilityServiceProvider.get());
    injectImagePreferenceContext(instance, imagePreferenceContextProvider.get());
  }

  public static void injectVennConfig(HomeFragment instance, VennConfig vennConfig) {
    // Writes the field directly, so HomeFragment's field must be visible from this package. A null
    // argument is stored as is.
    instance.vennConfig = vennConfig;
  }

  public static void injectModuleFactory(HomeFragment instance, ModuleFactory moduleFactory) {
    instance.moduleFactory = moduleFactory;
  }

  public static void injectHomePageRouter(HomeFragment instance,
      HomePageRouter homePageRouter) {
    instance.homePageRouter = homePageRouter;
  }

  public static void injectButtonLinker(HomeFragment instance, ButtonLinker buttonLinker) {
    instance.buttonLinker = buttonLinker;
  }

  public static void injectInfoConfigService(HomeFragment instance,
      InfoConfigService infoConfigService) {
    instance.infoConfigService = infoConfigService;
  }

  public static void injectProductsService(HomeFragment instance,
      ProductsService productsService) {
    instance.productsService = productsService;
  }

  public static void injectModuleVisibilityService(HomeFragment instance,
      ModuleVisibilityService moduleVisibilityService) {
    instance.moduleVisibilityService = moduleVisibilityService;
  }

  public static void injectImagePreferenceContext(HomeFragment instance,
      ImagePreferenceContext imagePreferenceContext) {
    // This is the last setter injectMembers reaches, so this field is set only after all seven
    // others succeed.
    instance.imagePreferenceContext = imagePreferenceContext;
  }
}
