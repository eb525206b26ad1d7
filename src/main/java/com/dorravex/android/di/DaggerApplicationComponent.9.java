package com.dorravex.android.di;
import com.dorravex.android.application.Analytics;
import com.dorravex.android.application.LocaleUtil;
import com.dorravex.android.application.VennConfig;
import com.dorravex.android.data.BookmarkRepository;
import com.dorravex.android.data.VennSharedPreferences;
import com.dorravex.android.model.config.Typefaces;
import com.dorravex.android.ui.ImagePreferenceContext;
import com.dorravex.android.ui.TabBarViewModel;
import com.dorravex.android.ui.account.AuctionBidRowView;
import com.dorravex.android.ui.account.AuctionBidRowView_MembersInjector;
import com.dorravex.android.ui.account.AvailableCreditBar;
import com.dorravex.android.ui.account.AvailableCreditBar_MembersInjector;
import com.dorravex.android.ui.basket.BasketFragment;
import com.dorravex.android.ui.basket.BasketFragment_MembersInjector;
import com.dorravex.android.ui.basket.BasketRepository;
import com.dorravex.android.ui.basket.BasketService;
import com.dorravex.android.ui.basket.GooglePayActivity;
import com.dorravex.android.ui.basket.GooglePayActivity_MembersInjector;
import com.dorravex.android.ui.basket.GooglePayFlowDataService;
import com.dorravex.android.ui.common.RightToLeftUtil;
import com.dorravex.android.ui.common.widget.BlogCellView;
import com.dorravex.android.ui.common.widget.BlogCellView_MembersInjector;
import com.dorravex.android.ui.common.widget.BookmarkView;
import com.dorravex.android.ui.common.widget.BookmarkView_MembersInjector;
import com.dorravex.android.ui.common.widget.CategoryCellView;
import com.dorravex.android.ui.common.widget.CategoryCellView_MembersInjector;
import com.dorravex.android.ui.common.widget.FormBoxLayout;
import com.dorravex.android.ui.common.widget.FormBoxLayout_MembersInjector;
import com.dorravex.android.ui.common.widget.OptionSelectedView;
import com.dorravex.android.ui.common.widget.OptionSelectedView_MembersInjector;
import com.dorravex.android.ui.common.widget.QuantityPickerView;
import com.dorravex.android.ui.common.widget.QuantityPickerView_MembersInjector;
import com.dorravex.android.ui.data.CategoriesService;
import com.dorravex.android.ui.data.ProductRecommendationsService;
import com.dorravex.android.ui.data.ProductsService;
import com.dorravex.android.ui.data.ShoppableInstagramPostsService;
import com.dorravex.android.ui.instagrampost.InstagramPostActivity;
import com.dorravex.android.ui.instagrampost.InstagramPostActivity_MembersInjector;
import com.dorravex.android.ui.module.widget.VBookmarksRow;
import com.dorravex.android.ui.module.widget.VBookmarksRow_MembersInjector;
import com.dorravex.android.ui.module.widget.VCategoryRow;
import com.dorravex.android.ui.module.widget.VCategoryRow_MembersInjector;
import com.dorravex.android.ui.module.widget.VColourPicker;
import com.dorravex.android.ui.module.widget.VColourPicker_MembersInjector;
import com.dorravex.android.ui.module.widget.VFourSixty;
import com.dorravex.android.ui.module.widget.VFourSixty_MembersInjector;
import com.dorravex.android.ui.module.widget.VProductInfoBar;
import com.dorravex.android.ui.module.widget.VProductInfoBar_MembersInjector;
import com.dorravex.android.ui.module.widget.VProductQuantityPicker;
import com.dorravex.android.ui.module.widget.VProductQuantityPicker_MembersInjector;
import com.dorravex.android.ui.module.widget.VProductRecommendations;
import com.dorravex.android.ui.module.widget.VProductRecommendations_MembersInjector;
import com.dorravex.android.ui.module.widget.VReviewCards;
import com.dorravex.android.ui.module.widget.VReviewCards_MembersInjector;
import com.dorravex.android.ui.module.widget.VSingleVariationSelector;
import com.dorravex.android.ui.module.widget.VSingleVariationSelector_MembersInjector;
import com.dorravex.android.ui.product.MultiBidContext;
import com.dorravex.android.ui.product.MultiBidVariationView;
import com.dorravex.android.ui.product.MultiBidVariationView_MembersInjector;
import com.dorravex.android.ui.product.ProductContext;
import com.dorravex.android.ui.product.ProductVariationContext;
import com.dorravex.android.ui.product.QuantitySelectorContext;

import javax.inject.Provider;

/**
 * Holds the application-wide providers. The inner ActivityComponentImpl reads them through its
 * enclosing instance, so every activity component made from one DaggerApplicationComponent uses
 * the same provider objects. Whether get() hands back a shared object or a new one is up to each
 * provider, not this class.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  private Provider<VennSharedPreferences> vennSharedPreferencesProvider;

  private Provider<GooglePayFlowDataService> googlePayFlowDataServiceProvider;

  private Provider<CategoriesService> categoriesServiceProvider;

  private Provider<BookmarkRepository> bookmarkRepositoryProvider;

  private Provider<BasketRepository> basketRepositoryProvider;

  private Provider<ImagePreferenceContext> imagePreferenceContextProvider;

  private Provider<ShoppableInstagramPostsService> shoppableInstagramPostsServiceProvider;

  private Provider<ProductRecommendationsService> productRecommendationsServiceProvider;

  private Provider<BasketService> basketServiceProvider;

  private Provider<VennConfig> vennConfigProvider;

  private Provider<Typefaces> typefacesProvider;

  private Provider<Analytics> analyticsProvider;

  private Provider<ProductsService> productsServiceProvider;

  private Provider<LocaleUtil> localeUtilProvider;

  private Provider<MultiBidContext> multiBidContextProvider;

  private Provider<TabBarViewModel> tabBarViewModelProvider;

  /**
   * Per-activity component. Its three context providers are fields of this instance, so views
   * injected through one ActivityComponentImpl are served by the same provider objects. Views
   * injected through a second instance are served by different ones. Because it is a non-static
   * inner class, it can only be created from an existing application component.
   */
  private final class ActivityComponentImpl implements ActivityComponent {
    private Provider<ProductContext> productContextProvider;

    private Provider<ProductVariationContext> productVariationContextProvider;

    private Provider<QuantitySelectorContext> quantitySelectorContextProvider;

    /**
     * Final, and passed to the module factory in every inject method to get the base activity. The
     * result is not cached here, so each injected object receives whatever the module returns at
     * the time of that call.
     */
    private final ActivityModule activityModule;

    /**
     * Every inject method works the same way. It sets members on an object that was already
     * constructed and returns that same object, so a caller can inject and use it in one
     * expression. Providers are asked in the order the calls appear, once per call. Injecting the
     * same view twice asks them again and sets the members again.
     */
    private VSingleVariationSelector injectVSingleVariationSelector(
        VSingleVariationSelector instance) {
      // The base activity comes first here and in most methods. Only the module factory supplies
      // it, never an outer provider, so it always belongs to the activity this component was built
      // for.
      VSingleVariationSelector_MembersInjector.injectBaseActivity(
          instance, ActivityModule_ProvideBaseActivityFactory.provideBaseActivity(activityModule));
      // Only the variation context is given here. This view never receives the product context
      // that VColourPicker and VProductInfoBar get.
      VSingleVariationSelector_MembersInjector.injectProductVariationContext(
          instance, productVariationContextProvider.get());
      VSingleVariationSelector_MembersInjector.injectProductsService(
          instance, productsServiceProvider.get());
      return instance;
    }

    private VColourPicker injectVColourPicker(VColourPicker instance) {
      VColourPicker_MembersInjector.injectBaseActivity(
          instance, ActivityModule_ProvideBaseActivityFactory.provideBaseActivity(activityModule));
      // productContextProvider is a field of this activity component. Views injected in the same
      // activity therefore share this provider, not one held by the application component.
      VColourPicker_MembersInjector.injectProductContext(instance, productContextProvider.get());
      VColourPicker_MembersInjector.injectProductVariationContext(
          instance, productVariationContextProvider.get());
      VColourPicker_MembersInjector.injectProductsService(instance, productsServiceProvider.get());
      return instance;
    }

    private CategoryCellView injectCategoryCellView(CategoryCellView instance) {
      // The router is obtained through a method call on each injection rather than from a provider
      // field.
      CategoryCellView_MembersInjector.injectRouter(instance, getRouter());
      CategoryCellView_MembersInjector.injectTypefaces(instance, typefacesProvider.get());
      CategoryCellView_MembersInjector.injectVennConfig(instance, vennConfigProvider.get());
      return instance;
    }

    private AvailableCreditBar injectAvailableCreditBar(AvailableCreditBar instance) {
      AvailableCreditBar_MembersInjector.injectVennConfig(instance, vennConfigProvider.get());
      // The local format is fetched through getLocalFormat() on each injection, like the router.
      // It is not read from a stored provider.
      AvailableCreditBar_MembersInjector.injectLocalFormat(instance, getLocalFormat());
      AvailableCreditBar_MembersInjector.injectVennSharedPreferences(
          instance, vennSharedPreferencesProvider.get());
      return instance;
    }

    private AuctionBidRowView injectAuctionBidRowView(AuctionBidRowView instance) {
      AuctionBidRowView_MembersInjector.injectVennConfig(instance, vennConfigProvider.get());
      AuctionBidRowView_MembersInjector.injectBaseActivity(
          instance, ActivityModule_ProvideBaseActivityFactory.provideBaseActivity(activityModule));
      AuctionBidRowView_MembersInjector.injectVennEndpoint(instance, getVennEndpoint());
      AuctionBidRowView_MembersInjector.injectRouter(instance, getRouter());
      AuctionBidRowView_MembersInjector.injectLocalFormat(instance, getLocalFormat());
      return instance;
    }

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

    private VReviewCards injectVReviewCards(VReviewCards instance) {
      VReviewCards_MembersInjector.injectVennConfig(instance, vennConfigProvider.get());
      VReviewCards_MembersInjector.injectVennEndpoint(instance, getVennEndpoint());
      VReviewCards_MembersInjector.injectProductContext(instance, productContextProvider.get());
      VReviewCards_MembersInjector.injectTypefaces(instance, typefacesProvider.get());
      VReviewCards_MembersInjector.injectBaseActivity(
          instance, ActivityModule_ProvideBaseActivityFactory.provideBaseActivity(activityModule));
      return instance;
    }

    private VFourSixty injectVFourSixty(VFourSixty instance) {
      VFourSixty_MembersInjector.injectBaseActivity(
          instance, ActivityModule_ProvideBaseActivityFactory.provideBaseActivity(activityModule));
      VFourSixty_MembersInjector.injectShoppableInstagramPostsService(
          instance, shoppableInstagramPostsServiceProvider.get());
      VFourSixty_MembersInjector.injectRouter(instance, getRouter());
      return instance;
    }

    private VProductRecommendations injectVProductRecommendations(
        VProductRecommendations instance) {
      VProductRecommendations_MembersInjector.injectVennConfig(instance, vennConfigProvider.get());
      VProductRecommendations_MembersInjector.injectBaseActivity(
          instance, ActivityModule_ProvideBaseActivityFactory.provideBaseActivity(activityModule));
      // The recently viewed service comes from a method call. The recommendations service beside
      // it comes from an application-wide provider field.
      VProductRecommendations_MembersInjector.injectRecentlyViewedService(
          instance, getRecentlyViewedService());
      VProductRecommendations_MembersInjector.injectProductRecommendationsService(
          instance, productRecommendationsServiceProvider.get());
      VProductRecommendations_MembersInjector.injectTypefaces(instance, typefacesProvider.get());
      VProductRecommendations_MembersInjector.injectProductContext(
          instance, productContextProvider.get());
      return instance;
    }

    private VProductInfoBar injectVProductInfoBar(VProductInfoBar instance) {
      VProductInfoBar_MembersInjector.injectBaseActivity(
          instance, ActivityModule_ProvideBaseActivityFactory.provideBaseActivity(activityModule));
      VProductInfoBar_MembersInjector.injectVennConfig(instance, vennConfigProvider.get());
      VProductInfoBar_MembersInjector.injectTypefaces(instance, typefacesProvider.get());
      VProductInfoBar_MembersInjector.injectProductContext(instance, productContextProvider.get());
      VProductInfoBar_MembersInjector.injectProductVariationContext(
          instance, productVariationContextProvider.get());
      VProductInfoBar_MembersInjector.injectLocalFormat(instance, getLocalFormat());
      // The price colour utils, the currency service and the customer approval service are each
      // obtained by a separate method call per injection. VProductQuantityPicker and
      // MultiBidVariationView fetch them the same way.
      VProductInfoBar_MembersInjector.injectPriceColorUtils(instance, getPriceColorUtils());
      VProductInfoBar_MembersInjector.injectCurrencySelectedService(
          instance, getCurrencySelectedService());
      VProductInfoBar_MembersInjector.injectProductsService(
          instance, productsServiceProvider.get());
      VProductInfoBar_MembersInjector.injectCustomerApprovalService(
          instance, getCustomerApprovalService());
      return instance;
    }

    private MultiBidVariationView injectMultiBidVariationView(MultiBidVariationView instance) {
      MultiBidVariationView_MembersInjector.injectVennConfig(instance, vennConfigProvider.get());
      MultiBidVariationView_MembersInjector.injectCurrencySelectedService(
          instance, getCurrencySelectedService());
      MultiBidVariationView_MembersInjector.injectLocaleUtil(instance, localeUtilProvider.get());
      // multiBidContextProvider belongs to the application component, not this activity component.
      // Bid views in different activities therefore read the same provider.
      MultiBidVariationView_MembersInjector.injectMultiBidContext(
          instance, multiBidContextProvider.get());
      MultiBidVariationView_MembersInjector.injectLocalFormat(instance, getLocalFormat());
      MultiBidVariationView_MembersInjector.injectCustomerApprovalService(
          instance, getCustomerApprovalService());
      MultiBidVariationView_MembersInjector.injectTypefaces(instance, typefacesProvider.get());
      // The image preference context is also an application-wide provider.
      MultiBidVariationView_MembersInjector.injectImagePreferenceContext(
          instance, imagePreferenceContextProvider.get());
      return instance;
    }

    private VBookmarksRow injectVBookmarksRow(VBookmarksRow instance) {
      VBookmarksRow_MembersInjector.injectVennConfig(instance, vennConfigProvider.get());
      VBookmarksRow_MembersInjector.injectBookmarksService(instance, getBookmarksService());
      VBookmarksRow_MembersInjector.injectBaseActivity(
          instance, ActivityModule_ProvideBaseActivityFactory.provideBaseActivity(activityModule));
      VBookmarksRow_MembersInjector.injectTypefaces(instance, typefacesProvider.get());
      VBookmarksRow_MembersInjector.injectRouter(instance, getRouter());
      return instance;
    }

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
      // quantitySelectorContextProvider is one of the three activity-level providers. Pickers in
      // the same activity share it.
      VProductQuantityPicker_MembersInjector.injectQuantitySelectorContext(
          instance, quantitySelectorContextProvider.get());
      return instance;
    }

    private BookmarkView injectBookmarkView(BookmarkView instance) {
      BookmarkView_MembersInjector.injectBaseActivity(
          instance, ActivityModule_ProvideBaseActivityFactory.provideBaseActivity(activityModule));
      // The repository provider is application-wide, so bookmark views in every activity read the
      // same provider.
      BookmarkView_MembersInjector.injectBookmarkRepository(
          instance, bookmarkRepositoryProvider.get());
      BookmarkView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
      return instance;
    }

    private BlogCellView injectBlogCellView(BlogCellView instance) {
      BlogCellView_MembersInjector.injectVennConfig(instance, vennConfigProvider.get());
      BlogCellView_MembersInjector.injectRouter(instance, getRouter());
      return instance;
    }

    private QuantityPickerView injectQuantityPickerView(QuantityPickerView instance) {
      QuantityPickerView_MembersInjector.injectVennConfig(instance, vennConfigProvider.get());
      QuantityPickerView_MembersInjector.injectTypefaces(instance, typefacesProvider.get());
      return instance;
    }

    private OptionSelectedView injectOptionSelectedView(OptionSelectedView instance) {
      OptionSelectedView_MembersInjector.injectVennConfig(instance, vennConfigProvider.get());
      return instance;
    }

    private FormBoxLayout injectFormBoxLayout(FormBoxLayout instance) {
      FormBoxLayout_MembersInjector.injectVennConfig(instance, vennConfigProvider.get());
      return instance;
    }

    /**
     * This fragment is injected through the activity component, so its base activity is the one
     * this component was created for. The basket service, basket repository and tab bar view model
     * come from providers in the outer component.
     */
    private BasketFragment injectBasketFragment(BasketFragment instance) {
      BasketFragment_MembersInjector.injectVennConfig(instance, vennConfigProvider.get());
      BasketFragment_MembersInjector.injectRouter(instance, getRouter());
      BasketFragment_MembersInjector.injectBasketService(instance, basketServiceProvider.get());
      BasketFragment_MembersInjector.injectBasketRepository(
          instance, basketRepositoryProvider.get());
      BasketFragment_MembersInjector.injectLocalFormat(instance, getLocalFormat());
      // Release values are fetched by a method call. GooglePayActivity fetches them the same way.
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
     * The Google Pay flow data provider sits in the application component. Any other class
     * injected from the same component would read the same provider.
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

    private InstagramPostActivity injectInstagramPostActivity(InstagramPostActivity instance) {
      InstagramPostActivity_MembersInjector.injectInstagramPostsService(
          instance, shoppableInstagramPostsServiceProvider.get());
      InstagramPostActivity_MembersInjector.injectRouter(instance, getRouter());
      // A new RightToLeftUtil is constructed on every injection. Each InstagramPostActivity
      // therefore gets its own instance, and nothing is shared between activities through it.
      InstagramPostActivity_MembersInjector.injectRightToLeftUtil(
          instance, new RightToLeftUtil());
      return instance;
    }
  }
}
