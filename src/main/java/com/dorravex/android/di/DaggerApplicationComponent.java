/*
 * Wires the app's object graph with Dagger. The nested Builder takes an ApplicationModule, and the
 * private constructor runs initialize, which assigns a chain of Provider fields in dependency
 * order. The inject methods then push those objects into the application, the messaging service
 * and, through the inner ActivityComponentImpl, into each activity, fragment and view. Providers
 * wrapped in DoubleCheck hold one instance for the life of this component and are shared by every
 * screen, while the getXxx helpers construct a new object on each call. Each ActivityComponentImpl
 * is made by ActivityComponentBuilder and adds four DoubleCheck providers whose instances are
 * shared only by what that one activity component injects.
 */
package com.dorravex.android.di;

import android.content.Context;
import android.location.LocationManager;

import androidx.lifecycle.ViewModel;

import com.apollographql.apollo.ApolloClient;
import com.dorravex.android.application.AdjustInitialiser;
import com.dorravex.android.application.AdjustInitialiser_Factory;
import com.dorravex.android.application.Analytics;
import com.dorravex.android.application.Analytics_Factory;
import com.dorravex.android.application.AppConstants;
import com.dorravex.android.application.AppConstants_Factory;
import com.dorravex.android.application.CachedDataClearer;
import com.dorravex.android.application.CachedDataClearer_Factory;
import com.dorravex.android.application.CloneStoreDetectAndSwitchService;
import com.dorravex.android.application.Constants;
import com.dorravex.android.application.Constants_Factory;
import com.dorravex.android.application.CurrencySelectedService;
import com.dorravex.android.application.CurrencySelectedService_Factory;
import com.dorravex.android.application.FirstStartupService;
import com.dorravex.android.application.FirstStartupService_Factory;
import com.dorravex.android.application.InfoConfigFileCache;
import com.dorravex.android.application.InfoConfigFileCache_Factory;
import com.dorravex.android.application.InfoConfigService;
import com.dorravex.android.application.InfoConfigService_Factory;
import com.dorravex.android.application.IntercomInitialiser;
import com.dorravex.android.application.IntercomInitialiser_Factory;
import com.dorravex.android.application.LocalFormat;
import com.dorravex.android.application.LocaleUtil;
import com.dorravex.android.application.LocaleUtil_Factory;
import com.dorravex.android.application.MainApplication;
import com.dorravex.android.application.MainApplication_MembersInjector;
import com.dorravex.android.application.MessagingService;
import com.dorravex.android.application.MessagingService_MembersInjector;
import com.dorravex.android.application.PostConfigInitialisation;
import com.dorravex.android.application.PostConfigInitialisation_Factory;
import com.dorravex.android.application.ReleaseValues;
import com.dorravex.android.application.ReleaseValues_Factory;
import com.dorravex.android.application.ShopifyGraphClientFactory;
import com.dorravex.android.application.ShopifyGraphClientFactory_Factory;
import com.dorravex.android.application.Startup;
import com.dorravex.android.application.Startup_Factory;
import com.dorravex.android.application.VennConfig;
import com.dorravex.android.application.VennConfig_Factory;
import com.dorravex.android.application.ZendeskInitialiser;
import com.dorravex.android.application.ZendeskInitialiser_Factory;
import com.dorravex.android.data.BookmarkRepository;
import com.dorravex.android.data.BookmarkRepository_Factory;
import com.dorravex.android.data.LocaleSharedPreferences;
import com.dorravex.android.data.LocaleSharedPreferences_Factory;
import com.dorravex.android.data.ShopifySharedPreferences;
import com.dorravex.android.data.ShopifySharedPreferences_Factory;
import com.dorravex.android.data.VennSharedPreferences;
import com.dorravex.android.data.VennSharedPreferences_Factory;
import com.dorravex.android.model.config.Typefaces;
import com.dorravex.android.model.config.Typefaces_Factory;
import com.dorravex.android.network.ProIPEndpoint;
import com.dorravex.android.network.VennEndpoint;
import com.dorravex.android.network.VennEndpoint_Factory;
import com.dorravex.android.network.VennNetworkInterceptor;
import com.dorravex.android.network.VennNetworkInterceptor_Factory;
import com.dorravex.android.shopify.ShopifyAddressService;
import com.dorravex.android.shopify.ShopifyAddressService_Factory;
import com.dorravex.android.shopify.ShopifyCreateAccountService;
import com.dorravex.android.shopify.ShopifyCreateAccountService_Factory;
import com.dorravex.android.shopify.ShopifyCustomerDetailsService;
import com.dorravex.android.shopify.ShopifyCustomerDetailsService_Factory;
import com.dorravex.android.shopify.ShopifyCustomerService;
import com.dorravex.android.shopify.ShopifyCustomerService_Factory;
import com.dorravex.android.shopify.ShopifyForgotPasswordService;
import com.dorravex.android.shopify.ShopifyLoginService;
import com.dorravex.android.shopify.ShopifyLoginService_Factory;
import com.dorravex.android.shopify.ShopifyOrderService;
import com.dorravex.android.shopify.ShopifyOrderService_Factory;
import com.dorravex.android.ui.HomeFragment;
import com.dorravex.android.ui.HomeFragment_MembersInjector;
import com.dorravex.android.ui.HomePageRouter;
import com.dorravex.android.ui.HomePageRouter_Factory;
import com.dorravex.android.ui.ImagePreferenceContext;
import com.dorravex.android.ui.ImagePreferenceContext_Factory;
import com.dorravex.android.ui.MainActivity;
import com.dorravex.android.ui.MainActivityRouter;
import com.dorravex.android.ui.MainActivity_MembersInjector;
import com.dorravex.android.ui.ModuleVisibilityService;
import com.dorravex.android.ui.Router;
import com.dorravex.android.ui.SplashActivity;
import com.dorravex.android.ui.SplashActivity_MembersInjector;
import com.dorravex.android.ui.TabBarViewModel;
import com.dorravex.android.ui.TabBarViewModel_Factory;
import com.dorravex.android.ui.account.AccountActivity;
import com.dorravex.android.ui.account.AccountActivity_MembersInjector;
import com.dorravex.android.ui.account.AccountAddressFragment;
import com.dorravex.android.ui.account.AccountAddressFragment_MembersInjector;
import com.dorravex.android.ui.account.AccountCreditFragment;
import com.dorravex.android.ui.account.AccountCreditFragment_MembersInjector;
import com.dorravex.android.ui.account.AccountDetailsFragment;
import com.dorravex.android.ui.account.AccountDetailsFragment_MembersInjector;
import com.dorravex.android.ui.account.AccountFragment;
import com.dorravex.android.ui.account.AccountFragmentV2;
import com.dorravex.android.ui.account.AccountFragmentV2_MembersInjector;
import com.dorravex.android.ui.account.AccountFragment_MembersInjector;
import com.dorravex.android.ui.account.AccountToolbarViewModel;
import com.dorravex.android.ui.account.AddressView;
import com.dorravex.android.ui.account.AddressView_MembersInjector;
import com.dorravex.android.ui.account.AuctionBidRowView;
import com.dorravex.android.ui.account.AuctionBidRowView_MembersInjector;
import com.dorravex.android.ui.account.AuctionBidService;
import com.dorravex.android.ui.account.AuctionBidService_Factory;
import com.dorravex.android.ui.account.AuctionBidsFragment;
import com.dorravex.android.ui.account.AuctionBidsFragment_MembersInjector;
import com.dorravex.android.ui.account.AvailableCreditBar;
import com.dorravex.android.ui.account.AvailableCreditBar_MembersInjector;
import com.dorravex.android.ui.account.BillingShippingAddressView;
import com.dorravex.android.ui.account.BillingShippingAddressView_MembersInjector;
import com.dorravex.android.ui.account.BusinessDetailsFragment;
import com.dorravex.android.ui.account.BusinessDetailsFragment_MembersInjector;
import com.dorravex.android.ui.account.CustomerApprovalService;
import com.dorravex.android.ui.account.LocationPickedService;
import com.dorravex.android.ui.account.LocationPickedService_Factory;
import com.dorravex.android.ui.account.LoginService;
import com.dorravex.android.ui.account.LoginService_Factory;
import com.dorravex.android.ui.account.LoyaltyLionRequestFactory;
import com.dorravex.android.ui.account.OrderView;
import com.dorravex.android.ui.account.OrderView_MembersInjector;
import com.dorravex.android.ui.account.OrdersFragment;
import com.dorravex.android.ui.account.OrdersFragment_MembersInjector;
import com.dorravex.android.ui.account.OrdersService;
import com.dorravex.android.ui.account.PhoneNumberView;
import com.dorravex.android.ui.account.PhoneNumberView_MembersInjector;
import com.dorravex.android.ui.account.SettingsFragment;
import com.dorravex.android.ui.account.SettingsFragment_MembersInjector;
import com.dorravex.android.ui.basket.AuctionBidActivity;
import com.dorravex.android.ui.basket.AuctionBidActivity_MembersInjector;
import com.dorravex.android.ui.basket.AutoPushService;
import com.dorravex.android.ui.basket.AutoPushService_Factory;
import com.dorravex.android.ui.basket.BasketFragment;
import com.dorravex.android.ui.basket.BasketFragment_MembersInjector;
import com.dorravex.android.ui.basket.BasketItemView;
import com.dorravex.android.ui.basket.BasketItemViewV2;
import com.dorravex.android.ui.basket.BasketItemViewV2_MembersInjector;
import com.dorravex.android.ui.basket.BasketItemView_MembersInjector;
import com.dorravex.android.ui.basket.BasketRepository;
import com.dorravex.android.ui.basket.BasketRepository_Factory;
import com.dorravex.android.ui.basket.BasketRowView;
import com.dorravex.android.ui.basket.BasketRowView_MembersInjector;
import com.dorravex.android.ui.basket.BasketService;
import com.dorravex.android.ui.basket.BasketService_Factory;
import com.dorravex.android.ui.basket.CheckoutActivity;
import com.dorravex.android.ui.basket.CheckoutActivityV2;
import com.dorravex.android.ui.basket.CheckoutActivityV2_MembersInjector;
import com.dorravex.android.ui.basket.CheckoutActivity_MembersInjector;
import com.dorravex.android.ui.basket.CheckoutDataFlow;
import com.dorravex.android.ui.basket.CheckoutDataFlow_Factory;
import com.dorravex.android.ui.basket.CheckoutService;
import com.dorravex.android.ui.basket.CheckoutSummaryService;
import com.dorravex.android.ui.basket.CreditCheckoutReviewActivity;
import com.dorravex.android.ui.basket.CreditCheckoutReviewActivity_MembersInjector;
import com.dorravex.android.ui.basket.GooglePayActivity;
import com.dorravex.android.ui.basket.GooglePayActivity_MembersInjector;
import com.dorravex.android.ui.basket.GooglePayCheckoutActivity;
import com.dorravex.android.ui.basket.GooglePayCheckoutActivity_MembersInjector;
import com.dorravex.android.ui.basket.GooglePayFlowDataService;
import com.dorravex.android.ui.basket.GooglePayFlowDataService_Factory;
import com.dorravex.android.ui.basket.TotalCostService;
import com.dorravex.android.ui.blog.BlogCategoriesView;
import com.dorravex.android.ui.blog.BlogCategoriesView_MembersInjector;
import com.dorravex.android.ui.blog.BlogCategoryFragment;
import com.dorravex.android.ui.blog.BlogCategoryFragment_MembersInjector;
import com.dorravex.android.ui.blog.BlogFragment;
import com.dorravex.android.ui.blog.BlogFragment_MembersInjector;
import com.dorravex.android.ui.blog.BlogPostFragment;
import com.dorravex.android.ui.blog.BlogPostFragment_MembersInjector;
import com.dorravex.android.ui.blog.BlogService;
import com.dorravex.android.ui.blog.BlogService_Factory;
import com.dorravex.android.ui.blog.BlogWithCategoriesFragment;
import com.dorravex.android.ui.blog.BlogWithCategoriesFragment_MembersInjector;
import com.dorravex.android.ui.blog.MostRecentBlogPostsView;
import com.dorravex.android.ui.blog.MostRecentBlogPostsView_MembersInjector;
import com.dorravex.android.ui.bookmarks.BookmarkVariantBottomSheetActivity;
import com.dorravex.android.ui.bookmarks.BookmarkVariantBottomSheetActivity_MembersInjector;
import com.dorravex.android.ui.bookmarks.BookmarkWithVariationView;
import com.dorravex.android.ui.bookmarks.BookmarkWithVariationView_MembersInjector;
import com.dorravex.android.ui.bookmarks.BookmarksFragment;
import com.dorravex.android.ui.bookmarks.BookmarksFragment_MembersInjector;
import com.dorravex.android.ui.bookmarks.BookmarksService;
import com.dorravex.android.ui.bookmarks.RestockNotificationsService;
import com.dorravex.android.ui.bookmarks.RestockNotificationsService_Factory;
import com.dorravex.android.ui.brands.BrandHeaderItemView;
import com.dorravex.android.ui.brands.BrandHeaderItemView_MembersInjector;
import com.dorravex.android.ui.brands.BrandLineItemView;
import com.dorravex.android.ui.brands.BrandLineItemView_MembersInjector;
import com.dorravex.android.ui.brands.BrandsFragment;
import com.dorravex.android.ui.brands.BrandsFragment_MembersInjector;
import com.dorravex.android.ui.brands.BrandsService;
import com.dorravex.android.ui.brands.BrandsService_Factory;
import com.dorravex.android.ui.brands.BrandsTabsFragment;
import com.dorravex.android.ui.brands.BrandsTabsFragment_MembersInjector;
import com.dorravex.android.ui.brandsV2.presentation.BrandsStateReducer;
import com.dorravex.android.ui.brandsV2.presentation.BrandsStateReducer_Factory;
import com.dorravex.android.ui.brandsV2.presentation.BrandsViewModel;
import com.dorravex.android.ui.brandsV2.presentation.BrandsViewModel_Factory;
import com.dorravex.android.ui.brandsV2.ui.BrandsListItemDataMapper;
import com.dorravex.android.ui.brandsV2.ui.BrandsV2Fragment;
import com.dorravex.android.ui.brandsV2.ui.BrandsV2Fragment_MembersInjector;
import com.dorravex.android.ui.category.CategoryActivity;
import com.dorravex.android.ui.category.CategoryActivity_MembersInjector;
import com.dorravex.android.ui.category.CategoryFragment;
import com.dorravex.android.ui.category.CategoryFragment_MembersInjector;
import com.dorravex.android.ui.category.ProductCellRowContext;
import com.dorravex.android.ui.category.ProductCellRowContext_Factory;
import com.dorravex.android.ui.common.RightToLeftUtil;
import com.dorravex.android.ui.common.ShareUtil;
import com.dorravex.android.ui.common.util.AddToBasketViewUtil;
import com.dorravex.android.ui.common.util.CommonDialogs;
import com.dorravex.android.ui.common.util.PriceColorUtils;
import com.dorravex.android.ui.common.util.PriceTextUtils;
import com.dorravex.android.ui.common.widget.AccountToolbarButtonView;
import com.dorravex.android.ui.common.widget.AccountToolbarButtonView_MembersInjector;
import com.dorravex.android.ui.common.widget.BasketToolbarButtonView;
import com.dorravex.android.ui.common.widget.BasketToolbarButtonView_MembersInjector;
import com.dorravex.android.ui.common.widget.BlogCellView;
import com.dorravex.android.ui.common.widget.BlogCellView_MembersInjector;
import com.dorravex.android.ui.common.widget.BookmarkToolbarButtonView;
import com.dorravex.android.ui.common.widget.BookmarkToolbarButtonView_MembersInjector;
import com.dorravex.android.ui.common.widget.BookmarkView;
import com.dorravex.android.ui.common.widget.BookmarkView_MembersInjector;
import com.dorravex.android.ui.common.widget.CategoryCellView;
import com.dorravex.android.ui.common.widget.CategoryCellView_MembersInjector;
import com.dorravex.android.ui.common.widget.ClickableRowView;
import com.dorravex.android.ui.common.widget.ClickableRowView_MembersInjector;
import com.dorravex.android.ui.common.widget.ExpandableRowView;
import com.dorravex.android.ui.common.widget.ExpandableRowView_MembersInjector;
import com.dorravex.android.ui.common.widget.FormBoxLayout;
import com.dorravex.android.ui.common.widget.FormBoxLayout_MembersInjector;
import com.dorravex.android.ui.common.widget.OptionSelectedView;
import com.dorravex.android.ui.common.widget.OptionSelectedView_MembersInjector;
import com.dorravex.android.ui.common.widget.ProductCellTagView;
import com.dorravex.android.ui.common.widget.ProductCellTagView_MembersInjector;
import com.dorravex.android.ui.common.widget.ProductCellView;
import com.dorravex.android.ui.common.widget.ProductCellView_MembersInjector;
import com.dorravex.android.ui.common.widget.ProductShareButtonsView;
import com.dorravex.android.ui.common.widget.ProductShareButtonsView_MembersInjector;
import com.dorravex.android.ui.common.widget.ProfileSocialMediaRowView;
import com.dorravex.android.ui.common.widget.ProfileSocialMediaRowView_MembersInjector;
import com.dorravex.android.ui.common.widget.QuantityPickerView;
import com.dorravex.android.ui.common.widget.QuantityPickerView_MembersInjector;
import com.dorravex.android.ui.common.widget.RowsColumnsButtonView;
import com.dorravex.android.ui.common.widget.RowsColumnsButtonView_MembersInjector;
import com.dorravex.android.ui.common.widget.SearchToolbarButtonView;
import com.dorravex.android.ui.common.widget.SearchToolbarButtonView_MembersInjector;
import com.dorravex.android.ui.common.widget.SideBarButtonView;
import com.dorravex.android.ui.common.widget.SideBarButtonView_MembersInjector;
import com.dorravex.android.ui.common.widget.VennButton;
import com.dorravex.android.ui.common.widget.VennButton_MembersInjector;
import com.dorravex.android.ui.data.CategoriesService;
import com.dorravex.android.ui.data.CategoriesService_Factory;
import com.dorravex.android.ui.data.MostBoughtProductsService;
import com.dorravex.android.ui.data.MostBoughtProductsService_Factory;
import com.dorravex.android.ui.data.ProductRecommendationsService;
import com.dorravex.android.ui.data.ProductRecommendationsService_Factory;
import com.dorravex.android.ui.data.ProductsService;
import com.dorravex.android.ui.data.ProductsService_Factory;
import com.dorravex.android.ui.data.ShoppableInstagramPostsService;
import com.dorravex.android.ui.data.ShoppableInstagramPostsService_Factory;
import com.dorravex.android.ui.data.SortedProductsService;
import com.dorravex.android.ui.data.SortedProductsService_Factory;
import com.dorravex.android.ui.data.TagService;
import com.dorravex.android.ui.data.TagService_Factory;
import com.dorravex.android.ui.discover.CategoriesFragment;
import com.dorravex.android.ui.discover.CategoriesFragment_MembersInjector;
import com.dorravex.android.ui.discover.CategoryGridCellView;
import com.dorravex.android.ui.discover.CategoryGridCellView_MembersInjector;
import com.dorravex.android.ui.discover.CategoryRowView;
import com.dorravex.android.ui.discover.CategoryRowView_MembersInjector;
import com.dorravex.android.ui.discover.DiscoverFragment;
import com.dorravex.android.ui.discover.DiscoverFragment_MembersInjector;
import com.dorravex.android.ui.discover.FilterActivity;
import com.dorravex.android.ui.discover.FilterActivity_MembersInjector;
import com.dorravex.android.ui.discover.FilterState;
import com.dorravex.android.ui.discover.FilterState_Factory;
import com.dorravex.android.ui.discover.RecentlyViewedActivity;
import com.dorravex.android.ui.discover.RecentlyViewedActivity_MembersInjector;
import com.dorravex.android.ui.discover.SeachBarView;
import com.dorravex.android.ui.discover.SeachBarView_MembersInjector;
import com.dorravex.android.ui.discover.SearchActivity;
import com.dorravex.android.ui.discover.SearchActivity_MembersInjector;
import com.dorravex.android.ui.discover.SplitDiscoverFragment;
import com.dorravex.android.ui.discover.SplitDiscoverFragment_MembersInjector;
import com.dorravex.android.ui.discover.SubCategoryFragment;
import com.dorravex.android.ui.discover.SubCategoryFragment_MembersInjector;
import com.dorravex.android.ui.discover.SubCategoryGrid;
import com.dorravex.android.ui.discover.SubCategoryGrid_MembersInjector;
import com.dorravex.android.ui.discover.ZalrizoProductsActivity;
import com.dorravex.android.ui.discover.ZalrizoProductsActivity_MembersInjector;
import com.dorravex.android.ui.dorsator.DorsaTorFragment;
import com.dorravex.android.ui.dorsator.DorsaTorFragment_MembersInjector;
import com.dorravex.android.ui.instagrampost.InstagramDottedImageView;
import com.dorravex.android.ui.instagrampost.InstagramDottedImageView_MembersInjector;
import com.dorravex.android.ui.instagrampost.InstagramFeedFragment;
import com.dorravex.android.ui.instagrampost.InstagramFeedFragment_MembersInjector;
import com.dorravex.android.ui.instagrampost.InstagramFeedViewHolder;
import com.dorravex.android.ui.instagrampost.InstagramFeedViewHolder_MembersInjector;
import com.dorravex.android.ui.instagrampost.InstagramPostActivity;
import com.dorravex.android.ui.instagrampost.InstagramPostActivity_MembersInjector;
import com.dorravex.android.ui.login.BusinessRegistrationFragment;
import com.dorravex.android.ui.login.BusinessRegistrationFragment_MembersInjector;
import com.dorravex.android.ui.login.CustomerRegistrationFragment;
import com.dorravex.android.ui.login.CustomerRegistrationFragment_MembersInjector;
import com.dorravex.android.ui.login.CustomerRegistrationService;
import com.dorravex.android.ui.login.CustomerRegistrationService_Factory;
import com.dorravex.android.ui.login.CustomerService;
import com.dorravex.android.ui.login.CustomerService_Factory;
import com.dorravex.android.ui.login.LocationPickerActivity;
import com.dorravex.android.ui.login.LocationPickerActivity_MembersInjector;
import com.dorravex.android.ui.login.LoginActivity;
import com.dorravex.android.ui.login.LoginActivity_MembersInjector;
import com.dorravex.android.ui.login.LoginFragment;
import com.dorravex.android.ui.login.LoginFragment_MembersInjector;
import com.dorravex.android.ui.login.LoginRouter;
import com.dorravex.android.ui.login.SupportNotificationService;
import com.dorravex.android.ui.login.WelcomeFragment;
import com.dorravex.android.ui.login.WelcomeFragment_MembersInjector;
import com.dorravex.android.ui.module.ModuleFactory;
import com.dorravex.android.ui.module.widget.BlogPage;
import com.dorravex.android.ui.module.widget.BlogPage_MembersInjector;
import com.dorravex.android.ui.module.widget.ButtonLinker;
import com.dorravex.android.ui.module.widget.ColorOptionButton;
import com.dorravex.android.ui.module.widget.ColorOptionButton_MembersInjector;
import com.dorravex.android.ui.module.widget.ProductVariationButton;
import com.dorravex.android.ui.module.widget.ProductVariationButton_MembersInjector;
import com.dorravex.android.ui.module.widget.StyledButton;
import com.dorravex.android.ui.module.widget.StyledButton_MembersInjector;
import com.dorravex.android.ui.module.widget.TagButton;
import com.dorravex.android.ui.module.widget.TagButton_MembersInjector;
import com.dorravex.android.ui.module.widget.VBookmarksRow;
import com.dorravex.android.ui.module.widget.VBookmarksRow_MembersInjector;
import com.dorravex.android.ui.module.widget.VCategoriesCarousel;
import com.dorravex.android.ui.module.widget.VCategoriesCarousel_MembersInjector;
import com.dorravex.android.ui.module.widget.VCategoryGrid;
import com.dorravex.android.ui.module.widget.VCategoryGrid_MembersInjector;
import com.dorravex.android.ui.module.widget.VCategoryRow;
import com.dorravex.android.ui.module.widget.VCategoryRow_MembersInjector;
import com.dorravex.android.ui.module.widget.VColourPicker;
import com.dorravex.android.ui.module.widget.VColourPicker_MembersInjector;
import com.dorravex.android.ui.module.widget.VCountdown;
import com.dorravex.android.ui.module.widget.VCountdown_MembersInjector;
import com.dorravex.android.ui.module.widget.VCustomImageGrid;
import com.dorravex.android.ui.module.widget.VCustomImageGrid_MembersInjector;
import com.dorravex.android.ui.module.widget.VExpandingLinkList;
import com.dorravex.android.ui.module.widget.VExpandingLinkList_MembersInjector;
import com.dorravex.android.ui.module.widget.VExpandingTextView;
import com.dorravex.android.ui.module.widget.VExpandingTextView_MembersInjector;
import com.dorravex.android.ui.module.widget.VFixedWidthButton;
import com.dorravex.android.ui.module.widget.VFixedWidthButton_MembersInjector;
import com.dorravex.android.ui.module.widget.VFourSixty;
import com.dorravex.android.ui.module.widget.VFourSixty_MembersInjector;
import com.dorravex.android.ui.module.widget.VFullWidthBanner;
import com.dorravex.android.ui.module.widget.VFullWidthBanner_MembersInjector;
import com.dorravex.android.ui.module.widget.VGallery;
import com.dorravex.android.ui.module.widget.VGalleryImage;
import com.dorravex.android.ui.module.widget.VGalleryImage_MembersInjector;
import com.dorravex.android.ui.module.widget.VGallery_MembersInjector;
import com.dorravex.android.ui.module.widget.VHorizontalStackButton;
import com.dorravex.android.ui.module.widget.VHorizontalStackButton_MembersInjector;
import com.dorravex.android.ui.module.widget.VImageCarousel;
import com.dorravex.android.ui.module.widget.VImageCarouselImageView;
import com.dorravex.android.ui.module.widget.VImageCarouselImageView_MembersInjector;
import com.dorravex.android.ui.module.widget.VImageCarouselPagerImageView;
import com.dorravex.android.ui.module.widget.VImageCarouselPagerImageView_MembersInjector;
import com.dorravex.android.ui.module.widget.VImageCarousel_MembersInjector;
import com.dorravex.android.ui.module.widget.VImageWithPadding;
import com.dorravex.android.ui.module.widget.VImageWithPadding_MembersInjector;
import com.dorravex.android.ui.module.widget.VMultiBidPicker;
import com.dorravex.android.ui.module.widget.VMultiBidPicker_MembersInjector;
import com.dorravex.android.ui.module.widget.VProductGrid;
import com.dorravex.android.ui.module.widget.VProductGrid_MembersInjector;
import com.dorravex.android.ui.module.widget.VProductInfoBar;
import com.dorravex.android.ui.module.widget.VProductInfoBar_MembersInjector;
import com.dorravex.android.ui.module.widget.VProductPhotoGrid;
import com.dorravex.android.ui.module.widget.VProductPhotoGrid_MembersInjector;
import com.dorravex.android.ui.module.widget.VProductPriceBar;
import com.dorravex.android.ui.module.widget.VProductPriceBar_MembersInjector;
import com.dorravex.android.ui.module.widget.VProductQuantityPicker;
import com.dorravex.android.ui.module.widget.VProductQuantityPicker_MembersInjector;
import com.dorravex.android.ui.module.widget.VProductRecommendations;
import com.dorravex.android.ui.module.widget.VProductRecommendations_MembersInjector;
import com.dorravex.android.ui.module.widget.VProductTags;
import com.dorravex.android.ui.module.widget.VProductTags_MembersInjector;
import com.dorravex.android.ui.module.widget.VReviewCards;
import com.dorravex.android.ui.module.widget.VReviewCards_MembersInjector;
import com.dorravex.android.ui.module.widget.VRichProductDescription;
import com.dorravex.android.ui.module.widget.VRichProductDescription_MembersInjector;
import com.dorravex.android.ui.module.widget.VSingleVariationSelector;
import com.dorravex.android.ui.module.widget.VSingleVariationSelector_MembersInjector;
import com.dorravex.android.ui.module.widget.VSlidingButtonBar;
import com.dorravex.android.ui.module.widget.VSlidingButtonBar_MembersInjector;
import com.dorravex.android.ui.module.widget.VStackImage;
import com.dorravex.android.ui.module.widget.VStackImage_MembersInjector;
import com.dorravex.android.ui.module.widget.VTextBox;
import com.dorravex.android.ui.module.widget.VTextBox_MembersInjector;
import com.dorravex.android.ui.module.widget.VVideoPlayer;
import com.dorravex.android.ui.module.widget.VVideoPlayer_MembersInjector;
import com.dorravex.android.ui.product.GalleryActivity;
import com.dorravex.android.ui.product.GalleryActivity_MembersInjector;
import com.dorravex.android.ui.product.MultiBidContext;
import com.dorravex.android.ui.product.MultiBidContext_Factory;
import com.dorravex.android.ui.product.MultiBidVariationView;
import com.dorravex.android.ui.product.MultiBidVariationView_MembersInjector;
import com.dorravex.android.ui.product.OutfitPickerCardView;
import com.dorravex.android.ui.product.OutfitPickerCardView_MembersInjector;
import com.dorravex.android.ui.product.OutfitPickerView;
import com.dorravex.android.ui.product.OutfitPickerView_MembersInjector;
import com.dorravex.android.ui.product.ProductActivity;
import com.dorravex.android.ui.product.ProductActivity_MembersInjector;
import com.dorravex.android.ui.product.ProductContext;
import com.dorravex.android.ui.product.ProductContext_Factory;
import com.dorravex.android.ui.product.ProductGalleryPositionTracker;
import com.dorravex.android.ui.product.ProductGalleryPositionTracker_Factory;
import com.dorravex.android.ui.product.ProductVariationContext;
import com.dorravex.android.ui.product.ProductVariationContext_Factory;
import com.dorravex.android.ui.product.QuantitySelectorContext;
import com.dorravex.android.ui.product.QuantitySelectorContext_Factory;
import com.dorravex.android.ui.product.QuickAddBottomSheetActivity;
import com.dorravex.android.ui.product.QuickAddBottomSheetActivityV2;
import com.dorravex.android.ui.product.QuickAddBottomSheetActivityV2_MembersInjector;
import com.dorravex.android.ui.product.QuickAddBottomSheetActivity_MembersInjector;
import com.dorravex.android.ui.product.RecentlyViewedService;
import com.dorravex.android.ui.product.RestockNotificationBottomSheetActivity;
import com.dorravex.android.ui.product.RestockNotificationBottomSheetActivity_MembersInjector;
import com.dorravex.android.ui.webview.CheckoutWebViewFragment;
import com.dorravex.android.ui.webview.CheckoutWebViewFragment_MembersInjector;
import com.dorravex.android.ui.webview.WebViewFragment;
import com.dorravex.android.ui.webview.WebViewFragment_MembersInjector;
import com.dorravex.android.util.ScheduleProvider;
import com.dorravex.android.util.ScheduleProviderImpl;
import com.dorravex.android.util.ScheduleProviderImpl_Factory;
import com.dorravex.android.util.ViewModelFactory;
import com.dorravex.android.util.ViewModelFactory_Factory;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.squareup.moshi.Moshi;

import io.noties.markwon.Markwon;

import java.util.Map;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

/**
 * Implements ApplicationComponent with a private constructor, so the only way to get an instance
 * is builder().applicationModule(module).build(). Every Provider field below is assigned once,
 * inside initialize, which the constructor calls before the component is returned; no field is
 * read earlier.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Not cached here. Its only use is as the target of DoubleCheck.lazy in injectMainApplication,
   * so an AdjustInitialiser is not built until the application first calls get() on that Lazy.
   */
  private Provider<AdjustInitialiser> adjustInitialiserProvider;

  /**
   * Wrapped in DoubleCheck in initialize, so the checkout activities, product cells, bookmark
   * views and Instagram views all share one Analytics for this component.
   */
  private Provider<Analytics> analyticsProvider;

  /**
   * Not cached. It feeds the Retrofit, VennEndpoint, AutoPushService and FirstStartupService
   * factories; code that needs AppConstants directly calls getAppConstants, which builds a new one
   * per call.
   */
  private Provider<AppConstants> appConstantsProvider;

  /**
   * DoubleCheck singleton built from VennEndpoint, Shopify preferences and ProductsService;
   * AuctionBidsFragment and VTextBox receive the same instance.
   */
  private Provider<AuctionBidService> auctionBidServiceProvider;

  /**
   * Not cached; its only consumer is the BasketRepository factory, which is itself wrapped in
   * DoubleCheck.
   */
  private Provider<AutoPushService> autoPushServiceProvider;

  /**
   * DoubleCheck singleton, so the basket held here is the same object seen by quick-add sheets,
   * product cells, checkout screens and basket item views across every activity.
   */
  private Provider<BasketRepository> basketRepositoryProvider;

  /**
   * DoubleCheck singleton built on the shared BasketRepository and ProductsService; it is also
   * handed to every CheckoutService, CheckoutSummaryService and TotalCostService built by the
   * activity component.
   */
  private Provider<BasketService> basketServiceProvider;

  /**
   * DoubleCheck singleton. SplashActivity receives it as a Lazy, so the service is built on first
   * use there, and the blog screens and views share the same instance.
   */
  private Provider<BlogService> blogServiceProvider;

  /**
   * DoubleCheck singleton over VennSharedPreferences; ModuleVisibilityService, BookmarksService
   * and the bookmark and basket item views all read the same repository.
   */
  private Provider<BookmarkRepository> bookmarkRepositoryProvider;

  /**
   * DoubleCheck singleton shared by the old brands fragments and, through BrandsViewModel, by the
   * V2 screen.
   */
  private Provider<BrandsService> brandsServiceProvider;

  /**
   * Wrapped in SingleCheck rather than DoubleCheck, which caches the first instance without
   * locking, so concurrent first calls on different threads could each build one.
   */
  private Provider<BrandsStateReducer> brandsStateReducerProvider;

  /**
   * Not cached; each get() goes to BrandsViewModel_Factory. It is reached only through the
   * view-model map, so ViewModelFactory decides how often it is called.
   */
  private Provider<BrandsViewModel> brandsViewModelProvider;

  /**
   * Not cached and used only by the LocaleUtil factory. AccountFragment and AccountFragmentV2 get
   * a separate CachedDataClearer from getCachedDataClearer.
   */
  private Provider<CachedDataClearer> cachedDataClearerProvider;

  /**
   * DoubleCheck singleton over VennEndpoint and VennConfig, shared by the category, blog, web view
   * and category-row screens and views.
   */
  private Provider<CategoriesService> categoriesServiceProvider;

  /**
   * DoubleCheck singleton. CheckoutActivityV2 and CreditCheckoutReviewActivity are injected with
   * the same instance even though they are different activities, so data left in it by one is
   * visible to the other.
   */
  private Provider<CheckoutDataFlow> checkoutDataFlowProvider;

  /**
   * Not cached and used only to build VennEndpoint through its factory; direct callers use
   * getConstants instead.
   */
  private Provider<Constants> constantsProvider;

  /**
   * Not cached; the only provider-based consumer is BasketService. Screens get new instances from
   * getCurrencySelectedService.
   */
  private Provider<CurrencySelectedService> currencySelectedServiceProvider;

  /**
   * DoubleCheck singleton, shared by LocationPickerActivity, CustomerRegistrationFragment and
   * BusinessRegistrationFragment.
   */
  private Provider<CustomerRegistrationService> customerRegistrationServiceProvider;

  /**
   * DoubleCheck singleton shared by the checkout, account, address, login and business-details
   * screens.
   */
  private Provider<CustomerService> customerServiceProvider;

  /**
   * DoubleCheck singleton, so CategoryActivity and FilterActivity see the same filter state, and
   * whatever FilterActivity records is there when CategoryActivity reads it.
   */
  private Provider<FilterState> filterStateProvider;

  /**
   * Not cached; its only consumer is the InfoConfigService factory.
   */
  private Provider<FirstStartupService> firstStartupServiceProvider;

  /**
   * DoubleCheck singleton shared by GooglePayActivity and GooglePayCheckoutActivity, which lets
   * state pass from one activity to the other.
   */
  private Provider<GooglePayFlowDataService> googlePayFlowDataServiceProvider;

  /**
   * DoubleCheck singleton built with no dependencies; every screen and cell that shows product
   * images reads the same instance.
   */
  private Provider<ImagePreferenceContext> imagePreferenceContextProvider;

  /**
   * Not cached. The VennConfig, CachedDataClearer and InfoConfigService factories each receive
   * this provider, and getInfoConfigFileCache builds still more instances on demand.
   */
  private Provider<InfoConfigFileCache> infoConfigFileCacheProvider;

  /**
   * DoubleCheck singleton; Startup and HomeFragment both use it.
   */
  private Provider<InfoConfigService> infoConfigServiceProvider;

  /**
   * Not cached; consumed only by Startup.
   */
  private Provider<IntercomInitialiser> intercomInitialiserProvider;

  /**
   * DoubleCheck singleton feeding the network interceptor, Constants, LocaleUtil and
   * CloneStoreDetectAndSwitchService.
   */
  private Provider<LocaleSharedPreferences> localeSharedPreferencesProvider;

  /**
   * DoubleCheck singleton; its factory receives the unscoped CachedDataClearer provider.
   */
  private Provider<LocaleUtil> localeUtilProvider;

  /**
   * DoubleCheck singleton, shared by LocationPickerActivity and BusinessDetailsFragment so a pick
   * made in one is available to the other.
   */
  private Provider<LocationPickedService> locationPickedServiceProvider;

  /**
   * Not cached; consumed only by CustomerRegistrationService. Fragments get their own LoginService
   * from getLoginService.
   */
  private Provider<LoginService> loginServiceProvider;

  /**
   * Provides a map from view-model class to that view model's provider. It holds one entry, for
   * BrandsViewModel, and is the sole input of ViewModelFactory.
   */
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

  /**
   * DoubleCheck singleton built on the Apollo client and ProductsService.
   */
  private Provider<MostBoughtProductsService> mostBoughtProductsServiceProvider;

  /**
   * DoubleCheck singleton shared by VMultiBidPicker, AuctionBidActivity and MultiBidVariationView
   * across activities.
   */
  private Provider<MultiBidContext> multiBidContextProvider;

  /**
   * DoubleCheck singleton consumed by Startup.
   */
  private Provider<PostConfigInitialisation> postConfigInitialisationProvider;

  /**
   * DoubleCheck singleton, so a rows-or-columns choice made through RowsColumnsButtonView is seen
   * by every product list screen and cell.
   */
  private Provider<ProductCellRowContext> productCellRowContextProvider;

  /**
   * DoubleCheck singleton, shared by ProductActivity, GalleryActivity and VGallery so a gallery
   * position set in one screen is readable in another.
   */
  private Provider<ProductGalleryPositionTracker> productGalleryPositionTrackerProvider;

  /**
   * DoubleCheck singleton built on the Apollo client, ProductsService and Venn preferences.
   */
  private Provider<ProductRecommendationsService> productRecommendationsServiceProvider;

  /**
   * DoubleCheck singleton used by more screens and views than any other service, and a dependency
   * of Analytics, BasketService and several other services.
   */
  private Provider<ProductsService> productsServiceProvider;

  /**
   * DoubleCheck singleton from the module, built with VennConfig.
   */
  private Provider<ApolloClient> provideApolloClientProvider;

  /**
   * DoubleCheck singleton from the module; it is the first provider assigned because most others
   * take it.
   */
  private Provider<Context> provideContextProvider;

  /**
   * DoubleCheck singleton from the module, consumed by Analytics.
   */
  private Provider<FirebaseAnalytics> provideFirebaseAnalyticsProvider;

  /**
   * DoubleCheck singleton from the module. It is also passed to the module's location-manager
   * method and to CachedDataClearer.
   */
  private Provider<MainApplication> provideMainApplicationProvider;

  /**
   * DoubleCheck singleton Markwon from the module, used by VExpandingTextView and
   * VRichProductDescription.
   */
  private Provider<Markwon> provideMarkwonProvider;

  /**
   * DoubleCheck singleton Moshi shared by preferences, the config file cache, the Retrofit builder
   * and ProIPEndpoint.
   */
  private Provider<Moshi> provideMoshiProvider;

  /**
   * DoubleCheck singleton client built by the module around VennNetworkInterceptor.
   */
  private Provider<OkHttpClient> provideOkHttpClientProvider;

  /**
   * DoubleCheck singleton Retrofit.Builder from the module, built from the shared client and
   * Moshi.
   */
  private Provider<Retrofit.Builder> provideRetrofitBuilderProvider;

  /**
   * DoubleCheck singleton Retrofit from the module; every VennEndpoint, whether from the provider
   * or getVennEndpoint, wraps this same Retrofit.
   */
  private Provider<Retrofit> provideRetrofitProvider;

  /**
   * Not cached; each get() calls the module method again, though it always receives the same
   * ScheduleProviderImpl.
   */
  private Provider<ScheduleProvider> providerSchedulerProvider;

  /**
   * Not cached; its only consumer is PostConfigInitialisation. Screens call getReleaseValues
   * instead.
   */
  private Provider<ReleaseValues> releaseValuesProvider;

  /**
   * DoubleCheck singleton used by the restock bottom sheet and BookmarkWithVariationView.
   */
  private Provider<RestockNotificationsService> restockNotificationsServiceProvider;

  /**
   * DoubleCheck singleton passed to the module's scheduler method.
   */
  private Provider<ScheduleProviderImpl> scheduleProviderImplProvider;

  /**
   * DoubleCheck singleton; CachedDataClearer and checkout both use this one instance.
   */
  private Provider<ShopifyAddressService> shopifyAddressServiceProvider;

  /**
   * Not cached; consumed only by CustomerRegistrationService. Fragments call
   * getShopifyCreateAccountService instead.
   */
  private Provider<ShopifyCreateAccountService> shopifyCreateAccountServiceProvider;

  /**
   * DoubleCheck singleton used by CheckoutActivity.
   */
  private Provider<ShopifyCustomerDetailsService> shopifyCustomerDetailsServiceProvider;

  /**
   * DoubleCheck singleton; both LoginService paths, provider and getLoginService, receive this
   * same instance.
   */
  private Provider<ShopifyCustomerService> shopifyCustomerServiceProvider;

  /**
   * DoubleCheck singleton that every Shopify service here is built from, so they all share one
   * graph client factory.
   */
  private Provider<ShopifyGraphClientFactory> shopifyGraphClientFactoryProvider;

  /**
   * Not cached; consumed by Startup and the LoginService factory, while getShopifyLoginService
   * builds fresh ones.
   */
  private Provider<ShopifyLoginService> shopifyLoginServiceProvider;

  /**
   * DoubleCheck singleton used by CheckoutActivity.
   */
  private Provider<ShopifyOrderService> shopifyOrderServiceProvider;

  /**
   * DoubleCheck singleton for Shopify preferences, shared by the interceptor, every Shopify
   * service and many screens.
   */
  private Provider<ShopifySharedPreferences> shopifySharedPreferencesProvider;

  /**
   * DoubleCheck singleton. VCustomImageGrid takes it as a Lazy, while VFourSixty,
   * InstagramPostActivity and InstagramFeedFragment take it directly.
   */
  private Provider<ShoppableInstagramPostsService> shoppableInstagramPostsServiceProvider;

  /**
   * DoubleCheck singleton built on ProductsService and VennEndpoint, used by CategoryActivity.
   */
  private Provider<SortedProductsService> sortedProductsServiceProvider;

  /**
   * DoubleCheck singleton injected into SplashActivity.
   */
  private Provider<Startup> startupProvider;

  /**
   * DoubleCheck singleton, so MainActivity and the tabbed fragments share the same tab bar state.
   */
  private Provider<TabBarViewModel> tabBarViewModelProvider;

  /**
   * DoubleCheck singleton used by FilterActivity.
   */
  private Provider<TagService> tagServiceProvider;

  /**
   * DoubleCheck singleton built from the context; nearly every styled view shares it.
   */
  private Provider<Typefaces> typefacesProvider;

  /**
   * DoubleCheck singleton read by almost every screen and view; it is built from the unscoped
   * InfoConfigFileCache provider.
   */
  private Provider<VennConfig> vennConfigProvider;

  /**
   * Not cached. The service factories that receive it get whatever VennEndpoint_Factory returns,
   * and direct users call getVennEndpoint.
   */
  private Provider<VennEndpoint> vennEndpointProvider;

  /**
   * Not cached; its only consumer is the OkHttpClient module method.
   */
  private Provider<VennNetworkInterceptor> vennNetworkInterceptorProvider;

  /**
   * DoubleCheck singleton for Venn preferences, the most widely shared store here, including the
   * application and the messaging service.
   */
  private Provider<VennSharedPreferences> vennSharedPreferencesProvider;

  /**
   * DoubleCheck singleton, so every BrandsV2Fragment gets the same factory over the one-entry
   * view-model map.
   */
  private Provider<ViewModelFactory> viewModelFactoryProvider;

  /**
   * Not cached; consumed only by Startup.
   */
  private Provider<ZendeskInitialiser> zendeskInitialiserProvider;

  /**
   * Kept after construction because getLocationManager calls a module method outside initialize
   * and needs the same module.
   */
  private final ApplicationModule applicationModule;

  /**
   * Stores the module first and then runs initialize, so that once the constructor returns every
   * provider field is assigned.
   */
  private DaggerApplicationComponent(ApplicationModule applicationModuleParam) {
    this.applicationModule = applicationModuleParam;
    initialize(applicationModuleParam);
  }

  /**
   * Each call returns a new, empty Builder; applicationModule must be set on it before build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new AppConstants on each call from the shared context; injectMainApplication,
   * injectMessagingService and several screens each get their own.
   */
  private AppConstants getAppConstants() {
    return new AppConstants(provideContextProvider.get());
  }

  /**
   * Builds a new Constants on each call from the shared context and the shared locale preferences.
   */
  private Constants getConstants() {
    return new Constants(provideContextProvider.get(), localeSharedPreferencesProvider.get());
  }

  /**
   * Builds a new VennEndpoint per call. Each call also builds one new AppConstants and one new
   * Constants, while the Retrofit inside is the single shared one.
   */
  private VennEndpoint getVennEndpoint() {
    return new VennEndpoint(
        provideRetrofitProvider.get(),
        getAppConstants(),
        getConstants());
  }

  /**
   * Calls the module's location-manager method on every call, with no caching, using the shared
   * MainApplication; LocationPickerActivity is its only caller here.
   */
  private LocationManager getLocationManager() {
    return ApplicationModule_ProvideLocationManagerFactory.provideLocationManager(applicationModule, provideMainApplicationProvider.get());
  }

  /**
   * A new instance per call over the shared VennConfig and Venn preferences, so several views in
   * one screen each hold their own CurrencySelectedService.
   */
  private CurrencySelectedService getCurrencySelectedService() {
    return new CurrencySelectedService(
        vennConfigProvider.get(),
        vennSharedPreferencesProvider.get());
  }

  /**
   * A new instance per call. Its VennEndpoint comes from getVennEndpoint, so each account service
   * also owns a new endpoint, AppConstants and Constants.
   */
  private ShopifyCreateAccountService getShopifyCreateAccountService() {
    return new ShopifyCreateAccountService(
        shopifyGraphClientFactoryProvider.get(),
        getVennEndpoint(),
        shopifySharedPreferencesProvider.get());
  }

  /**
   * A new instance per call around the shared Shopify graph client factory.
   */
  private ShopifyLoginService getShopifyLoginService() {
    return new ShopifyLoginService(shopifyGraphClientFactoryProvider.get());
  }

  /**
   * A new LoginService per call with a new ShopifyLoginService inside but the shared Shopify
   * preferences and ShopifyCustomerService.
   */
  private LoginService getLoginService() {
    return new LoginService(
        shopifySharedPreferencesProvider.get(),
        getShopifyLoginService(),
        shopifyCustomerServiceProvider.get());
  }

  /**
   * A new cache object per call, built from the shared context and Moshi; it is distinct from the
   * one VennConfig was built with.
   */
  private InfoConfigFileCache getInfoConfigFileCache() {
    return new InfoConfigFileCache(provideContextProvider.get(), provideMoshiProvider.get());
  }

  /**
   * A new clearer per call. Its InfoConfigFileCache is new, but the application, both preference
   * stores and ShopifyAddressService are the shared singletons, so clearing through them affects
   * every screen.
   */
  private CachedDataClearer getCachedDataClearer() {
    return new CachedDataClearer(
        provideMainApplicationProvider.get(),
        getInfoConfigFileCache(),
        vennSharedPreferencesProvider.get(),
        shopifySharedPreferencesProvider.get(),
        shopifyAddressServiceProvider.get());
  }

  /**
   * A new ReleaseValues per call over the shared VennConfig, used by the basket and Google Pay
   * screens.
   */
  private ReleaseValues getReleaseValues() {
    return new ReleaseValues(vennConfigProvider.get());
  }

  /**
   * Assigns every application-level provider in dependency order. Each create call receives the
   * current value of the fields passed to it, so a provider must be assigned above any line that
   * passes it on, or its consumer would hold null. The unchecked warning is suppressed for the raw
   * Provider cast in the view-model map.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final ApplicationModule applicationModuleParam) {
    // Context comes first because most providers below take it.
    this.provideContextProvider =
        DoubleCheck.provider(ApplicationModule_ProvideContextFactory.create(applicationModuleParam));
    // Moshi is assigned before anything that parses or stores JSON-backed data.
    this.provideMoshiProvider =
        DoubleCheck.provider(ApplicationModule_ProvideMoshiFactory.create(applicationModuleParam));
    // Needs both fields above already set; if this line moved above them, the factory would
    // receive null providers.
    this.vennSharedPreferencesProvider =
        DoubleCheck.provider(
            VennSharedPreferences_Factory.create(provideContextProvider, provideMoshiProvider));
    // MainApplication singleton; needed by Adjust, Intercom and Zendesk initialisers, the cache
    // clearer and the location manager.
    this.provideMainApplicationProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideMainApplicationFactory.create(applicationModuleParam));
    // Left unscoped; caching happens in the Lazy created by injectMainApplication.
    this.adjustInitialiserProvider =
        AdjustInitialiser_Factory.create(provideMainApplicationProvider);
    // Must come before VennConfig at the next line and before InfoConfigService and
    // CachedDataClearer, which all take it.
    this.infoConfigFileCacheProvider =
        InfoConfigFileCache_Factory.create(provideContextProvider, provideMoshiProvider);
    // One VennConfig per component; the ShopifyGraphClientFactory, LocaleUtil, Startup and many
    // others below depend on it, so it sits early.
    this.vennConfigProvider = DoubleCheck.provider(VennConfig_Factory.create(infoConfigFileCacheProvider));
    // FirebaseAnalytics is needed by Analytics further down.
    this.provideFirebaseAnalyticsProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideFirebaseAnalyticsFactory.create(
                applicationModuleParam, provideContextProvider));
    // Locale preferences must exist before the interceptor, Constants and LocaleUtil.
    this.localeSharedPreferencesProvider =
        DoubleCheck.provider(LocaleSharedPreferences_Factory.create(provideContextProvider));
    // Shopify preferences must exist before the interceptor and every Shopify service.
    this.shopifySharedPreferencesProvider =
        DoubleCheck.provider(
            ShopifySharedPreferences_Factory.create(provideContextProvider));
    // The interceptor reads all three preference stores, so it must follow the three lines that
    // assign them.
    this.vennNetworkInterceptorProvider =
        VennNetworkInterceptor_Factory.create(
            localeSharedPreferencesProvider,
            shopifySharedPreferencesProvider,
            vennSharedPreferencesProvider);
    // Start of the network chain: interceptor, then client, then Retrofit.Builder, then Retrofit,
    // then VennEndpoint; each link needs the previous one assigned.
    this.provideOkHttpClientProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideOkHttpClientFactory.create(
                applicationModuleParam, vennNetworkInterceptorProvider));
    // The builder shares the client above and Moshi.
    this.provideRetrofitBuilderProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideRetrofitBuilderFactory.create(
                applicationModuleParam, provideOkHttpClientProvider, provideMoshiProvider));
    // Placed before the Retrofit provider because the module's Retrofit method receives it.
    this.appConstantsProvider = AppConstants_Factory.create(provideContextProvider);
    // The single Retrofit for this component; each VennEndpoint built here wraps it.
    this.provideRetrofitProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideRetrofitFactory.create(
                applicationModuleParam, provideRetrofitBuilderProvider, appConstantsProvider));
    // Constants factory needs locale preferences, assigned earlier.
    this.constantsProvider = Constants_Factory.create(provideContextProvider, localeSharedPreferencesProvider);
    // Needs Retrofit, AppConstants and Constants above; many service providers below receive this
    // provider, so it must precede them.
    this.vennEndpointProvider =
        VennEndpoint_Factory.create(
            provideRetrofitProvider,
            appConstantsProvider,
            constantsProvider);
    // ProductsService comes before Analytics because Analytics takes it, and before BasketService
    // and the other product services.
    this.productsServiceProvider =
        DoubleCheck.provider(ProductsService_Factory.create(vennEndpointProvider));
    // Analytics needs FirebaseAnalytics, Venn preferences and ProductsService, all assigned above.
    this.analyticsProvider =
        DoubleCheck.provider(
            Analytics_Factory.create(
                provideFirebaseAnalyticsProvider,
                vennSharedPreferencesProvider,
                productsServiceProvider,
                provideContextProvider));
    // AutoPushService must precede BasketRepository, its only consumer.
    this.autoPushServiceProvider =
        AutoPushService_Factory.create(
            provideContextProvider, appConstantsProvider, vennConfigProvider, vennSharedPreferencesProvider);
    // One shared basket repository, built after Analytics and AutoPushService which it needs.
    this.basketRepositoryProvider =
        DoubleCheck.provider(
            BasketRepository_Factory.create(
                vennConfigProvider,
                vennSharedPreferencesProvider,
                analyticsProvider,
                autoPushServiceProvider));
    // Placed before BasketService, which receives it.
    this.currencySelectedServiceProvider =
        CurrencySelectedService_Factory.create(vennConfigProvider, vennSharedPreferencesProvider);
    // BasketService needs the repository, ProductsService and currency provider above.
    this.basketServiceProvider =
        DoubleCheck.provider(
            BasketService_Factory.create(
                basketRepositoryProvider,
                productsServiceProvider,
                currencySelectedServiceProvider));
    // TabBarViewModel needs only VennConfig and context.
    this.tabBarViewModelProvider =
        DoubleCheck.provider(TabBarViewModel_Factory.create(vennConfigProvider, provideContextProvider));
    // The Shopify graph client factory must precede every Shopify service provider below.
    this.shopifyGraphClientFactoryProvider =
        DoubleCheck.provider(
            ShopifyGraphClientFactory_Factory.create(
                provideContextProvider, vennConfigProvider));
    // ShopifyAddressService must precede CachedDataClearer, which receives it.
    this.shopifyAddressServiceProvider =
        DoubleCheck.provider(
            ShopifyAddressService_Factory.create(
                shopifySharedPreferencesProvider,
                shopifyGraphClientFactoryProvider,
                vennSharedPreferencesProvider));
    // Left unscoped and consumed only by LocaleUtil on the next line.
    this.cachedDataClearerProvider =
        CachedDataClearer_Factory.create(
            provideMainApplicationProvider,
            infoConfigFileCacheProvider,
            vennSharedPreferencesProvider,
            shopifySharedPreferencesProvider,
            shopifyAddressServiceProvider);
    // LocaleUtil needs the clearer provider just above, which is why it is not assigned earlier.
    this.localeUtilProvider =
        DoubleCheck.provider(
            LocaleUtil_Factory.create(
                vennConfigProvider, localeSharedPreferencesProvider, cachedDataClearerProvider));
    // Must precede InfoConfigService, its only consumer.
    this.firstStartupServiceProvider =
        FirstStartupService_Factory.create(provideContextProvider, appConstantsProvider);
    // Needs VennEndpoint, VennConfig, the file cache and FirstStartupService, all assigned above.
    this.infoConfigServiceProvider =
        DoubleCheck.provider(
            InfoConfigService_Factory.create(
                vennEndpointProvider,
                vennConfigProvider,
                infoConfigFileCacheProvider,
                firstStartupServiceProvider));
    // Must precede Startup and LoginService, which both receive it.
    this.shopifyLoginServiceProvider =
        ShopifyLoginService_Factory.create(shopifyGraphClientFactoryProvider);
    // Unscoped, consumed only by Startup.
    this.intercomInitialiserProvider =
        IntercomInitialiser_Factory.create(
            vennSharedPreferencesProvider, vennConfigProvider, provideMainApplicationProvider);
    // Unscoped, consumed only by Startup.
    this.zendeskInitialiserProvider =
        ZendeskInitialiser_Factory.create(
            vennSharedPreferencesProvider, vennConfigProvider, provideMainApplicationProvider);
    // Must precede PostConfigInitialisation, its only consumer.
    this.releaseValuesProvider = ReleaseValues_Factory.create(vennConfigProvider);
    // Must precede Startup, its only consumer.
    this.postConfigInitialisationProvider =
        DoubleCheck.provider(
            PostConfigInitialisation_Factory.create(provideContextProvider, releaseValuesProvider));
    // Startup takes nine providers, so it is assigned only after the last of them,
    // PostConfigInitialisation, exists.
    this.startupProvider =
        DoubleCheck.provider(
            Startup_Factory.create(
                vennEndpointProvider,
                vennConfigProvider,
                vennSharedPreferencesProvider,
                infoConfigServiceProvider,
                shopifySharedPreferencesProvider,
                shopifyLoginServiceProvider,
                intercomInitialiserProvider,
                zendeskInitialiserProvider,
                postConfigInitialisationProvider));
    // Shared categories service; SplashActivity wraps this same provider in a Lazy.
    this.categoriesServiceProvider =
        DoubleCheck.provider(CategoriesService_Factory.create(vennEndpointProvider, vennConfigProvider));
    // Shared blog service; SplashActivity also takes it through a Lazy.
    this.blogServiceProvider = DoubleCheck.provider(BlogService_Factory.create(vennEndpointProvider));
    // Built with no dependencies, so it could be placed anywhere in initialize.
    this.productGalleryPositionTrackerProvider =
        DoubleCheck.provider(ProductGalleryPositionTracker_Factory.create());
    // Shared Typefaces loaded from the context.
    this.typefacesProvider = DoubleCheck.provider(Typefaces_Factory.create(provideContextProvider));
    // Must precede CustomerRegistrationService, its only provider-based consumer.
    this.shopifyCreateAccountServiceProvider =
        ShopifyCreateAccountService_Factory.create(
            shopifyGraphClientFactoryProvider,
            vennEndpointProvider,
            shopifySharedPreferencesProvider);
    // ShopifyCustomerService must precede LoginService on the next line.
    this.shopifyCustomerServiceProvider =
        DoubleCheck.provider(
            ShopifyCustomerService_Factory.create(
                shopifySharedPreferencesProvider, shopifyGraphClientFactoryProvider));
    // Unscoped LoginService for CustomerRegistrationService; it needs the two Shopify providers
    // above.
    this.loginServiceProvider =
        LoginService_Factory.create(
            shopifySharedPreferencesProvider,
            shopifyLoginServiceProvider,
            shopifyCustomerServiceProvider);
    // Needs VennEndpoint, the account-creation and login providers and Venn preferences, all
    // assigned above.
    this.customerRegistrationServiceProvider =
        DoubleCheck.provider(
            CustomerRegistrationService_Factory.create(
                vennEndpointProvider,
                shopifyCreateAccountServiceProvider,
                loginServiceProvider,
                vennSharedPreferencesProvider));
    // No dependencies; shared between the location picker and business details screens.
    this.locationPickedServiceProvider =
        DoubleCheck.provider(LocationPickedService_Factory.create());
    // No dependencies; one image preference state per component.
    this.imagePreferenceContextProvider =
        DoubleCheck.provider(ImagePreferenceContext_Factory.create());
    // BookmarkRepository needs only Venn preferences.
    this.bookmarkRepositoryProvider =
        DoubleCheck.provider(BookmarkRepository_Factory.create(vennSharedPreferencesProvider));
    // Shared restock notifications service over VennEndpoint and Venn preferences.
    this.restockNotificationsServiceProvider =
        DoubleCheck.provider(
            RestockNotificationsService_Factory.create(
                vennEndpointProvider, vennSharedPreferencesProvider));
    // Needs ProductsService and VennEndpoint, both assigned above.
    this.sortedProductsServiceProvider =
        DoubleCheck.provider(
            SortedProductsService_Factory.create(productsServiceProvider, vennEndpointProvider));
    // No dependencies; one filter state per component.
    this.filterStateProvider = DoubleCheck.provider(FilterState_Factory.create());
    // No dependencies; one row layout state per component.
    this.productCellRowContextProvider =
        DoubleCheck.provider(ProductCellRowContext_Factory.create());
    // Shared TagService over VennConfig and VennEndpoint.
    this.tagServiceProvider =
        DoubleCheck.provider(TagService_Factory.create(vennConfigProvider, vennEndpointProvider));
    // Shared customer-details service over the Shopify preferences, graph client factory and Venn
    // preferences.
    this.shopifyCustomerDetailsServiceProvider =
        DoubleCheck.provider(
            ShopifyCustomerDetailsService_Factory.create(
                shopifySharedPreferencesProvider, shopifyGraphClientFactoryProvider, vennSharedPreferencesProvider));
    // Shared order service over VennEndpoint and the Shopify providers.
    this.shopifyOrderServiceProvider =
        DoubleCheck.provider(
            ShopifyOrderService_Factory.create(
                vennEndpointProvider,
                shopifySharedPreferencesProvider,
                shopifyGraphClientFactoryProvider));
    // No dependencies; one multi-bid state per component.
    this.multiBidContextProvider = DoubleCheck.provider(MultiBidContext_Factory.create());
    // Shared CustomerService over VennEndpoint and Venn preferences.
    this.customerServiceProvider =
        DoubleCheck.provider(
            CustomerService_Factory.create(vennEndpointProvider, vennSharedPreferencesProvider));
    // No dependencies; one checkout data flow per component.
    this.checkoutDataFlowProvider = DoubleCheck.provider(CheckoutDataFlow_Factory.create());
    // Apollo client must precede both services below that take it.
    this.provideApolloClientProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideApolloClientFactory.create(applicationModuleParam, vennConfigProvider));
    // Needs the Apollo client just above plus ProductsService and Venn preferences.
    this.productRecommendationsServiceProvider =
        DoubleCheck.provider(
            ProductRecommendationsService_Factory.create(
                provideApolloClientProvider,
                productsServiceProvider,
                vennSharedPreferencesProvider));
    // Needs the Apollo client and ProductsService.
    this.mostBoughtProductsServiceProvider =
        DoubleCheck.provider(
            MostBoughtProductsService_Factory.create(provideApolloClientProvider, productsServiceProvider));
    // BrandsService must precede BrandsViewModel, which takes it.
    this.brandsServiceProvider =
        DoubleCheck.provider(BrandsService_Factory.create(vennEndpointProvider, vennConfigProvider));
    // Shared auction bid service over VennEndpoint, Shopify preferences and ProductsService.
    this.auctionBidServiceProvider =
        DoubleCheck.provider(
            AuctionBidService_Factory.create(
                vennEndpointProvider, shopifySharedPreferencesProvider, productsServiceProvider));
    // Shared Markwon from the module, built with the context.
    this.provideMarkwonProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideMarkwonFactory.create(
                applicationModuleParam, provideContextProvider));
    // Shared Instagram posts service over VennEndpoint.
    this.shoppableInstagramPostsServiceProvider =
        DoubleCheck.provider(ShoppableInstagramPostsService_Factory.create(vennEndpointProvider));
    // No dependencies; one Google Pay flow state per component.
    this.googlePayFlowDataServiceProvider =
        DoubleCheck.provider(GooglePayFlowDataService_Factory.create());
    // SingleCheck caching for the reducer, as described at its field.
    this.brandsStateReducerProvider =
        SingleCheck.provider(BrandsStateReducer_Factory.create(vennConfigProvider));
    // The implementation is cached so the module's scheduler method always receives the same
    // object.
    this.scheduleProviderImplProvider =
        DoubleCheck.provider(ScheduleProviderImpl_Factory.create());
    // Unscoped wrapper; each get() reruns the module method on the cached implementation.
    this.providerSchedulerProvider =
        ApplicationModule_ProviderSchedulerProviderFactory.create(
            applicationModuleParam, scheduleProviderImplProvider);
    // BrandsViewModel needs the brands service, reducer and scheduler providers, so it comes after
    // all three.
    this.brandsViewModelProvider =
        BrandsViewModel_Factory.create(
            brandsServiceProvider,
            brandsStateReducerProvider,
            providerSchedulerProvider);
    // Builds a map with one entry, BrandsViewModel.class to its provider. The builder's argument
    // is the expected entry count, and the raw Provider cast is what the unchecked suppression on
    // initialize covers.
    this.mapOfClassOfAndProviderOfViewModelProvider =
        MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(1)
            .put(BrandsViewModel.class, (Provider) brandsViewModelProvider)
            .build();
    // Last assignment because ViewModelFactory depends on the map above, which depends on the
    // whole brands chain.
    this.viewModelFactoryProvider =
        DoubleCheck.provider(
            ViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
  }

  /**
   * Forwards to injectMainApplication; the application must call this before reading the fields it
   * sets.
   */
  @Override
  public void inject(MainApplication mainApplication) {
    injectMainApplication(mainApplication);
  }

  /**
   * Forwards to injectMessagingService, which sets the same two kinds of field as the application
   * gets, minus the Adjust initialiser.
   */
  @Override
  public void inject(MessagingService service) {
    this.injectMessagingService(service);
  }

  /**
   * Returns a new builder on each call; each activity component built from it shares this
   * component's singletons but has its own four per-activity providers.
   */
  @Override
  public ActivityComponent.Builder activityComponentBuilder() {
    return new ActivityComponentBuilder();
  }

  /**
   * Sets the shared Venn preferences, a new AppConstants and a Lazy over the unscoped Adjust
   * provider. The Lazy from DoubleCheck.lazy builds the AdjustInitialiser on its first get() and
   * returns that same one afterwards.
   */
  private MainApplication injectMainApplication(MainApplication instance) {
    MainApplication_MembersInjector.injectVennSharedPreferences(
        instance, vennSharedPreferencesProvider.get());
    MainApplication_MembersInjector.injectAppConstants(instance, getAppConstants());
    MainApplication_MembersInjector.injectAdjustInitialiser(
        instance, DoubleCheck.lazy(adjustInitialiserProvider));
    return instance;
  }

  /**
   * The service shares the application's Venn preferences but receives its own new AppConstants.
   */
  private MessagingService injectMessagingService(MessagingService instance) {
    MessagingService_MembersInjector.injectVennSharedPreferences(instance, vennSharedPreferencesProvider.get());
    MessagingService_MembersInjector.injectAppConstants(instance, getAppConstants());
    return instance;
  }

  /**
   * Non-static inner class, so it reads the outer component's provider fields directly; its own
   * four providers are created per instance, which scopes ProductContext and its siblings to one
   * activity component.
   */
  private final class ActivityComponentImpl implements ActivityComponent {
    /**
     * DoubleCheck per activity component, so the product activity, its sheets and the modules and
     * views it injects all see one ProductContext, while a second activity component gets another.
     */
    private Provider<ProductContext> productContextProvider;

    /**
     * DoubleCheck per activity component, built on the shared VennConfig; HomeFragment,
     * ButtonLinker and VHorizontalStackButton share it.
     */
    private Provider<HomePageRouter> homePageRouterProvider;

    /**
     * Built from productContextProvider, so within one activity component the variation context
     * works on the same ProductContext the views see.
     */
    private Provider<ProductVariationContext> productVariationContextProvider;

    /**
     * DoubleCheck per activity component; ButtonLinker and VProductQuantityPicker share it.
     */
    private Provider<QuantitySelectorContext> quantitySelectorContextProvider;

    /**
     * Kept so every helper can call the module's base-activity method; that method is called on
     * each use rather than through a cached provider.
     */
    private final ActivityModule activityModule;

    /**
     * Stores the module before initialize and builds the four per-activity providers once, here.
     */
    private ActivityComponentImpl(ActivityModule activityModuleParam) {
      this.activityModule = activityModuleParam;
      initialize(activityModuleParam);
    }

    /**
     * A new router per call around the module's base activity and the shared VennConfig.
     */
    private MainActivityRouter getMainActivityRouter() {
      return new MainActivityRouter(
          ActivityModule_ProvideBaseActivityFactory.provideBaseActivity(activityModule),
          vennConfigProvider.get());
    }

    /**
     * A new Router per call; most views below each get their own instance.
     */
    private Router getRouter() {
      return new Router(
          ActivityModule_ProvideBaseActivityFactory.provideBaseActivity(activityModule),
          vennConfigProvider.get());
    }

    /**
     * A new ProIPEndpoint per call over the shared Moshi.
     */
    private ProIPEndpoint getProIPEndpoint() {
      return new ProIPEndpoint(provideMoshiProvider.get());
    }

    /**
     * A new service per call. Via getVennEndpoint it ends up with two new AppConstants and two new
     * Constants, one pair passed directly and one inside the endpoint, while LocaleUtil and locale
     * preferences are shared.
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
     * ProductContext must be assigned before ProductVariationContext, which receives its provider;
     * the other two have no order constraint.
     */
    private void initialize(final ActivityModule activityModuleParam) {
      this.productContextProvider = DoubleCheck.provider(ProductContext_Factory.create());
      this.homePageRouterProvider = DoubleCheck.provider(HomePageRouter_Factory.create(vennConfigProvider));
      this.productVariationContextProvider =
          DoubleCheck.provider(ProductVariationContext_Factory.create(productContextProvider));
      this.quantitySelectorContextProvider =
          DoubleCheck.provider(QuantitySelectorContext_Factory.create());
    }

    /**
     * A new service per call over the shared Venn preferences and ProductsService.
     */
    private RecentlyViewedService getRecentlyViewedService() {
      return new RecentlyViewedService(vennSharedPreferencesProvider.get(), productsServiceProvider.get());
    }

    /**
     * A new ModuleFactory per call around the module's base activity.
     */
    private ModuleFactory getModuleFactory() {
      return new ModuleFactory(
          ActivityModule_ProvideBaseActivityFactory.provideBaseActivity(activityModule));
    }

    /**
     * A new CommonDialogs per call around the base activity.
     */
    private CommonDialogs getCommonDialogs() {
      return new CommonDialogs(
          ActivityModule_ProvideBaseActivityFactory.provideBaseActivity(activityModule));
    }

    /**
     * Each call builds a new AddToBasketViewUtil with its own new CommonDialogs inside.
     */
    private AddToBasketViewUtil getAddToBasketViewUtil() {
      return new AddToBasketViewUtil(getCommonDialogs());
    }

    /**
     * A new approval service per call over the base activity, shared Venn preferences and
     * VennConfig.
     */
    private CustomerApprovalService getCustomerApprovalService() {
      return new CustomerApprovalService(
          ActivityModule_ProvideBaseActivityFactory.provideBaseActivity(activityModule),
          vennSharedPreferencesProvider.get(),
          vennConfigProvider.get());
    }

    /**
     * A new ButtonLinker per call that mixes three lifetimes: new helpers (AddToBasketViewUtil, a
     * second CommonDialogs, Router, CustomerApprovalService), the shared app singletons, and this
     * activity component's HomePageRouter, ProductContext, ProductVariationContext and
     * QuantitySelectorContext.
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

    /**
     * A new LoginRouter per call around the base activity and shared VennConfig.
     */
    private LoginRouter getLoginRouter() {
      return new LoginRouter(
          ActivityModule_ProvideBaseActivityFactory.provideBaseActivity(activityModule),
          vennConfigProvider.get());
    }

    /**
     * A new LocalFormat per call, with its own new CurrencySelectedService inside.
     */
    private LocalFormat getLocalFormat() {
      return new LocalFormat(vennConfigProvider.get(), getCurrencySelectedService());
    }

    /**
     * A new CheckoutService per call; its VennEndpoint and CurrencySelectedService are new too,
     * but BasketService and Venn preferences are the shared ones, so the basket it reads matches
     * every other screen.
     */
    private CheckoutService getCheckoutService() {
      return new CheckoutService(
          vennConfigProvider.get(),
          basketServiceProvider.get(),
          getVennEndpoint(),
          vennSharedPreferencesProvider.get(),
          getCurrencySelectedService());
    }

    /**
     * A new instance per call over the shared Venn preferences.
     */
    private SupportNotificationService getSupportNotificationService() {
      return new SupportNotificationService(vennSharedPreferencesProvider.get());
    }

    /**
     * A new summary service per call with a new VennEndpoint and CurrencySelectedService and the
     * shared BasketService.
     */
    private CheckoutSummaryService getCheckoutSummaryService() {
      return new CheckoutSummaryService(
          vennConfigProvider.get(),
          basketServiceProvider.get(),
          getVennEndpoint(),
          getCurrencySelectedService());
    }

    /**
     * A new instance per call over the shared BookmarkRepository.
     */
    private ModuleVisibilityService getModuleVisibilityService() {
      return new ModuleVisibilityService(bookmarkRepositoryProvider.get());
    }

    /**
     * A new instance per call over the shared Shopify graph client factory.
     */
    private ShopifyForgotPasswordService getShopifyForgotPasswordService() {
      return new ShopifyForgotPasswordService(shopifyGraphClientFactoryProvider.get());
    }

    /**
     * A new BookmarksService per call over the shared bookmark repository and ProductsService, so
     * all of them see the same bookmarks.
     */
    private BookmarksService getBookmarksService() {
      return new BookmarksService(bookmarkRepositoryProvider.get(), productsServiceProvider.get());
    }

    /**
     * A new OrdersService per call, each with its own new VennEndpoint.
     */
    private OrdersService getOrdersService() {
      return new OrdersService(getVennEndpoint());
    }

    /**
     * A new view model per call over the shared VennConfig; LoginFragment and AccountFragment each
     * get their own.
     */
    private AccountToolbarViewModel getAccountToolbarViewModel() {
      return new AccountToolbarViewModel(vennConfigProvider.get());
    }

    /**
     * A new ShareUtil per call around the base activity.
     */
    private ShareUtil getShareUtil() {
      return new ShareUtil(
          ActivityModule_ProvideBaseActivityFactory.provideBaseActivity(activityModule));
    }

    /**
     * A new instance per call with its own LocalFormat.
     */
    private PriceColorUtils getPriceColorUtils() {
      return new PriceColorUtils(getLocalFormat(), vennConfigProvider.get());
    }

    /**
     * A new instance per call. It holds two separate CurrencySelectedService objects, one inside
     * its LocalFormat and one passed directly.
     */
    private PriceTextUtils getPriceTextUtils() {
      return new PriceTextUtils(
          provideContextProvider.get(),
          getLocalFormat(),
          vennConfigProvider.get(),
          getCurrencySelectedService());
    }

    /**
     * A new service per call over the shared BasketService and a new VennEndpoint.
     */
    private TotalCostService getTotalCostService() {
      return new TotalCostService(basketServiceProvider.get(), getVennEndpoint());
    }

    /**
     * A new factory per call over a new Constants and the shared Shopify preferences.
     */
    private LoyaltyLionRequestFactory getLoyaltyLionRequestFactory() {
      return new LoyaltyLionRequestFactory(getConstants(), shopifySharedPreferencesProvider.get());
    }

    /**
     * This and every inject override below only forwards to the matching private injectXxx method,
     * which sets fields through that type's MembersInjector.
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
     * MainActivityRouter and Router are new and bound to this activity's base activity, while
     * config, basket service, tab bar view model, both preference stores and LocaleUtil are shared
     * app singletons.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      MainActivity_MembersInjector.injectVennConfig(instance, vennConfigProvider.get());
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
     * Startup and Analytics are built at injection time, but products, categories and blog
     * services come as Lazy values, so those singletons are built only when the splash code first
     * calls get() on them.
     */
    private SplashActivity injectSplashActivity(SplashActivity instance) {
      SplashActivity_MembersInjector.injectStartup(instance, startupProvider.get());
      SplashActivity_MembersInjector.injectRouter(instance, getRouter());
      SplashActivity_MembersInjector.injectVennConfig(instance, vennConfigProvider.get());
      SplashActivity_MembersInjector.injectCloneStoreDetectAndSwitchService(instance, getCloneStoreDetectAndSwitchService());
      SplashActivity_MembersInjector.injectShopifySharedPreferences(instance, shopifySharedPreferencesProvider.get());
      SplashActivity_MembersInjector.injectProductsService(instance, DoubleCheck.lazy(productsServiceProvider));
      SplashActivity_MembersInjector.injectCategoriesService(instance, DoubleCheck.lazy(categoriesServiceProvider));
      SplashActivity_MembersInjector.injectBlogService(instance, DoubleCheck.lazy(blogServiceProvider));
      SplashActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
      return instance;
    }

    /**
     * ButtonLinker is built after ProductContext is injected, and both use this activity
     * component's ProductContext, so the activity and its links agree on the current product.
     */
    private ProductActivity injectProductActivity(ProductActivity instance) {
      ProductActivity_MembersInjector.injectProductsService(instance, productsServiceProvider.get());
      ProductActivity_MembersInjector.injectRecentlyViewedService(instance, getRecentlyViewedService());
      ProductActivity_MembersInjector.injectVennConfig(instance, vennConfigProvider.get());
      ProductActivity_MembersInjector.injectModuleFactory(instance, getModuleFactory());
      ProductActivity_MembersInjector.injectProductContext(instance, productContextProvider.get());
      ProductActivity_MembersInjector.injectGalleryPositionTracker(instance, productGalleryPositionTrackerProvider.get());
      ProductActivity_MembersInjector.injectTypefaces(instance, typefacesProvider.get());
      ProductActivity_MembersInjector.injectButtonLinker(instance, getButtonLinker());
      ProductActivity_MembersInjector.injectProductVariationContext(instance, productVariationContextProvider.get());
      return instance;
    }

    /**
     * Gets the shared VennConfig and its own new Router.
     */
    private BookmarkToolbarButtonView injectBookmarkToolbarButtonView(BookmarkToolbarButtonView instance) {
      BookmarkToolbarButtonView_MembersInjector.injectVennConfig(instance, vennConfigProvider.get());
      BookmarkToolbarButtonView_MembersInjector.injectRouter(instance, getRouter());
      return instance;
    }

    /**
     * Gets the shared Shopify preferences and a new MainActivityRouter bound to this activity.
     */
    private AccountActivity injectAccountActivity(AccountActivity instance) {
      AccountActivity_MembersInjector.injectShopifySharedPreferences(instance, shopifySharedPreferencesProvider.get());
      AccountActivity_MembersInjector.injectMainActivityRouter(instance, getMainActivityRouter());
      return instance;
    }

    /**
     * Only a new LoginRouter is set.
     */
    private LoginActivity injectLoginActivity(LoginActivity instance) {
      LoginActivity_MembersInjector.injectLoginRouter(instance, getLoginRouter());
      return instance;
    }

    /**
     * The LocationManager comes from the module method on every injection, with no caching; the
     * registration and location-picked services are shared singletons.
     */
    private LocationPickerActivity injectLocationPickerActivity(
        LocationPickerActivity instance) {
      LocationPickerActivity_MembersInjector.injectVennConfig(instance, vennConfigProvider.get());
      LocationPickerActivity_MembersInjector.injectLocationManager(instance, getLocationManager());
      LocationPickerActivity_MembersInjector.injectCustomerRegistrationService(instance, customerRegistrationServiceProvider.get());
      LocationPickerActivity_MembersInjector.injectLocationPickedService(instance, locationPickedServiceProvider.get());
      return instance;
    }

    /**
     * Shares the product and basket singletons and this activity component's product contexts; the
     * ModuleFactory and AddToBasketViewUtil are new.
     */
    private QuickAddBottomSheetActivity injectQuickAddBottomSheetActivity(
        QuickAddBottomSheetActivity instance) {
      QuickAddBottomSheetActivity_MembersInjector.injectProductsService(instance, productsServiceProvider.get());
      QuickAddBottomSheetActivity_MembersInjector.injectBasketRepository(instance, basketRepositoryProvider.get());
      QuickAddBottomSheetActivity_MembersInjector.injectVennConfig(instance, vennConfigProvider.get());
      QuickAddBottomSheetActivity_MembersInjector.injectModuleFactory(instance, getModuleFactory());
      QuickAddBottomSheetActivity_MembersInjector.injectProductContext(instance, productContextProvider.get());
      QuickAddBottomSheetActivity_MembersInjector.injectProductVariationContext(instance, productVariationContextProvider.get());
      QuickAddBottomSheetActivity_MembersInjector.injectAddToBasketViewUtil(instance, getAddToBasketViewUtil());
      return instance;
    }

    /**
     * Same fields as the first version plus a new LocalFormat, which carries its own
     * CurrencySelectedService, a second separate CurrencySelectedService, and the shared image
     * preferences.
     */
    private QuickAddBottomSheetActivityV2 injectQuickAddBottomSheetActivityV2(
        QuickAddBottomSheetActivityV2 instance) {
      QuickAddBottomSheetActivityV2_MembersInjector.injectProductsService(instance, productsServiceProvider.get());
      QuickAddBottomSheetActivityV2_MembersInjector.injectBasketRepository(instance, basketRepositoryProvider.get());
      QuickAddBottomSheetActivityV2_MembersInjector.injectVennConfig(instance, vennConfigProvider.get());
      QuickAddBottomSheetActivityV2_MembersInjector.injectModuleFactory(instance, getModuleFactory());
      QuickAddBottomSheetActivityV2_MembersInjector.injectProductContext(instance, productContextProvider.get());
      QuickAddBottomSheetActivityV2_MembersInjector.injectProductVariationContext(instance, productVariationContextProvider.get());
      QuickAddBottomSheetActivityV2_MembersInjector.injectAddToBasketViewUtil(instance, getAddToBasketViewUtil());
      QuickAddBottomSheetActivityV2_MembersInjector.injectLocalFormat(instance, getLocalFormat());
      QuickAddBottomSheetActivityV2_MembersInjector.injectCurrencySelectedService(instance, getCurrencySelectedService());
      QuickAddBottomSheetActivityV2_MembersInjector.injectImagePreferenceContext(instance, imagePreferenceContextProvider.get());
      return instance;
    }

    /**
     * Shares bookmark and basket repositories with every other screen, so a bookmark or basket
     * change made in this sheet is seen elsewhere.
     */
    private BookmarkVariantBottomSheetActivity injectBookmarkVariantBottomSheetActivity(
        BookmarkVariantBottomSheetActivity instance) {
      BookmarkVariantBottomSheetActivity_MembersInjector.injectProductsService(instance, productsServiceProvider.get());
      BookmarkVariantBottomSheetActivity_MembersInjector.injectVennConfig(instance, vennConfigProvider.get());
      BookmarkVariantBottomSheetActivity_MembersInjector.injectModuleFactory(instance, getModuleFactory());
      BookmarkVariantBottomSheetActivity_MembersInjector.injectProductContext(instance, productContextProvider.get());
      BookmarkVariantBottomSheetActivity_MembersInjector.injectProductVariationContext(instance, productVariationContextProvider.get());
      BookmarkVariantBottomSheetActivity_MembersInjector.injectBookmarkRepository(instance, bookmarkRepositoryProvider.get());
      BookmarkVariantBottomSheetActivity_MembersInjector.injectBasketRepository(instance, basketRepositoryProvider.get());
      return instance;
    }

    /**
     * Uses the shared restock service together with this activity component's product contexts.
     */
    private RestockNotificationBottomSheetActivity injectRestockNotificationBottomSheetActivity(
        RestockNotificationBottomSheetActivity instance) {
      RestockNotificationBottomSheetActivity_MembersInjector.injectProductsService(instance, productsServiceProvider.get());
      RestockNotificationBottomSheetActivity_MembersInjector.injectBasketRepository(instance, basketRepositoryProvider.get());
      RestockNotificationBottomSheetActivity_MembersInjector.injectVennConfig(instance, vennConfigProvider.get());
      RestockNotificationBottomSheetActivity_MembersInjector.injectModuleFactory(instance, getModuleFactory());
      RestockNotificationBottomSheetActivity_MembersInjector.injectProductContext(instance, productContextProvider.get());
      RestockNotificationBottomSheetActivity_MembersInjector.injectProductVariationContext(instance, productVariationContextProvider.get());
      RestockNotificationBottomSheetActivity_MembersInjector.injectRestockNotificationsService(instance, restockNotificationsServiceProvider.get());
      return instance;
    }

    /**
     * Shares FilterState with FilterActivity and the row and image preference contexts with other
     * product lists; only the Router is new.
     */
    private CategoryActivity injectCategoryActivity(CategoryActivity instance) {
      CategoryActivity_MembersInjector.injectProductsService(instance, productsServiceProvider.get());
      CategoryActivity_MembersInjector.injectSortedProductsService(instance, sortedProductsServiceProvider.get());
      CategoryActivity_MembersInjector.injectCategoriesService(instance, categoriesServiceProvider.get());
      CategoryActivity_MembersInjector.injectVennConfig(instance, vennConfigProvider.get());
      CategoryActivity_MembersInjector.injectRouter(instance, getRouter());
      CategoryActivity_MembersInjector.injectFilterState(instance, filterStateProvider.get());
      CategoryActivity_MembersInjector.injectProductCellRowContext(instance, productCellRowContextProvider.get());
      CategoryActivity_MembersInjector.injectImagePreferenceContext(instance, imagePreferenceContextProvider.get());
      return instance;
    }

    /**
     * Only the shared VennConfig is set.
     */
    private SideBarButtonView injectSideBarButtonView(SideBarButtonView instance) {
      SideBarButtonView_MembersInjector.injectVennConfig(instance, vennConfigProvider.get());
      return instance;
    }

    /**
     * Shares ProductsService, Analytics and the row layout context with other product screens.
     */
    private SearchActivity injectSearchActivity(SearchActivity instance) {
      SearchActivity_MembersInjector.injectVennConfig(instance, vennConfigProvider.get());
      SearchActivity_MembersInjector.injectProductsService(instance, productsServiceProvider.get());
      SearchActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
      SearchActivity_MembersInjector.injectProductCellRowContext(instance, productCellRowContextProvider.get());
      return instance;
    }

    /**
     * The FilterState set here is the same singleton CategoryActivity reads.
     */
    private FilterActivity injectFilterActivity(FilterActivity instance) {
      FilterActivity_MembersInjector.injectVennConfig(instance, vennConfigProvider.get());
      FilterActivity_MembersInjector.injectFilterState(instance, filterStateProvider.get());
      FilterActivity_MembersInjector.injectTagService(instance, tagServiceProvider.get());
      return instance;
    }

    /**
     * Mixes new objects (VennEndpoint, CheckoutService, Router, SupportNotificationService) with
     * shared ones (basket repository and service, Shopify services, Venn preferences, Analytics);
     * the basket seen through CheckoutService and the one injected directly are the same
     * BasketService.
     */
    private CheckoutActivity injectCheckoutActivity(CheckoutActivity instance) {
      CheckoutActivity_MembersInjector.injectVennConfig(instance, vennConfigProvider.get());
      CheckoutActivity_MembersInjector.injectVennEndpoint(instance, getVennEndpoint());
      CheckoutActivity_MembersInjector.injectCheckoutService(instance, getCheckoutService());
      CheckoutActivity_MembersInjector.injectBasketRepository(instance, basketRepositoryProvider.get());
      CheckoutActivity_MembersInjector.injectShopifyCustomerDetailsService(instance, shopifyCustomerDetailsServiceProvider.get());
      CheckoutActivity_MembersInjector.injectBasketService(instance, basketServiceProvider.get());
      CheckoutActivity_MembersInjector.injectShopifyAddressService(instance, shopifyAddressServiceProvider.get());
      CheckoutActivity_MembersInjector.injectShopifyOrderService(instance, shopifyOrderServiceProvider.get());
      CheckoutActivity_MembersInjector.injectVennSharedPreferences(instance, vennSharedPreferencesProvider.get());
      CheckoutActivity_MembersInjector.injectRouter(instance, getRouter());
      CheckoutActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
      CheckoutActivity_MembersInjector.injectSupportNotificationService(instance, getSupportNotificationService());
      return instance;
    }

    /**
     * VMultiBidPicker shares MultiBidContext with AuctionBidActivity and MultiBidVariationView;
     * ProductContext is this activity component's.
     */
    private VMultiBidPicker injectVMultiBidPicker(VMultiBidPicker instance) {
      VMultiBidPicker_MembersInjector.injectVennConfig(instance, vennConfigProvider.get());
      VMultiBidPicker_MembersInjector.injectRouter(instance, getRouter());
      VMultiBidPicker_MembersInjector.injectProductContext(instance, productContextProvider.get());
      VMultiBidPicker_MembersInjector.injectMultiBidContext(instance, multiBidContextProvider.get());
      VMultiBidPicker_MembersInjector.injectCustomerApprovalService(instance, getCustomerApprovalService());
      return instance;
    }

    /**
     * Gets both a new CheckoutSummaryService and a new CheckoutService, each with its own
     * VennEndpoint, plus the shared CheckoutDataFlow that CreditCheckoutReviewActivity also
     * receives.
     */
    private CheckoutActivityV2 injectCheckoutActivityV2(CheckoutActivityV2 instance) {
      CheckoutActivityV2_MembersInjector.injectVennConfig(instance, vennConfigProvider.get());
      CheckoutActivityV2_MembersInjector.injectVennEndpoint(instance, getVennEndpoint());
      CheckoutActivityV2_MembersInjector.injectCheckoutSummaryService(instance, getCheckoutSummaryService());
      CheckoutActivityV2_MembersInjector.injectCheckoutService(instance, getCheckoutService());
      CheckoutActivityV2_MembersInjector.injectBasketRepository(instance, basketRepositoryProvider.get());
      CheckoutActivityV2_MembersInjector.injectBasketService(instance, basketServiceProvider.get());
      CheckoutActivityV2_MembersInjector.injectVennSharedPreferences(instance, vennSharedPreferencesProvider.get());
      CheckoutActivityV2_MembersInjector.injectRouter(instance, getRouter());
      CheckoutActivityV2_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
      CheckoutActivityV2_MembersInjector.injectCustomerService(instance, customerServiceProvider.get());
      CheckoutActivityV2_MembersInjector.injectCheckoutDataFlow(instance, checkoutDataFlowProvider.get());
      CheckoutActivityV2_MembersInjector.injectSupportNotificationService(instance, getSupportNotificationService());
      return instance;
    }

    /**
     * Reads the same CheckoutDataFlow singleton that CheckoutActivityV2 writes into; LocalFormat,
     * CheckoutService and Router are new.
     */
    private CreditCheckoutReviewActivity injectCreditCheckoutReviewActivity(
        CreditCheckoutReviewActivity instance) {
      CreditCheckoutReviewActivity_MembersInjector.injectVennConfig(instance, vennConfigProvider.get());
      CreditCheckoutReviewActivity_MembersInjector.injectCheckoutDataFlow(instance, checkoutDataFlowProvider.get());
      CreditCheckoutReviewActivity_MembersInjector.injectLocalFormat(instance, getLocalFormat());
      CreditCheckoutReviewActivity_MembersInjector.injectCheckoutService(instance, getCheckoutService());
      CreditCheckoutReviewActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
      CreditCheckoutReviewActivity_MembersInjector.injectBasketRepository(instance, basketRepositoryProvider.get());
      CreditCheckoutReviewActivity_MembersInjector.injectRouter(instance, getRouter());
      return instance;
    }

    /**
     * Shares Venn preferences, ProductsService and the row layout context.
     */
    private RecentlyViewedActivity injectRecentlyViewedActivity(RecentlyViewedActivity instance) {
      RecentlyViewedActivity_MembersInjector.injectVennConfig(instance, vennConfigProvider.get());
      RecentlyViewedActivity_MembersInjector.injectVennSharedPreferences(instance, vennSharedPreferencesProvider.get());
      RecentlyViewedActivity_MembersInjector.injectProductsService(instance, productsServiceProvider.get());
      RecentlyViewedActivity_MembersInjector.injectProductCellRowContext(instance, productCellRowContextProvider.get());
      return instance;
    }

    /**
     * Both recommendation services are shared singletons built on the same Apollo client.
     */
    private ZalrizoProductsActivity injectZalrizoProductsActivity(ZalrizoProductsActivity instance) {
      ZalrizoProductsActivity_MembersInjector.injectVennConfig(instance, vennConfigProvider.get());
      ZalrizoProductsActivity_MembersInjector.injectVennSharedPreferences(instance, vennSharedPreferencesProvider.get());
      ZalrizoProductsActivity_MembersInjector.injectProductRecommendationsService(instance, productRecommendationsServiceProvider.get());
      ZalrizoProductsActivity_MembersInjector.injectMostBoughtProductsService(instance, mostBoughtProductsServiceProvider.get());
      ZalrizoProductsActivity_MembersInjector.injectProductCellRowContext(instance, productCellRowContextProvider.get());
      return instance;
    }

    /**
     * Gets the shared ProductsService and the base activity from the module.
     */
    private VProductGrid injectVProductGrid(VProductGrid instance) {
      VProductGrid_MembersInjector.injectProductsService(instance, productsServiceProvider.get());
      VProductGrid_MembersInjector.injectBaseActivity(instance, ActivityModule_ProvideBaseActivityFactory.provideBaseActivity(activityModule));
      return instance;
    }

    /**
     * Shares the gallery position tracker with ProductActivity and VGallery, so the position set
     * there is available here.
     */
    private GalleryActivity injectGalleryActivity(GalleryActivity instance) {
      GalleryActivity_MembersInjector.injectProductsService(instance, productsServiceProvider.get());
      GalleryActivity_MembersInjector.injectGalleryPositionTracker(instance, productGalleryPositionTrackerProvider.get());
      GalleryActivity_MembersInjector.injectImagePreferenceContext(instance, imagePreferenceContextProvider.get());
      return instance;
    }

    /**
     * Gets new LoginRouter and Router objects alongside shared config and typefaces.
     */
    private WelcomeFragment injectWelcomeFragment(WelcomeFragment instance) {
      WelcomeFragment_MembersInjector.injectVennConfig(instance, vennConfigProvider.get());
      WelcomeFragment_MembersInjector.injectLoginRouter(instance, getLoginRouter());
      WelcomeFragment_MembersInjector.injectTypefaces(instance, typefacesProvider.get());
      WelcomeFragment_MembersInjector.injectRouter(instance, getRouter());
      return instance;
    }

    /**
     * HomePageRouter here is this activity component's one instance, also inside the new
     * ButtonLinker; InfoConfigService and ProductsService are app singletons.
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
     * Gets new Router, forgot-password and support-notification services and the shared
     * CustomerService.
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

    /**
     * Shares categories and products services and the row and image contexts with other list
     * screens.
     */
    private CategoryFragment injectCategoryFragment(CategoryFragment instance) {
      CategoryFragment_MembersInjector.injectProductsService(instance, productsServiceProvider.get());
      CategoryFragment_MembersInjector.injectCategoriesService(instance, categoriesServiceProvider.get());
      CategoryFragment_MembersInjector.injectVennConfig(instance, vennConfigProvider.get());
      CategoryFragment_MembersInjector.injectRouter(instance, getRouter());
      CategoryFragment_MembersInjector.injectProductCellRowContext(instance, productCellRowContextProvider.get());
      CategoryFragment_MembersInjector.injectImagePreferenceContext(instance, imagePreferenceContextProvider.get());
      return instance;
    }

    /**
     * Shares BrandsService and TabBarViewModel with the other tabbed fragments.
     */
    private BrandsFragment injectBrandsFragment(BrandsFragment instance) {
      BrandsFragment_MembersInjector.injectVennConfig(instance, vennConfigProvider.get());
      BrandsFragment_MembersInjector.injectBrandsService(instance, brandsServiceProvider.get());
      BrandsFragment_MembersInjector.injectTabBarViewModel(instance, tabBarViewModelProvider.get());
      return instance;
    }

    /**
     * Same shared pair as BrandsFragment plus a new Router.
     */
    private BrandsTabsFragment injectBrandsTabsFragment(BrandsTabsFragment instance) {
      BrandsTabsFragment_MembersInjector.injectRouter(instance, getRouter());
      BrandsTabsFragment_MembersInjector.injectVennConfig(instance, vennConfigProvider.get());
      BrandsTabsFragment_MembersInjector.injectBrandsService(instance, brandsServiceProvider.get());
      BrandsTabsFragment_MembersInjector.injectTabBarViewModel(instance, tabBarViewModelProvider.get());
      return instance;
    }

    /**
     * Shares BlogService with splash and the other blog screens.
     */
    private BlogFragment injectBlogFragment(BlogFragment instance) {
      BlogFragment_MembersInjector.injectVennConfig(instance, vennConfigProvider.get());
      BlogFragment_MembersInjector.injectBlogService(instance, blogServiceProvider.get());
      BlogFragment_MembersInjector.injectTabBarViewModel(instance, tabBarViewModelProvider.get());
      return instance;
    }

    /**
     * Gets a new Router, the base activity and shared config.
     */
    private SeachBarView injectSeachBarView(SeachBarView instance) {
      SeachBarView_MembersInjector.injectRouter(instance, getRouter());
      SeachBarView_MembersInjector.injectActivity(instance, ActivityModule_ProvideBaseActivityFactory.provideBaseActivity(activityModule));
      SeachBarView_MembersInjector.injectVennConfig(instance, vennConfigProvider.get());
      return instance;
    }

    /**
     * Uses this activity component's ProductContext.
     */
    private VProductTags injectVProductTags(VProductTags instance) {
      VProductTags_MembersInjector.injectVennConfig(instance, vennConfigProvider.get());
      VProductTags_MembersInjector.injectProductContext(instance, productContextProvider.get());
      return instance;
    }

    /**
     * Shares config and tab bar state.
     */
    private BlogWithCategoriesFragment injectBlogWithCategoriesFragment(BlogWithCategoriesFragment instance) {
      BlogWithCategoriesFragment_MembersInjector.injectVennConfig(instance, vennConfigProvider.get());
      BlogWithCategoriesFragment_MembersInjector.injectTabBarViewModel(instance, tabBarViewModelProvider.get());
      return instance;
    }

    /**
     * Shares config and BlogService.
     */
    private BlogCategoryFragment injectBlogCategoryFragment(BlogCategoryFragment instance) {
      BlogCategoryFragment_MembersInjector.injectVennConfig(instance, vennConfigProvider.get());
      BlogCategoryFragment_MembersInjector.injectBlogService(instance, blogServiceProvider.get());
      return instance;
    }

    /**
     * Uses the outer component's getAppConstants and getConstants, so this fragment gets its own
     * new AppConstants and Constants.
     */
    private BlogPostFragment injectBlogPostFragment(BlogPostFragment instance) {
      BlogPostFragment_MembersInjector.injectVennConfig(instance, vennConfigProvider.get());
      BlogPostFragment_MembersInjector.injectBlogService(instance, blogServiceProvider.get());
      BlogPostFragment_MembersInjector.injectCategoriesService(instance, categoriesServiceProvider.get());
      BlogPostFragment_MembersInjector.injectProductsService(instance, productsServiceProvider.get());
      BlogPostFragment_MembersInjector.injectRouter(instance, getRouter());
      BlogPostFragment_MembersInjector.injectAppConstants(instance, DaggerApplicationComponent.this.getAppConstants());
      BlogPostFragment_MembersInjector.injectConstants(instance, DaggerApplicationComponent.this.getConstants());
      return instance;
    }

    /**
     * Gets a new Router and the shared preferences and CustomerService.
     */
    private AccountAddressFragment injectAccountAddressFragment(AccountAddressFragment instance) {
      AccountAddressFragment_MembersInjector.injectVennConfig(instance, vennConfigProvider.get());
      AccountAddressFragment_MembersInjector.injectRouter(instance, getRouter());
      AccountAddressFragment_MembersInjector.injectVennSharedPreferences(instance, vennSharedPreferencesProvider.get());
      AccountAddressFragment_MembersInjector.injectCustomerService(instance, customerServiceProvider.get());
      return instance;
    }

    /**
     * Shares config and image preferences; only the Router is new.
     */
    private DiscoverFragment injectDiscoverFragment(DiscoverFragment instance) {
      DiscoverFragment_MembersInjector.injectRouter(instance, getRouter());
      DiscoverFragment_MembersInjector.injectVennConfig(instance, vennConfigProvider.get());
      DiscoverFragment_MembersInjector.injectImagePreferenceContext(instance, imagePreferenceContextProvider.get());
      return instance;
    }

    /**
     * Only a new Router and the shared config.
     */
    private SplitDiscoverFragment injectSplitDiscoverFragment(SplitDiscoverFragment instance) {
      SplitDiscoverFragment_MembersInjector.injectRouter(instance, getRouter());
      SplitDiscoverFragment_MembersInjector.injectVennConfig(instance, vennConfigProvider.get());
      return instance;
    }

    /**
     * Only the shared VennConfig.
     */
    private SubCategoryFragment injectSubCategoryFragment(SubCategoryFragment instance) {
      SubCategoryFragment_MembersInjector.injectVennConfig(instance, vennConfigProvider.get());
      return instance;
    }

    /**
     * Shares config and Venn preferences, with a new Router.
     */
    private CategoriesFragment injectCategoriesFragment(CategoriesFragment instance) {
      CategoriesFragment_MembersInjector.injectVennConfig(instance, vennConfigProvider.get());
      CategoriesFragment_MembersInjector.injectVennSharedPreferences(instance, vennSharedPreferencesProvider.get());
      CategoriesFragment_MembersInjector.injectRouter(instance, getRouter());
      return instance;
    }

    /**
     * The BookmarksService is new but reads the shared BookmarkRepository.
     */
    private BookmarksFragment injectBookmarksFragment(BookmarksFragment instance) {
      BookmarksFragment_MembersInjector.injectBookmarksService(instance, getBookmarksService());
      BookmarksFragment_MembersInjector.injectVennConfig(instance, vennConfigProvider.get());
      BookmarksFragment_MembersInjector.injectTabBarViewModel(instance, tabBarViewModelProvider.get());
      BookmarksFragment_MembersInjector.injectProductCellRowContext(instance, productCellRowContextProvider.get());
      return instance;
    }

    /**
     * OrdersService is new and owns its own VennEndpoint.
     */
    private OrdersFragment injectOrdersFragment(OrdersFragment instance) {
      OrdersFragment_MembersInjector.injectOrdersService(instance, getOrdersService());
      OrdersFragment_MembersInjector.injectVennSharedPreferences(instance, vennSharedPreferencesProvider.get());
      return instance;
    }

    /**
     * Takes both the shared Shopify graph client factory directly and account and login services
     * built from it, so all of them share one client factory; several helpers here are new per
     * injection.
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
     * The account-creation and login services set here are new, while CustomerRegistrationService,
     * set as well, holds its own separate provider-built ones.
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

      /**
       * Gets the base activity, new Router and BookmarksService, and the shared config, typefaces
       * and BasketService.
       */
      private DorsaTorFragment injectDorsaTorFragment(DorsaTorFragment instance) {
        DorsaTorFragment_MembersInjector.injectBaseActivity(instance, ActivityModule_ProvideBaseActivityFactory.provideBaseActivity(activityModule));
        DorsaTorFragment_MembersInjector.injectRouter(instance, getRouter());
        DorsaTorFragment_MembersInjector.injectVennConfig(instance, vennConfigProvider.get());
        DorsaTorFragment_MembersInjector.injectTypefaces(instance, typefacesProvider.get());
        DorsaTorFragment_MembersInjector.injectBasketService(instance, basketServiceProvider.get());
        DorsaTorFragment_MembersInjector.injectBookmarksService(instance, getBookmarksService());

        return instance;
      }

      /**
       * Only the base activity is set.
       */
      private CheckoutWebViewFragment injectCheckoutWebViewFragment(CheckoutWebViewFragment instance) {
        CheckoutWebViewFragment_MembersInjector.injectBaseActivity(instance, ActivityModule_ProvideBaseActivityFactory.provideBaseActivity(activityModule));

        return instance;
      }

      /**
       * Gets the shared config and a new ButtonLinker.
       */
      private AccountCreditFragment injectAccountCreditFragment(AccountCreditFragment instance) {
        AccountCreditFragment_MembersInjector.injectVennConfig(instance, vennConfigProvider.get());
        AccountCreditFragment_MembersInjector.injectButtonLinker(instance, getButtonLinker());

        return instance;
      }

      /**
       * Shares CustomerRegistrationService with the customer registration fragment and location
       * picker.
       */
      private BusinessRegistrationFragment injectBusinessRegistrationFragment(BusinessRegistrationFragment instance) {
        BusinessRegistrationFragment_MembersInjector.injectVennConfig(instance, vennConfigProvider.get());
        BusinessRegistrationFragment_MembersInjector.injectRouter(instance, getRouter());
        BusinessRegistrationFragment_MembersInjector.injectLoginRouter(instance, getLoginRouter());
        BusinessRegistrationFragment_MembersInjector.injectCustomerRegistrationService(instance, customerRegistrationServiceProvider.get());

        return instance;
      }

      /**
       * LocaleUtil and Venn preferences are shared; Router, ButtonLinker and
       * CurrencySelectedService are new per injection.
       */
      private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
        SettingsFragment_MembersInjector.injectVennConfig(instance, vennConfigProvider.get());
        SettingsFragment_MembersInjector.injectBaseActivity(instance, ActivityModule_ProvideBaseActivityFactory.provideBaseActivity(activityModule));
        SettingsFragment_MembersInjector.injectLocaleUtil(instance, localeUtilProvider.get());
        SettingsFragment_MembersInjector.injectVennSharedPreferences(instance, vennSharedPreferencesProvider.get());
        SettingsFragment_MembersInjector.injectRouter(instance, getRouter());
        SettingsFragment_MembersInjector.injectButtonLinker(instance, getButtonLinker());
        SettingsFragment_MembersInjector.injectCurrencySelectedService(instance, getCurrencySelectedService());

        return instance;
      }

      /**
       * CachedDataClearer is new but clears the shared preference stores and address service, so
       * the effect reaches every screen.
       */
      private AccountFragment injectAccountFragment(AccountFragment instance) {
        AccountFragment_MembersInjector.injectVennConfig(instance, vennConfigProvider.get());
        AccountFragment_MembersInjector.injectRecentlyViewedService(instance, getRecentlyViewedService());
        AccountFragment_MembersInjector.injectVennSharedPreferences(instance, vennSharedPreferencesProvider.get());
        AccountFragment_MembersInjector.injectShopifySharedPreferences(instance, shopifySharedPreferencesProvider.get());
        AccountFragment_MembersInjector.injectShopifyAddressService(instance, shopifyAddressServiceProvider.get());
        AccountFragment_MembersInjector.injectMainActivityRouter(instance, getMainActivityRouter());
        AccountFragment_MembersInjector.injectRouter(instance, getRouter());
        AccountFragment_MembersInjector.injectTabBarViewModel(instance, tabBarViewModelProvider.get());
        AccountFragment_MembersInjector.injectAccountToolbarViewModel(instance, getAccountToolbarViewModel());
        AccountFragment_MembersInjector.injectCachedDataClearer(instance, getCachedDataClearer());

        return instance;
      }

      /**
       * Only the shared AuctionBidService is set.
       */
      private AuctionBidsFragment injectAuctionBidsFragment(AuctionBidsFragment instance) {
        AuctionBidsFragment_MembersInjector.injectAuctionBidService(instance, auctionBidServiceProvider.get());

        return instance;
      }

      /**
       * Gets its own new AppConstants and Constants alongside shared services.
       */
      private WebViewFragment injectWebViewFragment(WebViewFragment instance) {
        WebViewFragment_MembersInjector.injectRouter(instance, getRouter());
        WebViewFragment_MembersInjector.injectCategoriesService(instance, categoriesServiceProvider.get());
        WebViewFragment_MembersInjector.injectProductsService(instance, productsServiceProvider.get());
        WebViewFragment_MembersInjector.injectShopifySharedPreferences(instance, shopifySharedPreferencesProvider.get());
        WebViewFragment_MembersInjector.injectAppConstants(instance, getAppConstants());
        WebViewFragment_MembersInjector.injectConstants(instance, getConstants());
        WebViewFragment_MembersInjector.injectVennConfig(instance, vennConfigProvider.get());

        return instance;
      }

      /**
       * Shares config and typefaces.
       */
      private VennButton injectVennButton(VennButton instance) {
        VennButton_MembersInjector.injectVennConfig(instance, vennConfigProvider.get());
        VennButton_MembersInjector.injectTypefaces(instance, typefacesProvider.get());

        return instance;
      }

      /**
       * Only the shared Typefaces.
       */
      private ColorOptionButton injectColorOptionButton(ColorOptionButton instance) {
        ColorOptionButton_MembersInjector.injectTypefaces(instance, typefacesProvider.get());

        return instance;
      }

      /**
       * Gets a new Router plus shared config and typefaces.
       */
      private BrandLineItemView injectBrandLineItemView(BrandLineItemView instance) {
        BrandLineItemView_MembersInjector.injectRouter(instance, getRouter());
        BrandLineItemView_MembersInjector.injectVennConfig(instance, vennConfigProvider.get());
        BrandLineItemView_MembersInjector.injectTypefaces(instance, typefacesProvider.get());

        return instance;
      }

      /**
       * Shares config and typefaces.
       */
      private BrandHeaderItemView injectBrandHeaderItemView(BrandHeaderItemView instance) {
        BrandHeaderItemView_MembersInjector.injectVennConfig(instance, vennConfigProvider.get());
        BrandHeaderItemView_MembersInjector.injectTypefaces(instance, typefacesProvider.get());

        return instance;
      }

      /**
       * Only the shared VennConfig.
       */
      private ClickableRowView injectClickableRowView(ClickableRowView instance) {
        ClickableRowView_MembersInjector.injectVennConfig(instance, vennConfigProvider.get());

        return instance;
      }

      /**
       * Only the shared VennConfig.
       */
      private ExpandableRowView injectExpandableRowView(ExpandableRowView instance) {
        ExpandableRowView_MembersInjector.injectVennConfig(instance, vennConfigProvider.get());

        return instance;
      }

      /**
       * Only a new Router.
       */
      private SubCategoryGrid injectSubCategoryGrid(SubCategoryGrid instance) {
        SubCategoryGrid_MembersInjector.injectRouter(instance, getRouter());

        return instance;
      }

      /**
       * Shares ProductsService and BasketRepository; the activity comes from the module.
       */
      private BasketRowView injectBasketRowView(BasketRowView instance) {
        BasketRowView_MembersInjector.injectProductsService(instance, productsServiceProvider.get());
        BasketRowView_MembersInjector.injectBasketRepository(instance, basketRepositoryProvider.get());
        BasketRowView_MembersInjector.injectActivity(instance, ActivityModule_ProvideBaseActivityFactory.provideBaseActivity(activityModule));

        return instance;
      }

      /**
       * Combines this activity component's ProductContext with a new ButtonLinker and the shared
       * AuctionBidService.
       */
      private VTextBox injectVTextBox(VTextBox instance) {
        VTextBox_MembersInjector.injectVennConfig(instance, vennConfigProvider.get());
        VTextBox_MembersInjector.injectTypefaces(instance, typefacesProvider.get());
        VTextBox_MembersInjector.injectProductContext(instance, productContextProvider.get());
        VTextBox_MembersInjector.injectButtonLinker(instance, getButtonLinker());
        VTextBox_MembersInjector.injectAuctionBidService(instance, auctionBidServiceProvider.get());
        VTextBox_MembersInjector.injectBaseActivity(instance, ActivityModule_ProvideBaseActivityFactory.provideBaseActivity(activityModule));

        return instance;
      }

      /**
       * Gets a new ButtonLinker and the shared typefaces.
       */
      private VFullWidthBanner injectVFullWidthBanner(VFullWidthBanner instance) {
        VFullWidthBanner_MembersInjector.injectButtonLinker(instance, getButtonLinker());
        VFullWidthBanner_MembersInjector.injectTypefaces(instance, typefacesProvider.get());

        return instance;
      }

      /**
       * Shares the Markwon renderer with VRichProductDescription; ProductContext is this activity
       * component's.
       */
      private VExpandingTextView injectVExpandingTextView(VExpandingTextView instance) {
        VExpandingTextView_MembersInjector.injectRouter(instance, getRouter());
        VExpandingTextView_MembersInjector.injectProductContext(instance, productContextProvider.get());
        VExpandingTextView_MembersInjector.injectTypefaces(instance, typefacesProvider.get());
        VExpandingTextView_MembersInjector.injectMarkwon(instance, provideMarkwonProvider.get());
        VExpandingTextView_MembersInjector.injectButtonLinker(instance, getButtonLinker());

        return instance;
      }

      /**
       * Same setup as VExpandingTextView without Markwon.
       */
      private VExpandingLinkList injectVExpandingLinkList(VExpandingLinkList instance) {
        VExpandingLinkList_MembersInjector.injectRouter(instance, getRouter());
        VExpandingLinkList_MembersInjector.injectProductContext(instance, productContextProvider.get());
        VExpandingLinkList_MembersInjector.injectTypefaces(instance, typefacesProvider.get());
        VExpandingLinkList_MembersInjector.injectButtonLinker(instance, getButtonLinker());

        return instance;
      }

      /**
       * Shares BlogService and config, with a new Router.
       */
      private MostRecentBlogPostsView injectMostRecentBlogPostsView(MostRecentBlogPostsView instance) {
        MostRecentBlogPostsView_MembersInjector.injectVennConfig(instance, vennConfigProvider.get());
        MostRecentBlogPostsView_MembersInjector.injectRouter(instance, getRouter());
        MostRecentBlogPostsView_MembersInjector.injectBaseActivity(instance, ActivityModule_ProvideBaseActivityFactory.provideBaseActivity(activityModule));
        MostRecentBlogPostsView_MembersInjector.injectBlogService(instance, blogServiceProvider.get());

        return instance;
      }

      /**
       * Gets a new ButtonLinker and the shared config.
       */
      private ProfileSocialMediaRowView injectProfileSocialMediaRowView(ProfileSocialMediaRowView instance) {
        ProfileSocialMediaRowView_MembersInjector.injectVennConfig(instance, vennConfigProvider.get());
        ProfileSocialMediaRowView_MembersInjector.injectButtonLinker(instance, getButtonLinker());

        return instance;
      }

      /**
       * Shares BlogService and config, with a new Router.
       */
      private BlogCategoriesView injectBlogCategoriesView(BlogCategoriesView instance) {
        BlogCategoriesView_MembersInjector.injectVennConfig(instance, vennConfigProvider.get());
        BlogCategoriesView_MembersInjector.injectRouter(instance, getRouter());
        BlogCategoriesView_MembersInjector.injectBaseActivity(instance, ActivityModule_ProvideBaseActivityFactory.provideBaseActivity(activityModule));
        BlogCategoriesView_MembersInjector.injectBlogService(instance, blogServiceProvider.get());

        return instance;
      }

      /**
       * Reads the gallery position tracker shared with ProductActivity and GalleryActivity, and
       * this activity component's product and variation contexts.
       */
      private VGallery injectVGallery(VGallery instance) {
        VGallery_MembersInjector.injectBaseActivity(instance, ActivityModule_ProvideBaseActivityFactory.provideBaseActivity(activityModule));
        VGallery_MembersInjector.injectVennConfig(instance, vennConfigProvider.get());
        VGallery_MembersInjector.injectProductContext(instance, productContextProvider.get());
        VGallery_MembersInjector.injectProductVariationContext(instance, productVariationContextProvider.get());
        VGallery_MembersInjector.injectGalleryPositionTracker(instance, productGalleryPositionTrackerProvider.get());
        VGallery_MembersInjector.injectImagePreferenceContext(instance, imagePreferenceContextProvider.get());

        return instance;
      }

      /**
       * Uses this activity component's ProductContext and a new Router.
       */
      private VGalleryImage injectVGalleryImage(VGalleryImage instance) {
        VGalleryImage_MembersInjector.injectBaseActivity(instance, ActivityModule_ProvideBaseActivityFactory.provideBaseActivity(activityModule));
        VGalleryImage_MembersInjector.injectRouter(instance, getRouter());
        VGalleryImage_MembersInjector.injectProductContext(instance, productContextProvider.get());

        return instance;
      }

      /**
       * Only a new ButtonLinker.
       */
      private VStackImage injectVStackImage(VStackImage instance) {
        VStackImage_MembersInjector.injectButtonLinker(instance, getButtonLinker());

        return instance;
      }

      /**
       * A new ButtonLinker and the base activity.
       */
      private VVideoPlayer injectVVideoPlayer(VVideoPlayer instance) {
        VVideoPlayer_MembersInjector.injectButtonLinker(instance, getButtonLinker());
        VVideoPlayer_MembersInjector.injectBaseActivity(instance, ActivityModule_ProvideBaseActivityFactory.provideBaseActivity(activityModule));

        return instance;
      }

      /**
       * Only the shared Typefaces.
       */
      private ProductCellTagView injectProductCellTagView(ProductCellTagView instance) {
        ProductCellTagView_MembersInjector.injectTypefaces(instance, typefacesProvider.get());

        return instance;
      }

    /**
     * Uses this activity component's ProductContext with shared config and typefaces.
     */
    private VCountdown injectVCountdown(VCountdown instance) {
      VCountdown_MembersInjector.injectVennConfig(instance, vennConfigProvider.get());
      VCountdown_MembersInjector.injectProductContext(instance, productContextProvider.get());
      VCountdown_MembersInjector.injectBaseActivity(instance, ActivityModule_ProvideBaseActivityFactory.provideBaseActivity(activityModule));
      VCountdown_MembersInjector.injectTypefaces(instance, typefacesProvider.get());
      return instance;
    }

    /**
     * A new ButtonLinker with shared config and typefaces.
     */
    private VSlidingButtonBar injectVSlidingButtonBar(VSlidingButtonBar instance) {
      VSlidingButtonBar_MembersInjector.injectVennConfig(instance, vennConfigProvider.get());
      VSlidingButtonBar_MembersInjector.injectButtonLinker(instance, getButtonLinker());
      VSlidingButtonBar_MembersInjector.injectTypefaces(instance, typefacesProvider.get());
      return instance;
    }

    /**
     * Only the shared Typefaces.
     */
    private StyledButton injectStyledButton(StyledButton instance) {
      StyledButton_MembersInjector.injectTypefaces(instance, typefacesProvider.get());
      return instance;
    }

    /**
     * Shares config and typefaces.
     */
    private ProductVariationButton injectProductVariationButton(ProductVariationButton instance) {
      ProductVariationButton_MembersInjector.injectVennConfig(instance, vennConfigProvider.get());
      ProductVariationButton_MembersInjector.injectTypefaces(instance, typefacesProvider.get());
      return instance;
    }

    /**
     * Shares config and typefaces.
     */
    private TagButton injectTagButton(TagButton instance) {
      TagButton_MembersInjector.injectVennConfig(instance, vennConfigProvider.get());
      TagButton_MembersInjector.injectTypefaces(instance, typefacesProvider.get());
      return instance;
    }

    /**
     * Only the shared Typefaces.
     */
    private BlogPage injectBlogPage(BlogPage instance) {
      BlogPage_MembersInjector.injectTypefaces(instance, typefacesProvider.get());
      return instance;
    }

    /**
     * Shares MultiBidContext with VMultiBidPicker and MultiBidVariationView, and LocaleUtil with
     * settings; VennEndpoint, LocalFormat and CurrencySelectedService are new.
     */
    private AuctionBidActivity injectAuctionBidActivity(AuctionBidActivity instance) {
      AuctionBidActivity_MembersInjector.injectVennConfig(instance, vennConfigProvider.get());
      AuctionBidActivity_MembersInjector.injectProductsService(instance, productsServiceProvider.get());
      AuctionBidActivity_MembersInjector.injectVennEndpoint(instance, getVennEndpoint());
      AuctionBidActivity_MembersInjector.injectLocalFormat(instance, getLocalFormat());
      AuctionBidActivity_MembersInjector.injectCurrencySelectedService(instance, getCurrencySelectedService());
      AuctionBidActivity_MembersInjector.injectLocaleUtil(instance, localeUtilProvider.get());
      AuctionBidActivity_MembersInjector.injectMultiBidContext(instance, multiBidContextProvider.get());
      return instance;
    }

    /**
     * Shares CategoriesService and config.
     */
    private VCategoriesCarousel injectVCategoriesCarousel(VCategoriesCarousel instance) {
      VCategoriesCarousel_MembersInjector.injectCategoriesService(instance, categoriesServiceProvider.get());
      VCategoriesCarousel_MembersInjector.injectBaseActivity(instance, ActivityModule_ProvideBaseActivityFactory.provideBaseActivity(activityModule));
      VCategoriesCarousel_MembersInjector.injectVennConfig(instance, vennConfigProvider.get());
      return instance;
    }

    /**
     * The Instagram posts service arrives as a Lazy, so this grid builds that singleton only when
     * it first calls get() on it.
     */
    private VCustomImageGrid injectVCustomImageGrid(VCustomImageGrid instance) {
      VCustomImageGrid_MembersInjector.injectRouter(instance, getRouter());
      VCustomImageGrid_MembersInjector.injectBaseActivity(instance, ActivityModule_ProvideBaseActivityFactory.provideBaseActivity(activityModule));
      VCustomImageGrid_MembersInjector.injectButtonLinker(instance, getButtonLinker());
      VCustomImageGrid_MembersInjector.injectShoppableInstagramPostsServiceLazy(instance, DoubleCheck.lazy(shoppableInstagramPostsServiceProvider));
      return instance;
    }

    /**
     * Shares config, with a new Router.
     */
    private CategoryRowView injectCategoryRowView(CategoryRowView instance) {
      CategoryRowView_MembersInjector.injectVennConfig(instance, vennConfigProvider.get());
      CategoryRowView_MembersInjector.injectRouter(instance, getRouter());
      return instance;
    }

    /**
     * Shares config, with a new Router.
     */
    private CategoryGridCellView injectCategoryGridCellView(CategoryGridCellView instance) {
      CategoryGridCellView_MembersInjector.injectVennConfig(instance, vennConfigProvider.get());
      CategoryGridCellView_MembersInjector.injectRouter(instance, getRouter());
      return instance;
    }

    /**
     * Shares config and Venn preferences.
     */
    private AddressView injectAddressView(AddressView instance) {
      AddressView_MembersInjector.injectVennConfig(instance, vennConfigProvider.get());
      AddressView_MembersInjector.injectVennSharedPreferences(instance, vennSharedPreferencesProvider.get());
      return instance;
    }

    /**
     * Shares LocationPickedService with LocationPickerActivity, so a location chosen there is
     * readable here.
     */
    private BusinessDetailsFragment injectBusinessDetailsFragment(BusinessDetailsFragment instance) {
      BusinessDetailsFragment_MembersInjector.injectVennConfig(instance, vennConfigProvider.get());
      BusinessDetailsFragment_MembersInjector.injectRouter(instance, getRouter());
      BusinessDetailsFragment_MembersInjector.injectVennEndpoint(instance, getVennEndpoint());
      BusinessDetailsFragment_MembersInjector.injectVennSharedPreferences(instance, vennSharedPreferencesProvider.get());
      BusinessDetailsFragment_MembersInjector.injectShopifyForgotPasswordService(instance, getShopifyForgotPasswordService());
      BusinessDetailsFragment_MembersInjector.injectCustomerService(instance, customerServiceProvider.get());
      BusinessDetailsFragment_MembersInjector.injectSupportNotificationService(instance, getSupportNotificationService());
      BusinessDetailsFragment_MembersInjector.injectLocationPickedService(instance, locationPickedServiceProvider.get());
      return instance;
    }

    /**
     * Shares config and Venn preferences.
     */
    private BillingShippingAddressView injectBillingShippingAddressView(
        BillingShippingAddressView instance) {
      BillingShippingAddressView_MembersInjector.injectVennConfig(instance, vennConfigProvider.get());
      BillingShippingAddressView_MembersInjector.injectVennSharedPreferences(instance, vennSharedPreferencesProvider.get());
      return instance;
    }

    /**
     * Uses this activity component's ProductContext and a new ShareUtil.
     */
    private ProductShareButtonsView injectProductShareButtonsView(
        ProductShareButtonsView instance) {
      ProductShareButtonsView_MembersInjector.injectVennConfig(instance, vennConfigProvider.get());
      ProductShareButtonsView_MembersInjector.injectProductContext(instance, productContextProvider.get());
      ProductShareButtonsView_MembersInjector.injectShareUtil(instance, getShareUtil());
      return instance;
    }

    /**
     * Shares config and Venn preferences.
     */
    private PhoneNumberView injectPhoneNumberView(PhoneNumberView instance) {
      PhoneNumberView_MembersInjector.injectVennConfig(instance, vennConfigProvider.get());
      PhoneNumberView_MembersInjector.injectVennSharedPreferences(instance, vennSharedPreferencesProvider.get());
      return instance;
    }

    /**
     * Only the base activity.
     */
    private VImageCarousel injectVImageCarousel(VImageCarousel instance) {
      VImageCarousel_MembersInjector.injectBaseActivity(instance, ActivityModule_ProvideBaseActivityFactory.provideBaseActivity(activityModule));
      return instance;
    }

    /**
     * Holds three separate CurrencySelectedService objects: one in LocalFormat, one in
     * PriceColorUtils' LocalFormat, and one passed directly; PriceTextUtils adds two more.
     */
    private VProductPriceBar injectVProductPriceBar(VProductPriceBar instance) {
      VProductPriceBar_MembersInjector.injectBaseActivity(instance, ActivityModule_ProvideBaseActivityFactory.provideBaseActivity(activityModule));
      VProductPriceBar_MembersInjector.injectVennConfig(instance, vennConfigProvider.get());
      VProductPriceBar_MembersInjector.injectTypefaces(instance, typefacesProvider.get());
      VProductPriceBar_MembersInjector.injectProductContext(instance, productContextProvider.get());
      VProductPriceBar_MembersInjector.injectProductVariationContext(instance, productVariationContextProvider.get());
      VProductPriceBar_MembersInjector.injectLocalFormat(instance, getLocalFormat());
      VProductPriceBar_MembersInjector.injectPriceColorUtils(instance, getPriceColorUtils());
      VProductPriceBar_MembersInjector.injectCurrencySelectedService(instance, getCurrencySelectedService());
      VProductPriceBar_MembersInjector.injectProductsService(instance, productsServiceProvider.get());
      VProductPriceBar_MembersInjector.injectCustomerApprovalService(instance, getCustomerApprovalService());
      VProductPriceBar_MembersInjector.injectPriceTextUtils(instance, getPriceTextUtils());
      return instance;
    }

    /**
     * Only a new ButtonLinker.
     */
    private VImageCarouselImageView injectVImageCarouselImageView(
        VImageCarouselImageView instance) {
      VImageCarouselImageView_MembersInjector.injectButtonLinker(instance, getButtonLinker());
      return instance;
    }

    /**
     * Only a new ButtonLinker.
     */
    private VImageCarouselPagerImageView injectVImageCarouselPagerImageView(
        VImageCarouselPagerImageView instance) {
      VImageCarouselPagerImageView_MembersInjector.injectButtonLinker(instance, getButtonLinker());
      return instance;
    }

    /**
     * Writes to the same ProductCellRowContext every product list reads.
     */
    private RowsColumnsButtonView injectRowsColumnsButtonView(RowsColumnsButtonView instance) {
      RowsColumnsButtonView_MembersInjector.injectVennConfig(instance, vennConfigProvider.get());
      RowsColumnsButtonView_MembersInjector.injectProductCellRowContext(instance, productCellRowContextProvider.get());
      return instance;
    }

    /**
     * Shares this activity component's HomePageRouter with the new ButtonLinker it also receives.
     */
    private VHorizontalStackButton injectVHorizontalStackButton(VHorizontalStackButton instance) {
      VHorizontalStackButton_MembersInjector.injectButtonLinker(instance, getButtonLinker());
      VHorizontalStackButton_MembersInjector.injectHomePageRouter(instance, homePageRouterProvider.get());
      return instance;
    }

    /**
     * Only a new ButtonLinker.
     */
    private VImageWithPadding injectVImageWithPadding(VImageWithPadding instance) {
      VImageWithPadding_MembersInjector.injectButtonLinker(instance, getButtonLinker());
      return instance;
    }

    /**
     * Uses this activity component's ProductContext and the shared recommendations service and
     * image preferences.
     */
    private VProductPhotoGrid injectVProductPhotoGrid(VProductPhotoGrid instance) {
      VProductPhotoGrid_MembersInjector.injectRouter(instance, getRouter());
      VProductPhotoGrid_MembersInjector.injectBaseActivity(instance, ActivityModule_ProvideBaseActivityFactory.provideBaseActivity(activityModule));
      VProductPhotoGrid_MembersInjector.injectProductContext(instance, productContextProvider.get());
      VProductPhotoGrid_MembersInjector.injectProductRecommendationsService(instance, productRecommendationsServiceProvider.get());
      VProductPhotoGrid_MembersInjector.injectImagePreferenceContext(instance, imagePreferenceContextProvider.get());
      return instance;
    }

    /**
     * Shares CategoriesService.
     */
    private VCategoryGrid injectVCategoryGrid(VCategoryGrid instance) {
      VCategoryGrid_MembersInjector.injectCategoriesService(instance, categoriesServiceProvider.get());
      VCategoryGrid_MembersInjector.injectBaseActivity(instance, ActivityModule_ProvideBaseActivityFactory.provideBaseActivity(activityModule));
      return instance;
    }

    /**
     * Uses this activity component's ProductContext and a new ButtonLinker.
     */
    private VFixedWidthButton injectVFixedWidthButton(VFixedWidthButton instance) {
      VFixedWidthButton_MembersInjector.injectProductContext(instance, productContextProvider.get());
      VFixedWidthButton_MembersInjector.injectBaseActivity(instance, ActivityModule_ProvideBaseActivityFactory.provideBaseActivity(activityModule));
      VFixedWidthButton_MembersInjector.injectButtonLinker(instance, getButtonLinker());
      return instance;
    }

    /**
     * The widest set of cell dependencies: shared config, analytics, basket repository, row and
     * image contexts and ProductsService, plus new Router, LocalFormat, PriceColorUtils,
     * AddToBasketViewUtil, CurrencySelectedService and approval service for every cell.
     */
    private ProductCellView injectProductCellView(ProductCellView instance) {
      ProductCellView_MembersInjector.injectVennConfig(instance, vennConfigProvider.get());
      ProductCellView_MembersInjector.injectRouter(instance, getRouter());
      ProductCellView_MembersInjector.injectLocalFormat(instance, getLocalFormat());
      ProductCellView_MembersInjector.injectTypefaces(instance, typefacesProvider.get());
      ProductCellView_MembersInjector.injectPriceColorUtils(instance, getPriceColorUtils());
      ProductCellView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
      ProductCellView_MembersInjector.injectBasketRepository(instance, basketRepositoryProvider.get());
      ProductCellView_MembersInjector.injectAddToBasketViewUtil(instance, getAddToBasketViewUtil());
      ProductCellView_MembersInjector.injectProductCellRowContext(instance, productCellRowContextProvider.get());
      ProductCellView_MembersInjector.injectCurrencySelectedService(instance, getCurrencySelectedService());
      ProductCellView_MembersInjector.injectProductsService(instance, productsServiceProvider.get());
      ProductCellView_MembersInjector.injectBaseActivity(instance, ActivityModule_ProvideBaseActivityFactory.provideBaseActivity(activityModule));
      ProductCellView_MembersInjector.injectCustomerApprovalService(instance, getCustomerApprovalService());
      ProductCellView_MembersInjector.injectImagePreferenceContext(instance, imagePreferenceContextProvider.get());
      return instance;
    }

    /**
     * Uses this activity component's ProductVariationContext and the shared ProductsService.
     */
    private VSingleVariationSelector injectVSingleVariationSelector(
        VSingleVariationSelector instance) {
      VSingleVariationSelector_MembersInjector.injectBaseActivity(
          instance, ActivityModule_ProvideBaseActivityFactory.provideBaseActivity(activityModule));
      VSingleVariationSelector_MembersInjector.injectProductVariationContext(
          instance, productVariationContextProvider.get());
      VSingleVariationSelector_MembersInjector.injectProductsService(
          instance, productsServiceProvider.get());
      return instance;
    }

    /**
     * Uses this activity component's product and variation contexts, which share one
     * ProductContext.
     */
    private VColourPicker injectVColourPicker(VColourPicker instance) {
      VColourPicker_MembersInjector.injectBaseActivity(
          instance, ActivityModule_ProvideBaseActivityFactory.provideBaseActivity(activityModule));
      VColourPicker_MembersInjector.injectProductContext(instance, productContextProvider.get());
      VColourPicker_MembersInjector.injectProductVariationContext(
          instance, productVariationContextProvider.get());
      VColourPicker_MembersInjector.injectProductsService(instance, productsServiceProvider.get());
      return instance;
    }

    /**
     * Shares typefaces and config, with a new Router.
     */
    private CategoryCellView injectCategoryCellView(CategoryCellView instance) {
      CategoryCellView_MembersInjector.injectRouter(instance, getRouter());
      CategoryCellView_MembersInjector.injectTypefaces(instance, typefacesProvider.get());
      CategoryCellView_MembersInjector.injectVennConfig(instance, vennConfigProvider.get());
      return instance;
    }

    /**
     * Shares config and Venn preferences, with a new LocalFormat.
     */
    private AvailableCreditBar injectAvailableCreditBar(AvailableCreditBar instance) {
      AvailableCreditBar_MembersInjector.injectVennConfig(instance, vennConfigProvider.get());
      AvailableCreditBar_MembersInjector.injectLocalFormat(instance, getLocalFormat());
      AvailableCreditBar_MembersInjector.injectVennSharedPreferences(
          instance, vennSharedPreferencesProvider.get());
      return instance;
    }

    /**
     * Gets a new VennEndpoint, Router and LocalFormat per row.
     */
    private AuctionBidRowView injectAuctionBidRowView(AuctionBidRowView instance) {
      AuctionBidRowView_MembersInjector.injectVennConfig(instance, vennConfigProvider.get());
      AuctionBidRowView_MembersInjector.injectBaseActivity(
          instance, ActivityModule_ProvideBaseActivityFactory.provideBaseActivity(activityModule));
      AuctionBidRowView_MembersInjector.injectVennEndpoint(instance, getVennEndpoint());
      AuctionBidRowView_MembersInjector.injectRouter(instance, getRouter());
      AuctionBidRowView_MembersInjector.injectLocalFormat(instance, getLocalFormat());
      return instance;
    }

    /**
     * Shares products and categories services, config and typefaces, with a new Router.
     */
    private VCategoryRow injectVCategoryRow(VCategoryRow instance) {
      VCategoryRow_MembersInjector.injectVennConfig(instance, vennConfigProvider.get());
      VCategoryRow_MembersInjector.injectProductsService(instance, productsServiceProvider.get());
      VCategoryRow_MembersInjector.injectCategoriesService(
          instance, categoriesServiceProvider.get());
      VCategoryRow_MembersInjector.injectBaseActivity(
          instance, ActivityModule_ProvideBaseActivityFactory.provideBaseActivity(activityModule));
      VCategoryRow_MembersInjector.injectTypefaces(instance, typefacesProvider.get());
      VCategoryRow_MembersInjector.injectRouter(instance, getRouter());
      return instance;
    }

    /**
     * A new VennEndpoint and this activity component's ProductContext.
     */
    private VReviewCards injectVReviewCards(VReviewCards instance) {
      VReviewCards_MembersInjector.injectVennConfig(instance, vennConfigProvider.get());
      VReviewCards_MembersInjector.injectVennEndpoint(instance, getVennEndpoint());
      VReviewCards_MembersInjector.injectProductContext(instance, productContextProvider.get());
      VReviewCards_MembersInjector.injectTypefaces(instance, typefacesProvider.get());
      VReviewCards_MembersInjector.injectBaseActivity(
          instance, ActivityModule_ProvideBaseActivityFactory.provideBaseActivity(activityModule));
      return instance;
    }

    /**
     * Takes the Instagram posts singleton directly, unlike VCustomImageGrid's Lazy.
     */
    private VFourSixty injectVFourSixty(VFourSixty instance) {
      VFourSixty_MembersInjector.injectBaseActivity(
          instance, ActivityModule_ProvideBaseActivityFactory.provideBaseActivity(activityModule));
      VFourSixty_MembersInjector.injectShoppableInstagramPostsService(
          instance, shoppableInstagramPostsServiceProvider.get());
      VFourSixty_MembersInjector.injectRouter(instance, getRouter());
      return instance;
    }

    /**
     * A new RecentlyViewedService over shared stores, plus the shared recommendations service and
     * this activity component's ProductContext.
     */
    private VProductRecommendations injectVProductRecommendations(
        VProductRecommendations instance) {
      VProductRecommendations_MembersInjector.injectVennConfig(instance, vennConfigProvider.get());
      VProductRecommendations_MembersInjector.injectBaseActivity(
          instance, ActivityModule_ProvideBaseActivityFactory.provideBaseActivity(activityModule));
      VProductRecommendations_MembersInjector.injectRecentlyViewedService(
          instance, getRecentlyViewedService());
      VProductRecommendations_MembersInjector.injectProductRecommendationsService(
          instance, productRecommendationsServiceProvider.get());
      VProductRecommendations_MembersInjector.injectTypefaces(instance, typefacesProvider.get());
      VProductRecommendations_MembersInjector.injectProductContext(
          instance, productContextProvider.get());
      return instance;
    }

    /**
     * Same price dependencies as VProductPriceBar except PriceTextUtils.
     */
    private VProductInfoBar injectVProductInfoBar(VProductInfoBar instance) {
      VProductInfoBar_MembersInjector.injectBaseActivity(
          instance, ActivityModule_ProvideBaseActivityFactory.provideBaseActivity(activityModule));
      VProductInfoBar_MembersInjector.injectVennConfig(instance, vennConfigProvider.get());
      VProductInfoBar_MembersInjector.injectTypefaces(instance, typefacesProvider.get());
      VProductInfoBar_MembersInjector.injectProductContext(instance, productContextProvider.get());
      VProductInfoBar_MembersInjector.injectProductVariationContext(
          instance, productVariationContextProvider.get());
      VProductInfoBar_MembersInjector.injectLocalFormat(instance, getLocalFormat());
      VProductInfoBar_MembersInjector.injectPriceColorUtils(instance, getPriceColorUtils());
      VProductInfoBar_MembersInjector.injectCurrencySelectedService(
          instance, getCurrencySelectedService());
      VProductInfoBar_MembersInjector.injectProductsService(
          instance, productsServiceProvider.get());
      VProductInfoBar_MembersInjector.injectCustomerApprovalService(
          instance, getCustomerApprovalService());
      return instance;
    }

    /**
     * Shares MultiBidContext and LocaleUtil with the auction screens; currency and format helpers
     * are new.
     */
    private MultiBidVariationView injectMultiBidVariationView(MultiBidVariationView instance) {
      MultiBidVariationView_MembersInjector.injectVennConfig(instance, vennConfigProvider.get());
      MultiBidVariationView_MembersInjector.injectCurrencySelectedService(
          instance, getCurrencySelectedService());
      MultiBidVariationView_MembersInjector.injectLocaleUtil(instance, localeUtilProvider.get());
      MultiBidVariationView_MembersInjector.injectMultiBidContext(
          instance, multiBidContextProvider.get());
      MultiBidVariationView_MembersInjector.injectLocalFormat(instance, getLocalFormat());
      MultiBidVariationView_MembersInjector.injectCustomerApprovalService(
          instance, getCustomerApprovalService());
      MultiBidVariationView_MembersInjector.injectTypefaces(instance, typefacesProvider.get());
      MultiBidVariationView_MembersInjector.injectImagePreferenceContext(
          instance, imagePreferenceContextProvider.get());
      return instance;
    }

    /**
     * A new BookmarksService over the shared repository, with a new Router.
     */
    private VBookmarksRow injectVBookmarksRow(VBookmarksRow instance) {
      VBookmarksRow_MembersInjector.injectVennConfig(instance, vennConfigProvider.get());
      VBookmarksRow_MembersInjector.injectBookmarksService(instance, getBookmarksService());
      VBookmarksRow_MembersInjector.injectBaseActivity(
          instance, ActivityModule_ProvideBaseActivityFactory.provideBaseActivity(activityModule));
      VBookmarksRow_MembersInjector.injectTypefaces(instance, typefacesProvider.get());
      VBookmarksRow_MembersInjector.injectRouter(instance, getRouter());
      return instance;
    }

    /**
     * Uses this activity component's QuantitySelectorContext, which its new ButtonLinker also
     * holds, so a quantity chosen here is what the linker reads.
     */
    private VProductQuantityPicker injectVProductQuantityPicker(VProductQuantityPicker instance) {
      VProductQuantityPicker_MembersInjector.injectBaseActivity(
          instance, ActivityModule_ProvideBaseActivityFactory.provideBaseActivity(activityModule));
      VProductQuantityPicker_MembersInjector.injectVennConfig(instance, vennConfigProvider.get());
      VProductQuantityPicker_MembersInjector.injectTypefaces(instance, typefacesProvider.get());
      VProductQuantityPicker_MembersInjector.injectProductContext(
          instance, productContextProvider.get());
      VProductQuantityPicker_MembersInjector.injectProductVariationContext(
          instance, productVariationContextProvider.get());
      VProductQuantityPicker_MembersInjector.injectLocalFormat(instance, getLocalFormat());
      VProductQuantityPicker_MembersInjector.injectShareUtil(instance, getShareUtil());
      VProductQuantityPicker_MembersInjector.injectPriceColorUtils(instance, getPriceColorUtils());
      VProductQuantityPicker_MembersInjector.injectButtonLinker(instance, getButtonLinker());
      VProductQuantityPicker_MembersInjector.injectQuantitySelectorContext(
          instance, quantitySelectorContextProvider.get());
      return instance;
    }

    /**
     * Shares the bookmark repository and Analytics.
     */
    private BookmarkView injectBookmarkView(BookmarkView instance) {
      BookmarkView_MembersInjector.injectBaseActivity(
          instance, ActivityModule_ProvideBaseActivityFactory.provideBaseActivity(activityModule));
      BookmarkView_MembersInjector.injectBookmarkRepository(
          instance, bookmarkRepositoryProvider.get());
      BookmarkView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
      return instance;
    }

    /**
     * Shares config, with a new Router.
     */
    private BlogCellView injectBlogCellView(BlogCellView instance) {
      BlogCellView_MembersInjector.injectVennConfig(instance, vennConfigProvider.get());
      BlogCellView_MembersInjector.injectRouter(instance, getRouter());
      return instance;
    }

    /**
     * Shares config and typefaces.
     */
    private QuantityPickerView injectQuantityPickerView(QuantityPickerView instance) {
      QuantityPickerView_MembersInjector.injectVennConfig(instance, vennConfigProvider.get());
      QuantityPickerView_MembersInjector.injectTypefaces(instance, typefacesProvider.get());
      return instance;
    }

    /**
     * Only the shared VennConfig.
     */
    private OptionSelectedView injectOptionSelectedView(OptionSelectedView instance) {
      OptionSelectedView_MembersInjector.injectVennConfig(instance, vennConfigProvider.get());
      return instance;
    }

    /**
     * Only the shared VennConfig.
     */
    private FormBoxLayout injectFormBoxLayout(FormBoxLayout instance) {
      FormBoxLayout_MembersInjector.injectVennConfig(instance, vennConfigProvider.get());
      return instance;
    }

    /**
     * Shares basket service and repository, tab bar state, typefaces and Analytics; LocalFormat,
     * ReleaseValues and CheckoutService are new, and that CheckoutService reads the same
     * BasketService.
     */
    private BasketFragment injectBasketFragment(BasketFragment instance) {
      BasketFragment_MembersInjector.injectVennConfig(instance, vennConfigProvider.get());
      BasketFragment_MembersInjector.injectRouter(instance, getRouter());
      BasketFragment_MembersInjector.injectBasketService(instance, basketServiceProvider.get());
      BasketFragment_MembersInjector.injectBasketRepository(
          instance, basketRepositoryProvider.get());
      BasketFragment_MembersInjector.injectLocalFormat(instance, getLocalFormat());
      BasketFragment_MembersInjector.injectReleaseValues(instance, getReleaseValues());
      BasketFragment_MembersInjector.injectTabBarViewModel(instance, tabBarViewModelProvider.get());
      BasketFragment_MembersInjector.injectTypefaces(instance, typefacesProvider.get());
      BasketFragment_MembersInjector.injectCheckoutService(instance, getCheckoutService());
      BasketFragment_MembersInjector.injectBaseActivity(
          instance, ActivityModule_ProvideBaseActivityFactory.provideBaseActivity(activityModule));
      BasketFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
      return instance;
    }

    /**
     * Shares GooglePayFlowDataService with GooglePayCheckoutActivity; ReleaseValues and Router are
     * new.
     */
    private GooglePayActivity injectGooglePayActivity(GooglePayActivity instance) {
      GooglePayActivity_MembersInjector.injectBasketService(instance, basketServiceProvider.get());
      GooglePayActivity_MembersInjector.injectRouter(instance, getRouter());
      GooglePayActivity_MembersInjector.injectReleaseValues(instance, getReleaseValues());
      GooglePayActivity_MembersInjector.injectVennConfig(instance, vennConfigProvider.get());
      GooglePayActivity_MembersInjector.injectGooglePayFlowDataService(
          instance, googlePayFlowDataServiceProvider.get());
      GooglePayActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
      return instance;
    }

    /**
     * RightToLeftUtil is built with new on each injection rather than through a provider.
     */
    private InstagramPostActivity injectInstagramPostActivity(InstagramPostActivity instance) {
      InstagramPostActivity_MembersInjector.injectInstagramPostsService(
          instance, shoppableInstagramPostsServiceProvider.get());
      InstagramPostActivity_MembersInjector.injectRouter(instance, getRouter());
      InstagramPostActivity_MembersInjector.injectRightToLeftUtil(
          instance, new RightToLeftUtil());
      return instance;
    }

        /**
         * Reads the GooglePayFlowDataService singleton also given to GooglePayActivity;
         * CheckoutService and TotalCostService are new but both use the shared BasketService.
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

        /**
         * Shares basket and bookmark repositories and image preferences; format, price, currency
         * and router helpers are new per item.
         */
        private BasketItemView injectBasketItemView(BasketItemView instance) {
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

        /**
         * Same dependencies as BasketItemView, set in a different order.
         */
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
         * Only a new Router.
         */
        private OrderView injectOrderView(OrderView instance) {
            OrderView_MembersInjector.injectRouter(instance, getRouter());
            return instance;
        }

        /**
         * Gets its own new AppConstants and LoyaltyLionRequestFactory, and a new CachedDataClearer
         * that works on the shared stores.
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

        /**
         * Shares the Instagram posts service.
         */
        private InstagramFeedFragment injectInstagramFeedFragment(InstagramFeedFragment instance) {
            InstagramFeedFragment_MembersInjector.injectShoppableInstagramPostsService(instance, shoppableInstagramPostsServiceProvider.get());
            InstagramFeedFragment_MembersInjector.injectBaseActivity(instance, ActivityModule_ProvideBaseActivityFactory.provideBaseActivity(activityModule));
            return instance;
        }

        /**
         * Shares bookmark and basket repositories and the restock service with the bottom sheets;
         * new format, basket and currency helpers per view.
         */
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

        /**
         * Shares BasketService, so the basket state it shows matches the basket screen.
         */
        private BasketToolbarButtonView injectBasketToolbarButtonView(BasketToolbarButtonView instance) {
            BasketToolbarButtonView_MembersInjector.injectVennConfig(instance, vennConfigProvider.get());
            BasketToolbarButtonView_MembersInjector.injectRouter(instance, getRouter());
            BasketToolbarButtonView_MembersInjector.injectBasketService(instance, basketServiceProvider.get());
            BasketToolbarButtonView_MembersInjector.injectBaseActivity(instance, ActivityModule_ProvideBaseActivityFactory.provideBaseActivity(activityModule));
            return instance;
        }

        /**
         * Shares tab bar state, with a new Router.
         */
        private SearchToolbarButtonView injectSearchToolbarButtonView(SearchToolbarButtonView instance) {
            SearchToolbarButtonView_MembersInjector.injectVennConfig(instance, vennConfigProvider.get());
            SearchToolbarButtonView_MembersInjector.injectRouter(instance, getRouter());
            SearchToolbarButtonView_MembersInjector.injectTabBarViewModel(instance, tabBarViewModelProvider.get());
            return instance;
        }

        /**
         * Shares the Markwon renderer and this activity component's ProductContext.
         */
        private VRichProductDescription injectVRichProductDescription(VRichProductDescription instance) {
            VRichProductDescription_MembersInjector.injectRouter(instance, getRouter());
            VRichProductDescription_MembersInjector.injectProductContext(instance, productContextProvider.get());
            VRichProductDescription_MembersInjector.injectTypefaces(instance, typefacesProvider.get());
            VRichProductDescription_MembersInjector.injectMarkwon(instance, provideMarkwonProvider.get());
            VRichProductDescription_MembersInjector.injectButtonLinker(instance, getButtonLinker());
            return instance;
        }

        /**
         * Shares BasketService, with a new Router.
         */
        private AccountToolbarButtonView injectAccountToolbarButtonView(AccountToolbarButtonView instance) {
            AccountToolbarButtonView_MembersInjector.injectVennConfig(instance, vennConfigProvider.get());
            AccountToolbarButtonView_MembersInjector.injectRouter(instance, getRouter());
            AccountToolbarButtonView_MembersInjector.injectBasketService(instance, basketServiceProvider.get());
            AccountToolbarButtonView_MembersInjector.injectBaseActivity(instance, ActivityModule_ProvideBaseActivityFactory.provideBaseActivity(activityModule));
            return instance;
        }

        /**
         * Shares ProductsService and image preferences.
         */
        private OutfitPickerView injectOutfitPickerView(OutfitPickerView instance) {
            OutfitPickerView_MembersInjector.injectBaseActivity(instance, ActivityModule_ProvideBaseActivityFactory.provideBaseActivity(activityModule));
            OutfitPickerView_MembersInjector.injectVennConfig(instance, vennConfigProvider.get());
            OutfitPickerView_MembersInjector.injectProductsService(instance, productsServiceProvider.get());
            OutfitPickerView_MembersInjector.injectImagePreferenceContext(instance, imagePreferenceContextProvider.get());
            return instance;
        }

        /**
         * Gets a new ModuleFactory, ButtonLinker, LocalFormat, Router and CurrencySelectedService
         * per card.
         */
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

        /**
         * A new RightToLeftUtil per view, plus shared Analytics and ProductsService.
         */
        private InstagramDottedImageView injectInstagramDottedImageView(InstagramDottedImageView instance) {
            InstagramDottedImageView_MembersInjector.injectVennConfig(instance, vennConfigProvider.get());
            InstagramDottedImageView_MembersInjector.injectRightToLeftUtil(instance, new RightToLeftUtil());
            InstagramDottedImageView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
            InstagramDottedImageView_MembersInjector.injectRouter(instance, getRouter());
            InstagramDottedImageView_MembersInjector.injectProductService(instance, productsServiceProvider.get());
            InstagramDottedImageView_MembersInjector.injectBaseActivity(instance, ActivityModule_ProvideBaseActivityFactory.provideBaseActivity(activityModule));
            return instance;
        }

        /**
         * A new RightToLeftUtil per holder, plus shared Analytics and ProductsService.
         */
        private InstagramFeedViewHolder injectInstagramFeedViewHolder(InstagramFeedViewHolder instance) {
            InstagramFeedViewHolder_MembersInjector.injectRouter(instance, getRouter());
            InstagramFeedViewHolder_MembersInjector.injectRightToLeftUtil(instance, new RightToLeftUtil());
            InstagramFeedViewHolder_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
            InstagramFeedViewHolder_MembersInjector.injectProductsService(instance, productsServiceProvider.get());
            InstagramFeedViewHolder_MembersInjector.injectBaseActivity(instance, ActivityModule_ProvideBaseActivityFactory.provideBaseActivity(activityModule));
            return instance;
        }

        /**
         * The ViewModelFactory is the shared one over the one-entry map; BrandsListItemDataMapper
         * is built with new per fragment.
         */
        private BrandsV2Fragment injectBrandsV2Fragment(BrandsV2Fragment instance) {
            BrandsV2Fragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
            BrandsV2Fragment_MembersInjector.injectRouter(instance, getRouter());
            BrandsV2Fragment_MembersInjector.injectTypefaces(instance, typefacesProvider.get());
            BrandsV2Fragment_MembersInjector.injectDataMapper(instance, new BrandsListItemDataMapper());
            return instance;
        }

  }

    /**
     * Static so it can be used before any component exists; it collects the single required
     * module.
     */
    public static final class Builder {

        /**
         * Stays null until applicationModule is called, which build checks for.
         */
        private ApplicationModule applicationModule;

        /**
         * Private so instances come only from DaggerApplicationComponent.builder().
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
            // checkNotNull throws NullPointerException right here on a null module, before it can
            // reach initialize.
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
            // checkBuilderRequirement throws IllegalStateException naming ApplicationModule when
            // applicationModule was never called.
            Preconditions.checkBuilderRequirement(this.applicationModule, ApplicationModule.class);
            // Each build call makes a separate component with its own DoubleCheck singletons, even
            // though the module object is reused.
            return new DaggerApplicationComponent(applicationModule);
        }
    }

    /**
     * Inner, not static, so each activity component it builds is tied to this application
     * component's providers.
     */
    private final class ActivityComponentBuilder implements ActivityComponent.Builder {

        /**
         * Null until activityModule is called; build checks for it.
         */
        private ActivityModule activityModule;

        @Override
        public ActivityComponentBuilder activityModule(ActivityModule module) {
            // A null module throws NullPointerException here rather than failing later in a
            // helper.
            activityModule = Preconditions.checkNotNull(module);
            return this;
        }

        @Override
        public ActivityComponent build() {
            // Throws IllegalStateException naming ActivityModule if no module was set.
            Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
            // Each build call gives a new ActivityComponentImpl with fresh ProductContext,
            // HomePageRouter, variation and quantity providers.
            return new ActivityComponentImpl(activityModule);
        }
    }

}
