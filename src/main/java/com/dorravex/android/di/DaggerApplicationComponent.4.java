package com.dorravex.android.di;
import com.dorravex.android.application.Analytics;
import com.dorravex.android.application.LocaleUtil;
import com.dorravex.android.application.Startup;
import com.dorravex.android.application.VennConfig;
import com.dorravex.android.data.ShopifySharedPreferences;
import com.dorravex.android.data.VennSharedPreferences;
import com.dorravex.android.model.config.Typefaces;
import com.dorravex.android.ui.MainActivity;
import com.dorravex.android.ui.MainActivity_MembersInjector;
import com.dorravex.android.ui.SplashActivity;
import com.dorravex.android.ui.SplashActivity_MembersInjector;
import com.dorravex.android.ui.TabBarViewModel;
import com.dorravex.android.ui.account.AccountActivity;
import com.dorravex.android.ui.account.AccountActivity_MembersInjector;
import com.dorravex.android.ui.account.AccountFragmentV2;
import com.dorravex.android.ui.account.AddressView;
import com.dorravex.android.ui.account.AuctionBidRowView;
import com.dorravex.android.ui.account.AvailableCreditBar;
import com.dorravex.android.ui.account.BillingShippingAddressView;
import com.dorravex.android.ui.account.BusinessDetailsFragment;
import com.dorravex.android.ui.account.OrderView;
import com.dorravex.android.ui.account.PhoneNumberView;
import com.dorravex.android.ui.basket.AuctionBidActivity;
import com.dorravex.android.ui.basket.BasketFragment;
import com.dorravex.android.ui.basket.BasketItemView;
import com.dorravex.android.ui.basket.BasketItemViewV2;
import com.dorravex.android.ui.basket.BasketRowView;
import com.dorravex.android.ui.basket.BasketService;
import com.dorravex.android.ui.basket.GooglePayActivity;
import com.dorravex.android.ui.basket.GooglePayCheckoutActivity;
import com.dorravex.android.ui.blog.BlogCategoriesView;
import com.dorravex.android.ui.blog.BlogService;
import com.dorravex.android.ui.blog.MostRecentBlogPostsView;
import com.dorravex.android.ui.bookmarks.BookmarkWithVariationView;
import com.dorravex.android.ui.brands.BrandHeaderItemView;
import com.dorravex.android.ui.brands.BrandLineItemView;
import com.dorravex.android.ui.brandsV2.ui.BrandsV2Fragment;
import com.dorravex.android.ui.common.widget.AccountToolbarButtonView;
import com.dorravex.android.ui.common.widget.BasketToolbarButtonView;
import com.dorravex.android.ui.common.widget.BlogCellView;
import com.dorravex.android.ui.common.widget.BookmarkToolbarButtonView;
import com.dorravex.android.ui.common.widget.BookmarkToolbarButtonView_MembersInjector;
import com.dorravex.android.ui.common.widget.BookmarkView;
import com.dorravex.android.ui.common.widget.CategoryCellView;
import com.dorravex.android.ui.common.widget.ClickableRowView;
import com.dorravex.android.ui.common.widget.ExpandableRowView;
import com.dorravex.android.ui.common.widget.FormBoxLayout;
import com.dorravex.android.ui.common.widget.OptionSelectedView;
import com.dorravex.android.ui.common.widget.ProductCellTagView;
import com.dorravex.android.ui.common.widget.ProductCellView;
import com.dorravex.android.ui.common.widget.ProductShareButtonsView;
import com.dorravex.android.ui.common.widget.ProfileSocialMediaRowView;
import com.dorravex.android.ui.common.widget.QuantityPickerView;
import com.dorravex.android.ui.common.widget.RowsColumnsButtonView;
import com.dorravex.android.ui.common.widget.SearchToolbarButtonView;
import com.dorravex.android.ui.data.CategoriesService;
import com.dorravex.android.ui.data.ProductsService;
import com.dorravex.android.ui.discover.CategoryGridCellView;
import com.dorravex.android.ui.discover.CategoryRowView;
import com.dorravex.android.ui.discover.SubCategoryGrid;
import com.dorravex.android.ui.instagrampost.InstagramDottedImageView;
import com.dorravex.android.ui.instagrampost.InstagramFeedFragment;
import com.dorravex.android.ui.instagrampost.InstagramFeedViewHolder;
import com.dorravex.android.ui.instagrampost.InstagramPostActivity;
import com.dorravex.android.ui.login.LoginActivity;
import com.dorravex.android.ui.login.LoginActivity_MembersInjector;
import com.dorravex.android.ui.module.widget.BlogPage;
import com.dorravex.android.ui.module.widget.ProductVariationButton;
import com.dorravex.android.ui.module.widget.StyledButton;
import com.dorravex.android.ui.module.widget.TagButton;
import com.dorravex.android.ui.module.widget.VBookmarksRow;
import com.dorravex.android.ui.module.widget.VCategoriesCarousel;
import com.dorravex.android.ui.module.widget.VCategoryGrid;
import com.dorravex.android.ui.module.widget.VCategoryRow;
import com.dorravex.android.ui.module.widget.VColourPicker;
import com.dorravex.android.ui.module.widget.VCountdown;
import com.dorravex.android.ui.module.widget.VCustomImageGrid;
import com.dorravex.android.ui.module.widget.VExpandingLinkList;
import com.dorravex.android.ui.module.widget.VExpandingTextView;
import com.dorravex.android.ui.module.widget.VFixedWidthButton;
import com.dorravex.android.ui.module.widget.VFourSixty;
import com.dorravex.android.ui.module.widget.VFullWidthBanner;
import com.dorravex.android.ui.module.widget.VGallery;
import com.dorravex.android.ui.module.widget.VGalleryImage;
import com.dorravex.android.ui.module.widget.VHorizontalStackButton;
import com.dorravex.android.ui.module.widget.VImageCarousel;
import com.dorravex.android.ui.module.widget.VImageCarouselImageView;
import com.dorravex.android.ui.module.widget.VImageCarouselPagerImageView;
import com.dorravex.android.ui.module.widget.VImageWithPadding;
import com.dorravex.android.ui.module.widget.VProductInfoBar;
import com.dorravex.android.ui.module.widget.VProductPhotoGrid;
import com.dorravex.android.ui.module.widget.VProductPriceBar;
import com.dorravex.android.ui.module.widget.VProductQuantityPicker;
import com.dorravex.android.ui.module.widget.VProductRecommendations;
import com.dorravex.android.ui.module.widget.VReviewCards;
import com.dorravex.android.ui.module.widget.VRichProductDescription;
import com.dorravex.android.ui.module.widget.VSingleVariationSelector;
import com.dorravex.android.ui.module.widget.VSlidingButtonBar;
import com.dorravex.android.ui.module.widget.VStackImage;
import com.dorravex.android.ui.module.widget.VTextBox;
import com.dorravex.android.ui.module.widget.VVideoPlayer;
import com.dorravex.android.ui.product.MultiBidVariationView;
import com.dorravex.android.ui.product.OutfitPickerCardView;
import com.dorravex.android.ui.product.OutfitPickerView;
import com.dorravex.android.ui.product.ProductActivity;
import com.dorravex.android.ui.product.ProductActivity_MembersInjector;
import com.dorravex.android.ui.product.ProductContext;
import com.dorravex.android.ui.product.ProductGalleryPositionTracker;
import com.dorravex.android.ui.product.ProductVariationContext;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Application-wide component. Its providers are shared by every ActivityComponentImpl built from
 * it, because the inner class reads these fields directly rather than holding its own copies.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Each field is read by calling get() at injection time. Whether repeated calls return one
   * shared instance depends on how the provider is bound, not on this class.
   */
  private Provider<Analytics> analyticsProvider;

  private Provider<BasketService> basketServiceProvider;

  private Provider<BlogService> blogServiceProvider;

  private Provider<CategoriesService> categoriesServiceProvider;

  private Provider<LocaleUtil> localeUtilProvider;

  private Provider<ProductGalleryPositionTracker> productGalleryPositionTrackerProvider;

  private Provider<ProductsService> productsServiceProvider;

  private Provider<ShopifySharedPreferences> shopifySharedPreferencesProvider;

  private Provider<Startup> startupProvider;

  private Provider<TabBarViewModel> tabBarViewModelProvider;

  private Provider<Typefaces> typefacesProvider;

  private Provider<VennConfig> vennConfigProvider;

  private Provider<VennSharedPreferences> vennSharedPreferencesProvider;

  // Activity-scoped component; each inject call forwards to its member-injection helper.
  private final class ActivityComponentImpl implements ActivityComponent {
    /**
     * Belongs to this activity component, not the application one. ProductActivity therefore
     * receives a ProductContext from the activity-level provider, while its gallery tracker comes
     * from the application-level one.
     */
    private Provider<ProductContext> productContextProvider;

    /**
     * Also activity-level, like productContextProvider. Both are read in injectProductActivity.
     */
    private Provider<ProductVariationContext> productVariationContextProvider;

    /**
     * Java picks the overload from the declared (static) type of the argument. A subclass instance
     * passed through a variable typed as its parent gets only the parent's fields injected.
     */
    @Override
    public void inject(BrandLineItemView view) {
      injectBrandLineItemView(view);
    }

    @Override
    public void inject(BrandHeaderItemView view) {
      injectBrandHeaderItemView(view);
    }

    @Override
    public void inject(ClickableRowView view) {
      injectClickableRowView(view);
    }

    @Override
    public void inject(ExpandableRowView view) {
      injectExpandableRowView(view);
    }

    @Override
    public void inject(SubCategoryGrid grid) {
      injectSubCategoryGrid(grid);
    }

    @Override
    public void inject(BasketRowView view) {
      injectBasketRowView(view);
    }

    @Override
    public void inject(VTextBox box) {
      injectVTextBox(box);
    }

    @Override
    public void inject(VFullWidthBanner banner) {
      injectVFullWidthBanner(banner);
    }

    @Override
    public void inject(VExpandingTextView view) {
      injectVExpandingTextView(view);
    }

    @Override
    public void inject(VExpandingLinkList list) {
      injectVExpandingLinkList(list);
    }

    @Override
    public void inject(MostRecentBlogPostsView view) {
      injectMostRecentBlogPostsView(view);
    }

    @Override
    public void inject(ProfileSocialMediaRowView view) {
      injectProfileSocialMediaRowView(view);
    }

    @Override
    public void inject(BlogCategoriesView view) {
      injectBlogCategoriesView(view);
    }

    @Override
    public void inject(VGallery gallery) {
      injectVGallery(gallery);
    }

    @Override
    public void inject(VGalleryImage image) {
      injectVGalleryImage(image);
    }

    @Override
    public void inject(VStackImage image) {
      injectVStackImage(image);
    }

    @Override
    public void inject(VVideoPlayer player) {
      injectVVideoPlayer(player);
    }

    @Override
    public void inject(ProductCellTagView view) {
      injectProductCellTagView(view);
    }

    @Override
    public void inject(VCountdown countdown) {
      injectVCountdown(countdown);
    }

    @Override
    public void inject(VSlidingButtonBar bar) {
      injectVSlidingButtonBar(bar);
    }

    @Override
    public void inject(StyledButton button) {
      injectStyledButton(button);
    }

    @Override
    public void inject(ProductVariationButton button) {
      injectProductVariationButton(button);
    }

    @Override
    public void inject(TagButton button) {
      injectTagButton(button);
    }

    @Override
    public void inject(BlogPage page) {
      injectBlogPage(page);
    }

    @Override
    public void inject(AuctionBidActivity activity) {
      injectAuctionBidActivity(activity);
    }

    @Override
    public void inject(VCategoriesCarousel carousel) {
      injectVCategoriesCarousel(carousel);
    }

    @Override
    public void inject(VCustomImageGrid grid) {
      injectVCustomImageGrid(grid);
    }

    @Override
    public void inject(CategoryRowView view) {
      injectCategoryRowView(view);
    }

    @Override
    public void inject(CategoryGridCellView view) {
      injectCategoryGridCellView(view);
    }

    @Override
    public void inject(AddressView view) {
      injectAddressView(view);
    }

    @Override
    public void inject(BusinessDetailsFragment fragment) {
      injectBusinessDetailsFragment(fragment);
    }

    @Override
    public void inject(BillingShippingAddressView view) {
      injectBillingShippingAddressView(view);
    }

    @Override
    public void inject(ProductShareButtonsView view) {
      injectProductShareButtonsView(view);
    }

    @Override
    public void inject(PhoneNumberView view) {
      injectPhoneNumberView(view);
    }

    @Override
    public void inject(VImageCarousel carousel) {
      injectVImageCarousel(carousel);
    }

    @Override
    public void inject(VProductPriceBar bar) {
      injectVProductPriceBar(bar);
    }

    @Override
    public void inject(VImageCarouselImageView view) {
      injectVImageCarouselImageView(view);
    }

    @Override
    public void inject(VImageCarouselPagerImageView view) {
      injectVImageCarouselPagerImageView(view);
    }

    @Override
    public void inject(RowsColumnsButtonView view) {
      injectRowsColumnsButtonView(view);
    }

    @Override
    public void inject(VHorizontalStackButton button) {
      injectVHorizontalStackButton(button);
    }

    @Override
    public void inject(VImageWithPadding padding) {
      injectVImageWithPadding(padding);
    }

    @Override
    public void inject(VProductPhotoGrid grid) {
      injectVProductPhotoGrid(grid);
    }

    @Override
    public void inject(VCategoryGrid grid) {
      injectVCategoryGrid(grid);
    }

    @Override
    public void inject(VFixedWidthButton button) {
      injectVFixedWidthButton(button);
    }

    @Override
    public void inject(ProductCellView view) {
      injectProductCellView(view);
    }

    @Override
    public void inject(VSingleVariationSelector selector) {
      injectVSingleVariationSelector(selector);
    }

    @Override
    public void inject(VColourPicker picker) {
      injectVColourPicker(picker);
    }

    @Override
    public void inject(CategoryCellView view) {
      injectCategoryCellView(view);
    }

    @Override
    public void inject(AvailableCreditBar bar) {
      injectAvailableCreditBar(bar);
    }

    @Override
    public void inject(AuctionBidRowView view) {
      injectAuctionBidRowView(view);
    }

    @Override
    public void inject(VCategoryRow row) {
      injectVCategoryRow(row);
    }

    @Override
    public void inject(VReviewCards cards) {
      injectVReviewCards(cards);
    }

    @Override
    public void inject(VFourSixty sixty) {
      injectVFourSixty(sixty);
    }

    @Override
    public void inject(VProductRecommendations recommendations) {
      injectVProductRecommendations(recommendations);
    }

    @Override
    public void inject(VProductInfoBar bar) {
      injectVProductInfoBar(bar);
    }

    @Override
    public void inject(MultiBidVariationView view) {
      injectMultiBidVariationView(view);
    }

    @Override
    public void inject(VBookmarksRow row) {
      injectVBookmarksRow(row);
    }

    @Override
    public void inject(VProductQuantityPicker picker) {
      injectVProductQuantityPicker(picker);
    }

    @Override
    public void inject(BookmarkView view) {
      injectBookmarkView(view);
    }

    @Override
    public void inject(BlogCellView view) {
      injectBlogCellView(view);
    }

    @Override
    public void inject(QuantityPickerView view) {
      injectQuantityPickerView(view);
    }

    @Override
    public void inject(OptionSelectedView view) {
      injectOptionSelectedView(view);
    }

    @Override
    public void inject(FormBoxLayout layout) {
      injectFormBoxLayout(layout);
    }

    @Override
    public void inject(BasketFragment fragment) {
      injectBasketFragment(fragment);
    }

    @Override
    public void inject(GooglePayActivity activity) {
      injectGooglePayActivity(activity);
    }

    @Override
    public void inject(InstagramPostActivity activity) {
      injectInstagramPostActivity(activity);
    }

    @Override
    public void inject(GooglePayCheckoutActivity activity) {
      injectGooglePayCheckoutActivity(activity);
    }

    @Override
    public void inject(BasketItemView view) {
      injectBasketItemView(view);
    }

    @Override
    public void inject(BasketItemViewV2 v) {
      injectBasketItemViewV2(v);
    }

    @Override
    public void inject(OrderView view) {
      injectOrderView(view);
    }

    @Override
    public void inject(AccountFragmentV2 v) {
      injectAccountFragmentV2(v);
    }

    @Override
    public void inject(InstagramFeedFragment fragment) {
      injectInstagramFeedFragment(fragment);
    }

    @Override
    public void inject(BookmarkWithVariationView view) {
      injectBookmarkWithVariationView(view);
    }

    @Override
    public void inject(BasketToolbarButtonView view) {
      injectBasketToolbarButtonView(view);
    }

    @Override
    public void inject(SearchToolbarButtonView view) {
      injectSearchToolbarButtonView(view);
    }

    @Override
    public void inject(VRichProductDescription description) {
      injectVRichProductDescription(description);
    }

    @Override
    public void inject(AccountToolbarButtonView view) {
      injectAccountToolbarButtonView(view);
    }

    @Override
    public void inject(OutfitPickerView view) {
      injectOutfitPickerView(view);
    }

    @Override
    public void inject(OutfitPickerCardView view) {
      injectOutfitPickerCardView(view);
    }

    @Override
    public void inject(InstagramDottedImageView view) {
      injectInstagramDottedImageView(view);
    }

    @Override
    public void inject(InstagramFeedViewHolder holder) {
      injectInstagramFeedViewHolder(holder);
    }

    @Override
    public void inject(BrandsV2Fragment fragment) {
      injectBrandsV2Fragment(fragment);
    }

    /**
     * Fills every MainActivity dependency in a fixed order. If any provider has side effects in
     * get(), moving a line changes when those effects run.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      // Values from providers are resolved now. The activity keeps the returned objects rather
      // than the provider, so later changes to the binding do not reach an already injected
      // instance.
      MainActivity_MembersInjector.injectVennConfig(instance, vennConfigProvider.get());
      // MainActivity takes both a MainActivityRouter and a general Router. Each comes from its own
      // getter, so the two fields are set independently.
      MainActivity_MembersInjector.injectMainActivityRouter(instance, getMainActivityRouter());
      MainActivity_MembersInjector.injectRouter(instance, getRouter());
      MainActivity_MembersInjector.injectBasketService(instance, basketServiceProvider.get());
      MainActivity_MembersInjector.injectTabBarViewModel(instance, tabBarViewModelProvider.get());
      MainActivity_MembersInjector.injectVennSharedPreferences(instance, vennSharedPreferencesProvider.get());
      MainActivity_MembersInjector.injectShopifySharedPreferences(instance, shopifySharedPreferencesProvider.get());
      MainActivity_MembersInjector.injectLocaleUtil(instance, localeUtilProvider.get());
      return instance;
    }

    /**
     * SplashActivity gets Startup, Router, VennConfig, the clone-store service, shared preferences
     * and Analytics resolved immediately. The three content services are handed over as lazies
     * instead.
     */
    private SplashActivity injectSplashActivity(SplashActivity instance) {
      // Startup is resolved first, before the other splash dependencies are requested from their
      // providers.
      SplashActivity_MembersInjector.injectStartup(instance, startupProvider.get());
      SplashActivity_MembersInjector.injectRouter(instance, getRouter());
      SplashActivity_MembersInjector.injectVennConfig(instance, vennConfigProvider.get());
      SplashActivity_MembersInjector.injectCloneStoreDetectAndSwitchService(instance, getCloneStoreDetectAndSwitchService());
      SplashActivity_MembersInjector.injectShopifySharedPreferences(instance, shopifySharedPreferencesProvider.get());
      // DoubleCheck.lazy wraps the provider without calling it. The service is built only when
      // SplashActivity first calls get() on the Lazy, and later calls return that same cached
      // object. If the activity never asks, the provider is never invoked.
      SplashActivity_MembersInjector.injectProductsService(instance, DoubleCheck.lazy(productsServiceProvider));
      // Same deferral as the products service. The categories provider is not touched until the
      // first get() on this Lazy.
      SplashActivity_MembersInjector.injectCategoriesService(instance, DoubleCheck.lazy(categoriesServiceProvider));
      // Same deferral for the blog service. Each of the three lazies caches separately, so asking
      // for one does not build the others.
      SplashActivity_MembersInjector.injectBlogService(instance, DoubleCheck.lazy(blogServiceProvider));
      // Analytics is resolved after the lazies are created. Because creating them calls no
      // provider, no service construction happens before this line.
      SplashActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
      return instance;
    }

    /**
     * ProductActivity mixes scopes. productContextProvider and productVariationContextProvider
     * belong to this activity component, and the other providers are the application-wide fields
     * of the outer class.
     */
    private ProductActivity injectProductActivity(ProductActivity instance) {
      // Unlike in SplashActivity, the products service is resolved eagerly here. ProductActivity
      // gets the instance itself, not a Lazy.
      ProductActivity_MembersInjector.injectProductsService(instance, productsServiceProvider.get());
      ProductActivity_MembersInjector.injectRecentlyViewedService(instance, getRecentlyViewedService());
      ProductActivity_MembersInjector.injectVennConfig(instance, vennConfigProvider.get());
      ProductActivity_MembersInjector.injectModuleFactory(instance, getModuleFactory());
      // Read from the activity-level field, so each ActivityComponentImpl supplies its own
      // ProductContext provider.
      ProductActivity_MembersInjector.injectProductContext(instance, productContextProvider.get());
      // The gallery tracker comes from the outer, application-level provider, even though it sits
      // beside activity-level values.
      ProductActivity_MembersInjector.injectGalleryPositionTracker(instance, productGalleryPositionTrackerProvider.get());
      ProductActivity_MembersInjector.injectTypefaces(instance, typefacesProvider.get());
      ProductActivity_MembersInjector.injectButtonLinker(instance, getButtonLinker());
      // Resolved last, after the ProductContext. Like the context, it comes from this component's
      // own provider.
      ProductActivity_MembersInjector.injectProductVariationContext(instance, productVariationContextProvider.get());
      return instance;
    }

    /**
     * BookmarkToolbarButtonView gets only a VennConfig and a Router. The toolbar button views
     * listed above use their own separate inject helpers.
     */
    private BookmarkToolbarButtonView injectBookmarkToolbarButtonView(BookmarkToolbarButtonView instance) {
      BookmarkToolbarButtonView_MembersInjector.injectVennConfig(instance, vennConfigProvider.get());
      BookmarkToolbarButtonView_MembersInjector.injectRouter(instance, getRouter());
      return instance;
    }

    /**
     * AccountActivity receives the MainActivityRouter rather than the general Router.
     */
    private AccountActivity injectAccountActivity(AccountActivity instance) {
      AccountActivity_MembersInjector.injectShopifySharedPreferences(instance, shopifySharedPreferencesProvider.get());
      AccountActivity_MembersInjector.injectMainActivityRouter(instance, getMainActivityRouter());
      return instance;
    }

    /**
     * LoginActivity's only injected dependency is the login router.
     */
    private LoginActivity injectLoginActivity(LoginActivity instance) {
      LoginActivity_MembersInjector.injectLoginRouter(instance, getLoginRouter());
      return instance;
    }
  }

}
