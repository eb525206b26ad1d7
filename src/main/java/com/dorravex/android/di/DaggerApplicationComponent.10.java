package com.dorravex.android.di;
import com.dorravex.android.application.Analytics;
import com.dorravex.android.application.VennConfig;
import com.dorravex.android.data.BookmarkRepository;
import com.dorravex.android.data.VennSharedPreferences;
import com.dorravex.android.model.config.Typefaces;
import com.dorravex.android.ui.ImagePreferenceContext;
import com.dorravex.android.ui.TabBarViewModel;
import com.dorravex.android.ui.account.AccountFragmentV2;
import com.dorravex.android.ui.account.AccountFragmentV2_MembersInjector;
import com.dorravex.android.ui.account.OrderView;
import com.dorravex.android.ui.account.OrderView_MembersInjector;
import com.dorravex.android.ui.basket.BasketItemView;
import com.dorravex.android.ui.basket.BasketItemViewV2;
import com.dorravex.android.ui.basket.BasketItemViewV2_MembersInjector;
import com.dorravex.android.ui.basket.BasketItemView_MembersInjector;
import com.dorravex.android.ui.basket.BasketRepository;
import com.dorravex.android.ui.basket.BasketService;
import com.dorravex.android.ui.basket.GooglePayCheckoutActivity;
import com.dorravex.android.ui.basket.GooglePayCheckoutActivity_MembersInjector;
import com.dorravex.android.ui.basket.GooglePayFlowDataService;
import com.dorravex.android.ui.bookmarks.BookmarkWithVariationView;
import com.dorravex.android.ui.bookmarks.BookmarkWithVariationView_MembersInjector;
import com.dorravex.android.ui.bookmarks.RestockNotificationsService;
import com.dorravex.android.ui.brandsV2.ui.BrandsListItemDataMapper;
import com.dorravex.android.ui.brandsV2.ui.BrandsV2Fragment;
import com.dorravex.android.ui.brandsV2.ui.BrandsV2Fragment_MembersInjector;
import com.dorravex.android.ui.common.RightToLeftUtil;
import com.dorravex.android.ui.common.widget.AccountToolbarButtonView;
import com.dorravex.android.ui.common.widget.AccountToolbarButtonView_MembersInjector;
import com.dorravex.android.ui.common.widget.BasketToolbarButtonView;
import com.dorravex.android.ui.common.widget.BasketToolbarButtonView_MembersInjector;
import com.dorravex.android.ui.common.widget.SearchToolbarButtonView;
import com.dorravex.android.ui.common.widget.SearchToolbarButtonView_MembersInjector;
import com.dorravex.android.ui.data.ProductsService;
import com.dorravex.android.ui.data.ShoppableInstagramPostsService;
import com.dorravex.android.ui.instagrampost.InstagramDottedImageView;
import com.dorravex.android.ui.instagrampost.InstagramDottedImageView_MembersInjector;
import com.dorravex.android.ui.instagrampost.InstagramFeedFragment;
import com.dorravex.android.ui.instagrampost.InstagramFeedFragment_MembersInjector;
import com.dorravex.android.ui.instagrampost.InstagramFeedViewHolder;
import com.dorravex.android.ui.instagrampost.InstagramFeedViewHolder_MembersInjector;
import com.dorravex.android.ui.login.CustomerService;
import com.dorravex.android.ui.module.widget.VRichProductDescription;
import com.dorravex.android.ui.module.widget.VRichProductDescription_MembersInjector;
import com.dorravex.android.ui.product.OutfitPickerCardView;
import com.dorravex.android.ui.product.OutfitPickerCardView_MembersInjector;
import com.dorravex.android.ui.product.OutfitPickerView;
import com.dorravex.android.ui.product.OutfitPickerView_MembersInjector;
import com.dorravex.android.ui.product.ProductContext;
import com.dorravex.android.util.ViewModelFactory;
import dagger.internal.Preconditions;

import io.noties.markwon.Markwon;

import javax.inject.Provider;

/**
 * Application-wide component. It holds one Provider per application binding. Every
 * ActivityComponentImpl built through ActivityComponentBuilder reads these same fields, so all
 * activity components from one instance see the same application bindings. Whether repeated get()
 * calls return the same object is decided by each provider, not by this class.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {

    private Provider<Analytics> analyticsProvider;
    private Provider<BasketRepository> basketRepositoryProvider;
    private Provider<BasketService> basketServiceProvider;
    private Provider<BookmarkRepository> bookmarkRepositoryProvider;
    private Provider<CustomerService> customerServiceProvider;
    private Provider<GooglePayFlowDataService> googlePayFlowDataServiceProvider;
    private Provider<ImagePreferenceContext> imagePreferenceContextProvider;
    private Provider<ProductsService> productsServiceProvider;
    private Provider<Markwon> provideMarkwonProvider;
    private Provider<RestockNotificationsService> restockNotificationsServiceProvider;
    private Provider<ShoppableInstagramPostsService> shoppableInstagramPostsServiceProvider;
    private Provider<TabBarViewModel> tabBarViewModelProvider;
    private Provider<Typefaces> typefacesProvider;
    private Provider<VennConfig> vennConfigProvider;
    private Provider<VennSharedPreferences> vennSharedPreferencesProvider;
    private Provider<ViewModelFactory> viewModelFactoryProvider;
    /**
     * The module passed to the Builder. Nothing in this class reassigns it after construction.
     */
    private final ApplicationModule applicationModule;

    /**
     * Builder for the component. applicationModule is required, and build() refuses to proceed
     * without it.
     */
    public static final class Builder {

        private ApplicationModule applicationModule;

        /**
         * The constructor is private, so a Builder can only be created from inside this class.
         */
        private Builder() {}

        /**
         * Sets the {@link ApplicationModule} the component is built from. Must be called
         * before {@link #build()}.
         *
         * @param applicationModule The module to use; must not be null.
         * @return This builder.
         */
        public Builder applicationModule(ApplicationModule applicationModule) {
            // Null is rejected here with a NullPointerException, so the failure points at the
            // caller rather than at build(). A second call replaces the module set by the first.
            this.applicationModule = Preconditions.checkNotNull(applicationModule);
            return this;
        }

        /**
         * Builds the {@link ApplicationComponent}. Fails if no {@link ApplicationModule}
         * was set.
         *
         * @return A new {@link ApplicationComponent} instance.
         */
        public ApplicationComponent build() {
            // Throws IllegalStateException naming ApplicationModule when the setter was never
            // called. Each call returns a separate component with its own provider fields over the
            // same module instance.
            Preconditions.checkBuilderRequirement(this.applicationModule, ApplicationModule.class);
            return new DaggerApplicationComponent(applicationModule);
        }
    }

    /**
     * Per-activity component. As a non-static inner class it can only exist inside an enclosing
     * application component, and it reads that component's provider fields directly. Only
     * activityModule and productContextProvider belong to the activity itself.
     */
    private final class ActivityComponentImpl implements ActivityComponent {

        /**
         * One per activity component. VRichProductDescription instances injected through different
         * activity components therefore take their ProductContext from different providers.
         */
        private Provider<ProductContext> productContextProvider;
        private final ActivityModule activityModule;

        ActivityComponentImpl(ActivityModule activityModule) {
            this.activityModule = activityModule;
        }

        /**
         * These are members injections: the target is already constructed, so every field set for
         * it is still unset inside its constructor and until inject returns. The overload is
         * chosen by the argument's static type, so a subclass passed as one of these types
         * receives only that type's fields.
         */
        @Override
        public void inject(GooglePayCheckoutActivity googlePayCheckoutActivity) {
            injectGooglePayCheckoutActivity(googlePayCheckoutActivity);
        }

        @Override
        public void inject(BasketItemView basketItemFragment) {
            injectBasketItemView(basketItemFragment);
        }

        @Override
        public void inject(BasketItemViewV2 basketItemFragment) {
            injectBasketItemViewV2(basketItemFragment);
        }

        @Override
        public void inject(OrderView orderFragment) {
            injectOrderView(orderFragment);
        }

        @Override
        public void inject(AccountFragmentV2 accountFragment) {
            injectAccountFragmentV2(accountFragment);
        }

        @Override
        public void inject(InstagramFeedFragment instagramFeedFragment) {
            injectInstagramFeedFragment(instagramFeedFragment);
        }

        @Override
        public void inject(BookmarkWithVariationView bookmarkWithVariationView) {
            injectBookmarkWithVariationView(bookmarkWithVariationView);
        }

        @Override
        public void inject(BasketToolbarButtonView basketToolbarButtonView) {
            injectBasketToolbarButtonView(basketToolbarButtonView);
        }

        @Override
        public void inject(SearchToolbarButtonView searchToolbarButtonView) {
            injectSearchToolbarButtonView(searchToolbarButtonView);
        }

        @Override
        public void inject(VRichProductDescription vRichProductDescription) {
            injectVRichProductDescription(vRichProductDescription);
        }

        @Override
        public void inject(AccountToolbarButtonView accountToolbarButtonView) {
            injectAccountToolbarButtonView(accountToolbarButtonView);
        }

        @Override
        public void inject(OutfitPickerView outfitPickerView) {
            injectOutfitPickerView(outfitPickerView);
        }

        @Override
        public void inject(OutfitPickerCardView outfitPickerCardView) {
            injectOutfitPickerCardView(outfitPickerCardView);
        }

        @Override
        public void inject(InstagramDottedImageView instagramDottedImageView) {
            injectInstagramDottedImageView(instagramDottedImageView);
        }

        @Override
        public void inject(InstagramFeedViewHolder instagramFeedViewHolder) {
            injectInstagramFeedViewHolder(instagramFeedViewHolder);
        }

        @Override
        public void inject(BrandsV2Fragment brandsV2Fragment) {
            injectBrandsV2Fragment(brandsV2Fragment);
        }

        /**
         * Every value is fetched again on each call. Injecting the same activity twice overwrites
         * its fields with whatever the providers and getters return at that moment.
         */
        private GooglePayCheckoutActivity injectGooglePayCheckoutActivity(GooglePayCheckoutActivity instance) {
            GooglePayCheckoutActivity_MembersInjector.injectCheckoutService(instance, getCheckoutService());
            GooglePayCheckoutActivity_MembersInjector.injectVennConfig(instance, vennConfigProvider.get());
            GooglePayCheckoutActivity_MembersInjector.injectBasketRepository(instance, basketRepositoryProvider.get());
            GooglePayCheckoutActivity_MembersInjector.injectTotalCostService(instance, getTotalCostService());
            GooglePayCheckoutActivity_MembersInjector.injectGooglePayFlowDataService(instance, googlePayFlowDataServiceProvider.get());
            GooglePayCheckoutActivity_MembersInjector.injectLocalFormat(instance, getLocalFormat());
            GooglePayCheckoutActivity_MembersInjector.injectRouter(instance, getRouter());
            GooglePayCheckoutActivity_MembersInjector.injectReleaseValues(instance, getReleaseValues());
            GooglePayCheckoutActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
            return instance;
        }

        private BasketItemView injectBasketItemView(BasketItemView instance) {
            // The base activity is looked up from this component's ActivityModule on every
            // injection rather than held in a field. Views injected through one activity component
            // all get it from the same module.
            BasketItemView_MembersInjector.injectBaseActivity(instance, ActivityModule_ProvideBaseActivityFactory.provideBaseActivity(activityModule));
            BasketItemView_MembersInjector.injectRouter(instance, getRouter());
            BasketItemView_MembersInjector.injectVennConfig(instance, vennConfigProvider.get());
            BasketItemView_MembersInjector.injectLocalFormat(instance, getLocalFormat());
            BasketItemView_MembersInjector.injectTypefaces(instance, typefacesProvider.get());
            BasketItemView_MembersInjector.injectBasketRepository(instance, basketRepositoryProvider.get());
            BasketItemView_MembersInjector.injectBookmarkRepository(instance, bookmarkRepositoryProvider.get());
            BasketItemView_MembersInjector.injectPriceColorUtils(instance, getPriceColorUtils());
            BasketItemView_MembersInjector.injectCurrencySelectedService(instance, getCurrencySelectedService());
            BasketItemView_MembersInjector.injectImagePreferenceContext(instance, imagePreferenceContextProvider.get());
            return instance;
        }

        private BasketItemViewV2 injectBasketItemViewV2(BasketItemViewV2 instance) {
            BasketItemViewV2_MembersInjector.injectBaseActivity(instance, ActivityModule_ProvideBaseActivityFactory.provideBaseActivity(activityModule));
            BasketItemViewV2_MembersInjector.injectVennConfig(instance, vennConfigProvider.get());
            BasketItemViewV2_MembersInjector.injectLocalFormat(instance, getLocalFormat());
            BasketItemViewV2_MembersInjector.injectTypefaces(instance, typefacesProvider.get());
            BasketItemViewV2_MembersInjector.injectBasketRepository(instance, basketRepositoryProvider.get());
            BasketItemViewV2_MembersInjector.injectBookmarkRepository(instance, bookmarkRepositoryProvider.get());
            BasketItemViewV2_MembersInjector.injectPriceColorUtils(instance, getPriceColorUtils());
            BasketItemViewV2_MembersInjector.injectCurrencySelectedService(instance, getCurrencySelectedService());
            BasketItemViewV2_MembersInjector.injectRouter(instance, getRouter());
            BasketItemViewV2_MembersInjector.injectImagePreferenceContext(instance, imagePreferenceContextProvider.get());
            return instance;
        }

        /**
         * Only the router is set, so an OrderView injected here has no other fields filled by this
         * component.
         */
        private OrderView injectOrderView(OrderView instance) {
            OrderView_MembersInjector.injectRouter(instance, getRouter());
            return instance;
        }

        /**
         * Mixes application-level providers with getter-built values. Which of these are shared
         * with other injected objects depends on the provider or getter behind each one.
         */
        private AccountFragmentV2 injectAccountFragmentV2(AccountFragmentV2 instance) {
            AccountFragmentV2_MembersInjector.injectVennConfig(instance, vennConfigProvider.get());
            AccountFragmentV2_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
            AccountFragmentV2_MembersInjector.injectRouter(instance, getRouter());
            AccountFragmentV2_MembersInjector.injectCachedDataClearer(instance, getCachedDataClearer());
            AccountFragmentV2_MembersInjector.injectVennSharedPreferences(instance, vennSharedPreferencesProvider.get());
            AccountFragmentV2_MembersInjector.injectMainActivityRouter(instance, getMainActivityRouter());
            AccountFragmentV2_MembersInjector.injectCustomerService(instance, customerServiceProvider.get());
            AccountFragmentV2_MembersInjector.injectButtonLinker(instance, getButtonLinker());
            AccountFragmentV2_MembersInjector.injectAppConstants(instance, getAppConstants());
            AccountFragmentV2_MembersInjector.injectLoyaltyLionRequestFactory(instance, getLoyaltyLionRequestFactory());
            return instance;
        }

        private InstagramFeedFragment injectInstagramFeedFragment(InstagramFeedFragment instance) {
            InstagramFeedFragment_MembersInjector.injectShoppableInstagramPostsService(instance, shoppableInstagramPostsServiceProvider.get());
            InstagramFeedFragment_MembersInjector.injectBaseActivity(instance, ActivityModule_ProvideBaseActivityFactory.provideBaseActivity(activityModule));
            return instance;
        }

        private BookmarkWithVariationView injectBookmarkWithVariationView(BookmarkWithVariationView instance) {
            BookmarkWithVariationView_MembersInjector.injectVennConfig(instance, vennConfigProvider.get());
            BookmarkWithVariationView_MembersInjector.injectBaseActivity(instance, ActivityModule_ProvideBaseActivityFactory.provideBaseActivity(activityModule));
            BookmarkWithVariationView_MembersInjector.injectRouter(instance, getRouter());
            BookmarkWithVariationView_MembersInjector.injectBookmarkRepository(instance, bookmarkRepositoryProvider.get());
            BookmarkWithVariationView_MembersInjector.injectBasketRepository(instance, basketRepositoryProvider.get());
            BookmarkWithVariationView_MembersInjector.injectRestockNotificationsService(instance, restockNotificationsServiceProvider.get());
            BookmarkWithVariationView_MembersInjector.injectLocalFormat(instance, getLocalFormat());
            BookmarkWithVariationView_MembersInjector.injectAddToBasketViewUtil(instance, getAddToBasketViewUtil());
            BookmarkWithVariationView_MembersInjector.injectCurrencySelectedService(instance, getCurrencySelectedService());
            BookmarkWithVariationView_MembersInjector.injectImagePreferenceContext(instance, imagePreferenceContextProvider.get());
            BookmarkWithVariationView_MembersInjector.injectTypefaces(instance, typefacesProvider.get());
            return instance;
        }

        private BasketToolbarButtonView injectBasketToolbarButtonView(BasketToolbarButtonView instance) {
            BasketToolbarButtonView_MembersInjector.injectVennConfig(instance, vennConfigProvider.get());
            BasketToolbarButtonView_MembersInjector.injectRouter(instance, getRouter());
            BasketToolbarButtonView_MembersInjector.injectBasketService(instance, basketServiceProvider.get());
            BasketToolbarButtonView_MembersInjector.injectBaseActivity(instance, ActivityModule_ProvideBaseActivityFactory.provideBaseActivity(activityModule));
            return instance;
        }

        private SearchToolbarButtonView injectSearchToolbarButtonView(SearchToolbarButtonView instance) {
            SearchToolbarButtonView_MembersInjector.injectVennConfig(instance, vennConfigProvider.get());
            SearchToolbarButtonView_MembersInjector.injectRouter(instance, getRouter());
            SearchToolbarButtonView_MembersInjector.injectTabBarViewModel(instance, tabBarViewModelProvider.get());
            return instance;
        }

        /**
         * The one injection in this class that uses the activity-level productContextProvider.
         * Every other provider value comes from the application component.
         */
        private VRichProductDescription injectVRichProductDescription(VRichProductDescription instance) {
            VRichProductDescription_MembersInjector.injectRouter(instance, getRouter());
            VRichProductDescription_MembersInjector.injectProductContext(instance, productContextProvider.get());
            VRichProductDescription_MembersInjector.injectTypefaces(instance, typefacesProvider.get());
            // Markwon comes from the application-level provider, so how many descriptions share
            // one instance is decided by that provider.
            VRichProductDescription_MembersInjector.injectMarkwon(instance, provideMarkwonProvider.get());
            VRichProductDescription_MembersInjector.injectButtonLinker(instance, getButtonLinker());
            return instance;
        }

        private AccountToolbarButtonView injectAccountToolbarButtonView(AccountToolbarButtonView instance) {
            AccountToolbarButtonView_MembersInjector.injectVennConfig(instance, vennConfigProvider.get());
            AccountToolbarButtonView_MembersInjector.injectRouter(instance, getRouter());
            AccountToolbarButtonView_MembersInjector.injectBasketService(instance, basketServiceProvider.get());
            AccountToolbarButtonView_MembersInjector.injectBaseActivity(instance, ActivityModule_ProvideBaseActivityFactory.provideBaseActivity(activityModule));
            return instance;
        }

        private OutfitPickerView injectOutfitPickerView(OutfitPickerView instance) {
            OutfitPickerView_MembersInjector.injectBaseActivity(instance, ActivityModule_ProvideBaseActivityFactory.provideBaseActivity(activityModule));
            OutfitPickerView_MembersInjector.injectVennConfig(instance, vennConfigProvider.get());
            OutfitPickerView_MembersInjector.injectProductsService(instance, productsServiceProvider.get());
            OutfitPickerView_MembersInjector.injectImagePreferenceContext(instance, imagePreferenceContextProvider.get());
            return instance;
        }

        private OutfitPickerCardView injectOutfitPickerCardView(OutfitPickerCardView instance) {
            OutfitPickerCardView_MembersInjector.injectVennConfig(instance, vennConfigProvider.get());
            OutfitPickerCardView_MembersInjector.injectModuleFactory(instance, getModuleFactory());
            OutfitPickerCardView_MembersInjector.injectButtonLinker(instance, getButtonLinker());
            OutfitPickerCardView_MembersInjector.injectLocalFormat(instance, getLocalFormat());
            OutfitPickerCardView_MembersInjector.injectRouter(instance, getRouter());
            OutfitPickerCardView_MembersInjector.injectCurrencySelectedService(instance, getCurrencySelectedService());
            OutfitPickerCardView_MembersInjector.injectImagePreferenceContext(instance, imagePreferenceContextProvider.get());
            return instance;
        }

        private InstagramDottedImageView injectInstagramDottedImageView(InstagramDottedImageView instance) {
            InstagramDottedImageView_MembersInjector.injectVennConfig(instance, vennConfigProvider.get());
            // A new RightToLeftUtil is constructed for every injected view, so no instance is
            // shared between views.
            InstagramDottedImageView_MembersInjector.injectRightToLeftUtil(instance, new RightToLeftUtil());
            InstagramDottedImageView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
            InstagramDottedImageView_MembersInjector.injectRouter(instance, getRouter());
            InstagramDottedImageView_MembersInjector.injectProductService(instance, productsServiceProvider.get());
            InstagramDottedImageView_MembersInjector.injectBaseActivity(instance, ActivityModule_ProvideBaseActivityFactory.provideBaseActivity(activityModule));
            return instance;
        }

        private InstagramFeedViewHolder injectInstagramFeedViewHolder(InstagramFeedViewHolder instance) {
            InstagramFeedViewHolder_MembersInjector.injectRouter(instance, getRouter());
            // Same as for InstagramDottedImageView: each view holder gets its own RightToLeftUtil.
            InstagramFeedViewHolder_MembersInjector.injectRightToLeftUtil(instance, new RightToLeftUtil());
            InstagramFeedViewHolder_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
            InstagramFeedViewHolder_MembersInjector.injectProductsService(instance, productsServiceProvider.get());
            InstagramFeedViewHolder_MembersInjector.injectBaseActivity(instance, ActivityModule_ProvideBaseActivityFactory.provideBaseActivity(activityModule));
            return instance;
        }

        private BrandsV2Fragment injectBrandsV2Fragment(BrandsV2Fragment instance) {
            // The ViewModelFactory comes from the application-level provider, not from the
            // activity component.
            BrandsV2Fragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
            BrandsV2Fragment_MembersInjector.injectRouter(instance, getRouter());
            BrandsV2Fragment_MembersInjector.injectTypefaces(instance, typefacesProvider.get());
            // A new BrandsListItemDataMapper is created for each fragment injection, so mapper
            // state never carries over between fragments.
            BrandsV2Fragment_MembersInjector.injectDataMapper(instance, new BrandsListItemDataMapper());
            return instance;
        }
    }

    /**
     * Non-static inner class. A builder can only be created from an instance of the application
     * component, and every activity component it builds reads that instance's providers.
     */
    private final class ActivityComponentBuilder implements ActivityComponent.Builder {

        private ActivityModule activityModule;

        @Override
        public ActivityComponentBuilder activityModule(ActivityModule module) {
            // A null module is rejected at once with a NullPointerException. Calling this again
            // replaces the earlier module.
            activityModule = Preconditions.checkNotNull(module);
            return this;
        }

        @Override
        public ActivityComponent build() {
            // Throws IllegalStateException naming ActivityModule if activityModule() was never
            // called. Each build() creates a new ActivityComponentImpl with its own
            // productContextProvider field, even when called twice on the same builder and module.
            Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
            return new ActivityComponentImpl(activityModule);
        }
    }
}
