package com.dorravex.android.di;

import android.content.Context;
import com.squareup.moshi.Moshi;
import com.dorravex.android.application.AdjustInitialiser;
import com.dorravex.android.application.CloneStoreDetectAndSwitchService;
import com.dorravex.android.application.LocalFormat;
import com.dorravex.android.application.LocaleUtil;
import com.dorravex.android.application.MainApplication;
import com.dorravex.android.application.MainApplication_MembersInjector;
import com.dorravex.android.application.MessagingService;
import com.dorravex.android.application.MessagingService_MembersInjector;
import com.dorravex.android.application.ShopifyGraphClientFactory;
import com.dorravex.android.application.VennConfig;
import com.dorravex.android.data.BookmarkRepository;
import com.dorravex.android.data.LocaleSharedPreferences;
import com.dorravex.android.data.ShopifySharedPreferences;
import com.dorravex.android.data.VennSharedPreferences;
import com.dorravex.android.network.ProIPEndpoint;
import com.dorravex.android.shopify.ShopifyForgotPasswordService;
import com.dorravex.android.ui.HomeFragment;
import com.dorravex.android.ui.HomePageRouter;
import com.dorravex.android.ui.HomePageRouter_Factory;
import com.dorravex.android.ui.MainActivity;
import com.dorravex.android.ui.MainActivityRouter;
import com.dorravex.android.ui.ModuleVisibilityService;
import com.dorravex.android.ui.Router;
import com.dorravex.android.ui.SplashActivity;
import com.dorravex.android.ui.account.AccountActivity;
import com.dorravex.android.ui.account.AccountAddressFragment;
import com.dorravex.android.ui.account.AccountCreditFragment;
import com.dorravex.android.ui.account.AccountDetailsFragment;
import com.dorravex.android.ui.account.AccountFragment;
import com.dorravex.android.ui.account.AccountToolbarViewModel;
import com.dorravex.android.ui.account.AuctionBidsFragment;
import com.dorravex.android.ui.account.CustomerApprovalService;
import com.dorravex.android.ui.account.LoyaltyLionRequestFactory;
import com.dorravex.android.ui.account.OrdersFragment;
import com.dorravex.android.ui.account.OrdersService;
import com.dorravex.android.ui.account.SettingsFragment;
import com.dorravex.android.ui.basket.BasketRepository;
import com.dorravex.android.ui.basket.BasketService;
import com.dorravex.android.ui.basket.CheckoutActivity;
import com.dorravex.android.ui.basket.CheckoutActivityV2;
import com.dorravex.android.ui.basket.CheckoutService;
import com.dorravex.android.ui.basket.CheckoutSummaryService;
import com.dorravex.android.ui.basket.CreditCheckoutReviewActivity;
import com.dorravex.android.ui.basket.TotalCostService;
import com.dorravex.android.ui.dorsator.DorsaTorFragment;
import com.dorravex.android.ui.blog.BlogCategoryFragment;
import com.dorravex.android.ui.blog.BlogFragment;
import com.dorravex.android.ui.blog.BlogPostFragment;
import com.dorravex.android.ui.blog.BlogWithCategoriesFragment;
import com.dorravex.android.ui.bookmarks.BookmarkVariantBottomSheetActivity;
import com.dorravex.android.ui.bookmarks.BookmarksFragment;
import com.dorravex.android.ui.bookmarks.BookmarksService;
import com.dorravex.android.ui.brands.BrandsFragment;
import com.dorravex.android.ui.brands.BrandsTabsFragment;
import com.dorravex.android.ui.category.CategoryActivity;
import com.dorravex.android.ui.category.CategoryFragment;
import com.dorravex.android.ui.common.ShareUtil;
import com.dorravex.android.ui.common.util.AddToBasketViewUtil;
import com.dorravex.android.ui.common.util.CommonDialogs;
import com.dorravex.android.ui.common.util.PriceColorUtils;
import com.dorravex.android.ui.common.util.PriceTextUtils;
import com.dorravex.android.ui.common.widget.BookmarkToolbarButtonView;
import com.dorravex.android.ui.common.widget.SideBarButtonView;
import com.dorravex.android.ui.common.widget.VennButton;
import com.dorravex.android.ui.data.ProductsService;
import com.dorravex.android.ui.discover.CategoriesFragment;
import com.dorravex.android.ui.discover.DiscoverFragment;
import com.dorravex.android.ui.discover.FilterActivity;
import com.dorravex.android.ui.discover.ZalrizoProductsActivity;
import com.dorravex.android.ui.discover.RecentlyViewedActivity;
import com.dorravex.android.ui.discover.SeachBarView;
import com.dorravex.android.ui.discover.SearchActivity;
import com.dorravex.android.ui.discover.SplitDiscoverFragment;
import com.dorravex.android.ui.discover.SubCategoryFragment;
import com.dorravex.android.ui.login.BusinessRegistrationFragment;
import com.dorravex.android.ui.login.CustomerRegistrationFragment;
import com.dorravex.android.ui.login.LocationPickerActivity;
import com.dorravex.android.ui.login.LoginActivity;
import com.dorravex.android.ui.login.LoginFragment;
import com.dorravex.android.ui.login.LoginRouter;
import com.dorravex.android.ui.login.SupportNotificationService;
import com.dorravex.android.ui.login.WelcomeFragment;
import com.dorravex.android.ui.module.ModuleFactory;
import com.dorravex.android.ui.module.widget.ButtonLinker;
import com.dorravex.android.ui.module.widget.ColorOptionButton;
import com.dorravex.android.ui.module.widget.VMultiBidPicker;
import com.dorravex.android.ui.module.widget.VProductGrid;
import com.dorravex.android.ui.module.widget.VProductTags;
import com.dorravex.android.ui.product.GalleryActivity;
import com.dorravex.android.ui.product.ProductActivity;
import com.dorravex.android.ui.product.ProductContext;
import com.dorravex.android.ui.product.ProductContext_Factory;
import com.dorravex.android.ui.product.ProductVariationContext;
import com.dorravex.android.ui.product.ProductVariationContext_Factory;
import com.dorravex.android.ui.product.QuantitySelectorContext;
import com.dorravex.android.ui.product.QuantitySelectorContext_Factory;
import com.dorravex.android.ui.product.QuickAddBottomSheetActivity;
import com.dorravex.android.ui.product.QuickAddBottomSheetActivityV2;
import com.dorravex.android.ui.product.RecentlyViewedService;
import com.dorravex.android.ui.product.RestockNotificationBottomSheetActivity;
import com.dorravex.android.ui.webview.CheckoutWebViewFragment;
import com.dorravex.android.ui.webview.WebViewFragment;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Root component. Its providers are shared by every activity component it creates, so each outer
 * provider must be set before activityComponentBuilder() is used; the inner class reads them
 * without null checks.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  private Provider<Context> provideContextProvider;

  private Provider<Moshi> provideMoshiProvider;

  private Provider<VennSharedPreferences> vennSharedPreferencesProvider;

  private Provider<ShopifyGraphClientFactory> shopifyGraphClientFactoryProvider;

  private Provider<BookmarkRepository> bookmarkRepositoryProvider;

  private Provider<BasketRepository> basketRepositoryProvider;

  private Provider<BasketService> basketServiceProvider;

  private Provider<ShopifySharedPreferences> shopifySharedPreferencesProvider;

  private Provider<LocaleSharedPreferences> localeSharedPreferencesProvider;

  private Provider<LocaleUtil> localeUtilProvider;

  private Provider<AdjustInitialiser> adjustInitialiserProvider;

  private Provider<ProductsService> productsServiceProvider;

  private Provider<VennConfig> vennConfigProvider;

  /**
   * Field injection only: the application instance is created elsewhere and handed in here to have
   * its members filled.
   */
  @Override
  public void inject(MainApplication mainApplication) {
    injectMainApplication(mainApplication);
  }

  @Override
  public void inject(MessagingService service) {
    this.injectMessagingService(service);
  }

  @Override
  public ActivityComponent.Builder activityComponentBuilder() {
    return new ActivityComponentBuilder();
  }

  /**
   * VennSharedPreferences and the app constants are resolved now, at injection time, while
   * AdjustInitialiser is wrapped so that nothing is built until the application first asks for it.
   */
  private MainApplication injectMainApplication(MainApplication instance) {
    MainApplication_MembersInjector.injectVennSharedPreferences(
        instance, vennSharedPreferencesProvider.get());
    MainApplication_MembersInjector.injectAppConstants(instance, getAppConstants());
    // DoubleCheck.lazy defers adjustInitialiserProvider.get() until the first Lazy.get() and then
    // returns that same instance on every later call, so the initialiser is built at most once per
    // application instance.
    MainApplication_MembersInjector.injectAdjustInitialiser(
        instance, DoubleCheck.lazy(adjustInitialiserProvider));
    return instance;
  }

  /**
   * Same preferences and constants as the application gets, but no AdjustInitialiser; the service
   * never receives one here.
   */
  private MessagingService injectMessagingService(MessagingService instance) {
    MessagingService_MembersInjector.injectVennSharedPreferences(instance, vennSharedPreferencesProvider.get());
    MessagingService_MembersInjector.injectAppConstants(instance, getAppConstants());
    return instance;
  }

  /**
   * Per-activity graph. It is an inner class so it can read the root providers directly; anything
   * obtained through the DoubleCheck providers set up in initialize() lives as long as this
   * instance.
   */
  private final class ActivityComponentImpl implements ActivityComponent {
    private Provider<ProductContext> productContextProvider;

    private Provider<HomePageRouter> homePageRouterProvider;

    private Provider<ProductVariationContext> productVariationContextProvider;

    private Provider<QuantitySelectorContext> quantitySelectorContextProvider;

    /**
     * Kept because the get methods below resolve the base activity from the module on every call
     * rather than caching it.
     */
    private final ActivityModule activityModule;

    private ActivityComponentImpl(ActivityModule activityModuleParam) {
      this.activityModule = activityModuleParam;
      // Must run in the constructor: the inject methods read the four scoped providers, and they
      // are null until initialize() assigns them.
      initialize(activityModuleParam);
    }

    /**
     * Not scoped: every call builds a new router around the current base activity and config.
     */
    private MainActivityRouter getMainActivityRouter() {
      return new MainActivityRouter(
          ActivityModule_ProvideBaseActivityFactory.provideBaseActivity(activityModule),
          vennConfigProvider.get());
    }

    private Router getRouter() {
      return new Router(
          ActivityModule_ProvideBaseActivityFactory.provideBaseActivity(activityModule),
          vennConfigProvider.get());
    }

    private ProIPEndpoint getProIPEndpoint() {
      return new ProIPEndpoint(provideMoshiProvider.get());
    }

    /**
     * Builds its endpoint dependencies fresh on each call; only the locale objects come from
     * shared root providers.
     */
    private CloneStoreDetectAndSwitchService getCloneStoreDetectAndSwitchService() {
      return new CloneStoreDetectAndSwitchService(
          getConstants(),
          getAppConstants(),
          localeUtilProvider.get(),
          getVennEndpoint(),
          localeSharedPreferencesProvider.get(),
          getProIPEndpoint());
    }

    /**
     * Assignment order matters. ProductVariationContext_Factory.create() captures the
     * productContextProvider reference as it stands at that moment, so it must be assigned first.
     * Swapping the lines would hand the factory a null provider, which would fail on the first
     * ProductVariationContext lookup.
     */
    private void initialize(final ActivityModule activityModuleParam) {
      // DoubleCheck.provider memoises the first result, so every consumer in this activity shares
      // one ProductContext. ButtonLinker, for example, gets the same instance that the product
      // screens see.
      this.productContextProvider = DoubleCheck.provider(ProductContext_Factory.create());
      // The factory keeps the root vennConfigProvider rather than a value, so the config is read
      // when the router is first built, not here.
      this.homePageRouterProvider = DoubleCheck.provider(HomePageRouter_Factory.create(vennConfigProvider));
      this.productVariationContextProvider =
          DoubleCheck.provider(ProductVariationContext_Factory.create(productContextProvider));
      // Scoped like the others, so quantity selection state is shared across all consumers within
      // one activity.
      this.quantitySelectorContextProvider =
          DoubleCheck.provider(QuantitySelectorContext_Factory.create());
    }

    private RecentlyViewedService getRecentlyViewedService() {
      return new RecentlyViewedService(vennSharedPreferencesProvider.get(), productsServiceProvider.get());
    }

    /**
     * New instance per call. Consumers that need a shared ModuleFactory must keep their own
     * reference.
     */
    private ModuleFactory getModuleFactory() {
      return new ModuleFactory(
          ActivityModule_ProvideBaseActivityFactory.provideBaseActivity(activityModule));
    }

    /**
     * Unscoped: each call wraps the base activity in a new CommonDialogs.
     */
    private CommonDialogs getCommonDialogs() {
      return new CommonDialogs(
          ActivityModule_ProvideBaseActivityFactory.provideBaseActivity(activityModule));
    }

    /**
     * Gets its own CommonDialogs. This is a different object from any other CommonDialogs handed
     * out by this component.
     */
    private AddToBasketViewUtil getAddToBasketViewUtil() {
      return new AddToBasketViewUtil(getCommonDialogs());
    }

    private CustomerApprovalService getCustomerApprovalService() {
      return new CustomerApprovalService(
          ActivityModule_ProvideBaseActivityFactory.provideBaseActivity(activityModule),
          vennSharedPreferencesProvider.get(),
          vennConfigProvider.get());
    }

    /**
     * Mixes lifetimes. The router, basket view util, dialogs and approval service are new for each
     * ButtonLinker. BasketRepository and the config come from root providers. The home router and
     * the three product contexts are the activity-scoped singletons, so state changed through one
     * ButtonLinker is visible to the others in the same activity.
     */
    private ButtonLinker getButtonLinker() {
      return new ButtonLinker(
          vennConfigProvider.get(),
          ActivityModule_ProvideBaseActivityFactory.provideBaseActivity(activityModule),
          getAddToBasketViewUtil(),
          getCommonDialogs(),
          getRouter(),
          localeUtilProvider.get(),
          basketRepositoryProvider.get(),
          homePageRouterProvider.get(),
          productContextProvider.get(),
          productVariationContextProvider.get(),
          quantitySelectorContextProvider.get(),
          getCustomerApprovalService());
    }

    private LoginRouter getLoginRouter() {
      return new LoginRouter(
          ActivityModule_ProvideBaseActivityFactory.provideBaseActivity(activityModule),
          vennConfigProvider.get());
    }

    /**
     * Built per call. PriceColorUtils and PriceTextUtils each get a separate LocalFormat.
     */
    private LocalFormat getLocalFormat() {
      return new LocalFormat(vennConfigProvider.get(), getCurrencySelectedService());
    }

    /**
     * The basket service comes from a root provider, so the checkout service shares it with
     * CheckoutSummaryService and TotalCostService. The endpoint and currency service are requested
     * anew for each call.
     */
    private CheckoutService getCheckoutService() {
      return new CheckoutService(
          vennConfigProvider.get(),
          basketServiceProvider.get(),
          getVennEndpoint(),
          vennSharedPreferencesProvider.get(),
          getCurrencySelectedService());
    }

    private SupportNotificationService getSupportNotificationService() {
      return new SupportNotificationService(vennSharedPreferencesProvider.get());
    }

    private CheckoutSummaryService getCheckoutSummaryService() {
      return new CheckoutSummaryService(
          vennConfigProvider.get(),
          basketServiceProvider.get(),
          getVennEndpoint(),
          getCurrencySelectedService());
    }

    private ModuleVisibilityService getModuleVisibilityService() {
      return new ModuleVisibilityService(bookmarkRepositoryProvider.get());
    }

    private ShopifyForgotPasswordService getShopifyForgotPasswordService() {
      return new ShopifyForgotPasswordService(shopifyGraphClientFactoryProvider.get());
    }

    /**
     * Shares the bookmark repository with ModuleVisibilityService through the same root provider.
     */
    private BookmarksService getBookmarksService() {
      return new BookmarksService(bookmarkRepositoryProvider.get(), productsServiceProvider.get());
    }

    private OrdersService getOrdersService() {
      return new OrdersService(getVennEndpoint());
    }

    private AccountToolbarViewModel getAccountToolbarViewModel() {
      return new AccountToolbarViewModel(vennConfigProvider.get());
    }

    private ShareUtil getShareUtil() {
      return new ShareUtil(
          ActivityModule_ProvideBaseActivityFactory.provideBaseActivity(activityModule));
    }

    private PriceColorUtils getPriceColorUtils() {
      return new PriceColorUtils(getLocalFormat(), vennConfigProvider.get());
    }

    /**
     * Uses the application-level Context from the root graph rather than the activity, unlike the
     * dialog and share helpers.
     */
    private PriceTextUtils getPriceTextUtils() {
      return new PriceTextUtils(
          provideContextProvider.get(),
          getLocalFormat(),
          vennConfigProvider.get(),
          getCurrencySelectedService());
    }

    private TotalCostService getTotalCostService() {
      return new TotalCostService(basketServiceProvider.get(), getVennEndpoint());
    }

    /**
     * Combines the constants with Shopify preferences from the root graph; the constants are
     * requested anew for each call.
     */
    private LoyaltyLionRequestFactory getLoyaltyLionRequestFactory() {
      return new LoyaltyLionRequestFactory(getConstants(), shopifySharedPreferencesProvider.get());
    }

    /**
     * Every inject overload below only forwards to a matching private inject method. The overload
     * is chosen from the argument's static type, so a subclass passed as its parent type gets only
     * the parent's members injected.
     */
    @Override
    public void inject(MainActivity instance) {
      injectMainActivity(instance);
    }

    @Override
    public void inject(SplashActivity instance) {
      injectSplashActivity(instance);
    }

    @Override
    public void inject(ProductActivity instance) {
      injectProductActivity(instance);
    }

    @Override
    public void inject(BookmarkToolbarButtonView instance) {
      injectBookmarkToolbarButtonView(instance);
    }

    @Override
    public void inject(AccountActivity instance) {
      injectAccountActivity(instance);
    }

    @Override
    public void inject(LoginActivity instance) {
      injectLoginActivity(instance);
    }

    @Override
    public void inject(LocationPickerActivity instance) {
      injectLocationPickerActivity(instance);
    }

    @Override
    public void inject(QuickAddBottomSheetActivity instance) {
      injectQuickAddBottomSheetActivity(instance);
    }

    @Override
    public void inject(QuickAddBottomSheetActivityV2 instance) {
      injectQuickAddBottomSheetActivityV2(instance);
    }

    @Override
    public void inject(BookmarkVariantBottomSheetActivity instance) {
      injectBookmarkVariantBottomSheetActivity(instance);
    }

    @Override
    public void inject(RestockNotificationBottomSheetActivity instance) {
      injectRestockNotificationBottomSheetActivity(instance);
    }

    @Override
    public void inject(CategoryActivity instance) {
      injectCategoryActivity(instance);
    }

    @Override
    public void inject(SideBarButtonView instance) {
      injectSideBarButtonView(instance);
    }

    @Override
    public void inject(SearchActivity instance) {
      injectSearchActivity(instance);
    }

    @Override
    public void inject(FilterActivity instance) {
      injectFilterActivity(instance);
    }

    @Override
    public void inject(CheckoutActivity instance) {
      injectCheckoutActivity(instance);
    }

    @Override
    public void inject(VMultiBidPicker instance) {
      injectVMultiBidPicker(instance);
    }

    @Override
    public void inject(CheckoutActivityV2 instance) {
      injectCheckoutActivityV2(instance);
    }

    @Override
    public void inject(CreditCheckoutReviewActivity instance) {
      injectCreditCheckoutReviewActivity(instance);
    }

    @Override
    public void inject(RecentlyViewedActivity instance) {
      injectRecentlyViewedActivity(instance);
    }

    @Override
    public void inject(ZalrizoProductsActivity instance) {
      injectZalrizoProductsActivity(instance);
    }

    @Override
    public void inject(VProductGrid instance) {
      injectVProductGrid(instance);
    }

    @Override
    public void inject(GalleryActivity instance) {
      injectGalleryActivity(instance);
    }

    @Override
    public void inject(WelcomeFragment instance) {
      injectWelcomeFragment(instance);
    }

    @Override
    public void inject(HomeFragment instance) {
      injectHomeFragment(instance);
    }

    @Override
    public void inject(AccountDetailsFragment instance) {
      injectAccountDetailsFragment(instance);
    }

    @Override
    public void inject(CategoryFragment instance) {
      injectCategoryFragment(instance);
    }

    @Override
    public void inject(BrandsFragment instance) {
      injectBrandsFragment(instance);
    }

    @Override
    public void inject(BrandsTabsFragment instance) {
      injectBrandsTabsFragment(instance);
    }

    @Override
    public void inject(BlogFragment instance) {
      injectBlogFragment(instance);
    }

    @Override
    public void inject(SeachBarView instance) {
      injectSeachBarView(instance);
    }

    @Override
    public void inject(VProductTags instance) {
      injectVProductTags(instance);
    }

    @Override
    public void inject(BlogWithCategoriesFragment instance) {
      injectBlogWithCategoriesFragment(instance);
    }

    @Override
    public void inject(BlogCategoryFragment instance) {
      injectBlogCategoryFragment(instance);
    }

    @Override
    public void inject(BlogPostFragment instance) {
      injectBlogPostFragment(instance);
    }

    @Override
    public void inject(AccountAddressFragment instance) {
      injectAccountAddressFragment(instance);
    }

    @Override
    public void inject(DiscoverFragment instance) {
      injectDiscoverFragment(instance);
    }

    @Override
    public void inject(SplitDiscoverFragment instance) {
      injectSplitDiscoverFragment(instance);
    }

    @Override
    public void inject(SubCategoryFragment instance) {
      injectSubCategoryFragment(instance);
    }

    @Override
    public void inject(CategoriesFragment instance) {
      injectCategoriesFragment(instance);
    }

    @Override
    public void inject(BookmarksFragment instance) {
      injectBookmarksFragment(instance);
    }

    @Override
    public void inject(OrdersFragment instance) {
      injectOrdersFragment(instance);
    }

    @Override
    public void inject(LoginFragment instance) {
      injectLoginFragment(instance);
    }

    @Override
    public void inject(CustomerRegistrationFragment instance) {
      injectCustomerRegistrationFragment(instance);
    }

    @Override
    public void inject(DorsaTorFragment instance) {
      injectDorsaTorFragment(instance);
    }

    @Override
    public void inject(CheckoutWebViewFragment instance) {
      injectCheckoutWebViewFragment(instance);
    }

    @Override
    public void inject(AccountCreditFragment instance) {
      injectAccountCreditFragment(instance);
    }

    @Override
    public void inject(BusinessRegistrationFragment instance) {
      injectBusinessRegistrationFragment(instance);
    }

    @Override
    public void inject(SettingsFragment instance) {
      injectSettingsFragment(instance);
    }

    @Override
    public void inject(AccountFragment instance) {
      injectAccountFragment(instance);
    }

    @Override
    public void inject(AuctionBidsFragment instance) {
      injectAuctionBidsFragment(instance);
    }

    @Override
    public void inject(WebViewFragment instance) {
      injectWebViewFragment(instance);
    }

    @Override
    public void inject(VennButton instance) {
      injectVennButton(instance);
    }

    @Override
    public void inject(ColorOptionButton instance) {
      injectColorOptionButton(instance);
    }

  }
}
