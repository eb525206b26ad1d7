/*
 * Performs field injection for fragments, dialogs and bottom sheets hosted in one activity. Each
 * inject method writes straight into the target's fields, taking app-wide objects from the
 * AppComponent in component and activity-level ones from the ActivityComponent in moduleProvider.
 * Objects arrive three ways: Provider.get() calls, create methods on the activity component, and
 * plain new for small helpers built fresh on every call. FragmentComponentBuilderImpl.build()
 * creates instances, and a target's fields are set only once its matching method has run, so that
 * method must run before the target reads them.
 */
package app.di;

import app.settings.SettingsFragmentContainer;
//WAITS: import app.brands.ui.BrandTabsFragment;
import app.basket.BasketContainerFragment;
import app.dorsator.DorsaTorFragment;
import app.login.LoginFragment;
import app.basket.BasketFragment;
//WAITS: import blog.BlogCategoryFragment;
import ui.account.AccountFragment;
import ui.account.AccountContainerFragment;
import ui.account.AccountFragmentV2;
//WAITS: import ui.accountmenu.AccountMenuFragment;
//WAITS: import ui.accountmenu.AccountMenuSheetFragment;
import account.details.EulerAccountDetailsFragment;
//WAITS: import video.StartFragment;
import app.account.AuctionBidsFragment;
import brands.ui.BrandsFragment;
import app.account.SettingsFragment;
import app.home.HomeFragment;
//WAITS: import app.account.AccountSettingsFragment;
import app.pdp.ui.PDPFragment;
import app.bookmarks2.BookmarksFragment;
import ui.productsfromorders.ProductsFromOrdersFragment;
import app.discover.CategoriesFragment;
import app.settings.PushNotificationFragment;
import app.instagram.InstagramFeedFragment;
import app.calendar.CalendarFragment;
import currency.picker.CurrencyPickerFragment;
import app.login.WelcomeFragment;
import app.checkout3.WebViewFragment;
import app.orders2.OrdersFragment;
import app.orders2.OrderFragment;
import blog.BlogPostFragment;
//WAITS: import blog.BlogDetailFragment;
import blog.BlogFragment;
import app.modular.product.VariationSelectorBottomSheet;
import account.details.HypatiaAccountDetailsFragment;
import account.details.AccountDetailsFragment;
import account.details.AccountDetailsContainerFragment;
import app.account.AddressesFragment;
import app.hilt.base.SubscriptionManagementFragment;
//WAITS: import app.discover.DiscoverSplitFragment;
//WAITS: import app.discover.SubCategoryFragment;
import app.discover.DiscoverFragment;
import app.bids.ui.AlnoFenFragment;
import app.modules.LoyaltyFragment;
import app.modules2.ModuleViewFactory;
import app.filters3.FiltersFragment;
import app.productgrid.ProductListFragment2;
import app.wishlist2.WishlistFragment;
import app.productgrid.ProductListController;
import app.bookmarks2.BookmarksService;
import app.hilt.base.RecentlyViewedRepository;
import app.ui.util.UiUtils;
import app.venn.core.AppSettings;
import app.venn.core.VennConfig;
import app.settings.PushManagementViewModel;
import account.PasswordResetApi;
import com.dorravex.android.ui.account.AccountToolbarViewModel;
import app.account.LoyaltyLinkProvider;
import app.crypto.NumberPickerDialog;
import app.orders2.ProductEventHandler;
import app.calendar.OccasionsFragment;
import app.discover2.ShopFragment;
import app.account.BusinessDetailsFragment;
//WAITS: import app.account.AccountRowFragment;
import com.dorravex.ui.storepickup.StorePickupFragment;
import category.CategoryProductsFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public final class ComponentMembersInjector extends ActivityComponentBase {
    /**
     * App-wide graph: every this.component.xProvider read, and the static helpers priceFormatter
     * and cachedDataClearer, take their values from it. Set once in the constructor and never
     * reassigned.
     */
    public final AppComponent component;
    /**
     * The activity's component, source of buttonLinkerProvider, productViewMapperProvider and the
     * create methods. Every injector built by one FragmentComponentBuilderImpl holds this same
     * instance.
     */
    public final ActivityComponent moduleProvider;

    /**
     * Only stores references and fetches nothing, so no dependency is created until an inject
     * method is called.
     */
    public ComponentMembersInjector(AppComponent appComponent, ActivityRetainedComponentImpl activityRetainedComponent, ActivityComponent activityComponent) {
        this.component = appComponent;
        this.moduleProvider = activityComponent;
    }

    /**
     * The targets live in other packages, so every field written here must stay public; making one
     * private or package-private stops this class compiling. Three of these four values come from
     * the app graph and vennNavigation from the activity level.
     */
    @Override
    public void injectDialog(SettingsFragmentContainer fragment) {
        fragment.vennConfig = this.component.vennConfigProvider.get();
        fragment.vennNavigation = this.moduleProvider.buttonLinkerProvider.get();
        fragment.vennIconProvider = this.component.vennIconProvider.get();
        fragment.vennSharedPreferences = this.component.vennSharedPreferencesProvider.get();
    }

//WAITS:     @Override
//WAITS:     public void injectBrandTabsFragment(BrandTabsFragment fragment) {
//WAITS:         this.moduleProvider.createTypefaceLoader();
//WAITS:         fragment.vennConfig = this.component.vennConfigProvider.get();
//WAITS:         fragment.brandsService = this.component.brandMenuRepositoryImplProvider.get();
//WAITS:     }

    @Override
    public void inject(BasketContainerFragment fragment) {
        fragment.vennConfig = this.component.vennConfigProvider.get();
    }

    /**
     * Sets five fields: four built from the app graph and one, buttonLinker, from the activity
     * component.
     */
    @Override
    public void inject(DorsaTorFragment fragment) {
        this.moduleProvider.createTypefaceLoader();
        fragment.vennConfig = this.component.vennConfigProvider.get();
        fragment.typefaces = this.component.notificationProvider.get();
        fragment.basketService = this.component.priceProvider.get();
        // A new BookmarksService on each call, built from the wishlist repository and then the
        // product repository; BookmarksFragment gets its own separate instance the same way, so
        // the two never share one.
        fragment.bookmarksService = new BookmarksService(this.component.wishlistRepositoryProvider.get(), this.component.productRepositoryProvider.get());
        fragment.buttonLinker = this.moduleProvider.buttonLinkerProvider.get();
    }

    /**
     * Sets nine fields. router and mainScreensRouter come from two different activity-level
     * factories, createTypefaceLoader and createAccountRepository.
     */
    @Override
    public void injectLoginFragment(LoginFragment fragment) {
        fragment.vennConfig = this.component.vennConfigProvider.get();
        this.component.dataStoreProvider.get();
        fragment.mainScreensRouter = this.moduleProvider.createAccountRepository();
        fragment.router = this.moduleProvider.createTypefaceLoader();
        this.moduleProvider.createLoginNavigator();
        // Calls vennConfigProvider.get() again instead of reusing the earlier value; whether both
        // fetches return the same object depends on how that provider is scoped, not on this code.
        fragment.accountToolbarViewModel = new AccountToolbarViewModel(this.component.vennConfigProvider.get());
        fragment.supportNotificationService = this.moduleProvider.createDeviceInfo();
        fragment.loginPlugins = this.component.loginPluginsProvider.get();
        // A field's declared type only has to accept what its provider returns;
        // reactiveSourcesProvider also feeds featureFlags in CategoriesFragment and the listener
        // setter in CurrencyPickerFragment.
        fragment.dispatcherProvider = this.component.reactiveSourcesProvider.get();
        fragment.okhttpCache = this.component.okHttpClientProvider.get();
        // typefaces uses createTypefacesProvider, a different factory from the
        // createTypefaceLoader that fills router.
        fragment.typefaces = this.moduleProvider.createTypefacesProvider();
    }

    /**
     * Takes app.basket.ui.BasketFragment by its full name because the simple name BasketFragment
     * is imported from app.basket; injectBasketFragment further down handles that other class.
     */
    @Override
    public void inject(app.basket.ui.BasketFragment fragment) {
        fragment.productCardProvider = this.moduleProvider.createStoryRepository();
        fragment.router = this.moduleProvider.createNavigationService();
        fragment.buttonLinker = this.moduleProvider.buttonLinkerProvider.get();
        // Not a provider: a static AppComponent helper is handed the component and returns the
        // formatter, the same route used for the price formatter in three other methods here.
        fragment.localFormat = AppComponent.priceFormatter(this.component);
        fragment.vennConfig = this.component.vennConfigProvider.get();
        fragment.vennSharedPreferences = this.component.vennSharedPreferencesProvider.get();
        fragment.resourceProvider = this.component.vennIconProvider.get();
    }

//WAITS:     @Override
//WAITS:     public void injectBlogCategoryFragment(BlogCategoryFragment fragment) {
//WAITS:         fragment.vennConfig = this.component.vennConfigProvider.get();
//WAITS:         fragment.blogService = this.component.orderRepositoryProvider.get();
//WAITS:     }

    @Override
    public void injectAccountFragment(AccountFragment fragment) {
        fragment.vennConfig = this.component.vennConfigProvider.get();
        // A new RecentlyViewedRepository on each injection, from preferences, product repository
        // and reactive sources; the call's argument order must match that constructor's
        // parameters.
        fragment.recentlyViewedService = new RecentlyViewedRepository(this.component.vennSharedPreferencesProvider.get(), this.component.productRepositoryProvider.get(), this.component.reactiveSourcesProvider.get());
        // Same provider as the repository's first argument above, so appSettings and the
        // repository read the same kind of preferences object.
        fragment.appSettings = this.component.vennSharedPreferencesProvider.get();
        this.component.databaseProvider.get();
        fragment.addressRepository = this.component.localeRepositoryProvider.get();
        fragment.fragmentNavigator = this.moduleProvider.createAccountRepository();
        fragment.router = this.moduleProvider.createTypefaceLoader();
        fragment.accountToolbarViewModel = new AccountToolbarViewModel(this.component.vennConfigProvider.get());
        // A static helper on AppComponent, like priceFormatter; AccountFragmentV2 fills its
        // cachedDataClearer the same way.
        fragment.cachedDataClearer = AppComponent.cachedDataClearer(this.component);
        fragment.productCardFactory = this.moduleProvider.createStoryRepository();
        fragment.dispatcherProvider = this.component.reactiveSourcesProvider.get();
        fragment.productViewMapper = this.moduleProvider.productViewMapperProvider.get();
        fragment.productActionHandler = this.moduleProvider.createViewModelDependencies();
        fragment.basketVariantHandler = this.component.wishlistRepositoryProvider.get();
    }

    /**
     * Container fragments such as this one, BasketContainerFragment and
     * AccountDetailsContainerFragment take only vennConfig.
     */
    @Override
    public void injectAccountContainerFragment(AccountContainerFragment fragment) {
        fragment.vennConfig = this.component.vennConfigProvider.get();
    }

    /**
     * Only four of the objects obtained here end up in fields: vennConfig, appNavigator, vennEndpoint
     * and vennSharedPreferences. Here locationPickedService is a fifth.
     */
    @Override
    public void injectBusinessDetailsFragment(BusinessDetailsFragment fragment) {
        fragment.vennConfig = this.component.vennConfigProvider.get();
        fragment.appNavigator = this.moduleProvider.createTypefaceLoader();
        // createRetrofitClient is a plain method on the app component rather than a Provider
        // field, so it is called directly with no get().
        fragment.vennEndpoint = this.component.createRetrofitClient();
        fragment.vennSharedPreferences = this.component.vennSharedPreferencesProvider.get();
        new PasswordResetApi(this.component.dataStoreProvider.get());
        this.component.zalrizoClientProvider.get();
        this.moduleProvider.createDeviceInfo();
        fragment.locationPickedService = this.component.locationHolderProvider.get();
    }

    /**
     * EulerAccountDetailsFragment and HypatiaAccountDetailsFragment receive the same four fields
     * from identical sources; the two methods differ only in the target type.
     */
    @Override
    public void inject(EulerAccountDetailsFragment fragment) {
        fragment.vennConfig = this.component.vennConfigProvider.get();
        fragment.localeUtil = this.component.localeUtilProvider.get();
        fragment.buttonLinker = this.moduleProvider.buttonLinkerProvider.get();
        fragment.resourceProvider = this.component.vennIconProvider.get();
    }

//WAITS:     @Override
//WAITS:     public void injectStartFragment(StartFragment fragment) {
//WAITS:         fragment.vennConfig = this.component.vennConfigProvider.get();
//WAITS:         fragment.featureConfig = this.moduleProvider.buttonLinkerProvider.get();
//WAITS:         fragment.mainActivityRouter = this.moduleProvider.createAccountRepository();
//WAITS:         fragment.bannerConfig = this.component.vennSharedPreferencesProvider.get();
//WAITS:     }

    @Override
    public void injectAccountMenuFragment(account.ui.AccountMenuFragment fragment) {
        fragment.fragmentNavigator = this.moduleProvider.createAccountRepository();
        fragment.vennConfig = this.component.vennConfigProvider.get();
        fragment.router = this.moduleProvider.createNavigationService();
        fragment.buttonLinker = this.moduleProvider.buttonLinkerProvider.get();
        fragment.vennSharedPreferences = this.component.vennSharedPreferencesProvider.get();
        fragment.resourceProvider = this.component.vennIconProvider.get();
    }

    /**
     * Despite its name, this only injects AuctionBidsFragment, setting its single field from the
     * app-level auction bid provider.
     */
    @Override
    public void onSelected(AuctionBidsFragment fragment) {
        fragment.auctionBidService = this.component.auctionBidServiceProvider.get();
    }

    @Override
    public void injectFragment(BrandsFragment fragment) {
        fragment.router = this.moduleProvider.createNavigationService();
        fragment.typefaces = this.moduleProvider.createTypefacesProvider();
        // UiUtils is made with new and no arguments, so every BrandsFragment gets its own instance
        // from outside the graph.
        fragment.uiUtils = new UiUtils();
        fragment.vennConfig = this.component.vennConfigProvider.get();
    }

    @Override
    public void injectSettingsFragment(SettingsFragment fragment) {
        // Here the config lands in appConfig and preferences comes from buttonLinkerProvider;
        // field names vary by class, so match on the provider, not the name, when moving lines
        // between methods.
        fragment.appConfig = this.component.vennConfigProvider.get();
        fragment.localeUtil = this.component.localeUtilProvider.get();
        fragment.settingsRepository = this.component.vennSharedPreferencesProvider.get();
        fragment.router = this.moduleProvider.createNavigationService();
        fragment.preferences = this.moduleProvider.buttonLinkerProvider.get();
        // currencyResolver() is a direct method on the app component, not a Provider field.
        fragment.currencySelectedService = this.component.currencyResolver();
    }

    @Override
    public void inject(HomeFragment fragment) {
        fragment.basketStore = this.moduleProvider.buttonLinkerProvider.get();
        // A fresh ModuleViewFactory for each HomeFragment; PDPFragment instead takes its
        // moduleFactory from the activity-level moduleViewFactoryProvider.
        fragment.moduleViewFactory = new ModuleViewFactory();
        fragment.imagePreferenceContext = this.component.stringPairProvider.get();
        // homePageRouter comes from the activity component rather than the app graph.
        fragment.homePageRouter = this.moduleProvider.homepageIndexHolderProvider.get();
        fragment.vennConfig = this.component.vennConfigProvider.get();
    }

//WAITS:     @Override
//WAITS:     public void injectIntoRoot(AccountSettingsFragment fragment) {
//WAITS:         fragment.vennConfig = this.component.vennConfigProvider.get();
//WAITS:         this.moduleProvider.createTypefaceLoader();
//WAITS:         fragment.vennSharedPreferences = this.component.vennSharedPreferencesProvider.get();
//WAITS:         fragment.zalrizoClient = this.component.zalrizoClientProvider.get();
//WAITS:     }

    @Override
    public void inject(PDPFragment fragment) {
        // Sets eight fields; the gallery position tracker comes from the app-level
        // stateHolderProvider.
        fragment.productGalleryPositionTracker = this.component.stateHolderProvider.get();
        fragment.vennConfig = this.component.vennConfigProvider.get();
        fragment.moduleFactory = this.moduleProvider.moduleViewFactoryProvider.get();
        fragment.analyticsService = this.component.analyticsTrackerProvider.get();
        fragment.buttonLinker = this.moduleProvider.buttonLinkerProvider.get();
        // createCartHelper also supplies addToBasketViewUtil in VariationSelectorBottomSheet and
        // the add-to-basket handlers in ProductListFragment2 and WishlistFragment.
        fragment.addToBasketViewUtil = this.moduleProvider.createCartHelper();
        fragment.resourceProvider = this.component.vennIconProvider.get();
        fragment.router = this.moduleProvider.createNavigationService();
    }

    @Override
    public void injectBookmarksFragment(BookmarksFragment fragment) {
        fragment.bookmarksService = new BookmarksService(this.component.wishlistRepositoryProvider.get(), this.component.productRepositoryProvider.get());
        fragment.vennConfig = this.component.vennConfigProvider.get();
        fragment.productCellRowContext = this.component.gridConfigProvider.get();
        // ProductListController takes eight dependencies in its constructor's order: config,
        // navigation service, cart repository, wishlist repository, cart helper, view mapper,
        // story repository, view-model dependencies. wishlistRepositoryProvider.get() runs twice
        // in this method, once more for the BookmarksService above.
        fragment.productAdapterWrapper = new ProductListController(this.component.vennConfigProvider.get(), this.moduleProvider.createNavigationService(), this.component.cartRepositoryProvider.get(), this.component.wishlistRepositoryProvider.get(), this.moduleProvider.createCartHelper(), this.moduleProvider.productViewMapperProvider.get(), this.moduleProvider.createStoryRepository(), this.moduleProvider.createViewModelDependencies());
        fragment.buttonLinker = this.moduleProvider.buttonLinkerProvider.get();
        this.moduleProvider.productViewMapperProvider.get();
    }

    @Override
    public void injectAccountFragmentV2(AccountFragmentV2 fragment) {
        fragment.vennConfig = this.component.vennConfigProvider.get();
        // basketActions is filled from pushTokenProvider, which also feeds analytics in
        // BasketFragment, CategoriesFragment and ShopFragment.
        fragment.basketActions = this.component.pushTokenProvider.get();
        fragment.router = this.moduleProvider.createNavigationService();
        fragment.cachedDataClearer = AppComponent.cachedDataClearer(this.component);
        fragment.vennSharedPreferences = this.component.vennSharedPreferencesProvider.get();
        fragment.fragmentNavigator = this.moduleProvider.createAccountRepository();
        // customerService is filled from zalrizoClientProvider, which BusinessDetailsFragment also
        // calls.
        fragment.customerService = this.component.zalrizoClientProvider.get();
        fragment.buttonLinker = this.moduleProvider.buttonLinkerProvider.get();
        fragment.tracker = this.component.appNameProvider();
        // appNameProvider() and storeKeyProvider() are component methods called directly; the
        // store key and the database are passed, in that order, to a new LoyaltyLinkProvider.
        fragment.loyaltyLinkProvider = new LoyaltyLinkProvider(this.component.storeKeyProvider(), this.component.databaseProvider.get());
        fragment.resourceProvider = this.component.vennIconProvider.get();
    }

//WAITS:     @Override
//WAITS:     public void accept(AccountRowFragment fragment) {
//WAITS:         fragment.vennConfig = this.component.vennConfigProvider.get();
//WAITS:         fragment.buttonLinker = this.moduleProvider.buttonLinkerProvider.get();
//WAITS:     }

    @Override
    public void injectSheet(PushNotificationFragment fragment) {
        fragment.vennSharedPreferences = this.component.vennSharedPreferencesProvider.get();
        fragment.vennNavigation = this.moduleProvider.buttonLinkerProvider.get();
        fragment.vennConfig = this.component.vennConfigProvider.get();
        // Typing this local as AppSettings shows that vennSharedPreferencesProvider yields an
        // AppSettings. The view model gets its own fetches of settings and config, passed
        // VennConfig first and AppSettings second.
        AppSettings appSettings = this.component.vennSharedPreferencesProvider.get();
        VennConfig vennConfig = this.component.vennConfigProvider.get();
        fragment.viewModel = new PushManagementViewModel(vennConfig, appSettings);
    }

    @Override
    public void injectInstagramFeedFragment(InstagramFeedFragment fragment) {
        // InstagramFeedFragment's single field is filled from recommendationsRepositoryProvider.
        fragment.shoppableInstagramPostsService = this.component.recommendationsRepositoryProvider.get();
    }

    @Override
    public void injectFragment(CalendarFragment fragment) {
        fragment.buttonLinker = this.moduleProvider.buttonLinkerProvider.get();
    }

    @Override
    public void injectCurrencyPickerFragment(CurrencyPickerFragment fragment) {
        fragment.vennConfig = this.component.vennConfigProvider.get();
        // This target receives its presenter and listener through setters instead of field writes,
        // so those setters must accept the buttonLinker and reactive sources types.
        fragment.setPresenter(this.moduleProvider.buttonLinkerProvider.get());
        this.moduleProvider.createNavigationService();
        fragment.setListener(this.component.reactiveSourcesProvider.get());
    }

    /**
     * Hilt asks for this to build the default ViewModel factory; it returns whatever the activity
     * component supplies, so fragments here and their activity share that factory setup.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return this.moduleProvider.getHiltInternalFactoryFactory();
    }

    @Override
    public void injectWelcomeFragment(WelcomeFragment fragment) {
        // loginNavigator comes from createLoginNavigator and router from createTypefaceLoader,
        // both activity-level factories.
        fragment.vennConfig = this.component.vennConfigProvider.get();
        fragment.loginNavigator = this.moduleProvider.createLoginNavigator();
        this.component.notificationProvider.get();
        fragment.router = this.moduleProvider.createTypefaceLoader();
    }

    @Override
    public void inject(WebViewFragment fragment) {
        // WebViewFragment and BlogPostFragment share most sources: cacheProvider for
        // categoriesService, productSearchProvider for productService, appNameProvider() for
        // appConstants and createTypefaceLoader() for router.
        fragment.router = this.moduleProvider.createTypefaceLoader();
        fragment.categoriesService = this.component.cacheProvider.get();
        fragment.productService = this.component.productSearchProvider.get();
        // shopifySharedPreferences is filled from databaseProvider, which also feeds
        // LoyaltyLinkProvider in AccountFragmentV2.
        fragment.shopifySharedPreferences = this.component.databaseProvider.get();
        fragment.appConstants = this.component.appNameProvider();
        fragment.constants = this.component.storeKeyProvider();
        fragment.vennConfig = this.component.vennConfigProvider.get();
    }

    @Override
    public void injectOrdersFragment(OrdersFragment fragment) {
        fragment.vennConfig = this.component.vennConfigProvider.get();
        // analytics is filled by createNavigationService(), the factory that gives router in
        // BasketFragment, PDPFragment and others; a field's name does not decide its source.
        fragment.analytics = this.moduleProvider.createNavigationService();
        fragment.buttonLinker = this.moduleProvider.buttonLinkerProvider.get();
        fragment.analyticsService = this.component.analyticsTrackerProvider.get();
    }

    @Override
    public void injectBlogPostFragment(BlogPostFragment fragment) {
        fragment.appConfig = this.component.vennConfigProvider.get();
        // blogService comes from orderRepositoryProvider, as in BlogFragment.
        fragment.blogService = this.component.orderRepositoryProvider.get();
        fragment.categoriesService = this.component.cacheProvider.get();
        fragment.productService = this.component.productSearchProvider.get();
        fragment.router = this.moduleProvider.createTypefaceLoader();
        fragment.appConstants = this.component.appNameProvider();
        fragment.appSettings = this.component.storeKeyProvider();
        fragment.appConfig = this.component.vennConfigProvider.get();
    }

//WAITS:     @Override
//WAITS:     public void inject(BlogDetailFragment fragment) {
//WAITS:         fragment.vennConfig = this.component.vennConfigProvider.get();
//WAITS:     }

    @Override
    public void injectVariationSelectorBottomSheet(VariationSelectorBottomSheet sheet) {
        sheet.vennConfig = this.component.vennConfigProvider.get();
        sheet.addToBasketViewUtil = this.moduleProvider.createCartHelper();
    }

    @Override
    public void injectHypatiaAccountDetailsFragment(HypatiaAccountDetailsFragment fragment) {
        fragment.vennConfig = this.component.vennConfigProvider.get();
        fragment.localeUtil = this.component.localeUtilProvider.get();
        fragment.buttonLinker = this.moduleProvider.buttonLinkerProvider.get();
        fragment.resourceProvider = this.component.vennIconProvider.get();
    }

    @Override
    public void injectCategoryProductsFragment(CategoryProductsFragment fragment) {
        fragment.productsRepository = this.component.productRepositoryProvider.get();
        fragment.categoriesService = this.component.cacheProvider.get();
        // Two separate app-level providers feed this fragment: filterOptionsProvider for
        // disposable and filterRepositoryProvider for viewTracker; BasketFragment's
        // scheduleProvider uses a third, filterOptionsCacheProvider.
        fragment.disposable = this.component.filterOptionsProvider.get();
        fragment.viewTracker = this.component.filterRepositoryProvider.get();
        fragment.appConfig = this.component.vennConfigProvider.get();
        this.moduleProvider.createTypefaceLoader();
        // productCellRowContext comes from tagDefaultsProvider here but from gridConfigProvider in
        // BookmarksFragment; the same field name is filled from a different source in each class.
        fragment.productCellRowContext = this.component.tagDefaultsProvider.get();
        this.component.stringPairProvider.get();
    }

    /**
     * Sets fourteen fields from both components; the price formatter goes through the static
     * AppComponent helper while the rest come from providers or create methods.
     */
    @Override
    public void injectBasketFragment(BasketFragment fragment) {
        fragment.vennConfig = this.component.vennConfigProvider.get();
        fragment.basketView = this.moduleProvider.createNavigationService();
        fragment.basketService = this.component.priceProvider.get();
        fragment.basketRepository = this.component.cartRepositoryProvider.get();
        fragment.priceFormatter = AppComponent.priceFormatter(this.component);
        fragment.releaseValues = this.component.syncStatusProvider.get();
        fragment.typefaces = this.moduleProvider.createTypefacesProvider();
        fragment.checkoutAttribution = this.moduleProvider.createCheckoutRepository();
        fragment.analytics = this.component.pushTokenProvider.get();
        fragment.productCardProvider = this.moduleProvider.createStoryRepository();
        fragment.productStateMapper = this.moduleProvider.productViewMapperProvider.get();
        fragment.productVariantHandler = this.component.wishlistRepositoryProvider.get();
        fragment.scheduleProvider = this.component.filterOptionsCacheProvider.get();
        fragment.appSettings = this.component.vennSharedPreferencesProvider.get();
    }

    /**
     * Router from the activity level, config app-wide.
     */
//WAITS:     @Override
//WAITS:     public void injectFragmentB(DiscoverSplitFragment fragment) {
//WAITS:         fragment.router = this.moduleProvider.createTypefaceLoader();
//WAITS:         fragment.vennConfig = this.component.vennConfigProvider.get();
//WAITS:     }

    @Override
    public void injectNumberPickerDialog(NumberPickerDialog dialog) {
        // Dialogs get the same direct field writes; this one takes config, product search and cart
        // repository from the app graph and typefaces from the activity level.
        dialog.vennConfig = this.component.vennConfigProvider.get();
        dialog.typefaces = this.moduleProvider.createTypefacesProvider();
        dialog.productService = this.component.productSearchProvider.get();
        dialog.basketRepository = this.component.cartRepositoryProvider.get();
    }

    /**
     * Named in full because BrandsFragment is imported from brands.ui for injectFragment above;
     * this class gets its brandsService from brandMenuRepositoryImplProvider.
     */
    @Override
    public void injectBrandsFragment(app.brands.ui.BrandsFragment fragment) {
        fragment.vennConfig = this.component.vennConfigProvider.get();
        fragment.brandsService = this.component.brandMenuRepositoryImplProvider.get();
    }

    @Override
    public void injectDiscoverFragment(DiscoverFragment fragment) {
        this.moduleProvider.createTypefaceLoader();
        fragment.vennConfig = this.component.vennConfigProvider.get();
        fragment.imagePreferenceContext = this.component.stringPairProvider.get();
    }

    /**
     * Named injectOrderHistory but takes AlnoFenFragment; shopifyPrefs comes from
     * userRepositoryProvider.
     */
    @Override
    public void injectOrderHistory(AlnoFenFragment fragment) {
        fragment.vennConfig = this.component.vennConfigProvider.get();
        fragment.cardProvider = this.moduleProvider.createStoryRepository();
        fragment.shopifyPrefs = this.component.userRepositoryProvider.get();
        fragment.router = this.moduleProvider.createNavigationService();
        fragment.basketStore = this.moduleProvider.buttonLinkerProvider.get();
        fragment.vennIconProvider = this.component.vennIconProvider.get();
    }

//WAITS:     @Override
//WAITS:     public void injectAccountMenuSheetFragment(AccountMenuSheetFragment fragment) {
//WAITS:         fragment.config = this.component.vennConfigProvider.get();
//WAITS:         fragment.sharedPreferences = this.component.vennSharedPreferencesProvider.get();
//WAITS:     }

//WAITS:     @Override
//WAITS:     public void injectFragmentC(SubCategoryFragment fragment) {
//WAITS:         fragment.vennConfig = this.component.vennConfigProvider.get();
//WAITS:     }

    @Override
    public void injectFragment(LoyaltyFragment fragment) {
        fragment.config = this.component.vennConfigProvider.get();
        fragment.sharedConfig = this.moduleProvider.buttonLinkerProvider.get();
        fragment.resourceProvider = this.component.vennIconProvider.get();
        // navigator is filled from moduleViewFactoryProvider, the provider PDPFragment uses for
        // moduleFactory.
        fragment.navigator = this.moduleProvider.moduleViewFactoryProvider.get();
    }

    @Override
    public void injectBlogFragment(BlogFragment fragment) {
        // BlogFragment gets typefaces from the activity-level createTypefacesProvider, unlike
        // DorsaTorFragment, whose typefaces come from the app-level notificationProvider.
        fragment.vennConfig = this.component.vennConfigProvider.get();
        fragment.blogService = this.component.orderRepositoryProvider.get();
        fragment.typefaces = this.moduleProvider.createTypefacesProvider();
    }

    @Override
    public void injectFragment(StorePickupFragment fragment) {
        // Like BasketFragment in app.basket.ui, this gets localFormat from the static
        // priceFormatter helper and resourceProvider from vennIconProvider.
        fragment.appConfig = this.component.vennConfigProvider.get();
        fragment.buttonLinker = this.moduleProvider.buttonLinkerProvider.get();
        fragment.localFormat = AppComponent.priceFormatter(this.component);
        fragment.router = this.moduleProvider.createNavigationService();
        fragment.resourceProvider = this.component.vennIconProvider.get();
        fragment.pageLinker = this.component.vennSharedPreferencesProvider.get();
    }

    @Override
    public void injectFiltersFragment(FiltersFragment fragment) {
        fragment.vennConfig = this.component.vennConfigProvider.get();
    }

    public void onCreateComplete() {
    }

    @Override
    public void inject(ProductListFragment2 fragment) {
        this.component.stringPairProvider.get();
        fragment.router = this.moduleProvider.createNavigationService();
        fragment.vennConfig = this.component.vennConfigProvider.get();
        fragment.addToBasketResultHandler = this.moduleProvider.createCartHelper();
        fragment.typefaces = this.moduleProvider.createTypefacesProvider();
        fragment.productCardFactory = this.moduleProvider.createStoryRepository();
        fragment.resourceProvider = this.component.vennIconProvider.get();
        // basketService comes from priceProvider, the same source DorsaTorFragment and
        // BasketFragment use for their basketService.
        fragment.basketService = this.component.priceProvider.get();
    }

    @Override
    public void injectWishlistFragment(WishlistFragment fragment) {
        // Mixes both components: only resourceProvider and vennConfig come from the app graph, the
        // other five fields from the activity.
        fragment.resourceProvider = this.component.vennIconProvider.get();
        this.moduleProvider.createTypefacesProvider();
        fragment.vennConfig = this.component.vennConfigProvider.get();
        fragment.buttonLinker = this.moduleProvider.buttonLinkerProvider.get();
        fragment.productCardProvider = this.moduleProvider.createStoryRepository();
        this.moduleProvider.productViewMapperProvider.get();
        fragment.tracker = this.moduleProvider.createNavigationService();
        // createViewModelDependencies() fills interactionListener here, productActionHandler in
        // AccountFragment and OccasionsFragment, and cardRenderer in ShopFragment.
        fragment.interactionListener = this.moduleProvider.createViewModelDependencies();
        fragment.actionHandler = this.moduleProvider.createCartHelper();
    }

    /**
     * The fragment takes its view model from the factory and holds no injected fields.
     */
    public void inject(AccountDetailsFragment fragment) {
    }

    @Override
    public void injectCategoriesFragment(CategoriesFragment fragment) {
        fragment.vennConfig = this.component.vennConfigProvider.get();
        fragment.configProvider = this.component.vennSharedPreferencesProvider.get();
        fragment.toolbar = this.moduleProvider.createTypefaceLoader();
        fragment.analytics = this.component.pushTokenProvider.get();
        fragment.featureFlags = this.component.reactiveSourcesProvider.get();
    }

    @Override
    public void injectProductsFromOrdersFragment(ProductsFromOrdersFragment fragment) {
        // Three fields; productCardProvider and navigationService come from createStoryRepository
        // and createNavigationService.
        fragment.vennConfig = this.component.vennConfigProvider.get();
        fragment.productCardProvider = this.moduleProvider.createStoryRepository();
        fragment.navigationService = this.moduleProvider.createNavigationService();
    }

    @Override
    public void injectAddressesFragment(AddressesFragment fragment) {
        // addressRepository comes from addressServiceProvider here but from
        // localeRepositoryProvider in AccountFragment.
        fragment.addressRepository = this.component.addressServiceProvider.get();
    }

    @Override
    public void injectAccountCreditFragment(com.dorravex.android.ui.account.AccountCreditFragment fragment) {
        fragment.vennConfig = this.component.vennConfigProvider.get();
        fragment.buttonLinker = this.moduleProvider.buttonLinkerProvider.get();
    }

    @Override
    public void inject(ShopFragment fragment) {
        // Sets eleven fields, six from the activity component and five from the app graph.
        fragment.vennConfig = this.component.vennConfigProvider.get();
        fragment.router = this.moduleProvider.createNavigationService();
        fragment.themeProvider = this.component.vennIconProvider.get();
        fragment.analytics = this.component.pushTokenProvider.get();
        fragment.featureFlags = this.moduleProvider.buttonLinkerProvider.get();
        fragment.imageLoader = this.component.priceProvider.get();
        fragment.configHelper = this.component.vennSharedPreferencesProvider.get();
        fragment.gridLayout = this.moduleProvider.createStoryRepository();
        fragment.cardRenderer = this.moduleProvider.createViewModelDependencies();
        fragment.navigator = this.moduleProvider.productViewMapperProvider.get();
        // imageCache comes from createProductRepository(), which only this method and
        // OccasionsFragment's call in this class.
        fragment.imageCache = this.moduleProvider.createProductRepository();
    }

    @Override
    public void injectViewFragment(OccasionsFragment fragment) {
        fragment.vennConfig = this.component.vennConfigProvider.get();
        fragment.basketStore = this.moduleProvider.buttonLinkerProvider.get();
        fragment.vennIconProvider = this.component.vennIconProvider.get();
        this.component.createRetrofitClient();
        this.component.cacheProvider.get();
        this.moduleProvider.createProductRepository();
        this.moduleProvider.productViewMapperProvider.get();
        fragment.productActionHandler = this.moduleProvider.createViewModelDependencies();
        fragment.productCardProvider = this.moduleProvider.createStoryRepository();
    }

    @Override
    public void injectAccountDetailsContainerFragment(AccountDetailsContainerFragment fragment) {
        fragment.vennConfig = this.component.vennConfigProvider.get();
    }

    @Override
    public void injectOrderFragment(OrderFragment fragment) {
        // eventsLinker comes from createStoryRepository, which elsewhere fills productCardProvider
        // and cardProvider fields.
        fragment.vennConfig = this.component.vennConfigProvider.get();
        fragment.buttonLinker = this.moduleProvider.buttonLinkerProvider.get();
        fragment.analyticsService = this.component.analyticsTrackerProvider.get();
        fragment.eventsLinker = this.moduleProvider.createStoryRepository();
        // A fresh ProductEventHandler on each injection, wrapping a navigation service from
        // createNavigationService().
        fragment.productListener = new ProductEventHandler(this.moduleProvider.createNavigationService());
    }

    @Override
    public void injectFragment(SubscriptionManagementFragment fragment) {
        // Three fields, with the price formatter coming through the static AppComponent helper.
        fragment.vennConfig = this.component.vennConfigProvider.get();
        fragment.localFormat = AppComponent.priceFormatter(this.component);
        fragment.buttonLinker = this.moduleProvider.buttonLinkerProvider.get();
    }

    @Override
    public void inject() {
    }
}
