package com.dorravex.android.di;
import com.dorravex.android.application.LocaleUtil;
import com.dorravex.android.application.VennConfig;
import com.dorravex.android.data.ShopifySharedPreferences;
import com.dorravex.android.data.VennSharedPreferences;
import com.dorravex.android.model.config.Typefaces;
import com.dorravex.android.shopify.ShopifyAddressService;
import com.dorravex.android.ui.ImagePreferenceContext;
import com.dorravex.android.ui.TabBarViewModel;
import com.dorravex.android.ui.account.AccountCreditFragment;
import com.dorravex.android.ui.account.AccountCreditFragment_MembersInjector;
import com.dorravex.android.ui.account.AccountFragment;
import com.dorravex.android.ui.account.AccountFragment_MembersInjector;
import com.dorravex.android.ui.account.AuctionBidService;
import com.dorravex.android.ui.account.AuctionBidsFragment;
import com.dorravex.android.ui.account.AuctionBidsFragment_MembersInjector;
import com.dorravex.android.ui.account.SettingsFragment;
import com.dorravex.android.ui.account.SettingsFragment_MembersInjector;
import com.dorravex.android.ui.basket.BasketRepository;
import com.dorravex.android.ui.basket.BasketRowView;
import com.dorravex.android.ui.basket.BasketRowView_MembersInjector;
import com.dorravex.android.ui.basket.BasketService;
import com.dorravex.android.ui.dorsator.DorsaTorFragment;
import com.dorravex.android.ui.dorsator.DorsaTorFragment_MembersInjector;
import com.dorravex.android.ui.blog.BlogCategoriesView;
import com.dorravex.android.ui.blog.BlogCategoriesView_MembersInjector;
import com.dorravex.android.ui.blog.BlogService;
import com.dorravex.android.ui.blog.MostRecentBlogPostsView;
import com.dorravex.android.ui.blog.MostRecentBlogPostsView_MembersInjector;
import com.dorravex.android.ui.brands.BrandHeaderItemView;
import com.dorravex.android.ui.brands.BrandHeaderItemView_MembersInjector;
import com.dorravex.android.ui.brands.BrandLineItemView;
import com.dorravex.android.ui.brands.BrandLineItemView_MembersInjector;
import com.dorravex.android.ui.common.widget.ClickableRowView;
import com.dorravex.android.ui.common.widget.ClickableRowView_MembersInjector;
import com.dorravex.android.ui.common.widget.ExpandableRowView;
import com.dorravex.android.ui.common.widget.ExpandableRowView_MembersInjector;
import com.dorravex.android.ui.common.widget.ProductCellTagView;
import com.dorravex.android.ui.common.widget.ProductCellTagView_MembersInjector;
import com.dorravex.android.ui.common.widget.ProfileSocialMediaRowView;
import com.dorravex.android.ui.common.widget.ProfileSocialMediaRowView_MembersInjector;
import com.dorravex.android.ui.common.widget.VennButton;
import com.dorravex.android.ui.common.widget.VennButton_MembersInjector;
import com.dorravex.android.ui.data.CategoriesService;
import com.dorravex.android.ui.data.ProductsService;
import com.dorravex.android.ui.discover.SubCategoryGrid;
import com.dorravex.android.ui.discover.SubCategoryGrid_MembersInjector;
import com.dorravex.android.ui.login.BusinessRegistrationFragment;
import com.dorravex.android.ui.login.BusinessRegistrationFragment_MembersInjector;
import com.dorravex.android.ui.login.CustomerRegistrationService;
import com.dorravex.android.ui.module.widget.ColorOptionButton;
import com.dorravex.android.ui.module.widget.ColorOptionButton_MembersInjector;
import com.dorravex.android.ui.module.widget.VExpandingLinkList;
import com.dorravex.android.ui.module.widget.VExpandingLinkList_MembersInjector;
import com.dorravex.android.ui.module.widget.VExpandingTextView;
import com.dorravex.android.ui.module.widget.VExpandingTextView_MembersInjector;
import com.dorravex.android.ui.module.widget.VFullWidthBanner;
import com.dorravex.android.ui.module.widget.VFullWidthBanner_MembersInjector;
import com.dorravex.android.ui.module.widget.VGallery;
import com.dorravex.android.ui.module.widget.VGalleryImage;
import com.dorravex.android.ui.module.widget.VGalleryImage_MembersInjector;
import com.dorravex.android.ui.module.widget.VGallery_MembersInjector;
import com.dorravex.android.ui.module.widget.VStackImage;
import com.dorravex.android.ui.module.widget.VStackImage_MembersInjector;
import com.dorravex.android.ui.module.widget.VTextBox;
import com.dorravex.android.ui.module.widget.VTextBox_MembersInjector;
import com.dorravex.android.ui.module.widget.VVideoPlayer;
import com.dorravex.android.ui.module.widget.VVideoPlayer_MembersInjector;
import com.dorravex.android.ui.product.ProductContext;
import com.dorravex.android.ui.product.ProductGalleryPositionTracker;
import com.dorravex.android.ui.product.ProductVariationContext;
import com.dorravex.android.ui.webview.CheckoutWebViewFragment;
import com.dorravex.android.ui.webview.CheckoutWebViewFragment_MembersInjector;
import com.dorravex.android.ui.webview.WebViewFragment;
import com.dorravex.android.ui.webview.WebViewFragment_MembersInjector;

import io.noties.markwon.Markwon;

import javax.inject.Provider;

/**
 * Root object graph. It holds the application-wide providers that every activity-level graph below
 * reads through its enclosing instance.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
    /**
     * These provider fields are not final and are read through get() only when an injection runs.
     * Each must already be assigned by then, because get() on an unassigned field fails with a
     * NullPointerException.
     */
    private Provider< AuctionBidService > auctionBidServiceProvider;

    private Provider< BasketRepository > basketRepositoryProvider;

    private Provider< BasketService > basketServiceProvider;

    private Provider< BlogService > blogServiceProvider;

    private Provider< CategoriesService > categoriesServiceProvider;

    private Provider< CustomerRegistrationService > customerRegistrationServiceProvider;

    private Provider< ImagePreferenceContext > imagePreferenceContextProvider;

    private Provider< LocaleUtil > localeUtilProvider;

    /**
     * The gallery position tracker is held here at application level, not in the activity graph.
     * VGallery instances in different activities therefore draw from the same provider.
     */
    private Provider< ProductGalleryPositionTracker > productGalleryPositionTrackerProvider;

    private Provider< ProductsService > productsServiceProvider;

    /**
     * Only VExpandingTextView reads this provider.
     */
    private Provider< Markwon > provideMarkwonProvider;

    private Provider< ShopifyAddressService > shopifyAddressServiceProvider;

    private Provider< ShopifySharedPreferences > shopifySharedPreferencesProvider;

    private Provider< TabBarViewModel > tabBarViewModelProvider;

    private Provider< Typefaces > typefacesProvider;

    private Provider< VennConfig > vennConfigProvider;

    private Provider< VennSharedPreferences > vennSharedPreferencesProvider;

    /**
     * Non-static inner class, so every instance keeps a reference to its enclosing component and
     * reads the application-level providers from it. There is no separate copy per activity. Each
     * inject method fills the members of an object that already exists, with one call per
     * dependency, and returns that same object. Anything the target reads in its constructor is
     * therefore still unset when the constructor runs.
     */
    private final class ActivityComponentImpl implements ActivityComponent {
      /**
       * Owned by each activity graph, unlike the application-level providers. VTextBox,
       * VExpandingTextView, VExpandingLinkList, VGallery and VGalleryImage all draw their
       * ProductContext from this one provider.
       */
      private Provider< ProductContext > productContextProvider;

      /**
       * Only VGallery reads this provider.
       */
      private Provider< ProductVariationContext > productVariationContextProvider;

      /**
       * Final, so every BaseActivity this graph hands out comes from the single module it was
       * given.
       */
      private final ActivityModule activityModule;

      /**
       * Dependencies are fetched at injection time, not lazily. Each get() and getter call runs
       * once per injected fragment, so the fragment holds whatever the providers returned at that
       * moment.
       */
      private DorsaTorFragment injectDorsaTorFragment(DorsaTorFragment instance) {
        // The base activity is resolved from activityModule on every call rather than cached in a
        // field.
        DorsaTorFragment_MembersInjector.injectBaseActivity(instance, ActivityModule_ProvideBaseActivityFactory.provideBaseActivity(activityModule));
        DorsaTorFragment_MembersInjector.injectRouter(instance, getRouter());
        DorsaTorFragment_MembersInjector.injectVennConfig(instance, vennConfigProvider.get());
        DorsaTorFragment_MembersInjector.injectTypefaces(instance, typefacesProvider.get());
        DorsaTorFragment_MembersInjector.injectBasketService(instance, basketServiceProvider.get());
        DorsaTorFragment_MembersInjector.injectBookmarksService(instance, getBookmarksService());

        return instance;
      }

      /**
       * Only the base activity is set. This fragment receives no router or config from this graph.
       */
      private CheckoutWebViewFragment injectCheckoutWebViewFragment(CheckoutWebViewFragment instance) {
        CheckoutWebViewFragment_MembersInjector.injectBaseActivity(instance, ActivityModule_ProvideBaseActivityFactory.provideBaseActivity(activityModule));

        return instance;
      }

      private AccountCreditFragment injectAccountCreditFragment(AccountCreditFragment instance) {
        AccountCreditFragment_MembersInjector.injectVennConfig(instance, vennConfigProvider.get());
        AccountCreditFragment_MembersInjector.injectButtonLinker(instance, getButtonLinker());

        return instance;
      }

      /**
       * Receives two routers as separate members, one from getRouter() and one from
       * getLoginRouter().
       */
      private BusinessRegistrationFragment injectBusinessRegistrationFragment(BusinessRegistrationFragment instance) {
        BusinessRegistrationFragment_MembersInjector.injectVennConfig(instance, vennConfigProvider.get());
        BusinessRegistrationFragment_MembersInjector.injectRouter(instance, getRouter());
        BusinessRegistrationFragment_MembersInjector.injectLoginRouter(instance, getLoginRouter());
        BusinessRegistrationFragment_MembersInjector.injectCustomerRegistrationService(instance, customerRegistrationServiceProvider.get());

        return instance;
      }

      /**
       * Combines application-level preferences and locale with activity-level getters for the
       * router, button linker and currency selection.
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
       * The widest injection in this graph, with ten members. It receives two routers as separate
       * members, from getMainActivityRouter() and getRouter(). It also takes both the Venn and the
       * Shopify shared preferences.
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
       * Takes only the auction bid service. VTextBox draws from the same application-level
       * provider.
       */
      private AuctionBidsFragment injectAuctionBidsFragment(AuctionBidsFragment instance) {
        AuctionBidsFragment_MembersInjector.injectAuctionBidService(instance, auctionBidServiceProvider.get());

        return instance;
      }

      /**
       * Both getAppConstants() and getConstants() are injected, as separate members.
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
       * VennButton, ColorOptionButton, BrandHeaderItemView and ProductCellTagView receive only
       * config and typefaces from this graph, with no router or activity.
       */
      private VennButton injectVennButton(VennButton instance) {
        VennButton_MembersInjector.injectVennConfig(instance, vennConfigProvider.get());
        VennButton_MembersInjector.injectTypefaces(instance, typefacesProvider.get());

        return instance;
      }

      private ColorOptionButton injectColorOptionButton(ColorOptionButton instance) {
        ColorOptionButton_MembersInjector.injectTypefaces(instance, typefacesProvider.get());

        return instance;
      }

      private BrandLineItemView injectBrandLineItemView(BrandLineItemView instance) {
        BrandLineItemView_MembersInjector.injectRouter(instance, getRouter());
        BrandLineItemView_MembersInjector.injectVennConfig(instance, vennConfigProvider.get());
        BrandLineItemView_MembersInjector.injectTypefaces(instance, typefacesProvider.get());

        return instance;
      }

      private BrandHeaderItemView injectBrandHeaderItemView(BrandHeaderItemView instance) {
        BrandHeaderItemView_MembersInjector.injectVennConfig(instance, vennConfigProvider.get());
        BrandHeaderItemView_MembersInjector.injectTypefaces(instance, typefacesProvider.get());

        return instance;
      }

      private ClickableRowView injectClickableRowView(ClickableRowView instance) {
        ClickableRowView_MembersInjector.injectVennConfig(instance, vennConfigProvider.get());

        return instance;
      }

      private ExpandableRowView injectExpandableRowView(ExpandableRowView instance) {
        ExpandableRowView_MembersInjector.injectVennConfig(instance, vennConfigProvider.get());

        return instance;
      }

      private SubCategoryGrid injectSubCategoryGrid(SubCategoryGrid instance) {
        SubCategoryGrid_MembersInjector.injectRouter(instance, getRouter());

        return instance;
      }

      /**
       * The activity is set through injectActivity rather than injectBaseActivity, though it comes
       * from the same module call as in the other views.
       */
      private BasketRowView injectBasketRowView(BasketRowView instance) {
        BasketRowView_MembersInjector.injectProductsService(instance, productsServiceProvider.get());
        BasketRowView_MembersInjector.injectBasketRepository(instance, basketRepositoryProvider.get());
        BasketRowView_MembersInjector.injectActivity(instance, ActivityModule_ProvideBaseActivityFactory.provideBaseActivity(activityModule));

        return instance;
      }

      /**
       * Reads from both levels at once: config, typefaces and the bid service come from the
       * application graph, while the product context and base activity come from this activity
       * graph.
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

      private VFullWidthBanner injectVFullWidthBanner(VFullWidthBanner instance) {
        VFullWidthBanner_MembersInjector.injectButtonLinker(instance, getButtonLinker());
        VFullWidthBanner_MembersInjector.injectTypefaces(instance, typefacesProvider.get());

        return instance;
      }

      /**
       * The product context comes from the per-activity provider, and the Markwon instance from
       * the application-level one.
       */
      private VExpandingTextView injectVExpandingTextView(VExpandingTextView instance) {
        VExpandingTextView_MembersInjector.injectRouter(instance, getRouter());
        VExpandingTextView_MembersInjector.injectProductContext(instance, productContextProvider.get());
        VExpandingTextView_MembersInjector.injectTypefaces(instance, typefacesProvider.get());
        VExpandingTextView_MembersInjector.injectMarkwon(instance, provideMarkwonProvider.get());
        VExpandingTextView_MembersInjector.injectButtonLinker(instance, getButtonLinker());

        return instance;
      }

      private VExpandingLinkList injectVExpandingLinkList(VExpandingLinkList instance) {
        VExpandingLinkList_MembersInjector.injectRouter(instance, getRouter());
        VExpandingLinkList_MembersInjector.injectProductContext(instance, productContextProvider.get());
        VExpandingLinkList_MembersInjector.injectTypefaces(instance, typefacesProvider.get());
        VExpandingLinkList_MembersInjector.injectButtonLinker(instance, getButtonLinker());

        return instance;
      }

      /**
       * Shares its dependency set with BlogCategoriesView: config, router, base activity and the
       * application-level blog service.
       */
      private MostRecentBlogPostsView injectMostRecentBlogPostsView(MostRecentBlogPostsView instance) {
        MostRecentBlogPostsView_MembersInjector.injectVennConfig(instance, vennConfigProvider.get());
        MostRecentBlogPostsView_MembersInjector.injectRouter(instance, getRouter());
        MostRecentBlogPostsView_MembersInjector.injectBaseActivity(instance, ActivityModule_ProvideBaseActivityFactory.provideBaseActivity(activityModule));
        MostRecentBlogPostsView_MembersInjector.injectBlogService(instance, blogServiceProvider.get());

        return instance;
      }

      private ProfileSocialMediaRowView injectProfileSocialMediaRowView(ProfileSocialMediaRowView instance) {
        ProfileSocialMediaRowView_MembersInjector.injectVennConfig(instance, vennConfigProvider.get());
        ProfileSocialMediaRowView_MembersInjector.injectButtonLinker(instance, getButtonLinker());

        return instance;
      }

      private BlogCategoriesView injectBlogCategoriesView(BlogCategoriesView instance) {
        BlogCategoriesView_MembersInjector.injectVennConfig(instance, vennConfigProvider.get());
        BlogCategoriesView_MembersInjector.injectRouter(instance, getRouter());
        BlogCategoriesView_MembersInjector.injectBaseActivity(instance, ActivityModule_ProvideBaseActivityFactory.provideBaseActivity(activityModule));
        BlogCategoriesView_MembersInjector.injectBlogService(instance, blogServiceProvider.get());

        return instance;
      }

      /**
       * Mixes scopes: the product and variation contexts come from this activity graph, while the
       * position tracker and image preference context come from the application graph.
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
       * Shares the per-activity product context provider with VGallery, but takes no variation
       * context or position tracker.
       */
      private VGalleryImage injectVGalleryImage(VGalleryImage instance) {
        VGalleryImage_MembersInjector.injectBaseActivity(instance, ActivityModule_ProvideBaseActivityFactory.provideBaseActivity(activityModule));
        VGalleryImage_MembersInjector.injectRouter(instance, getRouter());
        VGalleryImage_MembersInjector.injectProductContext(instance, productContextProvider.get());

        return instance;
      }

      private VStackImage injectVStackImage(VStackImage instance) {
        VStackImage_MembersInjector.injectButtonLinker(instance, getButtonLinker());

        return instance;
      }

      private VVideoPlayer injectVVideoPlayer(VVideoPlayer instance) {
        VVideoPlayer_MembersInjector.injectButtonLinker(instance, getButtonLinker());
        VVideoPlayer_MembersInjector.injectBaseActivity(instance, ActivityModule_ProvideBaseActivityFactory.provideBaseActivity(activityModule));

        return instance;
      }

      private ProductCellTagView injectProductCellTagView(ProductCellTagView instance) {
        ProductCellTagView_MembersInjector.injectTypefaces(instance, typefacesProvider.get());

        return instance;
      }
    }
}
