/*
 * Fills the dependency fields of custom Android views by direct field assignment, one override per
 * view type of the members-injection hooks declared by MainComponentBase. Every method reads from
 * the two components held by the instance. From appComponent it reads provider fields with get()
 * and calls helpers such as currencyResolver, appNameProvider and the static priceFormatter. From
 * viewComponent it takes activity-bound objects such as navigation, typefaces, button linking and
 * approval guarding. The public create methods build some field values anew on each call from the
 * same two components. No method checks its target, and no assignment reads another target field,
 * so the order of the lines inside a method only sets the order of the provider and factory calls.
 */
package app.di;

import app.ui.widget.ProductRecommendationsView;
import app.ui.widget.VideoPlayerView;
//WAITS: import app.analytics.AnalyticsTracker;
import app.bookmarks2.BookmarksService;
import app.crypto.PriceColorProvider;
//WAITS: import app.discover.SubCategoryGridView;
import app.hilt.base.OutfitPickerView;
import app.hilt.base.ProductOutfitCardView;
import app.hilt.base.RecentlyViewedRepository;
import app.modular.product.BidVariationView;
import app.modular.product.BlogPostCarousel;
import app.modular.product.CountdownView;
import app.modular.product.ExpandingTextView;
import app.modular.product.FixedWidthButtonView;
import app.modular.product.GalleryImageView;
import app.modular.product.ModularProductView;
import app.modular.product.ProductNoteView;
import app.modular.product.MultiBidPickerView;
import app.modular.product.ProductGalleryView;
import app.modular.product.ProductInfoBar;
import app.modular.product.ProductInstanceView;
//WAITS: import app.modular.product.ProductLinkView;
import app.modular.product.ProductPhotoGridView;
import app.modular.product.ProductPriceBar;
import app.modular.product.ProductTagsView;
import app.modular.product.ReviewCardsView;
import app.modular.product.StackButtonModuleView;
import app.modular.product.SubscriptionSelectorView;
import app.modular.product.VProductQuantityPicker;
import app.modular.product.VRichProductDescription;
import app.modular.product.ActivityHolder;
import app.modular.product.VariationContext;
import app.modules2.ModuleViewFactory;
import app.product.card2.ProductActionsView;
import app.productgrid.ProductListController;
import app.tag.ProductCellTagView;
import app.ui.base.VAuctionInfo;
//WAITS: import app.ui.home.ExpandableRowView;
//WAITS: import app.ui.home.SideBarButtonView;
import app.ui.widget.BannerModuleView;
import app.ui.widget.BlogPageView;
import app.ui.widget.BookmarksRowView;
import app.ui.widget.CategoriesCarouselView;
import app.ui.widget.CategoryGridView;
import app.ui.widget.ExpandingLinkListView;
import app.ui.widget.ImageCarouselItemView;
import app.ui.widget.ImageCarouselView;
import app.ui.widget.ImageGridView;
import app.ui.widget.ImageWithPaddingView;
//WAITS: import app.ui.widget.LinkButtonView;
import app.ui.widget.LoyaltyPointsModuleView;
import app.ui.widget.LoyaltyRewardsCarouselView;
import app.ui.widget.LoyaltyTierView;
import app.ui.widget.ProductGridView;
//WAITS: import app.ui.widget.ProductRepository;
import app.ui.widget.ShoppableInstagramModuleView;
import app.ui.widget.SlidingButtonBarView;
import app.ui.widget.StackImageView;
import app.ui.widget.TagButtonView;
import app.ui.widget.TextBoxView;
import app.ui.widget.VSingleVariationSelector;
import app.ui.widget.VirtualWalletModuleView;
import app.variation.selector.ProductVariationView;
import app.cards.ui.ProductCardView;
import brands.ui.BrandsFastScroller;
import dagger.internal.DoubleCheck;

import com.dorravex.android.modules.facebook.VennFacebookLoginButton;
import com.dorravex.android.ui.ExoVideoView;
import com.dorravex.android.ui.account.AddressView;
import com.dorravex.android.ui.account.AuctionBidRowView;
import com.dorravex.android.ui.account.AvailableCreditBar;
import com.dorravex.android.ui.account.BillingShippingAddressView;
import com.dorravex.android.ui.account.PhoneNumberView;
//WAITS: import com.dorravex.android.ui.blog.BlogCategoriesView;
//WAITS: import com.dorravex.android.ui.blog.MostRecentBlogPostsView;
import com.dorravex.android.ui.bookmarks.BookmarkWithVariationView;
import com.dorravex.android.ui.brands.BrandHeaderItemView;
import com.dorravex.android.ui.brands.BrandLineItemView;
//WAITS: import com.dorravex.android.ui.common.widget.BasketRowView;
import com.dorravex.android.ui.common.widget.BlogCellView;
import com.dorravex.android.ui.common.widget.CategoryCellView;
import com.dorravex.android.ui.common.widget.ClickableRowView;
import com.dorravex.android.ui.common.widget.ColoredSquareGridView;
import com.dorravex.android.ui.common.widget.FormBoxLayout;
//WAITS: import com.dorravex.android.ui.common.widget.OptionSelectedView;
//WAITS: import com.dorravex.android.ui.common.widget.ProfileSocialMediaRowView;
import com.dorravex.android.ui.common.widget.RowsColumnsButtonView;
//WAITS: import com.dorravex.android.ui.common.widget.SearchToolbarButtonView;
import com.dorravex.android.ui.discover.CategoryGridCellView;
import com.dorravex.android.ui.discover.CategoryRowView;
import com.dorravex.android.ui.instagrampost.InstagramDottedImageView;
import com.dorravex.android.ui.module.widget.VCategoryRow;
import com.dorravex.android.ui.module.widget.VImageCarouselImageView;
import com.dorravex.ui.basket.BasketItemView;
import com.dorravex.ui.basket.BasketItemViewV2;
import com.dorravex.ui.basket.ProductVariationButton;
import com.dorravex.ui.basket.QuantityPickerView;
import com.dorravex.ui.modular.product.ProductShareButtonsView;
import com.dorravex.ui.product.card.legacy.BookmarkView;
import com.dorravex.ui.product.card.legacy.ProductCellView;
import com.dorravex.ui.views.AccountToolbarButtonView;
import com.dorravex.ui.views.BasketToolbarButtonView;
import com.dorravex.ui.views.BookmarkToolbarButtonView;
import com.dorravex.ui.views.StyledButton;
import com.dorravex.ui.views.VennButton;
import com.dorravex.ui.views.searchbar.SearchBarView;

/**
 * The only state is the two final components set in the constructor. Every inject method reads
 * them and writes into its target, so one instance serves repeated calls for views tied to the
 * same activity component.
 */
public final class ViewMembersInjector extends MainComponentBase {

    /**
     * App-wide source. Whether a get() on one of its providers returns a shared or a new object is
     * decided by how that provider is bound, not by this class, so any sharing between views
     * mentioned below holds only when that binding is scoped.
     */
    public final AppComponent appComponent;
    /**
     * Activity-level source of type ActivityComponent. It supplies the create factory methods plus
     * buttonLinkerProvider, approvalGuardProvider, productViewMapperProvider and
     * fragmentActivityProvider.
     */
    public final ActivityComponent viewComponent;
    /**
     * Stores both components as given with no null check. A null component would surface later as
     * a NullPointerException in the first inject method that reads it.
     */
    public ViewMembersInjector(AppComponent appComponent, ActivityComponent viewComponent) {
        this.appComponent = appComponent;
        this.viewComponent = viewComponent;
    }

    /**
     * Both values come from appComponent, so this carousel needs nothing from the activity graph.
     * categoriesService reads cacheProvider, which CategoryGridView, VCategoryRow and
     * ProductGridView also read for categoriesService.
     */
    @Override
    public final void injectCategoriesCarouselView(CategoriesCarouselView target) {
        target.categoriesService = appComponent.cacheProvider.get();
        target.vennConfig = appComponent.vennConfigHolderProvider.get();
    }
    /**
     * appConstants is the result of the appNameProvider() method rather than a provider field, so
     * that method runs again for every carousel injected. LoyaltyPointsModuleView fills its
     * appConstants the same way.
     */
    @Override
    public final void injectLoyaltyRewardsCarouselView(LoyaltyRewardsCarouselView target) {
        target.router = viewComponent.createNavigationService();
        target.appConstants = appComponent.appNameProvider();
    }
//WAITS:     @Override
//WAITS:     public final void inject(OptionSelectedView target) {
//WAITS:         target.vennConfig = appComponent.vennConfigHolderProvider.get();
//WAITS:     }
    @Override
    public final void injectVSingleVariationSelector(VSingleVariationSelector target) {
        // productService reads productSearchProvider. That is the same source used for the
        // productService field of the other product widgets below, except
        // InstagramDottedImageView.
        target.productService = appComponent.productSearchProvider.get();
    }
    /**
     * vennConfig is the only field, as for FormBoxLayout, BrandsFastScroller and ClickableRowView.
     */
    @Override
    public final void inject(ColoredSquareGridView target) {
        target.vennConfig = appComponent.vennConfigHolderProvider.get();
    }
//WAITS:     @Override
//WAITS:     public final void injectSearchModel(ProductLinkView target) {
//WAITS:         target.router = viewComponent.createNavigationService();
//WAITS:     }
    @Override
    public final void injectBasketToolbarButtonView(BasketToolbarButtonView target) {
        // All fields except router come from appComponent providers. basketRepository shares
        // cartRepositoryProvider with ProductCellView, BasketItemView, BasketItemViewV2,
        // BookmarkWithVariationView and AccountToolbarButtonView, where it is named basketService.
        // Toolbar and cells therefore see one cart only if that binding is scoped.
        target.vennConfig = appComponent.vennConfigHolderProvider.get();
        target.router = viewComponent.createNavigationService();
        target.basketRepository = appComponent.cartRepositoryProvider.get();
        target.scheduleProvider = appComponent.filterOptionsCacheProvider.get();
        target.resourceProvider = appComponent.vennIconProvider.get();
    }
    /**
     * Takes the same five sources as injectExpandingTextView, in a different order. markwon and
     * productService are the only app-wide objects; router, typefaces and buttonLinker come from
     * viewComponent.
     */
    @Override
    public final void injectVRichProductDescription(VRichProductDescription target) {
        target.router = viewComponent.createNavigationService();
        target.typefaces = viewComponent.createTypefacesProvider();
        target.markwon = appComponent.markwonProvider.get();
        target.productService = appComponent.productSearchProvider.get();
        target.buttonLinker = viewComponent.buttonLinkerProvider.get();
    }
    /**
     * Mixes three kinds of source: app-wide providers, viewComponent factories, and two objects
     * built by this class's own create methods.
     */
    @Override
    public final void injectVCategoryRow(VCategoryRow target) {
        target.vennConfig = appComponent.vennConfigHolderProvider.get();
        target.productsService = appComponent.productsProvider.get();
        target.categoriesService = appComponent.cacheProvider.get();
        // typefaces from notificationProvider and router from createTypefaceLoader form the
        // pairing that CategoryCellView, BookmarksRowView and BrandLineItemView also use. Each
        // assignment compiles only because the target field's type accepts what that source
        // returns, so switching a field to another source must keep the types matching.
        target.typefaces = appComponent.notificationProvider.get();
        target.router = viewComponent.createTypefaceLoader();
        target.productCardProvider = viewComponent.createStoryRepository();
        target.listener = viewComponent.createViewModelDependencies();
        target.productStateMapper = viewComponent.productViewMapperProvider.get();
        // bookmarksRepository receives a new BookmarksService from createProductAttributes, not
        // the wishlist repository itself.
        target.bookmarksRepository = createProductAttributes();
        // createPriceCalculator makes its own calls to createNavigationService,
        // createStoryRepository, createViewModelDependencies and productViewMapperProvider.get().
        // The controller's copies of these are obtained separately from the productCardProvider,
        // listener and productStateMapper assigned just above, and the two match only if
        // viewComponent returns shared instances.
        target.productAdapterWrapper = createPriceCalculator();
    }
    /**
     * recentlyViewedRepository and productAdapterWrapper are built fresh here through
     * createReviewSummary and createPriceCalculator, so no two ProductRepository targets share
     * them. productRepository, by contrast, comes from viewComponent.createProductRepository().
     */
//WAITS:     @Override
//WAITS:     public final void injectListingModel(ProductRepository target) {
//WAITS:         target.vennConfig = appComponent.vennConfigHolderProvider.get();
//WAITS:         target.recentlyViewedRepository = createReviewSummary();
//WAITS:         target.zalrizo = appComponent.zalrizoProvider.get();
//WAITS:         target.productsService = appComponent.productsProvider.get();
//WAITS:         target.notificationService = appComponent.notificationProvider.get();
//WAITS:         target.authRepository = appComponent.reactiveSourcesProvider.get();
//WAITS:         target.retrofitClient = appComponent.createRetrofitClient();
//WAITS:         target.productCardProvider = viewComponent.createStoryRepository();
//WAITS:         target.listener = viewComponent.createViewModelDependencies();
//WAITS:         target.productStateMapper = viewComponent.productViewMapperProvider.get();
//WAITS:         target.productAdapterWrapper = createPriceCalculator();
//WAITS:         target.productRepository = viewComponent.createProductRepository();
//WAITS:     }
    @Override
    public final void inject(VAuctionInfo target) {
        // vennConfig from the app and typefaces from the activity is the minimal pairing also used
        // by ProductVariationButton, QuantityPickerView, CountdownView, ProductNoteView and
        // VennButton.
        target.vennConfig = appComponent.vennConfigHolderProvider.get();
        target.typefaces = viewComponent.createTypefacesProvider();
    }
    @Override
    public final void inject(BlogCellView target) {
        target.vennConfig = appComponent.vennConfigHolderProvider.get();
        // router here is filled from createTypefaceLoader rather than createNavigationService,
        // which most other views use for router.
        target.router = viewComponent.createTypefaceLoader();
    }
    @Override
    public final void injectProductShareButtonsView(ProductShareButtonsView target) {
        target.vennConfig = appComponent.vennConfigHolderProvider.get();
        // A new ActivityHolder is built for each view around the activity returned by
        // fragmentActivityProvider. VProductQuantityPicker builds its shareUtil the same way.
        target.shareUtil = new ActivityHolder(viewComponent.fragmentActivityProvider.get());
    }
//WAITS:     @Override
//WAITS:     public final void injectBlogCategoriesView(BlogCategoriesView target) {
//WAITS:         target.vennConfig = appComponent.vennConfigHolderProvider.get();
//WAITS:         target.router = viewComponent.createTypefaceLoader();
//WAITS:         target.blogService = appComponent.orderRepositoryProvider.get();
//WAITS:         target.typefaces = viewComponent.createTypefacesProvider();
//WAITS:     }
//WAITS:     @Override
//WAITS:     public final void inject(ExpandableRowView target) {
//WAITS:         target.vennConfig = appComponent.vennConfigHolderProvider.get();
//WAITS:     }
    /**
     * localFormat is built by the static AppComponent.priceFormatter on every inject call
     * instead of being read from a provider. Whether separate views end up sharing the result is
     * decided by that method.
     */
    @Override
    public final void injectAuctionBidRowView(AuctionBidRowView target) {
        target.vennConfig = appComponent.vennConfigHolderProvider.get();
        // vennEndpoint comes from a createRetrofitClient() call made on each inject, not from a
        // provider field. ReviewCardsView fills its vennEndpoint from currencyProvider instead.
        target.vennEndpoint = appComponent.createRetrofitClient();
        target.router = viewComponent.createTypefaceLoader();
        target.localFormat = AppComponent.priceFormatter(appComponent);
    }
    /**
     * All three sources are reused across many views. buttonLinker and typefaces come from
     * viewComponent, so this bar depends on the activity graph.
     */
    @Override
    public final void injectSlidingButtonBarView(SlidingButtonBarView target) {
        target.vennConfig = appComponent.vennConfigHolderProvider.get();
        target.buttonLinker = viewComponent.buttonLinkerProvider.get();
        target.typefaces = viewComponent.createTypefacesProvider();
    }
    /**
     * rightToLeftUtil is a new RightToLeftUtil per view, built with no arguments, so it carries
     * nothing from either component.
     */
    @Override
    public final void injectInstagramDottedImageView(InstagramDottedImageView target) {
        target.vennConfig = appComponent.vennConfigHolderProvider.get();
        target.rightToLeftUtil = new com.dorravex.android.ui.common.RightToLeftUtil();
        // analytics reads pushTokenProvider, as ProductCellView does for its analytics field.
        target.analytics = appComponent.pushTokenProvider.get();
        target.router = viewComponent.createTypefaceLoader();
        // This productService is read from productsProvider, while the other productService fields
        // in this class read productSearchProvider.
        target.productService = appComponent.productsProvider.get();
        // dispatcherProvider comes from reactiveSourcesProvider, which is also what
        // createReviewSummary passes as its third constructor argument.
        target.dispatcherProvider = appComponent.reactiveSourcesProvider.get();
    }
    /**
     * Needs only navigation from the activity and the app-wide config.
     */
    @Override
    public final void injectSearchBar(SearchBarView target) {
        target.router = viewComponent.createNavigationService();
        target.vennConfig = appComponent.vennConfigHolderProvider.get();
    }
    /**
     * vennConfig with vennSharedPreferences is the app-only pair also used by PhoneNumberView;
     * BillingShippingAddressView and AvailableCreditBar add one field to it.
     */
    @Override
    public final void injectAddressView(AddressView target) {
        target.vennConfig = appComponent.vennConfigHolderProvider.get();
        target.vennSharedPreferences = appComponent.vennSharedPreferencesProvider.get();
    }
    /**
     * buttonLinker is the only field, read from viewComponent.buttonLinkerProvider.
     * LoyaltyTierView, ImageCarouselItemView, VImageCarouselImageView, StackButtonModuleView and
     * VideoPlayerView are injected the same way.
     */
    @Override
    public final void injectStackImageView(StackImageView target) {
        target.buttonLinker = viewComponent.buttonLinkerProvider.get();
    }
    @Override
    public final void injectLoyaltyTierView(LoyaltyTierView target) {
        target.buttonLinker = viewComponent.buttonLinkerProvider.get();
    }
    /**
     * The provider object itself is handed to DoubleCheck.lazy, and recommendationsRepositoryProvider.get() is not called by
     * this method. Compare injectCurrencyModel, which calls get() on the same provider right away.
     */
    @Override
    public final void injectImageGridView(ImageGridView target) {
        target.router = viewComponent.createNavigationService();
        target.buttonLinker = viewComponent.buttonLinkerProvider.get();
        // The field holds a dagger Lazy. The first get() on it calls the provider, and later get()
        // calls return that same result. DoubleCheck makes that first call happen once even with
        // concurrent callers.
        target.shoppableInstagramPostsServiceLazy = DoubleCheck.lazy(appComponent.recommendationsRepositoryProvider);
    }
    @Override
    public final void injectProductNoteView(ProductNoteView target) {
        target.typefaces = viewComponent.createTypefacesProvider();
        target.vennConfig = appComponent.vennConfigHolderProvider.get();
    }
    /**
     * Same three activity-side sources as injectSlidingButtonBarView, with navigation added.
     */
    @Override
    public final void injectExpandingLinkListView(ExpandingLinkListView target) {
        target.router = viewComponent.createNavigationService();
        target.typefaces = viewComponent.createTypefacesProvider();
        target.buttonLinker = viewComponent.buttonLinkerProvider.get();
    }
//WAITS:     @Override
//WAITS:     public final void injectMostRecentBlogPostsView(MostRecentBlogPostsView target) {
//WAITS:         target.vennConfig = appComponent.vennConfigHolderProvider.get();
//WAITS:         target.router = viewComponent.createTypefaceLoader();
//WAITS:         target.blogService = appComponent.orderRepositoryProvider.get();
//WAITS:         target.typefaces = viewComponent.createTypefacesProvider();
//WAITS:     }
    @Override
    public final void injectSubscriptionSelectorView(SubscriptionSelectorView target) {
        // priceFormatter is called once per view injected, so each selector gets whatever that
        // static call returns at that moment.
        target.localFormat = AppComponent.priceFormatter(appComponent);
        target.typefaces = viewComponent.createTypefacesProvider();
        target.router = viewComponent.createNavigationService();
        target.vennConfig = appComponent.vennConfigHolderProvider.get();
        // Only typefaces and router come from viewComponent; the three remaining fields are
        // app-wide.
        target.vennSharedPreferences = appComponent.vennSharedPreferencesProvider.get();
    }
    /**
     * Same three sources as the router and typefaces pairing used in injectVCategoryRow, plus
     * vennConfig.
     */
    @Override
    public final void inject(CategoryCellView target) {
        target.router = viewComponent.createTypefaceLoader();
        target.typefaces = appComponent.notificationProvider.get();
        target.vennConfig = appComponent.vennConfigHolderProvider.get();
    }
    /**
     * categoriesService is the only field, from the app-wide cacheProvider.
     */
    @Override
    public final void injectCategoryGridView(CategoryGridView target) {
        target.categoriesService = appComponent.cacheProvider.get();
    }
    /**
     * Eight fields. currencySelectedService is a currencyResolver() call, localFormat a fresh
     * priceFormatter call, and customerApprovalService and typefaces come from viewComponent.
     */
    @Override
    public final void injectBidVariationView(BidVariationView target) {
        target.vennConfig = appComponent.vennConfigHolderProvider.get();
        target.currencySelectedService = appComponent.currencyResolver();
        target.localeProvider = appComponent.localeUtilProvider.get();
        // multiBidContext reads variationBidHolderProvider, as MultiBidPickerView does. The bid
        // variation view and the multi-bid picker hold one object only if that provider returns a
        // shared instance.
        target.multiBidContext = appComponent.variationBidHolderProvider.get();
        target.localFormat = AppComponent.priceFormatter(appComponent);
        target.customerApprovalService = viewComponent.approvalGuardProvider.get();
        target.typefaces = viewComponent.createTypefacesProvider();
        target.imagePreferenceContext = appComponent.stringPairProvider.get();
    }
    @Override
    public final void injectImageCarouselItemView(ImageCarouselItemView target) {
        target.buttonLinker = viewComponent.buttonLinkerProvider.get();
    }
    @Override
    public final void inject(ProductVariationButton target) {
        target.vennConfig = appComponent.vennConfigHolderProvider.get();
        target.typefaces = viewComponent.createTypefacesProvider();
    }
    /**
     * Config plus button linking; the module view gets nothing product-specific here.
     */
    @Override
    public final void injectModularProductView(ModularProductView target) {
        target.vennConfig = appComponent.vennConfigHolderProvider.get();
        target.buttonLinker = viewComponent.buttonLinkerProvider.get();
    }

    /**
     * Only typefaces, taken from the activity side.
     */
    @Override
    public final void injectProductCellTagView(ProductCellTagView t) {
        t.typefaces = viewComponent.createTypefacesProvider();
    }

    /**
     * Same productService source as VSingleVariationSelector, plus vennConfig.
     */
    @Override
    public final void injectProductTagsView(ProductTagsView target) {
        target.vennConfig = appComponent.vennConfigHolderProvider.get();
        target.productService = appComponent.productSearchProvider.get();
    }
    @Override
    public final void injectVImageCarouselImageView(VImageCarouselImageView target) {
        target.buttonLinker = viewComponent.buttonLinkerProvider.get();
    }

    /**
     * Builds a new BookmarksService on every call from wishlistRepositoryProvider and productsProvider.
     * Callers that need one instance across several fields must keep the result instead of calling
     * this again.
     */
    public final BookmarksService createProductAttributes() {
        // Its callers are injectVCategoryRow, injectProductGridView, injectBookmarksRowView and
        // injectProductRecommendationsView, and each of them gets its own instance.
        return new BookmarksService(appComponent.wishlistRepositoryProvider.get(), appComponent.productsProvider.get());
    }

//WAITS:     @Override
//WAITS:     public final void injectPromoModel(ProductActionsView target) {
//WAITS:         target.resourceProvider = appComponent.vennIconProvider.get();
//WAITS:     }

    public final PriceColorProvider createShippingCalculator() {
        // Builds a new PriceColorProvider per call from vennConfig alone. ProductCellView,
        // BasketItemView, ProductPriceBar, VProductQuantityPicker and ProductInfoBar each get
        // their own through this method.
        return new PriceColorProvider(appComponent.vennConfigHolderProvider.get());
    }

    /**
     * imagePreferenceContext reads stringPairProvider, the source for that field in every view
     * below that has it.
     */
    @Override
    public final void injectOutfitPickerView(OutfitPickerView target) {
        target.vennConfig = appComponent.vennConfigHolderProvider.get();
        target.productsService = appComponent.productsProvider.get();
        target.imagePreferenceContext = appComponent.stringPairProvider.get();
    }
    /**
     * Builds a new ProductListController per call from eight arguments in constructor order:
     * vennConfig, navigation, cart repository, wishlist repository, cart helper, product view
     * mapper, story repository and view-model dependencies. Five of them come from viewComponent,
     * so the controller is tied to the activity graph. injectVCategoryRow is its caller.
     */
    public final ProductListController createPriceCalculator() {
        return new ProductListController(appComponent.vennConfigHolderProvider.get(),
                viewComponent.createNavigationService(),
                appComponent.cartRepositoryProvider.get(),
                appComponent.wishlistRepositoryProvider.get(),
                viewComponent.createCartHelper(),
                viewComponent.productViewMapperProvider.get(),
                viewComponent.createStoryRepository(),
                viewComponent.createViewModelDependencies());
    }
    /**
     * storyRepository and viewModelDependencies are created by viewComponent factory calls made
     * during this injection, while the basket and profile repositories come from appComponent
     * providers.
     */
//WAITS:     @Override
//WAITS:     public final void inject(BasketRowView target) {
//WAITS:         target.vennConfig = appComponent.vennConfigHolderProvider.get();
//WAITS:         target.productsService = appComponent.productsProvider.get();
//WAITS:         target.basketRepository = appComponent.cartRepositoryProvider.get();
//WAITS:         target.profile = appComponent.wishlistRepositoryProvider.get();
//WAITS:         target.storyRepository = viewComponent.createStoryRepository();
//WAITS:         target.viewModelDependencies = viewComponent.createViewModelDependencies();
//WAITS:         target.searchService = viewComponent.productViewMapperProvider.get();
//WAITS:     }

    public final RecentlyViewedRepository createReviewSummary() {
        // Builds a new RecentlyViewedRepository per call from shared preferences, products service
        // and reactive sources, in that constructor order. ProductGridView and
        // ProductRecommendationsView each get their own through recentlyViewedService.
        return new RecentlyViewedRepository(appComponent.vennSharedPreferencesProvider.get(),
                appComponent.productsProvider.get(), appComponent.reactiveSourcesProvider.get());
    }


    /**
     * Two of these fields are freshly built by this class's factories: bookmarksService and
     * recentlyViewedService. bookmarksServiceV2 comes from
     * viewComponent.createProductRepository(), which is a different source from
     * bookmarkRepository, taken from the app-wide wishlistRepositoryProvider.
     */
    @Override
    public final void injectProductGridView(ProductGridView target) {
        target.productsService = appComponent.productsProvider.get();
        target.categoriesService = appComponent.cacheProvider.get();
        target.vennConfig = appComponent.vennConfigHolderProvider.get();
        // These are the three activity objects that VCategoryRow, BookmarksRowView and
        // ProductRecommendationsView also receive. Here the view-model dependencies land in
        // interactionListener instead of listener.
        target.interactionListener = viewComponent.createViewModelDependencies();
        target.productCardProvider = viewComponent.createStoryRepository();
        target.productStateMapper = viewComponent.productViewMapperProvider.get();
        target.bookmarksService = createProductAttributes();
        // productEndpoint reads productApiProvider, which no other method in this class reads.
        target.productEndpoint = appComponent.productApiProvider.get();
        target.dispatcherProvider = appComponent.reactiveSourcesProvider.get();
        // The two recommendation fields read two distinct providers, zalrizoProvider and
        // zalrizoRecommendationProvider.
        target.productRecommendationsService = appComponent.zalrizoProvider.get();
        target.mostBoughtProductsService = appComponent.zalrizoRecommendationProvider.get();
        target.bookmarksServiceV2 = viewComponent.createProductRepository();
        target.vennSharedPreferences = appComponent.vennSharedPreferencesProvider.get();
        // filterOptionsRepository reads filterRepositoryProvider, which is a different provider
        // from the filterOptionsCacheProvider used by BasketToolbarButtonView.
        target.filterOptionsRepository = appComponent.filterRepositoryProvider.get();
        target.bookmarkRepository = appComponent.wishlistRepositoryProvider.get();
        target.recentlyViewedService = createReviewSummary();
    }

//WAITS:     @Override
//WAITS:     public final void inject(ProfileSocialMediaRowView target) {
//WAITS:         target.vennConfig = appComponent.vennConfigHolderProvider.get();
//WAITS:         target.buttonLinker = viewComponent.buttonLinkerProvider.get();
//WAITS:     }
    @Override
    public final void inject(QuantityPickerView target) {
        target.vennConfig = appComponent.vennConfigHolderProvider.get();
        target.typefaces = viewComponent.createTypefacesProvider();
    }
    @Override
    public final void injectCategoryRow(CategoryRowView target) {
        target.vennConfig = appComponent.vennConfigHolderProvider.get();
        target.router = viewComponent.createTypefaceLoader();
    }
    /**
     * Same two app-wide fields as AddressView.
     */
    @Override
    public final void injectPhoneNumberView(PhoneNumberView target) {
        target.vennConfig = appComponent.vennConfigHolderProvider.get();
        target.vennSharedPreferences = appComponent.vennSharedPreferencesProvider.get();
    }
    /**
     * Mixes app-wide config, endpoint and dispatcher with activity typefaces.
     */
    @Override
    public final void injectReviewCardsView(ReviewCardsView target) {
        target.vennConfig = appComponent.vennConfigHolderProvider.get();
        target.vennEndpoint = appComponent.currencyProvider.get();
        target.typefaces = viewComponent.createTypefacesProvider();
        target.dispatcherProvider = appComponent.reactiveSourcesProvider.get();
    }
    /**
     * typefaces here is read from notificationProvider, not from
     * viewComponent.createTypefacesProvider.
     */
    @Override
    public final void injectBillingShippingAddressView(BillingShippingAddressView target) {
        target.vennConfig = appComponent.vennConfigHolderProvider.get();
        target.vennSharedPreferences = appComponent.vennSharedPreferencesProvider.get();
        target.typefaces = appComponent.notificationProvider.get();
    }
    /**
     * Seven fields. auctionBidService reads auctionBidServiceProvider, which no other method in
     * this class reads.
     */
    @Override
    public final void injectTextBoxView(TextBoxView target) {
        target.vennConfig = appComponent.vennConfigHolderProvider.get();
        target.typefaces = viewComponent.createTypefacesProvider();
        target.buttonLinker = viewComponent.buttonLinkerProvider.get();
        target.auctionBidService = appComponent.auctionBidServiceProvider.get();
        target.dispatcherProvider = appComponent.reactiveSourcesProvider.get();
        target.productService = appComponent.productSearchProvider.get();
        target.localeProvider = appComponent.localeUtilProvider.get();
    }
    /**
     * Both fields are app-wide; typefaces again comes from notificationProvider.
     */
    @Override
    public final void injectTagButtonView(TagButtonView target) {
        target.vennConfig = appComponent.vennConfigHolderProvider.get();
        target.typefaces = appComponent.notificationProvider.get();
    }
//WAITS:     @Override
//WAITS:     public final void inject(SideBarButtonView target) {
//WAITS:         target.vennConfig = appComponent.vennConfigHolderProvider.get();
//WAITS:     }
    @Override
    public final void injectStoreModel(ProductVariationView target) {
        target.vennConfig = appComponent.vennConfigHolderProvider.get();
        target.productsService = appComponent.productsProvider.get();
        // currencyHandler reads inventoryProvider, the same provider that ProductCellView,
        // BasketItemView, BasketItemViewV2, ProductPriceBar, ProductOutfitCardView, ProductInfoBar
        // and BookmarkWithVariationView read for currencyHandler.
        target.currencyHandler = appComponent.inventoryProvider.get();
    }
    /**
     * The largest set of fields here. priceColorUtils is a new PriceColorProvider, and localFormat
     * comes from a fresh priceFormatter call. router, typefaces, addToBasketViewUtil and
     * customerApprovalService come from viewComponent; everything else is app-wide.
     */
    @Override
    public final void injectProductCellView(ProductCellView target) {
        target.vennConfig = appComponent.vennConfigHolderProvider.get();
        target.router = viewComponent.createNavigationService();
        target.localFormat = AppComponent.priceFormatter(appComponent);
        target.typefaces = viewComponent.createTypefacesProvider();
        target.priceColorUtils = createShippingCalculator();
        target.analytics = appComponent.pushTokenProvider.get();
        target.basketRepository = appComponent.cartRepositoryProvider.get();
        // addToBasketViewUtil comes from viewComponent.createCartHelper, the same factory
        // createPriceCalculator and BookmarkWithVariationView use.
        target.addToBasketViewUtil = viewComponent.createCartHelper();
        // productCellRowContext shares tagDefaultsProvider with RowsColumnsButtonView.
        target.productCellRowContext = appComponent.tagDefaultsProvider.get();
        // currencySelectedService is the result of a currencyResolver() method call, as in
        // BidVariationView, ProductPriceBar, ProductInfoBar, BasketItemViewV2 and
        // BookmarkWithVariationView.
        target.currencySelectedService = appComponent.currencyResolver();
        target.productsService = appComponent.productsProvider.get();
        target.customerApprovalService = viewComponent.approvalGuardProvider.get();
        target.imagePreferenceContext = appComponent.stringPairProvider.get();
        target.currencyHandler = appComponent.inventoryProvider.get();
    }
    /**
     * Like injectProductCellView, this view gets its own PriceColorProvider and its own
     * priceFormatter result on every call.
     */
    @Override
    public final void inject(BasketItemView target) {
        target.router = viewComponent.createNavigationService();
        target.vennConfig = appComponent.vennConfigHolderProvider.get();
        target.localFormat = AppComponent.priceFormatter(appComponent);
        target.typefaces = viewComponent.createTypefacesProvider();
        target.basketRepository = appComponent.cartRepositoryProvider.get();
        // bookmarkRepository is the wishlist repository itself, not a BookmarksService from
        // createProductAttributes.
        target.bookmarkRepository = appComponent.wishlistRepositoryProvider.get();
        target.priceColorUtils = createShippingCalculator();
        target.currencyHandler = appComponent.inventoryProvider.get();
        target.imagePreferenceContext = appComponent.stringPairProvider.get();
    }
    /**
     * buttonLinker from the activity plus dispatcherProvider from reactiveSourcesProvider.
     */
    @Override
    public final void injectImageWithPaddingView(ImageWithPaddingView target) {
        target.buttonLinker = viewComponent.buttonLinkerProvider.get();
        target.dispatcherProvider = appComponent.reactiveSourcesProvider.get();
    }


    /**
     * Compared with BasketItemView, this view adds currencySelectedService and gets no
     * priceColorUtils.
     */
    @Override
    public final void inject(BasketItemViewV2 target) {
        target.vennConfig = appComponent.vennConfigHolderProvider.get();
        target.localFormat = AppComponent.priceFormatter(appComponent);
        target.typefaces = viewComponent.createTypefacesProvider();
        target.basketRepository = appComponent.cartRepositoryProvider.get();
        target.bookmarkRepository = appComponent.wishlistRepositoryProvider.get();
        target.currencySelectedService = appComponent.currencyResolver();
        target.router = viewComponent.createNavigationService();
        target.imagePreferenceContext = appComponent.stringPairProvider.get();
        target.currencyHandler = appComponent.inventoryProvider.get();
    }


    /**
     * Both fields are app-wide; productCellRowContext shares its source with ProductCellView.
     */
    @Override
    public final void inject(RowsColumnsButtonView target) {
        target.vennConfig = appComponent.vennConfigHolderProvider.get();
        target.productCellRowContext = appComponent.tagDefaultsProvider.get();
    }
    /**
     * Same two sources as injectCategoryRow.
     */
    @Override
    public final void injectCategoryGridCell(CategoryGridCellView target) {
        target.vennConfig = appComponent.vennConfigHolderProvider.get();
        target.router = viewComponent.createTypefaceLoader();
    }
//WAITS:     @Override
//WAITS:     public final void injectStockModel(LinkButtonView target) {
//WAITS:         target.router = viewComponent.buttonLinkerProvider.get();
//WAITS:     }
    @Override
    public final void injectCountdownView(CountdownView target) {
        target.typefaces = viewComponent.createTypefacesProvider();
        target.vennConfig = appComponent.vennConfigHolderProvider.get();
    }
    /**
     * productSearchProvider is passed whole to DoubleCheck.lazy, so its get() is not called here.
     * buttonLinker, by contrast, is resolved immediately from buttonLinkerProvider.
     */
    @Override
    public final void injectFixedWidthButtonView(FixedWidthButtonView target) {
        // Because this productService holds a dagger Lazy, the view reaches the service through
        // get(). The other productService fields in this class hold the service itself.
        target.productService = DoubleCheck.lazy(appComponent.productSearchProvider);
        target.buttonLinker = viewComponent.buttonLinkerProvider.get();
    }
    /**
     * loginPlugins is the only field, from analyticsPluginsProvider.
     */
    @Override
    public final void injectVennFacebookLoginButton(VennFacebookLoginButton button) {
        button.loginPlugins = appComponent.analyticsPluginsProvider.get();
    }
    /**
     * All four fields are app-wide. galleryPositionTracker reads stateHolderProvider, which no
     * other method in this class reads.
     */
    @Override
    public final void injectProductGalleryView(ProductGalleryView target) {
        target.vennConfig = appComponent.vennConfigHolderProvider.get();
        target.galleryPositionTracker = appComponent.stateHolderProvider.get();
        target.imagePreferenceContext = appComponent.stringPairProvider.get();
        target.productService = appComponent.productSearchProvider.get();
    }
    /**
     * router is the only field, from createNavigationService.
     */
    @Override
    public final void injectGalleryImageView(GalleryImageView target) {
        target.router = viewComponent.createNavigationService();
    }
    /**
     * The target is accepted and left unchanged. injectColourPickerView and injectProductInfoView
     * take no target and also assign nothing.
     */
    @Override
    public final void injectProductInstanceView(ProductInstanceView target) {
    }
    @Override
    public final void injectColourPickerView() {
    }
    @Override
    public final void inject(FormBoxLayout target) {
        target.vennConfig = appComponent.vennConfigHolderProvider.get();
    }
//WAITS:     @Override
//WAITS:     public final void inject(SearchToolbarButtonView target) {
//WAITS:         target.vennConfig = appComponent.vennConfigHolderProvider.get();
//WAITS:         target.router = viewComponent.createTypefaceLoader();
//WAITS:     }

    @Override
    public final void injectHelpModel(BrandsFastScroller target) {
        target.vennConfig = appComponent.vennConfigHolderProvider.get();
    }

    /**
     * The VariationContext is built inline from four app-wide values, in constructor order:
     * context, network component, config holder and inventory. priceFormatter,
     * vennConfigHolderProvider.get() and inventoryProvider.get() are each called twice in this
     * method, once for the context and once for the target's own fields. The context and the view
     * hold the same objects only if those calls return a shared instance.
     */
    @Override
    public final void injectProductPriceBar(ProductPriceBar target) {
        // Eleven fields. Compared with injectProductInfoBar, this method also sets productsService
        // and priceTextUtils.
        target.typefaces = viewComponent.createTypefacesProvider();
        target.localFormat = AppComponent.priceFormatter(appComponent);
        target.priceColorUtils = createShippingCalculator();
        target.currencySelectedService = appComponent.currencyResolver();
        target.productsService = appComponent.productsProvider.get();
        target.customerApprovalService = viewComponent.approvalGuardProvider.get();
        // contextProvider is read only here, as the first VariationContext argument.
        target.priceTextUtils = new VariationContext(appComponent.contextProvider.get(),
                AppComponent.priceFormatter(appComponent),
                appComponent.vennConfigHolderProvider.get(),
                appComponent.inventoryProvider.get());
        target.productService = appComponent.productSearchProvider.get();
        target.currencyHandler = appComponent.inventoryProvider.get();
        target.vennSharedPreferences = appComponent.vennSharedPreferencesProvider.get();
        target.vennConfig = appComponent.vennConfigHolderProvider.get();
    }
    /**
     * customerApprovalService reads viewComponent.approvalGuardProvider, as the other price and
     * bid views do.
     */
    @Override
    public final void injectMultiBidPickerView(MultiBidPickerView target) {
        target.router = viewComponent.createNavigationService();
        target.multiBidContext = appComponent.variationBidHolderProvider.get();
        target.customerApprovalService = viewComponent.approvalGuardProvider.get();
        target.productService = appComponent.productSearchProvider.get();
    }
    /**
     * blogService reads blogServiceProvider; router comes from createNavigationService.
     */
    @Override
    public final void injectBlogPostCarousel(BlogPostCarousel target) {
        target.blogService = appComponent.blogServiceProvider.get();
        target.router = viewComponent.createNavigationService();
    }
    /**
     * cacheDataSourceFactory, from cacheFactoryProvider, is the only field, so the video view
     * needs nothing from the activity.
     */
    @Override
    public final void injectExoVideoView(ExoVideoView target) {
        target.cacheDataSourceFactory = appComponent.cacheFactoryProvider.get();
    }
    @Override
    public final void injectProductOutfitCardView(ProductOutfitCardView target) {
        target.vennConfig = appComponent.vennConfigHolderProvider.get();
        // A new ModuleViewFactory is created per card with no arguments.
        target.moduleFactory = new ModuleViewFactory();
        target.buttonLinker = viewComponent.buttonLinkerProvider.get();
        target.localFormat = AppComponent.priceFormatter(appComponent);
        target.router = viewComponent.createNavigationService();
        target.currencyHandler = appComponent.inventoryProvider.get();
        target.imagePreferenceContext = appComponent.stringPairProvider.get();
    }
    @Override
    public final void injectStackButtonModuleView(StackButtonModuleView target) {
        target.buttonLinker = viewComponent.buttonLinkerProvider.get();
    }
    /**
     * Seven fields: a new ActivityHolder and a new PriceColorProvider per view, a fresh
     * priceFormatter result, and the remaining four from the two components.
     */
    @Override
    public final void injectVProductQuantityPicker(VProductQuantityPicker target) {
        target.typefaces = viewComponent.createTypefacesProvider();
        target.localFormat = AppComponent.priceFormatter(appComponent);
        target.shareUtil = new ActivityHolder(viewComponent.fragmentActivityProvider.get());
        target.priceColorUtils = createShippingCalculator();
        target.buttonLinker = viewComponent.buttonLinkerProvider.get();
        target.productService = appComponent.productSearchProvider.get();
        target.vennConfig = appComponent.vennConfigHolderProvider.get();
    }
    @Override
    public final void injectBookmarksRowView(BookmarksRowView target) {
        // Gets a new BookmarksService along with the three activity objects that VCategoryRow also
        // receives.
        target.vennConfig = appComponent.vennConfigHolderProvider.get();
        target.bookmarksService = createProductAttributes();
        target.typefaces = appComponent.notificationProvider.get();
        target.router = viewComponent.createTypefaceLoader();
        target.productCardProvider = viewComponent.createStoryRepository();
        target.listener = viewComponent.createViewModelDependencies();
        target.productStateMapper = viewComponent.productViewMapperProvider.get();
    }
    /**
     * recommendationsRepositoryProvider.get() is called right away here, whereas injectNotificationModel hands the
     * provider itself to DoubleCheck.lazy.
     */
    @Override
    public final void injectShoppableInstagramModuleView(ShoppableInstagramModuleView target) {
        target.shoppableInstagramPostsService = appComponent.recommendationsRepositoryProvider.get();
        target.router = viewComponent.createTypefaceLoader();
    }
    /**
     * Same sources as injectProductPriceBar except that productsService and priceTextUtils are not
     * set.
     */
    @Override
    public final void injectProductInfoBar(ProductInfoBar target) {
        target.vennConfig = appComponent.vennConfigHolderProvider.get();
        target.typefaces = viewComponent.createTypefacesProvider();
        target.localFormat = AppComponent.priceFormatter(appComponent);
        target.priceColorUtils = createShippingCalculator();
        target.currencySelectedService = appComponent.currencyResolver();
        target.productService = appComponent.productSearchProvider.get();
        target.customerApprovalService = viewComponent.approvalGuardProvider.get();
        target.currencyHandler = appComponent.inventoryProvider.get();
        target.vennSharedPreferences = appComponent.vennSharedPreferencesProvider.get();
    }
    /**
     * typefaces is the only field, from notificationProvider.
     */
    @Override
    public final void injectBlogPageView(BlogPageView target) {
        target.typefaces = appComponent.notificationProvider.get();
    }
    /**
     * Both fields are app-wide: products service and dispatcher.
     */
    @Override
    public final void injectImageCarouselView(ImageCarouselView target) {
        target.productsService = appComponent.productsProvider.get();
        target.dispatcherProvider = appComponent.reactiveSourcesProvider.get();
    }
    @Override
    public final void injectExpandingTextView(ExpandingTextView target) {
        target.router = viewComponent.createNavigationService();
        target.typefaces = viewComponent.createTypefacesProvider();
        target.markwon = appComponent.markwonProvider.get();
        target.buttonLinker = viewComponent.buttonLinkerProvider.get();
        target.productService = appComponent.productSearchProvider.get();
    }
    /**
     * Same two app-wide fields as TagButtonView.
     */
    @Override
    public final void injectBrandHeaderItemView(BrandHeaderItemView target) {
        target.vennConfig = appComponent.vennConfigHolderProvider.get();
        target.typefaces = appComponent.notificationProvider.get();
    }
    /**
     * Adds router from createTypefaceLoader to the two fields of BrandHeaderItemView.
     */
    @Override
    public final void injectBrandLineItemView(BrandLineItemView target) {
        target.router = viewComponent.createTypefaceLoader();
        target.vennConfig = appComponent.vennConfigHolderProvider.get();
        target.typefaces = appComponent.notificationProvider.get();
    }
//WAITS:     @Override
//WAITS:     public final void injectVideoModel(ProductCardView target) {
//WAITS:         target.vennConfig = appComponent.vennConfigHolderProvider.get();
//WAITS:         target.resourceProvider = appComponent.vennIconProvider.get();
//WAITS:     }
    @Override
    public final void injectProductPhotoGridView(ProductPhotoGridView target) {
        // imagePreferenceContext again reads stringPairProvider.
        target.vennConfig = appComponent.vennConfigHolderProvider.get();
        target.router = viewComponent.createNavigationService();
        target.productsService = appComponent.productsProvider.get();
        target.imagePreferenceContext = appComponent.stringPairProvider.get();
    }
    /**
     * typefaces is the only field, from viewComponent.
     */
    @Override
    public final void injectStyledButton(StyledButton button) {
        button.typefaces = viewComponent.createTypefacesProvider();
    }
    /**
     * Eleven fields. restockNotificationsService reads bookmarksDependenciesProvider, which no
     * other method in this class reads. This view holds both the wishlist and the cart
     * repositories.
     */
    @Override
    public final void injectBookmarkWithVariationView(BookmarkWithVariationView target) {
        target.vennConfig = appComponent.vennConfigHolderProvider.get();
        target.router = viewComponent.createTypefaceLoader();
        target.bookmarkRepository = appComponent.wishlistRepositoryProvider.get();
        target.basketRepository = appComponent.cartRepositoryProvider.get();
        target.restockNotificationsService = appComponent.bookmarksDependenciesProvider.get();
        target.localFormat = AppComponent.priceFormatter(appComponent);
        target.addToBasketViewUtil = viewComponent.createCartHelper();
        target.currencySelectedService = appComponent.currencyResolver();
        target.imagePreferenceContext = appComponent.stringPairProvider.get();
        target.typefaces = appComponent.notificationProvider.get();
        target.currencyHandler = appComponent.inventoryProvider.get();
    }
//WAITS:     @Override
//WAITS:     public final void injectView(SubCategoryGridView target) {
//WAITS:         target.router = viewComponent.createTypefaceLoader();
//WAITS:     }
    @Override
    public final void inject(ClickableRowView target) {
        target.vennConfig = appComponent.vennConfigHolderProvider.get();
    }
    /**
     * basketService here reads the same cartRepositoryProvider that other views store as
     * basketRepository.
     */
    @Override
    public final void injectAccountToolbarButtonView(AccountToolbarButtonView target) {
        target.vennConfig = appComponent.vennConfigHolderProvider.get();
        target.router = viewComponent.createNavigationService();
        target.basketService = appComponent.cartRepositoryProvider.get();
        target.resourceProvider = appComponent.vennIconProvider.get();
    }
    /**
     * resourceProvider reads vennIconProvider, as BasketToolbarButtonView,
     * AccountToolbarButtonView and BookmarkView also do.
     */
    @Override
    public final void injectVirtualWalletModuleView(VirtualWalletModuleView target) {
        target.buttonLinker = viewComponent.buttonLinkerProvider.get();
        target.resourceProvider = appComponent.vennIconProvider.get();
    }
    /**
     * localeProvider reads localeUtilProvider, shared with BidVariationView and TextBoxView.
     */
    @Override
    public final void injectLoyaltyPointsModuleView(LoyaltyPointsModuleView target) {
        target.localeProvider = appComponent.localeUtilProvider.get();
        target.typefaces = viewComponent.createTypefacesProvider();
        target.vennConfig = appComponent.vennConfigHolderProvider.get();
        target.router = viewComponent.createNavigationService();
        target.appConstants = appComponent.appNameProvider();
    }
    /**
     * All three fields are app-wide.
     */
    @Override
    public final void injectBookmarkView(BookmarkView target) {
        target.bookmarkRepository = appComponent.wishlistRepositoryProvider.get();
        target.vennConfig = appComponent.vennConfigHolderProvider.get();
        target.resourceProvider = appComponent.vennIconProvider.get();
    }

    /**
     * Every field here comes from appComponent, including a fresh priceFormatter result, so
     * the bar does not depend on the activity graph.
     */
    @Override
    public final void injectAvailableCreditBar(AvailableCreditBar bar) {
        bar.vennConfig = appComponent.vennConfigHolderProvider.get();
        bar.localFormat = AppComponent.priceFormatter(appComponent);
        bar.vennSharedPreferences = appComponent.vennSharedPreferencesProvider.get();
    }
    /**
     * Config plus activity typefaces, as for VAuctionInfo.
     */
    @Override
    public final void injectVennButton(VennButton button) {
        button.vennConfig = appComponent.vennConfigHolderProvider.get();
        button.typefaces = viewComponent.createTypefacesProvider();
    }
    /**
     * Button linking and typefaces, both from viewComponent.
     */
    @Override
    public final void injectBannerModuleView(BannerModuleView target) {
        target.buttonLinker = viewComponent.buttonLinkerProvider.get();
        target.typefaces = viewComponent.createTypefacesProvider();
    }
    /**
     * Config plus navigation, the same pair SearchBarView gets.
     */
    @Override
    public final void injectBookmarkToolbarButtonView(BookmarkToolbarButtonView target) {
        target.vennConfig = appComponent.vennConfigHolderProvider.get();
        target.router = viewComponent.createNavigationService();
    }

    /**
     * These views have no injected fields.
     */
    @Override
    public final void injectProductInfoView() {
    }

    /**
     * Gets its own BookmarksService and RecentlyViewedRepository from this class's factories,
     * together with the three activity objects used by the grid views.
     */
    @Override
    public final void injectProductRecommendationsView(ProductRecommendationsView target) {
        target.vennConfig = appComponent.vennConfigHolderProvider.get();
        target.bookmarkRepository = createProductAttributes();
        target.productCardProvider = viewComponent.createStoryRepository();
        target.listener = viewComponent.createViewModelDependencies();
        target.productStateMapper = viewComponent.productViewMapperProvider.get();
        target.productsService = appComponent.productsProvider.get();
        target.recentlyViewedService = createReviewSummary();
    }

    @Override
    public final void injectVideoPlayerView(VideoPlayerView target) {
        target.buttonLinker = viewComponent.buttonLinkerProvider.get();
    }
    /**
     * These lifecycle hooks have empty bodies. The instance holds only its two final components,
     * so there is nothing to reset, attach or release.
     */
    public final void onReset() {}
    public final void onAttach() {}
    public final void onDetach() {}
}
