/*
 * Declares the Dagger subcomponent that fills @Inject members of the app's activities, fragments
 * and custom views, and is created from the application graph through
 * ApplicationComponent.activityComponentBuilder(). A caller first gives the builder an
 * ActivityModule wrapping a BaseActivity, calls build(), and then passes an object to the inject
 * overload for its class. Dependencies come from ActivityModule plus every binding of the parent
 * ApplicationComponent graph. Bindings marked @ActivitySingleton are created once per built
 * component and shared by every object injected through that instance.
 */
package com.dorravex.android.di

import com.dorravex.android.ui.HomeFragment
import com.dorravex.android.ui.MainActivity
import com.dorravex.android.ui.SplashActivity
import com.dorravex.android.ui.account.AccountActivity
import com.dorravex.android.ui.account.AccountAddressFragment
import com.dorravex.android.ui.account.AccountCreditFragment
import com.dorravex.android.ui.account.AccountDetailsFragment
import com.dorravex.android.ui.account.AccountFragment
import com.dorravex.android.ui.account.AccountFragmentV2
import com.dorravex.android.ui.account.AddressView
import com.dorravex.android.ui.account.AuctionBidRowView
import com.dorravex.android.ui.account.AuctionBidsFragment
import com.dorravex.android.ui.account.AvailableCreditBar
import com.dorravex.android.ui.account.BillingShippingAddressView
import com.dorravex.android.ui.account.BusinessDetailsFragment
import com.dorravex.android.ui.account.OrderView
import com.dorravex.android.ui.account.OrdersFragment
import com.dorravex.android.ui.account.PhoneNumberView
import com.dorravex.android.ui.account.SettingsFragment
import com.dorravex.android.ui.basket.AuctionBidActivity
import com.dorravex.android.ui.basket.BasketFragment
import com.dorravex.android.ui.basket.BasketItemView
import com.dorravex.android.ui.basket.BasketItemViewV2
import com.dorravex.android.ui.basket.BasketRowView
import com.dorravex.android.ui.basket.CheckoutActivity
import com.dorravex.android.ui.basket.CheckoutActivityV2
import com.dorravex.android.ui.basket.CreditCheckoutReviewActivity
import com.dorravex.android.ui.basket.GooglePayActivity
import com.dorravex.android.ui.basket.GooglePayCheckoutActivity
import com.dorravex.android.ui.dorsator.DorsaTorFragment
import com.dorravex.android.ui.blog.BlogCategoriesView
import com.dorravex.android.ui.blog.BlogCategoryFragment
import com.dorravex.android.ui.blog.BlogFragment
import com.dorravex.android.ui.blog.BlogPostFragment
import com.dorravex.android.ui.blog.BlogWithCategoriesFragment
import com.dorravex.android.ui.blog.MostRecentBlogPostsView
import com.dorravex.android.ui.bookmarks.BookmarkVariantBottomSheetActivity
import com.dorravex.android.ui.bookmarks.BookmarkWithVariationView
import com.dorravex.android.ui.bookmarks.BookmarksFragment
import com.dorravex.android.ui.brands.BrandHeaderItemView
import com.dorravex.android.ui.brands.BrandLineItemView
import com.dorravex.android.ui.brands.BrandsFragment
import com.dorravex.android.ui.brands.BrandsTabsFragment
import com.dorravex.android.ui.brandsV2.ui.BrandsV2Fragment
import com.dorravex.android.ui.category.CategoryActivity
import com.dorravex.android.ui.category.CategoryFragment
import com.dorravex.android.ui.common.widget.AccountToolbarButtonView
import com.dorravex.android.ui.common.widget.BasketToolbarButtonView
import com.dorravex.android.ui.common.widget.BlogCellView
import com.dorravex.android.ui.common.widget.BookmarkToolbarButtonView
import com.dorravex.android.ui.common.widget.BookmarkView
import com.dorravex.android.ui.common.widget.CategoryCellView
import com.dorravex.android.ui.common.widget.ClickableRowView
import com.dorravex.android.ui.common.widget.ExpandableRowView
import com.dorravex.android.ui.common.widget.FormBoxLayout
import com.dorravex.android.ui.common.widget.OptionSelectedView
import com.dorravex.android.ui.common.widget.ProductCellTagView
import com.dorravex.android.ui.common.widget.ProductCellView
import com.dorravex.android.ui.common.widget.ProductShareButtonsView
import com.dorravex.android.ui.common.widget.ProfileSocialMediaRowView
import com.dorravex.android.ui.common.widget.QuantityPickerView
import com.dorravex.android.ui.common.widget.RowsColumnsButtonView
import com.dorravex.android.ui.common.widget.SearchToolbarButtonView
import com.dorravex.android.ui.common.widget.SideBarButtonView
import com.dorravex.android.ui.common.widget.VennButton
import com.dorravex.android.ui.discover.CategoriesFragment
import com.dorravex.android.ui.discover.CategoryGridCellView
import com.dorravex.android.ui.discover.CategoryRowView
import com.dorravex.android.ui.discover.DiscoverFragment
import com.dorravex.android.ui.discover.FilterActivity
import com.dorravex.android.ui.discover.ZalrizoProductsActivity
import com.dorravex.android.ui.discover.RecentlyViewedActivity
import com.dorravex.android.ui.discover.SeachBarView
import com.dorravex.android.ui.discover.SearchActivity
import com.dorravex.android.ui.discover.SplitDiscoverFragment
import com.dorravex.android.ui.discover.SubCategoryFragment
import com.dorravex.android.ui.discover.SubCategoryGrid
import com.dorravex.android.ui.instagrampost.InstagramDottedImageView
import com.dorravex.android.ui.instagrampost.InstagramFeedFragment
import com.dorravex.android.ui.instagrampost.InstagramFeedViewHolder
import com.dorravex.android.ui.instagrampost.InstagramPostActivity
import com.dorravex.android.ui.login.BusinessRegistrationFragment
import com.dorravex.android.ui.login.CustomerRegistrationFragment
import com.dorravex.android.ui.login.LocationPickerActivity
import com.dorravex.android.ui.login.LoginActivity
import com.dorravex.android.ui.login.LoginFragment
import com.dorravex.android.ui.login.WelcomeFragment
import com.dorravex.android.ui.module.widget.BlogPage
import com.dorravex.android.ui.module.widget.ColorOptionButton
import com.dorravex.android.ui.module.widget.ProductVariationButton
import com.dorravex.android.ui.module.widget.StyledButton
import com.dorravex.android.ui.module.widget.TagButton
import com.dorravex.android.ui.module.widget.VBookmarksRow
import com.dorravex.android.ui.module.widget.VCategoriesCarousel
import com.dorravex.android.ui.module.widget.VCategoryGrid
import com.dorravex.android.ui.module.widget.VCategoryRow
import com.dorravex.android.ui.module.widget.VColourPicker
import com.dorravex.android.ui.module.widget.VCountdown
import com.dorravex.android.ui.module.widget.VCustomImageGrid
import com.dorravex.android.ui.module.widget.VExpandingLinkList
import com.dorravex.android.ui.module.widget.VExpandingTextView
import com.dorravex.android.ui.module.widget.VFixedWidthButton
import com.dorravex.android.ui.module.widget.VFourSixty
import com.dorravex.android.ui.module.widget.VFullWidthBanner
import com.dorravex.android.ui.module.widget.VGallery
import com.dorravex.android.ui.module.widget.VGalleryImage
import com.dorravex.android.ui.module.widget.VHorizontalStackButton
import com.dorravex.android.ui.module.widget.VImageCarousel
import com.dorravex.android.ui.module.widget.VImageCarouselImageView
import com.dorravex.android.ui.module.widget.VImageCarouselPagerImageView
import com.dorravex.android.ui.module.widget.VImageWithPadding
import com.dorravex.android.ui.module.widget.VMultiBidPicker
import com.dorravex.android.ui.module.widget.VProductGrid
import com.dorravex.android.ui.module.widget.VProductInfoBar
import com.dorravex.android.ui.module.widget.VProductPhotoGrid
import com.dorravex.android.ui.module.widget.VProductPriceBar
import com.dorravex.android.ui.module.widget.VProductQuantityPicker
import com.dorravex.android.ui.module.widget.VProductRecommendations
import com.dorravex.android.ui.module.widget.VProductTags
import com.dorravex.android.ui.module.widget.VReviewCards
import com.dorravex.android.ui.module.widget.VRichProductDescription
import com.dorravex.android.ui.module.widget.VSingleVariationSelector
import com.dorravex.android.ui.module.widget.VSlidingButtonBar
import com.dorravex.android.ui.module.widget.VStackImage
import com.dorravex.android.ui.module.widget.VTextBox
import com.dorravex.android.ui.module.widget.VVideoPlayer
import com.dorravex.android.ui.product.GalleryActivity
import com.dorravex.android.ui.product.MultiBidVariationView
import com.dorravex.android.ui.product.OutfitPickerCardView
import com.dorravex.android.ui.product.OutfitPickerView
import com.dorravex.android.ui.product.ProductActivity
import com.dorravex.android.ui.product.QuickAddBottomSheetActivity
import com.dorravex.android.ui.product.QuickAddBottomSheetActivityV2
import com.dorravex.android.ui.product.RestockNotificationBottomSheetActivity
import com.dorravex.android.ui.webview.CheckoutWebViewFragment
import com.dorravex.android.ui.webview.WebViewFragment

import dagger.Subcomponent

@ActivitySingleton
@Subcomponent(
    modules = [
        ActivityModule::class
    ]
)
interface ActivityComponent {

    /**
     * Dagger generates the implementation and hands it out through
     * ApplicationComponent.activityComponentBuilder(), so each component built with it is a child
     * of the application graph and can use that graph's bindings.
     */
    @Subcomponent.Builder
    interface Builder {

        /**
         * ActivityModule has no no-argument constructor, so Dagger treats it as required. build()
         * throws IllegalStateException if this setter was never called, and calling it again
         * replaces the earlier module.
         */
        fun activityModule(module: ActivityModule): Builder

        fun build(): ActivityComponent

    }

    /**
     * Dagger chooses the injector from the declared parameter type. Passing a subclass of
     * HomeFragment here fills only the members that HomeFragment and its ancestors declare, so a
     * new injectable class needs its own overload with its exact type.
     */
    fun inject(fragment: HomeFragment)

    /**
     * Overloads are resolved at compile time, so the caller must hold the argument as its concrete
     * class. A reference typed only as a base class such as Fragment matches none of these methods
     * and does not compile.
     */
    fun inject(view: AccountFragment)
    fun inject(view: AccountDetailsFragment)
    fun inject(view: AddressView)
    fun inject(view: AccountAddressFragment)
    fun inject(view: SettingsFragment)
    /**
     * Variant classes such as BasketItemView and BasketItemViewV2 each get a separate overload,
     * because an object is injected only through the method whose parameter type matches what the
     * caller passes.
     */
    fun inject(view: BasketItemView)

    /**
     * Parameter names such as view, activity or fragment do not affect Dagger; only the parameter
     * type decides which injector runs.
     */
    fun inject(view: SeachBarView)
    fun inject(view: DiscoverFragment)
    fun inject(view: MainActivity)
    fun inject(activity: RestockNotificationBottomSheetActivity)
    fun inject(view: VProductQuantityPicker)

    fun inject(view: CategoryCellView)
    fun inject(view: SubCategoryGrid)
    fun inject(view: BrandLineItemView)
    fun inject(view: BrandHeaderItemView)
    fun inject(view: CategoryGridCellView)
    fun inject(activity: ZalrizoProductsActivity)
    fun inject(view: CategoryRowView)

    fun inject(view: VCategoriesCarousel)
    fun inject(view: VProductTags)
    fun inject(view: VTextBox)
    fun inject(view: VCategoryGrid)
    fun inject(view: VGallery)
    fun inject(view: VVideoPlayer)
    fun inject(view: VImageWithPadding)
    fun inject(view: VImageCarousel)
    fun inject(view: VImageCarouselPagerImageView)
    fun inject(view: VRichProductDescription)
    fun inject(view: VHorizontalStackButton)
    fun inject(view: VSlidingButtonBar)
    /**
     * Injecting the same object twice reassigns its fields with freshly resolved values. Unscoped
     * bindings then produce new instances, while scoped ones return the component's existing
     * instance.
     */
    fun inject(view: VProductGrid)
    fun inject(view: VBookmarksRow)
    fun inject(view: VFixedWidthButton)
    fun inject(view: VCountdown)
    fun inject(view: VProductPriceBar)
    fun inject(view: VProductInfoBar)
    fun inject(view: VReviewCards)
    fun inject(view: VColourPicker)
    fun inject(view: VStackImage)
    fun inject(view: VProductPhotoGrid)
    fun inject(view: VCategoryRow)
    fun inject(view: VProductRecommendations)
    fun inject(view: VCustomImageGrid)
    fun inject(view: OutfitPickerView)
    fun inject(view: VExpandingLinkList)
    fun inject(view: VExpandingTextView)
    fun inject(view: VFullWidthBanner)
    fun inject(view: OutfitPickerCardView)
    fun inject(view: VFourSixty)
    fun inject(view: VImageCarouselImageView)

    fun inject(fragment: DorsaTorFragment)
    fun inject(view: ProductCellView)
    fun inject(view: BasketRowView)
    fun inject(view: OptionSelectedView)
    fun inject(view: BookmarkView)
    fun inject(view: ExpandableRowView)
    fun inject(activity: FilterActivity)
    fun inject(fragment: BookmarksFragment)

    /**
     * Classes injected here that request BaseActivity receive the activity given to ActivityModule
     * when the component was built, which is not necessarily the object being injected.
     */
    fun inject(activity: GooglePayCheckoutActivity)
    fun inject(activity: BookmarkVariantBottomSheetActivity)

    fun inject(view: ProductVariationButton)
    fun inject(activityQuickAdd: QuickAddBottomSheetActivityV2)
    fun inject(activity: ProductActivity)
    fun inject(activity: CreditCheckoutReviewActivity)

    fun inject(activity: GooglePayActivity)

    fun inject(view: AccountToolbarButtonView)
    fun inject(view: BasketToolbarButtonView)
    fun inject(activity: SideBarButtonView)

    fun inject(fragment: OrdersFragment)
    fun inject(fragment: CustomerRegistrationFragment)
    fun inject(fragment: BusinessRegistrationFragment)
    fun inject(view: BillingShippingAddressView)
    fun inject(view: AuctionBidRowView)

    fun inject(fragment: SubCategoryFragment)
    fun inject(view: OrderView)
    fun inject(fragment: CategoryFragment)
    fun inject(view: MostRecentBlogPostsView)

    fun inject(fragment: SplitDiscoverFragment)
    fun inject(fragment: BrandsV2Fragment)
    fun inject(view: MultiBidVariationView)

    fun inject(fragment: BlogFragment)

    fun inject(fragment: BrandsTabsFragment)

    fun inject(view: BlogCellView)

    fun inject(view: ColorOptionButton)

    fun inject(view: InstagramDottedImageView)

    /**
     * Dagger cannot write private fields, so injected members of these classes must be
     * non-private; in Kotlin that means a non-private property whose backing field carries the
     * annotation.
     */
    fun inject(view: InstagramFeedFragment)

    fun inject(view: InstagramFeedViewHolder)

    fun inject(view: InstagramPostActivity)

    fun inject(view: VMultiBidPicker)

    fun inject(fragment: AccountCreditFragment)

    fun inject(fragment: AccountFragmentV2)

    fun inject(fragment: AuctionBidsFragment)

    fun inject(fragment: BlogCategoryFragment)

    fun inject(fragment: BlogPostFragment)

    fun inject(fragment: WebViewFragment)

    fun inject(view: BlogPage)

    fun inject(view: AvailableCreditBar)

    fun inject(view: BlogCategoriesView)

    fun inject(fragment: BlogWithCategoriesFragment)

    fun inject(view: ProductCellTagView)

    fun inject(view: AuctionBidActivity)

    fun inject(fragment: LoginFragment)

    fun inject(fragment: CheckoutWebViewFragment)

    /**
     * CheckoutActivity and CheckoutActivityV2 are separate targets, each injected only through its
     * own overload.
     */
    fun inject(view: CheckoutActivity)

    fun inject(view: SearchActivity)

    fun inject(view: BasketItemViewV2)

    fun inject(view: CheckoutActivityV2)

    fun inject(view: GalleryActivity)

    fun inject(view: PhoneNumberView)

    fun inject(view: SearchToolbarButtonView)

    fun inject(view: QuantityPickerView)

    fun inject(view: ProfileSocialMediaRowView)

    fun inject(view: ProductShareButtonsView)

    fun inject(view: AccountActivity)

    fun inject(view: BasketFragment)

    fun inject(activity: WelcomeFragment)

    fun inject(activity: LoginActivity)

    fun inject(activity: LocationPickerActivity)
    fun inject(view: BookmarkToolbarButtonView)

    fun inject(view: ClickableRowView)

    fun inject(view: FormBoxLayout)

    fun inject(activity: RecentlyViewedActivity)

    fun inject(view: TagButton)

    fun inject(view: VennButton)

    fun inject(activity: SplashActivity)

    fun inject(view: StyledButton)
    fun inject(activity: QuickAddBottomSheetActivity)
    fun inject(activity: CategoryActivity)

    fun inject(view: BusinessDetailsFragment)
    fun inject(view: BookmarkWithVariationView)
    fun inject(fragment: BrandsFragment)
    fun inject(view: RowsColumnsButtonView)
    fun inject(fragment: CategoriesFragment)
    fun inject(view: VGalleryImage)
    /**
     * The order of these declarations has no effect on the generated component; a new injectable
     * type is supported by adding one more overload.
     */
    fun inject(view: VSingleVariationSelector)
}
