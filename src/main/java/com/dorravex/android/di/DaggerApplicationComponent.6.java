package com.dorravex.android.di;
import com.dorravex.android.application.InfoConfigService;
import com.dorravex.android.application.ShopifyGraphClientFactory;
import com.dorravex.android.application.VennConfig;
import com.dorravex.android.data.ShopifySharedPreferences;
import com.dorravex.android.data.VennSharedPreferences;
import com.dorravex.android.model.config.Typefaces;
import com.dorravex.android.ui.HomeFragment;
import com.dorravex.android.ui.HomeFragment_MembersInjector;
import com.dorravex.android.ui.HomePageRouter;
import com.dorravex.android.ui.ImagePreferenceContext;
import com.dorravex.android.ui.TabBarViewModel;
import com.dorravex.android.ui.account.AccountAddressFragment;
import com.dorravex.android.ui.account.AccountAddressFragment_MembersInjector;
import com.dorravex.android.ui.account.AccountDetailsFragment;
import com.dorravex.android.ui.account.AccountDetailsFragment_MembersInjector;
import com.dorravex.android.ui.account.OrdersFragment;
import com.dorravex.android.ui.account.OrdersFragment_MembersInjector;
import com.dorravex.android.ui.blog.BlogCategoryFragment;
import com.dorravex.android.ui.blog.BlogCategoryFragment_MembersInjector;
import com.dorravex.android.ui.blog.BlogFragment;
import com.dorravex.android.ui.blog.BlogFragment_MembersInjector;
import com.dorravex.android.ui.blog.BlogPostFragment;
import com.dorravex.android.ui.blog.BlogPostFragment_MembersInjector;
import com.dorravex.android.ui.blog.BlogService;
import com.dorravex.android.ui.blog.BlogWithCategoriesFragment;
import com.dorravex.android.ui.blog.BlogWithCategoriesFragment_MembersInjector;
import com.dorravex.android.ui.bookmarks.BookmarksFragment;
import com.dorravex.android.ui.bookmarks.BookmarksFragment_MembersInjector;
import com.dorravex.android.ui.brands.BrandsFragment;
import com.dorravex.android.ui.brands.BrandsFragment_MembersInjector;
import com.dorravex.android.ui.brands.BrandsService;
import com.dorravex.android.ui.brands.BrandsTabsFragment;
import com.dorravex.android.ui.brands.BrandsTabsFragment_MembersInjector;
import com.dorravex.android.ui.category.CategoryFragment;
import com.dorravex.android.ui.category.CategoryFragment_MembersInjector;
import com.dorravex.android.ui.category.ProductCellRowContext;
import com.dorravex.android.ui.data.CategoriesService;
import com.dorravex.android.ui.data.ProductsService;
import com.dorravex.android.ui.discover.CategoriesFragment;
import com.dorravex.android.ui.discover.CategoriesFragment_MembersInjector;
import com.dorravex.android.ui.discover.DiscoverFragment;
import com.dorravex.android.ui.discover.DiscoverFragment_MembersInjector;
import com.dorravex.android.ui.discover.SeachBarView;
import com.dorravex.android.ui.discover.SeachBarView_MembersInjector;
import com.dorravex.android.ui.discover.SplitDiscoverFragment;
import com.dorravex.android.ui.discover.SplitDiscoverFragment_MembersInjector;
import com.dorravex.android.ui.discover.SubCategoryFragment;
import com.dorravex.android.ui.discover.SubCategoryFragment_MembersInjector;
import com.dorravex.android.ui.login.CustomerRegistrationFragment;
import com.dorravex.android.ui.login.CustomerRegistrationFragment_MembersInjector;
import com.dorravex.android.ui.login.CustomerRegistrationService;
import com.dorravex.android.ui.login.CustomerService;
import com.dorravex.android.ui.login.LoginFragment;
import com.dorravex.android.ui.login.LoginFragment_MembersInjector;
import com.dorravex.android.ui.login.WelcomeFragment;
import com.dorravex.android.ui.login.WelcomeFragment_MembersInjector;
import com.dorravex.android.ui.module.widget.VProductGrid;
import com.dorravex.android.ui.module.widget.VProductGrid_MembersInjector;
import com.dorravex.android.ui.module.widget.VProductTags;
import com.dorravex.android.ui.module.widget.VProductTags_MembersInjector;
import com.dorravex.android.ui.product.GalleryActivity;
import com.dorravex.android.ui.product.GalleryActivity_MembersInjector;
import com.dorravex.android.ui.product.ProductContext;
import com.dorravex.android.ui.product.ProductGalleryPositionTracker;

import javax.inject.Provider;

/**
 * Root component. It keeps one Provider per application-level binding, and the nested activity
 * component reads these same providers, so every activity resolves through the same
 * application-wide sources.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {

  /**
   * Whether get() returns one shared object or a new one each time depends on each binding's
   * scope, not on this class.
   */
  private Provider<VennConfig> vennConfigProvider;

  private Provider<InfoConfigService> infoConfigServiceProvider;

  private Provider<Typefaces> typefacesProvider;

  private Provider<VennSharedPreferences> vennSharedPreferencesProvider;

  private Provider<ShopifySharedPreferences> shopifySharedPreferencesProvider;

  private Provider<ShopifyGraphClientFactory> shopifyGraphClientFactoryProvider;

  private Provider<ProductsService> productsServiceProvider;

  private Provider<ProductGalleryPositionTracker> productGalleryPositionTrackerProvider;

  private Provider<ImagePreferenceContext> imagePreferenceContextProvider;

  private Provider<CustomerService> customerServiceProvider;

  private Provider<BlogService> blogServiceProvider;

  private Provider<BrandsService> brandsServiceProvider;

  private Provider<ProductCellRowContext> productCellRowContextProvider;

  private Provider<CategoriesService> categoriesServiceProvider;

  private Provider<TabBarViewModel> tabBarViewModelProvider;

  private Provider<CustomerRegistrationService> customerRegistrationServiceProvider;

  /**
   * Inner, not static, so its injector methods can reach the outer providers and the outer getters
   * through DaggerApplicationComponent.this. Each instance is tied to the ActivityModule it holds.
   */
  private final class ActivityComponentImpl implements ActivityComponent {
    /**
     * Supplies the base activity to views that need it. It is final, so a component never switches
     * to another activity.
     */
    private final ActivityModule activityModule;

    /**
     * These providers live here rather than on the outer class, so each activity component has its
     * own product context and home page router providers instead of sharing them across
     * activities.
     */
    private Provider<ProductContext> productContextProvider;

    private Provider<HomePageRouter> homePageRouterProvider;

    /**
     * Each inject method fills the fields of an instance that already exists and returns that same
     * instance, so a caller can inject and keep using the object in one expression. Nothing is
     * constructed here.
     */
    private VProductGrid injectVProductGrid(VProductGrid instance) {
      // Dependencies are looked up when this method runs, not when the component is built, so an
      // object injected later gets whatever the provider yields at that moment.
      VProductGrid_MembersInjector.injectProductsService(instance, productsServiceProvider.get());
      // The grid receives this component's activity, so it must be injected from the component of
      // the activity it lives in.
      VProductGrid_MembersInjector.injectBaseActivity(instance, ActivityModule_ProvideBaseActivityFactory.provideBaseActivity(activityModule));
      return instance;
    }

    private GalleryActivity injectGalleryActivity(GalleryActivity instance) {
      GalleryActivity_MembersInjector.injectProductsService(instance, productsServiceProvider.get());
      GalleryActivity_MembersInjector.injectGalleryPositionTracker(instance, productGalleryPositionTrackerProvider.get());
      GalleryActivity_MembersInjector.injectImagePreferenceContext(instance, imagePreferenceContextProvider.get());
      return instance;
    }

    private WelcomeFragment injectWelcomeFragment(WelcomeFragment instance) {
      WelcomeFragment_MembersInjector.injectVennConfig(instance, vennConfigProvider.get());
      WelcomeFragment_MembersInjector.injectLoginRouter(instance, getLoginRouter());
      WelcomeFragment_MembersInjector.injectTypefaces(instance, typefacesProvider.get());
      WelcomeFragment_MembersInjector.injectRouter(instance, getRouter());
      return instance;
    }

    /**
     * Home mixes application-wide values with activity-level ones. The router comes from this
     * component's own provider, so two activities do not share one router provider.
     */
    private HomeFragment injectHomeFragment(HomeFragment instance) {
      HomeFragment_MembersInjector.injectVennConfig(instance, vennConfigProvider.get());
      HomeFragment_MembersInjector.injectModuleFactory(instance, getModuleFactory());
      HomeFragment_MembersInjector.injectHomePageRouter(instance, homePageRouterProvider.get());
      HomeFragment_MembersInjector.injectButtonLinker(instance, getButtonLinker());
      HomeFragment_MembersInjector.injectInfoConfigService(instance, infoConfigServiceProvider.get());
      HomeFragment_MembersInjector.injectProductsService(instance, productsServiceProvider.get());
      HomeFragment_MembersInjector.injectModuleVisibilityService(instance, getModuleVisibilityService());
      HomeFragment_MembersInjector.injectImagePreferenceContext(instance, imagePreferenceContextProvider.get());
      return instance;
    }

    /**
     * Account details and login both take the forgot-password and support notification services
     * from the same getters, so changing either getter changes both screens.
     */
    private AccountDetailsFragment injectAccountDetailsFragment(AccountDetailsFragment instance) {
      AccountDetailsFragment_MembersInjector.injectVennConfig(instance, vennConfigProvider.get());
      AccountDetailsFragment_MembersInjector.injectRouter(instance, getRouter());
      AccountDetailsFragment_MembersInjector.injectVennSharedPreferences(instance, vennSharedPreferencesProvider.get());
      AccountDetailsFragment_MembersInjector.injectShopifyForgotPasswordService(instance, getShopifyForgotPasswordService());
      AccountDetailsFragment_MembersInjector.injectCustomerService(instance, customerServiceProvider.get());
      AccountDetailsFragment_MembersInjector.injectSupportNotificationService(instance, getSupportNotificationService());
      return instance;
    }

    private CategoryFragment injectCategoryFragment(CategoryFragment instance) {
      CategoryFragment_MembersInjector.injectProductsService(instance, productsServiceProvider.get());
      CategoryFragment_MembersInjector.injectCategoriesService(instance, categoriesServiceProvider.get());
      CategoryFragment_MembersInjector.injectVennConfig(instance, vennConfigProvider.get());
      CategoryFragment_MembersInjector.injectRouter(instance, getRouter());
      CategoryFragment_MembersInjector.injectProductCellRowContext(instance, productCellRowContextProvider.get());
      CategoryFragment_MembersInjector.injectImagePreferenceContext(instance, imagePreferenceContextProvider.get());
      return instance;
    }

    private BrandsFragment injectBrandsFragment(BrandsFragment instance) {
      BrandsFragment_MembersInjector.injectVennConfig(instance, vennConfigProvider.get());
      BrandsFragment_MembersInjector.injectBrandsService(instance, brandsServiceProvider.get());
      // Brands, brand tabs, blog, blog with categories, bookmarks and login all take the tab bar
      // view model from one application-level provider. If that binding is shared, they all see
      // the same state.
      BrandsFragment_MembersInjector.injectTabBarViewModel(instance, tabBarViewModelProvider.get());
      return instance;
    }

    private BrandsTabsFragment injectBrandsTabsFragment(BrandsTabsFragment instance) {
      BrandsTabsFragment_MembersInjector.injectRouter(instance, getRouter());
      BrandsTabsFragment_MembersInjector.injectVennConfig(instance, vennConfigProvider.get());
      BrandsTabsFragment_MembersInjector.injectBrandsService(instance, brandsServiceProvider.get());
      BrandsTabsFragment_MembersInjector.injectTabBarViewModel(instance, tabBarViewModelProvider.get());
      return instance;
    }

    private BlogFragment injectBlogFragment(BlogFragment instance) {
      BlogFragment_MembersInjector.injectVennConfig(instance, vennConfigProvider.get());
      BlogFragment_MembersInjector.injectBlogService(instance, blogServiceProvider.get());
      BlogFragment_MembersInjector.injectTabBarViewModel(instance, tabBarViewModelProvider.get());
      return instance;
    }

    private SeachBarView injectSeachBarView(SeachBarView instance) {
      SeachBarView_MembersInjector.injectRouter(instance, getRouter());
      // This is the same activity reference the product grid gets. A search bar injected from
      // another activity's component would hold that other activity.
      SeachBarView_MembersInjector.injectActivity(instance, ActivityModule_ProvideBaseActivityFactory.provideBaseActivity(activityModule));
      SeachBarView_MembersInjector.injectVennConfig(instance, vennConfigProvider.get());
      return instance;
    }

    private VProductTags injectVProductTags(VProductTags instance) {
      VProductTags_MembersInjector.injectVennConfig(instance, vennConfigProvider.get());
      // Product context comes from this component's own provider, so tags in different activities
      // do not read through one shared provider.
      VProductTags_MembersInjector.injectProductContext(instance, productContextProvider.get());
      return instance;
    }

    private BlogWithCategoriesFragment injectBlogWithCategoriesFragment(BlogWithCategoriesFragment instance) {
      BlogWithCategoriesFragment_MembersInjector.injectVennConfig(instance, vennConfigProvider.get());
      BlogWithCategoriesFragment_MembersInjector.injectTabBarViewModel(instance, tabBarViewModelProvider.get());
      return instance;
    }

    private BlogCategoryFragment injectBlogCategoryFragment(BlogCategoryFragment instance) {
      BlogCategoryFragment_MembersInjector.injectVennConfig(instance, vennConfigProvider.get());
      BlogCategoryFragment_MembersInjector.injectBlogService(instance, blogServiceProvider.get());
      return instance;
    }

    private BlogPostFragment injectBlogPostFragment(BlogPostFragment instance) {
      BlogPostFragment_MembersInjector.injectVennConfig(instance, vennConfigProvider.get());
      BlogPostFragment_MembersInjector.injectBlogService(instance, blogServiceProvider.get());
      BlogPostFragment_MembersInjector.injectCategoriesService(instance, categoriesServiceProvider.get());
      BlogPostFragment_MembersInjector.injectProductsService(instance, productsServiceProvider.get());
      BlogPostFragment_MembersInjector.injectRouter(instance, getRouter());
      // The constants, and further down the account-creation and login services, are taken
      // explicitly from the outer component. That makes them application-level values, not tied to
      // this activity.
      BlogPostFragment_MembersInjector.injectAppConstants(instance, DaggerApplicationComponent.this.getAppConstants());
      BlogPostFragment_MembersInjector.injectConstants(instance, DaggerApplicationComponent.this.getConstants());
      return instance;
    }

    private AccountAddressFragment injectAccountAddressFragment(AccountAddressFragment instance) {
      AccountAddressFragment_MembersInjector.injectVennConfig(instance, vennConfigProvider.get());
      AccountAddressFragment_MembersInjector.injectRouter(instance, getRouter());
      AccountAddressFragment_MembersInjector.injectVennSharedPreferences(instance, vennSharedPreferencesProvider.get());
      AccountAddressFragment_MembersInjector.injectCustomerService(instance, customerServiceProvider.get());
      return instance;
    }

    private DiscoverFragment injectDiscoverFragment(DiscoverFragment instance) {
      DiscoverFragment_MembersInjector.injectRouter(instance, getRouter());
      DiscoverFragment_MembersInjector.injectVennConfig(instance, vennConfigProvider.get());
      DiscoverFragment_MembersInjector.injectImagePreferenceContext(instance, imagePreferenceContextProvider.get());
      return instance;
    }

    private SplitDiscoverFragment injectSplitDiscoverFragment(SplitDiscoverFragment instance) {
      SplitDiscoverFragment_MembersInjector.injectRouter(instance, getRouter());
      SplitDiscoverFragment_MembersInjector.injectVennConfig(instance, vennConfigProvider.get());
      return instance;
    }

    /**
     * This fragment needs only the config. Any other field it reads needs its own call here.
     */
    private SubCategoryFragment injectSubCategoryFragment(SubCategoryFragment instance) {
      SubCategoryFragment_MembersInjector.injectVennConfig(instance, vennConfigProvider.get());
      return instance;
    }

    private CategoriesFragment injectCategoriesFragment(CategoriesFragment instance) {
      CategoriesFragment_MembersInjector.injectVennConfig(instance, vennConfigProvider.get());
      CategoriesFragment_MembersInjector.injectVennSharedPreferences(instance, vennSharedPreferencesProvider.get());
      CategoriesFragment_MembersInjector.injectRouter(instance, getRouter());
      return instance;
    }

    private BookmarksFragment injectBookmarksFragment(BookmarksFragment instance) {
      BookmarksFragment_MembersInjector.injectBookmarksService(instance, getBookmarksService());
      BookmarksFragment_MembersInjector.injectVennConfig(instance, vennConfigProvider.get());
      BookmarksFragment_MembersInjector.injectTabBarViewModel(instance, tabBarViewModelProvider.get());
      BookmarksFragment_MembersInjector.injectProductCellRowContext(instance, productCellRowContextProvider.get());
      return instance;
    }

    private OrdersFragment injectOrdersFragment(OrdersFragment instance) {
      OrdersFragment_MembersInjector.injectOrdersService(instance, getOrdersService());
      OrdersFragment_MembersInjector.injectVennSharedPreferences(instance, vennSharedPreferencesProvider.get());
      return instance;
    }

    /**
     * This is the widest injector, with fourteen dependencies. They cover both shared preference
     * stores, the graph client factory and three routers. Each field the login screen reads needs
     * a matching call here.
     */
    private LoginFragment injectLoginFragment(LoginFragment instance) {
      LoginFragment_MembersInjector.injectVennConfig(instance, vennConfigProvider.get());
      LoginFragment_MembersInjector.injectVennSharedPreferences(instance, vennSharedPreferencesProvider.get());
      LoginFragment_MembersInjector.injectShopifySharedPreferences(instance, shopifySharedPreferencesProvider.get());
      LoginFragment_MembersInjector.injectShopifyGraphClientFactory(instance, shopifyGraphClientFactoryProvider.get());
      LoginFragment_MembersInjector.injectMainScreensRouter(instance, getMainActivityRouter());
      LoginFragment_MembersInjector.injectShopifyCreateAccountService(instance, DaggerApplicationComponent.this.getShopifyCreateAccountService());
      LoginFragment_MembersInjector.injectShopifyForgotPasswordService(instance, getShopifyForgotPasswordService());
      LoginFragment_MembersInjector.injectLoginService(instance, DaggerApplicationComponent.this.getLoginService());
      LoginFragment_MembersInjector.injectRouter(instance, getRouter());
      LoginFragment_MembersInjector.injectLoginRouter(instance, getLoginRouter());
      LoginFragment_MembersInjector.injectTabBarViewModel(instance, tabBarViewModelProvider.get());
      LoginFragment_MembersInjector.injectAccountToolbarViewModel(instance, getAccountToolbarViewModel());
      LoginFragment_MembersInjector.injectCustomerService(instance, customerServiceProvider.get());
      LoginFragment_MembersInjector.injectSupportNotificationService(instance, getSupportNotificationService());
      return instance;
    }

    /**
     * Registration shares the account-creation, login and support notification services with the
     * login screen, so a change to how those are provided affects both screens.
     */
    private CustomerRegistrationFragment injectCustomerRegistrationFragment(CustomerRegistrationFragment instance) {
      CustomerRegistrationFragment_MembersInjector.injectVennConfig(instance, vennConfigProvider.get());
      CustomerRegistrationFragment_MembersInjector.injectRouter(instance, getRouter());
      CustomerRegistrationFragment_MembersInjector.injectLoginRouter(instance, getLoginRouter());
      CustomerRegistrationFragment_MembersInjector.injectVennSharedPreferences(instance, vennSharedPreferencesProvider.get());
      CustomerRegistrationFragment_MembersInjector.injectShopifyCreateAccountService(instance, DaggerApplicationComponent.this.getShopifyCreateAccountService());
      CustomerRegistrationFragment_MembersInjector.injectLoginService(instance, DaggerApplicationComponent.this.getLoginService());
      CustomerRegistrationFragment_MembersInjector.injectCustomerRegistrationService(instance, customerRegistrationServiceProvider.get());
      CustomerRegistrationFragment_MembersInjector.injectSupportNotificationService(instance, getSupportNotificationService());
      return instance;
    }
  }
}
