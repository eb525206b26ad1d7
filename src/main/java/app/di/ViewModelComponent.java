/*
 * Builds view models on request from dependencies held by an AppComponent. initialize gives every
 * id its own ViewModelSwitchingProvider. Calling get() on one of them picks a constructor by that
 * id and pulls each argument from AppComponent providers or from the three cached helper providers
 * held here. getHiltViewModelMap exposes the view model providers keyed by class name. Ids 2, 4
 * and 13 never appear in that map and are read only through this component's helper fields. The
 * constructor runs initialize, so every provider field is set before a caller can reach the map.
 */
package app.di;

import com.dorravex.android.ui.CalendarViewModel;
import com.dorravex.android.ui.OccasionsViewModel;
import com.dorravex.android.ui.TabBarViewModel;
import com.dorravex.android.ui.account.account.presentation.AccountScreenViewModel;
import com.dorravex.android.ui.account.accountdetails.presentation.AccountDetailsViewModel;
import com.dorravex.android.ui.filtersV2.presentation.FiltersScreenViewModel;
import com.dorravex.android.ui.login.LoginViewModel;
import com.dorravex.android.ui.loyalty.LoyaltyViewModel;
import com.dorravex.android.ui.onboarding.OnboardingViewModel;
import com.dorravex.android.ui.product.SubscriptionManagementViewModel;
//WAITS: import com.dorravex.android.ui.startscreen.presentation.StartFragmentViewModel;
import com.dorravex.presentation.basket.BasketViewModel;
import com.dorravex.presentation.basket.CheckoutStatusViewModel;
import com.dorravex.presentation.brands.BrandsViewModel;
import com.dorravex.presentation.currency.CurrencyViewModel;
import com.dorravex.presentation.discover.CategoryViewModel;
import com.dorravex.presentation.discover.DiscoverViewModel;
import com.dorravex.presentation.modular.product.ModularProductViewViewModel;
import com.dorravex.presentation.orders.OrdersViewModel;
import com.dorravex.presentation.orders.products.ProductsFromOrdersViewModel;
import com.dorravex.presentation.pdp.PDPViewModel;
import com.dorravex.presentation.plp.ProductViewModel;
import com.dorravex.presentation.plp.ProductsListViewModel;
import com.dorravex.presentation.settings.SettingsViewModel;
import com.dorravex.presentation.storepickup.StorePickupViewModel;
import com.dorravex.presentation.user.bids.AlnoFenViewModel;
import com.dorravex.presentation.wishlist.WishlistViewModel;
import com.dorravex.ui.HomeViewModelV2;
import com.dorravex.ui.handler.FileHandlerViewModel;

import account.AuthDependencies;
import account.PasswordResetApi;
import account.screen.AccountSectionMapper;
import app.account.LoyaltyLinkProvider;
import app.checkout.CheckoutDependencies;
import app.checkout2.AddressCheckoutRepository;
import app.collections.BrandCollectionHelper;
import app.core.ProductViewState;
import app.currency.ProIpClient;
import app.util.DimensionUtils;
import data.orders.ProductsEndpoint;
import data.orders.RemoteOrdersProductsRepository;
import app.files.FileHandler;
import app.filters.FiltersState;
import app.crypto.ModuleVisibilityChecker;
import app.login.SessionResetter;
import app.modules.LoyaltyService;
import app.subscription.VennEndpointClient;
import app.orders.OrdersProductMapper;
import app.bookmarks2.BookmarksService;
import app.plp.tasks.ProductViewMapper;
import app.plp.tasks.ProductsListDataAggregator;
import app.retry.PhoneNumberFormatter;
import dates.DateFormats;
import app.venn.core.AppSettings;
import app.venn.core.VennConfig;

public final class ViewModelComponent extends BroadcastComponentBase {
  /**
   * initialize hands this same object to every provider. Inside get(), applicationComponent and
   * viewModelComponent.applicationComponent therefore name one AppComponent.
   */
  public final AppComponent applicationComponent;
  public javax.inject.Provider<AccountSectionMapper> accountSectionMapperProvider;
  public javax.inject.Provider<ProductViewMapper> productViewMapperProvider;
  /**
   * Because this wrapper yields one FiltersState per component, every FiltersScreenViewModel built
   * from the same ViewModelComponent receives the same FiltersState.
   */
  public javax.inject.Provider<FiltersState> filtersStateProvider;
  /**
   * These fields are plain switching providers, so each get() builds a new object. For example,
   * basketViewModelProvider has id 3: every get() runs case 3 and returns a new BasketViewModel.
   */
  public ViewModelSwitchingProvider accountDetailsViewModelProvider;
  public ViewModelSwitchingProvider accountScreenViewModelProvider;
  public ViewModelSwitchingProvider basketViewModelProvider;
  public ViewModelSwitchingProvider brandsViewModelProvider;
  public ViewModelSwitchingProvider calendarViewModelProvider;
  public ViewModelSwitchingProvider categoryViewModelProvider;
  public ViewModelSwitchingProvider checkoutStatusViewModelProvider;
  public ViewModelSwitchingProvider currencyViewModelProvider;
  public ViewModelSwitchingProvider discoverViewModelProvider;
  public ViewModelSwitchingProvider fileHandlerViewModelProvider;
  public ViewModelSwitchingProvider filtersScreenViewModelProvider;
  public ViewModelSwitchingProvider homeViewModelV2Provider;
  public ViewModelSwitchingProvider loginViewModelProvider;
  public ViewModelSwitchingProvider loyaltyViewModelProvider;
  public ViewModelSwitchingProvider modularProductViewModelProvider;
  public ViewModelSwitchingProvider occasionsViewModelProvider;
  public ViewModelSwitchingProvider onboardingViewModelProvider;
  public ViewModelSwitchingProvider ordersViewModelProvider;
  public ViewModelSwitchingProvider pdpViewModelProvider;
  public ViewModelSwitchingProvider productViewModelProvider;
  public ViewModelSwitchingProvider productsFromOrdersViewModelProvider;
  public ViewModelSwitchingProvider productsListViewModelProvider;
  public ViewModelSwitchingProvider settingsViewModelProvider;
  public ViewModelSwitchingProvider startFragmentViewModelProvider;
  public ViewModelSwitchingProvider storePickupViewModelProvider;
  public ViewModelSwitchingProvider subscriptionManagementViewModelProvider;
  public ViewModelSwitchingProvider tabBarViewModelProvider;
  public ViewModelSwitchingProvider alnoFenViewModelProvider;
  public ViewModelSwitchingProvider wishlistViewModelProvider;

  public ViewModelComponent(AppComponent applicationComponent, ActivityRetainedComponentImpl activityRetainedComponent) {
    // Must come before initialize, which passes this field to every provider; swapped, each
    // provider would hold a null AppComponent and fail on its first get().
    this.applicationComponent = applicationComponent;
    initialize(activityRetainedComponent);
  }

  /**
   * Assigns each id exactly once. The three helper fields go through SingleCheck.provider, which is the only
   * way any reuse across get() calls can happen, because every switch case itself calls new. Each
   * helper field is set just before the view model that reads it. Providers read these fields only
   * when get() runs, so get() must not be called before this method returns.
   */
  private void initialize(ActivityRetainedComponentImpl activityRetainedComponent) {
      // The id is the only thing that tells these provider objects apart; it must match a case
      // label in ViewModelSwitchingProvider.get.
      this.accountDetailsViewModelProvider = new ViewModelSwitchingProvider<>(applicationComponent, this, 0);
      // Set before id 1 because case 1 reads accountSectionMapperProvider.get().
      this.accountSectionMapperProvider = dagger.internal.SingleCheck.provider(new ViewModelSwitchingProvider<AccountSectionMapper>(applicationComponent, this, 2));
      this.accountScreenViewModelProvider = new ViewModelSwitchingProvider<>(applicationComponent, this, 1);
      // Set before id 3, the first of the ten cases that read productViewMapperProvider.
      this.productViewMapperProvider = dagger.internal.SingleCheck.provider(new ViewModelSwitchingProvider<ProductViewMapper>(applicationComponent, this, 4));
      this.basketViewModelProvider = new ViewModelSwitchingProvider<>(applicationComponent, this, 3);
      this.brandsViewModelProvider = new ViewModelSwitchingProvider<>(applicationComponent, this, 5);
      this.calendarViewModelProvider = new ViewModelSwitchingProvider<>(applicationComponent, this, 6);
      this.categoryViewModelProvider = new ViewModelSwitchingProvider<>(applicationComponent, this, 7);
      this.checkoutStatusViewModelProvider = new ViewModelSwitchingProvider<>(applicationComponent, this, 8);
      this.currencyViewModelProvider = new ViewModelSwitchingProvider<>(applicationComponent, this, 9);
      this.discoverViewModelProvider = new ViewModelSwitchingProvider<>(applicationComponent, this, 10);
      this.fileHandlerViewModelProvider = new ViewModelSwitchingProvider<>(applicationComponent, this, 11);
      this.filtersStateProvider = dagger.internal.SingleCheck.provider(new ViewModelSwitchingProvider<FiltersState>(applicationComponent, this, 13));
      this.filtersScreenViewModelProvider = new ViewModelSwitchingProvider<>(applicationComponent, this, 12);
      this.homeViewModelV2Provider = new ViewModelSwitchingProvider<>(applicationComponent, this, 14);
      this.loginViewModelProvider = new ViewModelSwitchingProvider<>(applicationComponent, this, 15);
      this.loyaltyViewModelProvider = new ViewModelSwitchingProvider<>(applicationComponent, this, 16);
      this.modularProductViewModelProvider = new ViewModelSwitchingProvider<>(applicationComponent, this, 17);
      this.occasionsViewModelProvider = new ViewModelSwitchingProvider<>(applicationComponent, this, 18);
      this.onboardingViewModelProvider = new ViewModelSwitchingProvider<>(applicationComponent, this, 19);
      this.ordersViewModelProvider = new ViewModelSwitchingProvider<>(applicationComponent, this, 20);
      this.pdpViewModelProvider = new ViewModelSwitchingProvider<>(applicationComponent, this, 21);
      this.productViewModelProvider = new ViewModelSwitchingProvider<>(applicationComponent, this, 22);
      this.productsFromOrdersViewModelProvider = new ViewModelSwitchingProvider<>(applicationComponent, this, 23);
      this.productsListViewModelProvider = new ViewModelSwitchingProvider<>(applicationComponent, this, 24);
      this.settingsViewModelProvider = new ViewModelSwitchingProvider<>(applicationComponent, this, 25);
      this.startFragmentViewModelProvider = new ViewModelSwitchingProvider<>(applicationComponent, this, 26);
      this.storePickupViewModelProvider = new ViewModelSwitchingProvider<>(applicationComponent, this, 27);
      this.subscriptionManagementViewModelProvider = new ViewModelSwitchingProvider<>(applicationComponent, this, 28);
      this.tabBarViewModelProvider = new ViewModelSwitchingProvider<>(applicationComponent, this, 29);
      this.alnoFenViewModelProvider = new ViewModelSwitchingProvider<>(applicationComponent, this, 30);
      this.wishlistViewModelProvider = new ViewModelSwitchingProvider<>(applicationComponent, this, 31);
  }

  /**
   * Nothing is constructed here. Each call builds a new map over the same provider objects, and
   * view models are created only when a caller invokes get() on an entry.
   */
  @Override
  @SuppressWarnings("unchecked")
  public final java.util.Map<Class<?>, javax.inject.Provider<androidx.lifecycle.ViewModel>> getHiltViewModelMap() {
    // 29 is the 32 ids minus the three helper ids, and must match the number of put calls below.
    // Change it whenever a view model is added or removed.
    com.google.common.collect.ImmutableMap.Builder builder = com.google.common.collect.ImmutableMap.builderWithExpectedSize(29);
    // Keys are fully qualified class names as strings. ImmutableMap.Builder.build() throws
    // IllegalArgumentException on a repeated key, so each name may appear only once.
    // LazyClassKeyMap.of then presents the result under the Class<?>-keyed return type.
    builder.put("com.dorravex.android.ui.account.accountdetails.presentation.AccountDetailsViewModel", accountDetailsViewModelProvider);
    builder.put("com.dorravex.android.ui.account.account.presentation.AccountScreenViewModel", accountScreenViewModelProvider);
    builder.put("com.dorravex.presentation.basket.BasketViewModel", basketViewModelProvider);
    builder.put("com.dorravex.presentation.brands.BrandsViewModel", brandsViewModelProvider);
    builder.put("com.dorravex.android.ui.CalendarViewModel", calendarViewModelProvider);
    builder.put("com.dorravex.presentation.discover.CategoryViewModel", categoryViewModelProvider);
    builder.put("com.dorravex.presentation.basket.CheckoutStatusViewModel", checkoutStatusViewModelProvider);
    builder.put("com.dorravex.presentation.currency.CurrencyViewModel", currencyViewModelProvider);
    builder.put("com.dorravex.presentation.discover.DiscoverViewModel", discoverViewModelProvider);
    builder.put("com.dorravex.ui.handler.FileHandlerViewModel", fileHandlerViewModelProvider);
    builder.put("com.dorravex.android.ui.filtersV2.presentation.FiltersScreenViewModel", filtersScreenViewModelProvider);
    builder.put("com.dorravex.ui.HomeViewModelV2", homeViewModelV2Provider);
    builder.put("com.dorravex.android.ui.login.LoginViewModel", loginViewModelProvider);
    builder.put("com.dorravex.android.ui.loyalty.LoyaltyViewModel", loyaltyViewModelProvider);
    builder.put("com.dorravex.presentation.modular.product.ModularProductViewViewModel", modularProductViewModelProvider);
    builder.put("com.dorravex.android.ui.OccasionsViewModel", occasionsViewModelProvider);
    builder.put("com.dorravex.android.ui.onboarding.OnboardingViewModel", onboardingViewModelProvider);
    builder.put("com.dorravex.presentation.orders.OrdersViewModel", ordersViewModelProvider);
    builder.put("com.dorravex.presentation.pdp.PDPViewModel", pdpViewModelProvider);
    builder.put("com.dorravex.presentation.plp.ProductViewModel", productViewModelProvider);
    builder.put("com.dorravex.presentation.orders.products.ProductsFromOrdersViewModel", productsFromOrdersViewModelProvider);
    builder.put("com.dorravex.presentation.plp.ProductsListViewModel", productsListViewModelProvider);
    builder.put("com.dorravex.presentation.settings.SettingsViewModel", settingsViewModelProvider);
    builder.put("com.dorravex.android.ui.startscreen.presentation.StartFragmentViewModel", startFragmentViewModelProvider);
    builder.put("com.dorravex.presentation.storepickup.StorePickupViewModel", storePickupViewModelProvider);
    builder.put("com.dorravex.android.ui.product.SubscriptionManagementViewModel", subscriptionManagementViewModelProvider);
    builder.put("com.dorravex.android.ui.TabBarViewModel", tabBarViewModelProvider);
    builder.put("com.dorravex.presentation.user.bids.AlnoFenViewModel", alnoFenViewModelProvider);
    builder.put("com.dorravex.presentation.wishlist.WishlistViewModel", wishlistViewModelProvider);
    return dagger.internal.LazyClassKeyMap.of(builder.build());
  }

  /**
   * Returns an empty immutable map on every call; this component registers no assisted entries.
   */
  @Override
  public final java.util.Map<Class<?>, Object> getHiltViewModelAssistedMap() {
    return com.google.common.collect.ImmutableMap.of();
  }

  /**
   * One class serves every binding: each instance stores an id, and get() switches on it. It has
   * no state besides its three final fields, so it never remembers a value between calls.
   */
  public static final class ViewModelSwitchingProvider<T> implements javax.inject.Provider<T> {
    public final AppComponent applicationComponent;

    public final ViewModelComponent viewModelComponent;

    /**
     * Set once at construction and not validated then; an id with no case label surfaces only when
     * get() runs.
     */
    public final int providerId;

    public ViewModelSwitchingProvider(AppComponent applicationComponent, ViewModelComponent viewModelComponent,
        int providerId) {
      this.applicationComponent = applicationComponent;
      this.viewModelComponent = viewModelComponent;
      this.providerId = providerId;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final T get() {
      switch (providerId) {
        // PhoneNumberFormatter, SessionResetter and PasswordResetApi are created inline, so each
        // AccountDetailsViewModel gets its own instances. Preferences, config, client and filter
        // cache come from AppComponent providers.
        case 0: // com.dorravex.android.ui.account.accountdetails.presentation.AccountDetailsViewModel 
        return (T) new AccountDetailsViewModel(applicationComponent.vennSharedPreferencesProvider.get(), applicationComponent.vennConfigHolderProvider.get(), new PhoneNumberFormatter(viewModelComponent.applicationComponent.localeUtilProvider.get()), new SessionResetter(viewModelComponent.applicationComponent.vennSharedPreferencesProvider.get()), applicationComponent.zalrizoClientProvider.get(), new PasswordResetApi(viewModelComponent.applicationComponent.dataStoreProvider.get()), applicationComponent.filterOptionsCacheProvider.get());

        // LoyaltyLinkProvider is created per view model from the store key and database, and
        // cachedDataClearer is a static AppComponent helper that takes the component.
        case 1: // com.dorravex.android.ui.account.account.presentation.AccountScreenViewModel 
        // Reads accountSectionMapperProvider, which is null until initialize has assigned it.
        return (T) new AccountScreenViewModel(viewModelComponent.accountSectionMapperProvider.get(), applicationComponent.vennConfigHolderProvider.get(), applicationComponent.appNameProvider(), new LoyaltyLinkProvider(viewModelComponent.applicationComponent.storeKeyProvider(), viewModelComponent.applicationComponent.databaseProvider.get()), AppComponent.cachedDataClearer(applicationComponent), applicationComponent.vennSharedPreferencesProvider.get(), applicationComponent.createRetrofitClient());

        case 2:
        // Reached only through accountSectionMapperProvider, never from the view model map.
        return (T) new AccountSectionMapper(applicationComponent.vennConfigHolderProvider.get(), applicationComponent.vennSharedPreferencesProvider.get());

        // createRetrofitClient() is called twice in this case, once inside
        // AddressCheckoutRepository and once as a direct argument. Whether that gives one client
        // or two depends on AppComponent.
        case 3: // com.dorravex.presentation.basket.BasketViewModel 
        // CheckoutDependencies and AddressCheckoutRepository are built fresh for each
        // BasketViewModel. Only productViewMapperProvider comes from this component.
        return (T) new BasketViewModel(applicationComponent.cartRepositoryProvider.get(), applicationComponent.productsServiceProvider.get(), applicationComponent.filterOptionsCacheProvider.get(), new CheckoutDependencies(applicationComponent.wishlistRepositoryProvider.get(), viewModelComponent.applicationComponent.inventoryProvider.get(), AppComponent.priceFormatter(viewModelComponent.applicationComponent), viewModelComponent.productViewMapperProvider.get(), viewModelComponent.applicationComponent.vennConfigHolderProvider.get(), viewModelComponent.applicationComponent.vennSharedPreferencesProvider.get()), applicationComponent.wishlistRepositoryProvider.get(), new AddressCheckoutRepository(viewModelComponent.applicationComponent.priceProvider.get(), viewModelComponent.applicationComponent.createRetrofitClient(), viewModelComponent.applicationComponent.vennSharedPreferencesProvider.get(), viewModelComponent.applicationComponent.inventoryProvider.get()), applicationComponent.vennConfigHolderProvider.get(), applicationComponent.reactiveSourcesProvider.get(), applicationComponent.syncStatusProvider.get(), applicationComponent.pushTokenProvider.get(), applicationComponent.createRetrofitClient(), applicationComponent.userRepositoryProvider.get(), applicationComponent.vennSharedPreferencesProvider.get());

        case 4:
        // Reached only through productViewMapperProvider, never from the view model map.
        return (T) new ProductViewMapper(applicationComponent.vennConfigHolderProvider.get(), AppComponent.priceFormatter(applicationComponent), applicationComponent.stringPairProvider.get(), new DateFormats(), applicationComponent.inventoryProvider.get(), applicationComponent.vennSharedPreferencesProvider.get());

        case 5: // com.dorravex.presentation.brands.BrandsViewModel 
        // BrandCollectionHelper is created for each BrandsViewModel and wraps the shared config
        // holder; both brand menu repository providers are passed as well.
        return (T) new BrandsViewModel(applicationComponent.brandMenuRepositoryImplProvider.get(), applicationComponent.brandMenuRepositoryProvider.get(), new BrandCollectionHelper(viewModelComponent.applicationComponent.vennConfigHolderProvider.get()), applicationComponent.filterOptionsCacheProvider.get());

        case 6: // com.dorravex.android.ui.CalendarViewModel 
        // The Application comes from the AppComponent's ApplicationContextModule through Hilt's
        // factory, not through a provider field; cases 8 and 28 obtain it the same way.
        return (T) new CalendarViewModel(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationComponent.applicationContextModule), applicationComponent.vennSharedPreferencesProvider.get(), applicationComponent.vennConfigHolderProvider.get(), applicationComponent.createRetrofitClient());

        case 7: // com.dorravex.presentation.discover.CategoryViewModel 
        return (T) new CategoryViewModel(applicationComponent.vennConfigHolderProvider.get(), applicationComponent.reactiveSourcesProvider.get());

        case 8: // com.dorravex.presentation.basket.CheckoutStatusViewModel 
        return (T) new CheckoutStatusViewModel(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationComponent.applicationContextModule), applicationComponent.settingsProvider.get(), applicationComponent.vennConfigHolderProvider.get(), applicationComponent.pushTokenProvider.get(), applicationComponent.cartRepositoryProvider.get(), applicationComponent.userRepositoryProvider.get());

        case 9: // com.dorravex.presentation.currency.CurrencyViewModel 
        // ProIpClient takes no arguments and is created anew for every CurrencyViewModel.
        return (T) new CurrencyViewModel(new ProIpClient(), applicationComponent.reactiveSourcesProvider.get(), applicationComponent.vennSharedPreferencesProvider.get(), applicationComponent.localeSharedPreferencesProvider.get(), applicationComponent.inventoryProvider.get(), applicationComponent.vennConfigHolderProvider.get());

        case 10: // com.dorravex.presentation.discover.DiscoverViewModel 
        return (T) new DiscoverViewModel(applicationComponent.vennConfigHolderProvider.get(), applicationComponent.createRetrofitClient(), applicationComponent.reactiveSourcesProvider.get());

        case 11: // com.dorravex.ui.handler.FileHandlerViewModel 
        // FileHandler is created per view model from the OkHttp client, context and reactive
        // sources provided by the AppComponent.
        return (T) new FileHandlerViewModel(new FileHandler(viewModelComponent.applicationComponent.okHttpClientProvider.get(), viewModelComponent.applicationComponent.contextProvider.get(), viewModelComponent.applicationComponent.reactiveSourcesProvider.get()));

        case 12: // com.dorravex.android.ui.filtersV2.presentation.FiltersScreenViewModel 
        // DimensionUtils.INSTANCE is passed directly as a single object, not through any provider.
        return (T) new FiltersScreenViewModel(applicationComponent.filterRepositoryProvider.get(), viewModelComponent.filtersStateProvider.get(), DimensionUtils.INSTANCE, applicationComponent.filterOptionsCacheProvider.get());

        // Reached only through filtersStateProvider; FiltersState needs no dependencies.
        case 13:
        return (T) new FiltersState();

        case 14: // com.dorravex.ui.HomeViewModelV2 
        // ModuleVisibilityChecker is created for each HomeViewModelV2 from the wishlist and user
        // repositories.
        return (T) new HomeViewModelV2(applicationComponent.vennSharedPreferencesProvider.get(), new ModuleVisibilityChecker(viewModelComponent.applicationComponent.wishlistRepositoryProvider.get(), viewModelComponent.applicationComponent.userRepositoryProvider.get()));

        case 15: // com.dorravex.android.ui.login.LoginViewModel 
        // createLoginHelper receives the owning component. LoginViewModel and LoyaltyViewModel
        // therefore each get their own LoyaltyService, built from the same config and preferences
        // providers. PasswordResetApi is also a separate instance from the one made in case 0.
        return (T) new LoginViewModel(new AuthDependencies(applicationComponent.dataStoreProvider.get(), applicationComponent.createRetrofitClient(), applicationComponent.databaseProvider.get()), new PasswordResetApi(viewModelComponent.applicationComponent.dataStoreProvider.get()), ViewModelComponent.createLoginHelper(viewModelComponent), applicationComponent.vennSharedPreferencesProvider.get(), applicationComponent.reactiveSourcesProvider.get(), applicationComponent.loginService(), applicationComponent.zalrizoClientProvider.get(), applicationComponent.vennConfigHolderProvider.get());

        case 16: // com.dorravex.android.ui.loyalty.LoyaltyViewModel 
        return (T) new LoyaltyViewModel(applicationComponent.reactiveSourcesProvider.get(), ViewModelComponent.createLoginHelper(viewModelComponent));

        case 17: // com.dorravex.presentation.modular.product.ModularProductViewViewModel 
        // BookmarksService is created per view model, here and in case 22.
        // productViewMapperProvider yields the component-wide ProductViewMapper.
        return (T) new ModularProductViewViewModel(applicationComponent.productSearchProvider.get(), applicationComponent.auctionSummaryRepositoryProvider.get(), AppComponent.priceFormatter(applicationComponent), viewModelComponent.productViewMapperProvider.get(), applicationComponent.wishlistRepositoryProvider.get(), new BookmarksService(viewModelComponent.applicationComponent.wishlistRepositoryProvider.get(), viewModelComponent.applicationComponent.productsServiceProvider.get()), applicationComponent.cartRepositoryProvider.get(), applicationComponent.reactiveSourcesProvider.get(), applicationComponent.productApiProvider.get());

        case 18: // com.dorravex.android.ui.OccasionsViewModel 
        // createRetrofitClient() runs on each construction, while the cache, wishlist repository
        // and ProductViewMapper come from shared providers.
        return (T) new OccasionsViewModel(applicationComponent.vennConfigHolderProvider.get(), applicationComponent.cacheProvider.get(), applicationComponent.createRetrofitClient(), applicationComponent.wishlistRepositoryProvider.get(), viewModelComponent.productViewMapperProvider.get());

        case 19: // com.dorravex.android.ui.onboarding.OnboardingViewModel 
        return (T) new OnboardingViewModel(applicationComponent.vennSharedPreferencesProvider.get());

        case 20: // com.dorravex.presentation.orders.OrdersViewModel 
        // ProductViewState belongs to this OrdersViewModel alone but wraps the shared
        // ProductViewMapper and the static price formatter.
        return (T) new OrdersViewModel(applicationComponent.remoteOrdersRepositoryProvider.get(), new ProductViewState(AppComponent.priceFormatter(viewModelComponent.applicationComponent), viewModelComponent.productViewMapperProvider.get(), viewModelComponent.applicationComponent.vennSharedPreferencesProvider.get()), applicationComponent.reactiveSourcesProvider.get());

        case 21: // com.dorravex.presentation.pdp.PDPViewModel 
        // Both arguments come from AppComponent providers; no helper of this component is
        // involved.
        return (T) new PDPViewModel(applicationComponent.valueListenerProvider.get(), applicationComponent.pdpStateMapperProvider.get());

        case 22: // com.dorravex.presentation.plp.ProductViewModel 
        // The products service reaches ProductViewModel twice: directly, and inside the new
        // BookmarksService built from the same provider.
        return (T) new ProductViewModel(applicationComponent.productApiProvider.get(), applicationComponent.reactiveSourcesProvider.get(), applicationComponent.vennConfigHolderProvider.get(), applicationComponent.zalrizoProvider.get(), applicationComponent.zalrizoRecommendationProvider.get(), new BookmarksService(viewModelComponent.applicationComponent.wishlistRepositoryProvider.get(), viewModelComponent.applicationComponent.productsServiceProvider.get()), applicationComponent.vennSharedPreferencesProvider.get(), viewModelComponent.productViewMapperProvider.get(), applicationComponent.filterRepositoryProvider.get(), applicationComponent.productsServiceProvider.get());

        case 23: // com.dorravex.presentation.orders.products.ProductsFromOrdersViewModel 
        // Each call has the object from retrofitProvider create a ProductsEndpoint and wraps it in
        // a new RemoteOrdersProductsRepository. OrdersProductMapper also wraps the shared
        // ProductViewMapper.
        return (T) new ProductsFromOrdersViewModel(new RemoteOrdersProductsRepository(applicationComponent.retrofitProvider.get().create(ProductsEndpoint.class), applicationComponent.reactiveSourcesProvider.get()), applicationComponent.vennSharedPreferencesProvider.get(), applicationComponent.vennConfigHolderProvider.get(), new OrdersProductMapper(viewModelComponent.productViewMapperProvider.get(), viewModelComponent.applicationComponent.wishlistRepositoryProvider.get()), applicationComponent.productsServiceProvider.get(), applicationComponent.wishlistRepositoryProvider.get(), applicationComponent.cacheProvider.get(), applicationComponent.reactiveSourcesProvider.get());

        case 24: // com.dorravex.presentation.plp.ProductsListViewModel 
        // The new ProductsListDataAggregator and the view model itself both draw the products
        // service, filter repository, cart repository and reactive sources from the same
        // AppComponent providers.
        return (T) new ProductsListViewModel(applicationComponent.vennConfigHolderProvider.get(), new ProductsListDataAggregator(viewModelComponent.applicationComponent.productsServiceProvider.get(), viewModelComponent.applicationComponent.filterRepositoryProvider.get(), viewModelComponent.applicationComponent.cartRepositoryProvider.get(), viewModelComponent.applicationComponent.cacheProvider.get(), viewModelComponent.applicationComponent.reactiveSourcesProvider.get()), applicationComponent.productsServiceProvider.get(), applicationComponent.productSearchProvider.get(), viewModelComponent.productViewMapperProvider.get(), applicationComponent.cartRepositoryProvider.get(), applicationComponent.wishlistRepositoryProvider.get(), applicationComponent.filterRepositoryProvider.get(), applicationComponent.reactiveSourcesProvider.get());

        case 25: // com.dorravex.presentation.settings.SettingsViewModel 
        // currencyResolver() is a method call on AppComponent, so whether it returns a shared
        // instance is decided there.
        return (T) new SettingsViewModel(applicationComponent.vennSharedPreferencesProvider.get(), applicationComponent.localeSharedPreferencesProvider.get(), applicationComponent.currencyResolver(), applicationComponent.localeUtilProvider.get(), applicationComponent.vennConfigHolderProvider.get(), applicationComponent.remoteLoaderProvider.get(), applicationComponent.reactiveSourcesProvider.get(), applicationComponent.inventoryProvider.get());

//WAITS:         case 26: // com.dorravex.android.ui.startscreen.presentation.StartFragmentViewModel 
//WAITS:         return (T) new StartFragmentViewModel(applicationComponent.vennConfigHolderProvider.get(), applicationComponent.vennSharedPreferencesProvider.get());

        case 27: // com.dorravex.presentation.storepickup.StorePickupViewModel 
        return (T) new StorePickupViewModel(applicationComponent.storeApiProvider.get(), applicationComponent.timeSlotApiProvider.get(), applicationComponent.reactiveSourcesProvider.get());

        case 28: // com.dorravex.android.ui.product.SubscriptionManagementViewModel 
        // The Application argument is obtained as in case 6, and ProductViewMapper comes from this
        // component's cached helper.
        return (T) new SubscriptionManagementViewModel(applicationComponent.productsServiceProvider.get(), applicationComponent.createRetrofitClient(), applicationComponent.vennSharedPreferencesProvider.get(), viewModelComponent.productViewMapperProvider.get(), dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationComponent.applicationContextModule));

        case 29: // com.dorravex.android.ui.TabBarViewModel 
        return (T) new TabBarViewModel(applicationComponent.vennConfigHolderProvider.get());

        case 30: // com.dorravex.presentation.user.bids.AlnoFenViewModel 
        // priceFormatter is the static AppComponent helper also used in cases 3, 4, 17 and 20.
        return (T) new AlnoFenViewModel(applicationComponent.alnoFenServiceProvider.get(), applicationComponent.reactiveSourcesProvider.get(), viewModelComponent.productViewMapperProvider.get(), AppComponent.priceFormatter(applicationComponent), applicationComponent.localeUtilProvider.get());

        case 31: // com.dorravex.presentation.wishlist.WishlistViewModel 
        // Takes the component-wide ProductViewMapper, as cases 3, 17, 18, 20, 22, 23, 24, 28 and
        // 30 also do.
        return (T) new WishlistViewModel(applicationComponent.wishlistRepositoryProvider.get(), applicationComponent.cartRepositoryProvider.get(), applicationComponent.productsServiceProvider.get(), viewModelComponent.productViewMapperProvider.get(), applicationComponent.reactiveSourcesProvider.get(), applicationComponent.vennConfigHolderProvider.get());

        // Any providerId without a case label ends here and throws AssertionError carrying the id,
        // at get() time rather than at construction.
        default: throw new AssertionError(providerId);
      }
    }
  }

  /**
   * Builds a new LoyaltyService on every call and is shared by cases 15 and 16. Dependencies are
   * fetched as client, preferences, config but passed to the constructor as config, preferences,
   * client.
   */
  public static LoyaltyService createLoginHelper(final ViewModelComponent instance) {
    VennEndpointClient retrofitClient = instance.applicationComponent.createRetrofitClient();
    AppSettings vennSharedPreferences = instance.applicationComponent.vennSharedPreferencesProvider.get();
    VennConfig vennConfigHolder = instance.applicationComponent.vennConfigHolderProvider.get();
    return new LoyaltyService(vennConfigHolder, vennSharedPreferences, retrofitClient);
  }
}
