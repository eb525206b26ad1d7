/*
 * Builds the objects each screen of the app needs and writes them into that activity's fields, one
 * inject method per activity type, drawing most values from the app-wide component and building
 * the rest here. Nine providers are created in init, and each one is a ProviderImpl whose switchId
 * picks what its get() constructs. Some are wrapped in SingleCheck or DoubleCheck so that one
 * instance is kept for the life of this component. The others build a fresh value on every get().
 * The create helpers build new helper objects on each call, while the activity and dialogs they
 * use come from the cached providers. The view, fragment and view-model builders receive this
 * component as their parent.
 */
package app.di

import android.app.Activity
import android.content.Context
import android.location.LocationManager
import androidx.fragment.app.FragmentActivity
import app.account.ApprovalGuard
import app.basket5.BasketDependencies
import app.basket5.CheckoutDependencies
import app.modules2.ModuleViewFactory as DefaultModuleViewFactory
import app.calendar.AppNavigator
import app.calendar.FontProvider
import app.calendar.FragmentNavigator
import app.calendar.HomepageIndexHolder
import app.cards.ui.ProductCardFactory
import app.checkout2.AddressCheckoutRepository
import app.crypto.AddToBasketResultHandler
import app.crypto.CommonDialogs
import app.currency.ProIpClient
import app.basket2.BasketMessages
import dates.DateFormats
import app.login.LoginNavigator
import app.login.SessionResetter
import app.module.view.ModuleViewFactory
import app.bookmarks2.BookmarksService
import app.plp.tasks.ProductViewMapper
import app.productgrid.ProductActionHandler
import app.scope.ActivityScopeModule
import app.ui.widget.ButtonLinkerImpl
import app.venn.core.BasketStore
import app.venn.core.FeatureFlags
import base.BaseActivity
import com.google.common.collect.ImmutableSet
import com.dorravex.android.ui.BookingActivity
import com.dorravex.android.ui.ConciergeActivity
import com.dorravex.android.ui.MainActivity
import com.dorravex.android.ui.PodcastActivity
import com.dorravex.android.ui.SplashActivity
import com.dorravex.android.ui.account.AccountActivity
import com.dorravex.android.ui.basket.AuctionBidActivity
import com.dorravex.android.ui.basket.BookmarksActivity
import com.dorravex.android.ui.basket.CheckoutActivity
import com.dorravex.android.ui.basket.CheckoutActivityV2
import com.dorravex.android.ui.basket.CreditCheckoutReviewActivity
import com.dorravex.android.ui.basket.GooglePayActivity
import com.dorravex.android.ui.basket.GooglePayCheckoutActivity
import com.dorravex.android.ui.bookmarks.BookmarkVariantBottomSheetActivity
import com.dorravex.android.ui.category.CategoryActivity
import com.dorravex.android.ui.discover.FilterActivity
import com.dorravex.android.ui.discover.ZalrizoProductsActivity
import com.dorravex.android.ui.discover.RecentlyViewedActivity
import com.dorravex.android.ui.discover.SearchActivity
import com.dorravex.android.ui.instagrampost.InstagramPostActivity
import com.dorravex.android.ui.login.LocationPickerActivity
import com.dorravex.android.ui.login.LoginActivity
import com.dorravex.android.ui.login.NotificationPermissionActivity
import com.dorravex.android.ui.product.GalleryActivity
//WAITS: import com.dorravex.android.ui.product.QuickAddBottomSheetActivity
import com.dorravex.android.ui.product.QuickAddBottomSheetActivityV2
import com.dorravex.android.ui.product.RestockNotificationBottomSheetActivity
import com.dorravex.android.ui.startscreen.ui.OnboardingActivity
import com.dorravex.ui.pdp.StoryActivity
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.internal.DoubleCheck
import dagger.internal.LazyClassKeyMap
import dagger.internal.SingleCheck

/**
 * One instance exists per activity object: the activity given here is the one that provider 1
 * casts to FragmentActivity, and the cached instances below last as long as this component.
 */
class ActivityComponent(
    val appComponent: AppComponent,
    val activityRetainedComponent: ActivityRetainedComponentImpl,
    val activityScopeModule: ActivityScopeModule,
    val activity: Activity
): AppComponentBase() {

    /**
     * Set to this in init and handed to every ProviderImpl and child builder, so those objects can
     * reach this component's providers and create helpers.
     */
    val self: ActivityComponent

    /**
     * Cached through SingleCheck, so the activity cast in case 1 happens at most once in
     * single-threaded use. Every AppNavigator, LoginNavigator and FragmentNavigator built here
     * wraps that same activity.
     */
    lateinit var fragmentActivityProvider: javax.inject.Provider<FragmentActivity>

    /**
     * DoubleCheck keeps one instance, built by case 2, for this component. Each
     * AddToBasketResultHandler from createCartHelper and each ButtonLinkerImpl built by case 0
     * receives this shared instance.
     */
    lateinit var commonDialogsProvider: javax.inject.Provider<CommonDialogs>

    lateinit var homepageIndexHolderProvider: javax.inject.Provider<HomepageIndexHolder>

    /**
     * Although it is typed as BasketStore, case 0 fills it with a ButtonLinkerImpl. DoubleCheck
     * keeps that object, so the main, concierge, booking and story activities injected through
     * this component all receive the same instance.
     */
    lateinit var buttonLinkerProvider: javax.inject.Provider<BasketStore>

    /**
     * This provider has no caching wrapper, so each get() builds a new AppDependencies through
     * case 4.
     */
    lateinit var appDependenciesProvider: ProviderImpl<AppDependencies>

    /**
     * This provider has no caching wrapper either, so each get() builds a new
     * AppConfigDependencies through case 5.
     */
    lateinit var appConfigDependenciesProvider: ProviderImpl<AppConfigDependencies>

    /**
     * The first get() builds the mapper through case 6 and the SingleCheck keeps it.
     */
    lateinit var productViewMapperProvider: javax.inject.Provider<ProductViewMapper>

    /**
     * One DefaultModuleViewFactory is built through case 7 and then kept. The bottom-sheet
     * injections below build their own factories instead of using this one.
     */
    lateinit var moduleViewFactoryProvider: javax.inject.Provider<ModuleViewFactory>

    /**
     * Although it is typed as FeatureFlags, case 8 fills it with an ApprovalGuard, and DoubleCheck
     * keeps that single instance.
     */
    lateinit var approvalGuardProvider: javax.inject.Provider<FeatureFlags>

    /**
     * self must be assigned before the providers are created, because each ProviderImpl captures
     * it. The order of the provider assignments does not matter, because a ProviderImpl reads this
     * component's providers only inside get(). All of them are set by the time construction
     * returns.
     */
    init {
        this.self = this
        this.fragmentActivityProvider = SingleCheck.provider(ProviderImpl<FragmentActivity>(appComponent, self, 1))
        this.commonDialogsProvider = DoubleCheck.provider(ProviderImpl<CommonDialogs>(appComponent, self, 2))
        this.homepageIndexHolderProvider = DoubleCheck.provider(ProviderImpl<HomepageIndexHolder>(appComponent, self, 3))
        this.buttonLinkerProvider = DoubleCheck.provider(ProviderImpl<BasketStore>(appComponent, self, 0))
        this.appDependenciesProvider = ProviderImpl<AppDependencies>(appComponent, self, 4)
        this.appConfigDependenciesProvider = ProviderImpl<AppConfigDependencies>(appComponent, self, 5)
        this.productViewMapperProvider = SingleCheck.provider(ProviderImpl<ProductViewMapper>(appComponent, self, 6))
        this.moduleViewFactoryProvider = DoubleCheck.provider(ProviderImpl<ModuleViewFactory>(appComponent, self, 7))
        this.approvalGuardProvider = DoubleCheck.provider(ProviderImpl<FeatureFlags>(appComponent, self, 8))
    }

    override fun injectCheckoutActivity() {
    }

    override fun inject() {
    }

    /**
     * The first buttonLinkerProvider.get() below runs case 0. That call, in turn, builds the
     * cached FragmentActivity, CommonDialogs and HomepageIndexHolder if they do not exist yet.
     */
    override fun injectMainActivity(mainActivity: MainActivity) {
        mainActivity.vennConfig = this.appComponent.vennConfigProvider.get()
        // A new FragmentNavigator is built here, which also builds a new LoginNavigator. Both wrap
        // the shared FragmentActivity.
        mainActivity.mainActivityRouter = this.createAccountRepository()
        mainActivity.router = this.createNavigationService()
        mainActivity.basketService = this.appComponent.basketServiceProvider.get()
        mainActivity.vennSharedPreferences = this.appComponent.appSettingsProvider.get()
        mainActivity.buttonLinker = this.buttonLinkerProvider.get()
        mainActivity.shopifySharedPreferences = this.appComponent.shopifySessionStoreProvider.get()
        mainActivity.appConfigStore = this.appComponent.localeUtilProvider.get()
        mainActivity.loginService = this.appComponent.loginService()
        val localePreferences = this.appComponent.localePreferencesProvider.get()
        // The cached-data clearer comes from a static helper on AppComponent that takes the
        // component as its argument, rather than from one of its providers.
        mainActivity.cachedDataClearer = AppComponent.cachedDataClearer(this.appComponent)
        mainActivity.typefaces = this.createTypefacesProvider()
        // The scheduler is constructed here on each injection from the app context and app
        // settings. No provider caches it.
        mainActivity.automaticPushNotificationService = PushNotificationScheduler(this.appComponent.contextProvider.get(), this.appComponent.appSettingsProvider.get())
        val httpClient = this.appComponent.networkClientProvider.get()
    }

    /** base.BaseActivity injects through here; each activity gets the injection of its own type. */
    override fun injectBaseActivity(activity: BaseActivity) {
        // The first matching branch wins. A BaseActivity that is neither of these types receives
        // no fields here, because the when has no else branch.
        when (activity) {
            is OnboardingActivity -> injectOnboardingActivity(activity)
            is CategoryActivity -> injectCategoryActivity(activity)
        }
    }

    override fun injectSplash(splashActivity: SplashActivity) {
        splashActivity.startup = this.appComponent.configComponentsProvider.get()
        // The router field gets a new AppNavigator around the shared FragmentActivity.
        splashActivity.router = this.createTypefaceLoader()
        splashActivity.vennConfig = this.appComponent.vennConfigProvider.get()
        // A new LocaleSetup, with a new ProIpClient inside, is built on each splash injection. Its
        // other inputs come from app-level providers and accessor methods.
        splashActivity.cloneStoreDetectAndSwitchService = LocaleSetup(
            storeKeyProvider = this.appComponent.storeKeyProvider(),
            localeSettings = this.appComponent.appNameProvider(),
            localeUtil = this.appComponent.localeUtilProvider.get(),
            analytics = this.appComponent.httpClient(),
            localeSharedPreferences = this.appComponent.localePreferencesProvider.get(),
            vennSharedPreferences = this.appComponent.appSettingsProvider.get(),
            bootstrapConfig = ProIpClient()
        )
        val shopifySessionStore = this.appComponent.shopifySessionStoreProvider.get()
        // DoubleCheck.lazy keeps these services from being built while splash injection runs. Each
        // one is fetched on its first get() and then kept by that wrapper.
        splashActivity.productService = DoubleCheck.lazy(this.appComponent.productServiceProvider)
        splashActivity.categoriesService = DoubleCheck.lazy(this.appComponent.categoriesServiceProvider)
        splashActivity.blogService = DoubleCheck.lazy(this.appComponent.blogServiceProvider)
        splashActivity.analytics = this.appComponent.analyticsProvider.get()
        splashActivity.vennSharedPreferences = this.appComponent.appSettingsProvider.get()
        // Because appDependenciesProvider is unscoped, this wrapper is the only thing that gives the splash a
        // single AppDependencies. A second wrapper over the same provider would build another.
        splashActivity.appDependencies = DoubleCheck.lazy(appDependenciesProvider)
        // This follows the same pattern as the line above, but for AppConfigDependencies built by
        // case 5. The lazy wrapper keeps whichever instance its first get() creates.
        splashActivity.appConfigDependencies = DoubleCheck.lazy(appConfigDependenciesProvider)
    }

    /**
     * Three fields get objects built here on each call: paymentService is a new
     * AddressCheckoutRepository, checkoutService is a new AppNavigator, and cartService is a new
     * SessionResetter.
     */
    override fun injectCheckoutActivity(checkoutActivity: CheckoutActivity) {
        checkoutActivity.vennConfig = this.appComponent.vennConfigProvider.get()
        val endpointClient = this.appComponent.httpClient()
        checkoutActivity.paymentService = this.createCheckoutRepository()
        checkoutActivity.basketRepository = this.appComponent.basketRepositoryProvider.get()
        checkoutActivity.shopifyCustomerDetailsService = this.appComponent.customerDetailsServiceProvider.get()
        checkoutActivity.basketService = this.appComponent.basketServiceProvider.get()
        checkoutActivity.shopifyAddressService = this.appComponent.addressServiceProvider.get()
//WAITS:         val sessionModule = this.appComponent.sessionModuleProvider.get()
        checkoutActivity.vennSharedPreferences = this.appComponent.appSettingsProvider.get()
        checkoutActivity.checkoutService = this.createTypefaceLoader()
        checkoutActivity.analytics = this.appComponent.analyticsProvider.get()
        checkoutActivity.cartService = this.createDeviceInfo()
    }

    override fun injectCheckoutActivityV2(checkoutActivityV2: CheckoutActivityV2) {
        checkoutActivityV2.vennConfig = this.appComponent.vennConfigProvider.get()
        val endpointClient = this.appComponent.httpClient()
        val priceProvider = this.appComponent.basketServiceProvider.get()
        // CheckoutDependencies is assembled here from the basket service fetched above, the HTTP
        // client and the price calculator.
        checkoutActivityV2.checkoutSummaryService = CheckoutDependencies(priceProvider,
                this.appComponent.httpClient(), this.appComponent.priceCalculatorProvider.get())
        checkoutActivityV2.checkoutService = this.createCheckoutRepository()
        checkoutActivityV2.basketRepository = this.appComponent.basketRepositoryProvider.get()
        checkoutActivityV2.basketService = this.appComponent.basketServiceProvider.get()
        checkoutActivityV2.vennSharedPreferences = this.appComponent.appSettingsProvider.get()
        checkoutActivityV2.paymentStatusService = this.createTypefaceLoader()
        checkoutActivityV2.addressValidator = this.appComponent.analyticsProvider.get()
        checkoutActivityV2.customerService = this.appComponent.customerServiceProvider.get()
        checkoutActivityV2.checkoutSummaryFlow = this.appComponent.basketCacheProvider.get()
        checkoutActivityV2.supportNotificationService = this.createDeviceInfo()
        // analyticsService is filled by the static AppComponent.priceFormatter helper, not by a
        // provider.
        checkoutActivityV2.analyticsService = AppComponent.priceFormatter(this.appComponent)
        checkoutActivityV2.typefaces = this.appComponent.typefacesProvider.get()
    }

    /**
     * Two objects are composed here on each call: BasketDependencies from the basket service and
     * HTTP client, and GooglePayConfig from the app context and VennConfig.
     */
    override fun injectGooglePayCheckoutActivity(googlePayCheckoutActivity: GooglePayCheckoutActivity) {
        googlePayCheckoutActivity.checkoutService = this.createCheckoutRepository()
        googlePayCheckoutActivity.shippingHelper = this.appComponent.vennConfigProvider.get()
        googlePayCheckoutActivity.addressFormatter = this.appComponent.basketRepositoryProvider.get()
        val itemPriceService = this.appComponent.basketServiceProvider.get()
        val shipmentRepository = this.appComponent.httpClient()
        googlePayCheckoutActivity.totalCostService = BasketDependencies(itemPriceService, shipmentRepository)
        googlePayCheckoutActivity.googlePayFlowDataService = this.appComponent.googlePayFlowProvider.get()
        googlePayCheckoutActivity.priceFormatter = AppComponent.priceFormatter(this.appComponent)
        this.createNavigationService()
        val vennConfig = this.appComponent.vennConfigProvider.get()
        val context = this.appComponent.contextProvider.get()
        // The new GooglePayConfig captures the application context from contextProvider, not the
        // activity.
        googlePayCheckoutActivity.checkoutConfig = GooglePayConfig(context, vennConfig)
        googlePayCheckoutActivity.cardSelectionCallback = this.appComponent.analyticsProvider.get()
    }

    override fun injectConcierge(concierge: ConciergeActivity) {
        concierge.vennConfig = this.appComponent.vennConfigProvider.get()
        // This is the component's cached BasketStore built by case 0, so it is the same object
        // that other activities injected here receive.
        concierge.conciergeStore = this.buttonLinkerProvider.get()
    }

    override fun injectPodcast(podcastActivity: PodcastActivity) {
        podcastActivity.vennConfig = this.appComponent.vennConfigProvider.get()
    }

    override fun injectBooking(bookingActivity: BookingActivity) {
        bookingActivity.vennConfig = this.appComponent.vennConfigProvider.get()
        // This is the same cached BasketStore instance that the concierge and main activities
        // receive.
        bookingActivity.configSource = this.buttonLinkerProvider.get()
    }

    override fun injectSearch(searchActivity: SearchActivity) {
        searchActivity.vennConfig = this.appComponent.vennConfigProvider.get()
        searchActivity.productsService = this.appComponent.productsServiceProvider.get()
        searchActivity.analytics = this.appComponent.analyticsProvider.get()
        searchActivity.productCellRowContext = this.appComponent.tagDefaultsProvider.get()
    }

    override fun injectInstagramPost(instagramPostActivity: InstagramPostActivity) {
        instagramPostActivity.instagramPostService = this.appComponent.recommendationsRepositoryProvider.get()
        this.createTypefaceLoader()
    }

    /**
     * No override marks this method, so it runs only through the CategoryActivity branch of
     * injectBaseActivity.
     */
    fun injectCategoryActivity(categoryActivity: CategoryActivity) {
        categoryActivity.sectionService = this.appComponent.productsServiceProvider.get()
        categoryActivity.categoriesService = this.appComponent.categoriesServiceProvider.get()
        categoryActivity.vennConfig = this.appComponent.vennConfigProvider.get()
        val loader = this.createTypefaceLoader()
        // The router is a new AppNavigator around the shared FragmentActivity.
        categoryActivity.router = loader
        categoryActivity.filterState = this.appComponent.filterStateProvider.get()
        categoryActivity.productCellRowContext = this.appComponent.tagDefaultsProvider.get()
        categoryActivity.productCellFactory = this.appComponent.productCellFactoryProvider.get()
        categoryActivity.filterOptionsServiceV2 = this.appComponent.filterRepositoryProvider.get()
        categoryActivity.resourceProvider = this.appComponent.vennIconProvider.get()
    }

    /**
     * Each call returns a new builder that carries the app component, the retained component and
     * this component.
     */
    override fun viewComponentBuilder(): ViewComponentBuilderImpl {
        return ViewComponentBuilderImpl(this.appComponent, this.activityRetainedComponent, self)
    }

    override fun injectActivity() {
    }

    override fun injectLockout() {
    }

    override fun injectLocationPickerActivity(locationPickerActivity: LocationPickerActivity) {
        locationPickerActivity.vennConfig = this.appComponent.vennConfigProvider.get()
        // The LocationManager is looked up on the application context from
        // mainApplicationProvider, not on the activity. "location" is the value of
        // Context.LOCATION_SERVICE. The as cast throws if the lookup returns null.
        val applicationContext: Context = this.appComponent.mainApplicationProvider.get()
        locationPickerActivity.locationManager = applicationContext.getSystemService("location") as LocationManager
        locationPickerActivity.locationPickedService = this.appComponent.locationHolderProvider.get()
    }

    override fun injectProductActivity() {
    }

    override fun injectGalleryActivity(galleryActivity: GalleryActivity) {
        galleryActivity.vennConfig = this.appComponent.vennConfigProvider.get()
        galleryActivity.productSearch = this.appComponent.productServiceProvider.get()
        galleryActivity.imageLoader = this.appComponent.stateHolderProvider.get()
        galleryActivity.storage = this.appComponent.productCellFactoryProvider.get()
    }

    override fun injectBasketActivity() {
    }

    /**
     * No override marks this method, so it runs only through the OnboardingActivity branch of
     * injectBaseActivity.
     */
    fun injectOnboardingActivity(onboardingActivity: OnboardingActivity) {
        onboardingActivity.vennConfig = this.appComponent.vennConfigProvider.get()
        val loader = this.createTypefaceLoader()
    }

    override fun injectLoginActivity(loginActivity: LoginActivity) {
        // Each login injection gets a new LoginNavigator around the shared FragmentActivity and
        // the app VennConfig.
        loginActivity.loginRouter = this.createLoginNavigator()
    }

    override fun injectZalrizoProducts(zalrizoProductsActivity: ZalrizoProductsActivity) {
        zalrizoProductsActivity.vennConfig = this.appComponent.vennConfigProvider.get()
        zalrizoProductsActivity.appSettings = this.appComponent.appSettingsProvider.get()
        zalrizoProductsActivity.productsService = this.appComponent.productsServiceProvider.get()
        zalrizoProductsActivity.productCellRowContext = this.appComponent.tagDefaultsProvider.get()
    }

//WAITS:     override fun injectQuickAdd(quickAddBottomSheetActivity: QuickAddBottomSheetActivity) {
//WAITS:         quickAddBottomSheetActivity.productService = this.appComponent.productServiceProvider.get()
//WAITS:         quickAddBottomSheetActivity.basketRepository = this.appComponent.basketRepositoryProvider.get()
//WAITS:         quickAddBottomSheetActivity.vennConfig = this.appComponent.vennConfigProvider.get()
//WAITS:         // A new DefaultModuleViewFactory is created directly each time rather than taken from
//WAITS:         // moduleViewFactoryProvider's cached instance.
//WAITS:         quickAddBottomSheetActivity.moduleFactory = DefaultModuleViewFactory()
//WAITS:         quickAddBottomSheetActivity.addToBasketViewUtil = this.createCartHelper()
//WAITS:     }

    override fun injectQuickAddV2(quickAddBottomSheetActivityV2: QuickAddBottomSheetActivityV2) {
        quickAddBottomSheetActivityV2.productService = this.appComponent.productServiceProvider.get()
        quickAddBottomSheetActivityV2.variantRepository = this.appComponent.basketRepositoryProvider.get()
        quickAddBottomSheetActivityV2.vennConfig = this.appComponent.vennConfigProvider.get()
        // A new DefaultModuleViewFactory is built directly, so each injection gets its own factory
        // rather than the one kept by moduleViewFactoryProvider.
        quickAddBottomSheetActivityV2.moduleFactory = DefaultModuleViewFactory()
        // The handler is new, but it wraps the component's shared CommonDialogs.
        quickAddBottomSheetActivityV2.addToBasketViewUtil = this.createCartHelper()
        quickAddBottomSheetActivityV2.localFormat = AppComponent.priceFormatter(this.appComponent)
        quickAddBottomSheetActivityV2.currencyHandler = this.appComponent.priceCalculatorProvider.get()
        quickAddBottomSheetActivityV2.imagePreferenceContext = this.appComponent.productCellFactoryProvider.get()
    }

    override fun injectRestock(restockNotificationBottomSheetActivity: RestockNotificationBottomSheetActivity) {
        restockNotificationBottomSheetActivity.vennConfig = this.appComponent.vennConfigProvider.get()
        // A new factory is built directly here too, just as for the quick-add sheet.
        restockNotificationBottomSheetActivity.moduleFactory = DefaultModuleViewFactory()
        restockNotificationBottomSheetActivity.restockNotificationsService = this.appComponent.restockNotificationsServiceProvider.get()
        restockNotificationBottomSheetActivity.dispatcherProvider = this.appComponent.authService.get()
    }

    /**
     * Each call returns a new fragment builder that carries this component as its activity-level
     * parent.
     */
    override fun fragmentComponentBuilder(): FragmentComponentBuilderImpl {
        return FragmentComponentBuilderImpl(this.appComponent, this.activityRetainedComponent, self)
    }

    override fun injectRecentlyViewed(recentlyViewedActivity: RecentlyViewedActivity) {
        recentlyViewedActivity.vennConfig = this.appComponent.vennConfigProvider.get()
        recentlyViewedActivity.productsService = this.appComponent.productsServiceProvider.get()
        recentlyViewedActivity.productCellRowContext = this.appComponent.tagDefaultsProvider.get()
    }

    override fun inject(bookmarksActivity: BookmarksActivity) {
        bookmarksActivity.vennConfig = this.appComponent.vennConfigProvider.get()
    }

    override fun injectBookmarkVariantBottomSheet(bookmarkVariantBottomSheetActivity: BookmarkVariantBottomSheetActivity) {
        val productRepository = this.appComponent.productServiceProvider.get()
        bookmarkVariantBottomSheetActivity.linkProvider = this.appComponent.analyticsTrackerProvider.get()
        bookmarkVariantBottomSheetActivity.vennConfig = this.appComponent.vennConfigProvider.get()
        // The factory is built directly again, and it is not shared with
        // moduleViewFactoryProvider.
        bookmarkVariantBottomSheetActivity.moduleFactory = DefaultModuleViewFactory()
        bookmarkVariantBottomSheetActivity.profileProvider = this.appComponent.raccoonLoggingModuleProvider.get()
        bookmarkVariantBottomSheetActivity.addToBasketViewUtil = this.createCartHelper()
        bookmarkVariantBottomSheetActivity.basketRepository = this.appComponent.basketRepositoryProvider.get()
        bookmarkVariantBottomSheetActivity.authRepository = this.appComponent.authService.get()
    }

    /**
     * Despite its name, this method works like the other inject methods: it fills the filter
     * activity's config, filter state and tag service.
     */
    override fun update(filterActivity: FilterActivity) {
        filterActivity.vennConfig = this.appComponent.vennConfigProvider.get()
        filterActivity.filterState = this.appComponent.filterStateProvider.get()
        filterActivity.tagService = this.appComponent.categoryRepositoryProvider.get()
    }

    override fun injectGooglePayActivity(googlePayActivity: GooglePayActivity) {
        googlePayActivity.priceProvider = this.appComponent.basketServiceProvider.get()
        googlePayActivity.typefaceLoader = this.createTypefaceLoader()
        // deepLinkProvider is filled from syncStatusProvider.
        googlePayActivity.deepLinkProvider = this.appComponent.syncStatusProvider.get()
        googlePayActivity.vennConfig = this.appComponent.vennConfigProvider.get()
        googlePayActivity.analyticsSinkProvider = this.appComponent.googlePayFlowProvider.get()
        googlePayActivity.pushTokenProvider = this.appComponent.analyticsProvider.get()
    }

    override fun injectCreditCheckoutReviewActivity(creditCheckoutReviewActivity: CreditCheckoutReviewActivity) {
        creditCheckoutReviewActivity.vennConfig = this.appComponent.vennConfigProvider.get()
        creditCheckoutReviewActivity.checkoutSummaryFlow = this.appComponent.basketCacheProvider.get()
        creditCheckoutReviewActivity.priceFormatter = AppComponent.priceFormatter(this.appComponent)
        // Each injection gets a new AddressCheckoutRepository and a new AppNavigator (the router).
        creditCheckoutReviewActivity.checkoutService = this.createCheckoutRepository()
        creditCheckoutReviewActivity.analytics = this.appComponent.analyticsProvider.get()
        creditCheckoutReviewActivity.basketRepository = this.appComponent.basketRepositoryProvider.get()
        creditCheckoutReviewActivity.router = this.createTypefaceLoader()
    }

    override fun inject(auctionBidActivity: AuctionBidActivity) {
        auctionBidActivity.vennConfig = this.appComponent.vennConfigProvider.get()
        auctionBidActivity.productsService = this.appComponent.productsServiceProvider.get()
        auctionBidActivity.retrofitClient = this.appComponent.httpClient()
        auctionBidActivity.priceFormatter = AppComponent.priceFormatter(this.appComponent)
        auctionBidActivity.authManager = this.appComponent.currencyResolver()
        auctionBidActivity.networkStatusProvider = this.appComponent.localeUtilProvider.get()
        // Besides app-level providers, this method uses the accessor methods httpClient() and
        // currencyResolver() and the static priceFormatter helper.
        auctionBidActivity.permissionsProvider = this.appComponent.auctionPermissionsProvider.get()
    }

    override fun injectNotificationPermissionActivity(notificationPermissionActivity: NotificationPermissionActivity) {
        notificationPermissionActivity.vennConfig = this.appComponent.vennConfigProvider.get()
        notificationPermissionActivity.vennSharedPreferences = this.appComponent.appSettingsProvider.get()
        this.createAccountRepository()
    }

    override fun inject(storyActivity: StoryActivity) {
        storyActivity.vennConfig = this.appComponent.vennConfigProvider.get()
        // This is the component's cached BasketStore, the same one the main, concierge and booking
        // activities receive.
        storyActivity.sessionConfig = this.buttonLinkerProvider.get()
        storyActivity.imageLoader = this.appComponent.stateHolderProvider.get()
        storyActivity.resourceProvider = this.appComponent.vennIconProvider.get()
        storyActivity.productsEndpoint = this.appComponent.httpClient()
        storyActivity.categoriesService = this.appComponent.categoriesServiceProvider.get()
        // A new BookmarksService is built on each story injection.
        storyActivity.bookmarksRepository = this.createProductRepository()
        // productViewMapperProvider caches the ProductViewMapper, so repeated injections through this
        // component reuse one mapper.
        storyActivity.productStateMapper = this.productViewMapperProvider.get()
        // A new ProductActionHandler is built here, and it in turn builds a new AppNavigator and
        // AddToBasketResultHandler.
        storyActivity.listener = this.createViewModelDependencies()
        // A new ProductCardFactory is built from the VennConfig, the app FontProvider and
        // analytics.
        storyActivity.productCardProvider = this.createStoryRepository()
    }

    override fun injectAccountActivity(accountActivity: AccountActivity) {
        accountActivity.shopifySharedPreferences = this.appComponent.shopifySessionStoreProvider.get()
        // This is a new FragmentNavigator, built the same way as MainActivity's
        // mainActivityRouter.
        accountActivity.mainActivityRouter = this.createAccountRepository()
    }

    fun createCartHelper(): AddToBasketResultHandler {
        // Each handler is new, but all of them share the single CommonDialogs cached in
        // commonDialogsProvider.
        return AddToBasketResultHandler(this.commonDialogsProvider.get())
    }

    /**
     * A new BookmarksService is built on each call from two app-level providers. Only the story
     * injection calls it.
     */
    fun createProductRepository(): BookmarksService {
        return BookmarksService(this.appComponent.raccoonLoggingModuleProvider.get(),
                this.appComponent.productsServiceProvider.get())
    }

    /**
     * A new repository is built on each call. The CheckoutActivity, CheckoutActivityV2,
     * GooglePayCheckoutActivity and CreditCheckoutReviewActivity injections each call this once.
     */
    fun createCheckoutRepository(): AddressCheckoutRepository {
        return AddressCheckoutRepository(
            basketService = this.appComponent.basketServiceProvider.get(),
            vennEndpoint = this.appComponent.checkoutSettingsProvider.get(),
            vennSharedPreferences = this.appComponent.appSettingsProvider.get(),
            currencyHandler = this.appComponent.priceCalculatorProvider.get()
        )
    }

    /**
     * A new handler is built on each call. Two of its arguments are built here: basketService is a
     * new AppNavigator, and productStore is a new AddToBasketResultHandler around the shared
     * CommonDialogs.
     */
    fun createViewModelDependencies(): ProductActionHandler {
        return ProductActionHandler(
            basketService = this.createNavigationService(),
            basketRepository = this.appComponent.basketRepositoryProvider.get(),
            productService = this.appComponent.productServiceProvider.get(),
            productStore = this.createCartHelper(),
            schedulerProvider = this.appComponent.cacheOptions.get(),
            bookmarkRepository = this.appComponent.raccoonLoggingModuleProvider.get()
        )
    }

    /**
     * A new navigator is built on each call, and all of them wrap the single FragmentActivity kept
     * by fragmentActivityProvider.
     */
    fun createLoginNavigator(): LoginNavigator {
        return LoginNavigator(this.fragmentActivityProvider.get(), this.appComponent.vennConfigProvider.get())
    }

    /**
     * A new FragmentNavigator is built on each call, and it nests a new LoginNavigator. Both share
     * the one FragmentActivity.
     */
    fun createAccountRepository(): FragmentNavigator {
        return FragmentNavigator(this.fragmentActivityProvider.get(), this.appComponent.vennConfigProvider.get(),
                this.createLoginNavigator(), this.appComponent.appSettingsProvider.get())
    }

    fun createStoryRepository(): ProductCardFactory {
        return ProductCardFactory(this.appComponent.vennConfigProvider.get(), this.createTypefacesProvider(),
                this.appComponent.analyticsProvider.get())
    }

    /**
     * This only delegates, so it returns a new AppNavigator exactly as createTypefaceLoader does.
     */
    fun createNavigationService(): AppNavigator {
        return this.createTypefaceLoader()
    }

    /**
     * A new AppNavigator is built on each call around the shared FragmentActivity. Many inject
     * methods and case 0 call this.
     */
    fun createTypefaceLoader(): AppNavigator {
        return AppNavigator(this.fragmentActivityProvider.get(), this.appComponent.vennConfigProvider.get())
    }

    fun createDeviceInfo(): SessionResetter {
        return SessionResetter(this.appComponent.appSettingsProvider.get())
    }

    /**
     * This passes the app-level FontProvider straight through, without caching it here.
     */
    fun createTypefacesProvider(): FontProvider {
        return this.appComponent.typefacesProvider.get()
    }

    /**
     * Each call builds a new InternalFactoryFactory. It pairs the key map from getViewModelKeys
     * with a new ViewModelComponentBuilderImpl that has no activity parent.
     */
    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory {
        val componentFactory = ViewModelComponentBuilderImpl(this.appComponent, this.activityRetainedComponent)
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), componentFactory)
    }

    // hiltViewModel() in a composable reaches the same view models through the activity's component.
    override fun getViewModelKeys(): Map<Class<*>, Boolean> {
        // Guava's ImmutableSet.of takes six fixed elements and a vararg for the rest, so the class
        // names after the sixth are passed as a spread array.
        val keySet = ImmutableSet.of("com.dorravex.android.ui.account.accountdetails.presentation.AccountDetailsViewModel", "com.dorravex.android.ui.account.account.presentation.AccountScreenViewModel", "com.dorravex.presentation.basket.BasketViewModel", "com.dorravex.presentation.brands.BrandsViewModel", "com.dorravex.android.ui.CalendarViewModel", "com.dorravex.presentation.discover.CategoryViewModel", *arrayOf("com.dorravex.presentation.basket.CheckoutStatusViewModel", "com.dorravex.presentation.currency.CurrencyViewModel", "com.dorravex.presentation.discover.DiscoverViewModel", "com.dorravex.ui.handler.FileHandlerViewModel", "com.dorravex.android.ui.filtersV2.presentation.FiltersScreenViewModel", "com.dorravex.ui.HomeViewModelV2", "com.dorravex.android.ui.login.LoginViewModel", "com.dorravex.android.ui.loyalty.LoyaltyViewModel", "com.dorravex.presentation.modular.product.ModularProductViewViewModel", "com.dorravex.android.ui.OccasionsViewModel", "com.dorravex.android.ui.onboarding.OnboardingViewModel", "com.dorravex.presentation.orders.OrdersViewModel", "com.dorravex.presentation.pdp.PDPViewModel", "com.dorravex.presentation.plp.ProductViewModel", "com.dorravex.presentation.orders.products.ProductsFromOrdersViewModel", "com.dorravex.presentation.plp.ProductsListViewModel", "com.dorravex.presentation.settings.SettingsViewModel", "com.dorravex.android.ui.startscreen.presentation.StartFragmentViewModel", "com.dorravex.presentation.storepickup.StorePickupViewModel", "com.dorravex.android.ui.product.SubscriptionManagementViewModel", "com.dorravex.android.ui.TabBarViewModel", "com.dorravex.presentation.user.bids.AlnoFenViewModel", "com.dorravex.presentation.wishlist.WishlistViewModel"))
        // Every name maps to true. LazyClassKeyMap keeps the keys as class-name strings and
        // matches a Class lookup by its name, so none of these classes need to be loaded to build
        // the map.
        return LazyClassKeyMap.of(keySet.associateWith { true })
    }

    /**
     * Each call returns a new view-model builder built from the app and retained components,
     * without this component.
     */
    override fun getViewModelComponentBuilder(): dagger.hilt.android.internal.builders.ViewModelComponentBuilder =
        ViewModelComponentBuilderImpl(this.appComponent, this.activityRetainedComponent)

    // Builds the binding selected by switchId each time get() is called.
    class ProviderImpl<T>(
        val appComponent: AppComponent,
        val activityComponent: ActivityComponent,
        val switchId: Int
    ): javax.inject.Provider<T> {

        // The result is cast to T without checking, so T must match the binding that switchId
        // selects. For example, switchId 3 must be used as ProviderImpl<HomepageIndexHolder>. A
        // mismatch fails with a ClassCastException only where the caller uses the value.
        @Suppress("UNCHECKED_CAST")
        override fun get(): T {
            // Any switchId outside 0 to 8 throws an AssertionError that carries the bad id.
            return when (this.switchId) {
                // This case builds the ButtonLinkerImpl stored as BasketStore. The first run also
                // forces the component's cached FragmentActivity, CommonDialogs and
                // HomepageIndexHolder into existence.
                0 -> {
                    val vennConfigProvider = this.appComponent.vennConfigProvider.get()
                    val activityProvider = this.activityComponent.fragmentActivityProvider.get()
                    val dialogsProvider = this.activityComponent.commonDialogsProvider.get()
                    val typefaceLoaderProvider = this.activityComponent.createTypefaceLoader()
                    val localeUtilProvider = this.appComponent.localeUtilProvider.get()
                    val registrarProvider = this.activityComponent.homepageIndexHolderProvider.get()
                    // This reads the SingleCheck provider a second time, so routerProvider is the
                    // same activity object as activityProvider.
                    val routerProvider = this.activityComponent.fragmentActivityProvider.get()
                    val raccoonProvider = this.activityComponent.appComponent.appSettingsProvider.get()
                    val prefsProvider = this.activityComponent.appComponent.vennConfigProvider.get()
                    // This builds its own ApprovalGuard, separate from the one cached by
                    // approvalGuardProvider in case 8.
                    val approvalProvider = ApprovalGuard(routerProvider, raccoonProvider, prefsProvider)
                    val productSearchProvider = this.appComponent.productServiceProvider.get()
                    val recommendationServiceProvider = this.appComponent.authService.get()
                    // The arguments are positional, so their order must match ButtonLinkerImpl's
                    // constructor.
                    ButtonLinkerImpl(vennConfigProvider, activityProvider, dialogsProvider, typefaceLoaderProvider, localeUtilProvider, registrarProvider, approvalProvider, productSearchProvider, recommendationServiceProvider)
                }
                // This case casts the component's activity for fragmentActivityProvider. A
                // non-FragmentActivity activity turns the ClassCastException into an
                // IllegalStateException whose message names that activity.
                1 -> {
                    val fragmentActivity: FragmentActivity? = try {
                        this.activityComponent.activity as FragmentActivity
                    } catch (e: ClassCastException) {
                        throw IllegalStateException("Expected activity to be a FragmentActivity: ${this.activityComponent.activity}", e)
                    }
                    if (fragmentActivity == null) {
                        throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
                    }
                    fragmentActivity
                }
                // This wraps the cached FragmentActivity in BasketMessages, and the unchecked cast
                // hands it back as CommonDialogs.
                2 -> {
                    val activityProvider2 = this.activityComponent.fragmentActivityProvider.get()
                    BasketMessages(activityProvider2)
                }
                // This builds the single HomepageIndexHolder that DoubleCheck keeps.
                3 -> {
                    val vennConfigProvider2 = this.appComponent.vennConfigProvider.get()
                    HomepageIndexHolder(vennConfigProvider2)
                }
                // Cases 4 and 5 take the same three inputs. Neither is cached, so each get()
                // builds a new object.
                4 -> {
                    val appSettingsProvider = this.appComponent.appSettingsProvider.get()
                    val vennConfigProvider3 = this.appComponent.vennConfigProvider.get()
                    val application = this.appComponent.mainApplicationProvider.get()
                    app.di.AppDependencies(appSettingsProvider, vennConfigProvider3, application)
                }
                5 -> {
                    val appSettingsProvider2 = this.appComponent.appSettingsProvider.get()
                    val vennConfigProvider4 = this.appComponent.vennConfigProvider.get()
                    val applicationProvider = this.appComponent.mainApplicationProvider.get()
                    app.di.AppConfigDependencies(appSettingsProvider2, vennConfigProvider4, applicationProvider)
                }
                // This case builds the ProductViewMapper. A new DateFormats is made on each build,
                // but the SingleCheck wrapper normally runs this branch only once.
                6 -> {
                    val vennConfigProvider = this.appComponent.vennConfigProvider.get()
                    val localFormatProvider = AppComponent.priceFormatter(this.appComponent)
                    val timeFormatterProvider = this.appComponent.productCellFactoryProvider.get()
                    val dateFormatsProvider = DateFormats()
                    val priceFormatterProvider = this.appComponent.priceCalculatorProvider.get()
                    val appSettingsProvider = this.appComponent.appSettingsProvider.get()
                    ProductViewMapper(vennConfigProvider, localFormatProvider, timeFormatterProvider, dateFormatsProvider, priceFormatterProvider, appSettingsProvider)
                }
                7 -> {
                    // A new factory on each call. The DoubleCheck around moduleViewFactoryProvider makes it
                    // one per component.
                    DefaultModuleViewFactory()
                }
                // This builds the ApprovalGuard that approvalGuardProvider keeps, from the same
                // three kinds of inputs that case 0 passes to its own guard.
                8 -> {
                    val activityProvider3 = this.activityComponent.fragmentActivityProvider.get()
                    val raccoonProvider2 = this.appComponent.appSettingsProvider.get()
                    val prefsProvider2 = this.appComponent.vennConfigProvider.get()
                    ApprovalGuard(activityProvider3, raccoonProvider2, prefsProvider2)
                }
                else -> throw AssertionError(this.switchId)
            } as T
        }

    }
}
