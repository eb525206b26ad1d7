package com.dorravex.android.di;
import com.dorravex.android.application.Analytics;
import com.dorravex.android.application.LocaleUtil;
import com.dorravex.android.application.VennConfig;
import com.dorravex.android.data.VennSharedPreferences;
import com.dorravex.android.model.config.Typefaces;
import com.dorravex.android.ui.HomePageRouter;
import com.dorravex.android.ui.ImagePreferenceContext;
import com.dorravex.android.ui.account.AddressView;
import com.dorravex.android.ui.account.AddressView_MembersInjector;
import com.dorravex.android.ui.account.BillingShippingAddressView;
import com.dorravex.android.ui.account.BillingShippingAddressView_MembersInjector;
import com.dorravex.android.ui.account.BusinessDetailsFragment;
import com.dorravex.android.ui.account.BusinessDetailsFragment_MembersInjector;
import com.dorravex.android.ui.account.LocationPickedService;
import com.dorravex.android.ui.account.PhoneNumberView;
import com.dorravex.android.ui.account.PhoneNumberView_MembersInjector;
import com.dorravex.android.ui.basket.AuctionBidActivity;
import com.dorravex.android.ui.basket.AuctionBidActivity_MembersInjector;
import com.dorravex.android.ui.basket.BasketRepository;
import com.dorravex.android.ui.category.ProductCellRowContext;
import com.dorravex.android.ui.common.widget.ProductCellView;
import com.dorravex.android.ui.common.widget.ProductCellView_MembersInjector;
import com.dorravex.android.ui.common.widget.ProductShareButtonsView;
import com.dorravex.android.ui.common.widget.ProductShareButtonsView_MembersInjector;
import com.dorravex.android.ui.common.widget.RowsColumnsButtonView;
import com.dorravex.android.ui.common.widget.RowsColumnsButtonView_MembersInjector;
import com.dorravex.android.ui.data.CategoriesService;
import com.dorravex.android.ui.data.ProductRecommendationsService;
import com.dorravex.android.ui.data.ProductsService;
import com.dorravex.android.ui.data.ShoppableInstagramPostsService;
import com.dorravex.android.ui.discover.CategoryGridCellView;
import com.dorravex.android.ui.discover.CategoryGridCellView_MembersInjector;
import com.dorravex.android.ui.discover.CategoryRowView;
import com.dorravex.android.ui.discover.CategoryRowView_MembersInjector;
import com.dorravex.android.ui.login.CustomerService;
import com.dorravex.android.ui.module.widget.BlogPage;
import com.dorravex.android.ui.module.widget.BlogPage_MembersInjector;
import com.dorravex.android.ui.module.widget.ProductVariationButton;
import com.dorravex.android.ui.module.widget.ProductVariationButton_MembersInjector;
import com.dorravex.android.ui.module.widget.StyledButton;
import com.dorravex.android.ui.module.widget.StyledButton_MembersInjector;
import com.dorravex.android.ui.module.widget.TagButton;
import com.dorravex.android.ui.module.widget.TagButton_MembersInjector;
import com.dorravex.android.ui.module.widget.VCategoriesCarousel;
import com.dorravex.android.ui.module.widget.VCategoriesCarousel_MembersInjector;
import com.dorravex.android.ui.module.widget.VCategoryGrid;
import com.dorravex.android.ui.module.widget.VCategoryGrid_MembersInjector;
import com.dorravex.android.ui.module.widget.VCountdown;
import com.dorravex.android.ui.module.widget.VCountdown_MembersInjector;
import com.dorravex.android.ui.module.widget.VCustomImageGrid;
import com.dorravex.android.ui.module.widget.VCustomImageGrid_MembersInjector;
import com.dorravex.android.ui.module.widget.VFixedWidthButton;
import com.dorravex.android.ui.module.widget.VFixedWidthButton_MembersInjector;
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
import com.dorravex.android.ui.module.widget.VProductPhotoGrid;
import com.dorravex.android.ui.module.widget.VProductPhotoGrid_MembersInjector;
import com.dorravex.android.ui.module.widget.VProductPriceBar;
import com.dorravex.android.ui.module.widget.VProductPriceBar_MembersInjector;
import com.dorravex.android.ui.module.widget.VSlidingButtonBar;
import com.dorravex.android.ui.module.widget.VSlidingButtonBar_MembersInjector;
import com.dorravex.android.ui.product.MultiBidContext;
import com.dorravex.android.ui.product.ProductContext;
import com.dorravex.android.ui.product.ProductVariationContext;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Holds the application-wide providers that every ActivityComponentImpl reads through its
 * enclosing instance. Each provider field must be assigned before any inject method runs. A field
 * still null fails with a NullPointerException on its first get().
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  private Provider<VennConfig> vennConfigProvider;

  private Provider<VennSharedPreferences> vennSharedPreferencesProvider;

  private Provider<Analytics> analyticsProvider;

  private Provider<LocaleUtil> localeUtilProvider;

  private Provider<Typefaces> typefacesProvider;

  private Provider<CustomerService> customerServiceProvider;

  private Provider<LocationPickedService> locationPickedServiceProvider;

  private Provider<BasketRepository> basketRepositoryProvider;

  private Provider<ProductsService> productsServiceProvider;

  private Provider<MultiBidContext> multiBidContextProvider;

  private Provider<CategoriesService> categoriesServiceProvider;

  private Provider<ProductCellRowContext> productCellRowContextProvider;

  private Provider<ShoppableInstagramPostsService> shoppableInstagramPostsServiceProvider;

  private Provider<ImagePreferenceContext> imagePreferenceContextProvider;

  private Provider<ProductRecommendationsService> productRecommendationsServiceProvider;

  /**
   * Non-static, so each instance is bound to one DaggerApplicationComponent and reads its provider
   * fields directly. Only activityModule and the three provider fields below belong to a single
   * activity component. Everything else is reached through the enclosing instance.
   */
  private final class ActivityComponentImpl implements ActivityComponent {
    /**
     * Final, so one activity component always hands out the base activity from the same module.
     * provideBaseActivity is called again on every injection instead of through a provider field.
     */
    private final ActivityModule activityModule;

    /**
     * Held per activity component, so two activity components do not reach each other's product,
     * variation or home page router providers through these fields.
     */
    private Provider<ProductContext> productContextProvider;

    private Provider<ProductVariationContext> productVariationContextProvider;

    private Provider<HomePageRouter> homePageRouterProvider;

    /**
     * Every inject method follows this pattern. It assigns the members in the listed order and
     * returns the same instance it was given, so a caller can inject and return in one step. If a
     * get() or helper throws partway, the members already assigned stay set and the rest stay
     * unset. Code in the injected class should not use these members until the method has
     * returned.
     */
    private VCountdown injectVCountdown(VCountdown instance) {
      VCountdown_MembersInjector.injectVennConfig(instance, vennConfigProvider.get());
      VCountdown_MembersInjector.injectProductContext(instance, productContextProvider.get());
      // The base activity comes straight from activityModule, so this view gets the activity of
      // the component that injects it, not an application-wide value.
      VCountdown_MembersInjector.injectBaseActivity(instance, ActivityModule_ProvideBaseActivityFactory.provideBaseActivity(activityModule));
      VCountdown_MembersInjector.injectTypefaces(instance, typefacesProvider.get());
      return instance;
    }

    private VSlidingButtonBar injectVSlidingButtonBar(VSlidingButtonBar instance) {
      VSlidingButtonBar_MembersInjector.injectVennConfig(instance, vennConfigProvider.get());
      VSlidingButtonBar_MembersInjector.injectButtonLinker(instance, getButtonLinker());
      VSlidingButtonBar_MembersInjector.injectTypefaces(instance, typefacesProvider.get());
      return instance;
    }

    private StyledButton injectStyledButton(StyledButton instance) {
      StyledButton_MembersInjector.injectTypefaces(instance, typefacesProvider.get());
      return instance;
    }

    private ProductVariationButton injectProductVariationButton(ProductVariationButton instance) {
      ProductVariationButton_MembersInjector.injectVennConfig(instance, vennConfigProvider.get());
      ProductVariationButton_MembersInjector.injectTypefaces(instance, typefacesProvider.get());
      return instance;
    }

    private TagButton injectTagButton(TagButton instance) {
      TagButton_MembersInjector.injectVennConfig(instance, vennConfigProvider.get());
      TagButton_MembersInjector.injectTypefaces(instance, typefacesProvider.get());
      return instance;
    }

    private BlogPage injectBlogPage(BlogPage instance) {
      BlogPage_MembersInjector.injectTypefaces(instance, typefacesProvider.get());
      return instance;
    }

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

    private VCategoriesCarousel injectVCategoriesCarousel(VCategoriesCarousel instance) {
      VCategoriesCarousel_MembersInjector.injectCategoriesService(instance, categoriesServiceProvider.get());
      VCategoriesCarousel_MembersInjector.injectBaseActivity(instance, ActivityModule_ProvideBaseActivityFactory.provideBaseActivity(activityModule));
      VCategoriesCarousel_MembersInjector.injectVennConfig(instance, vennConfigProvider.get());
      return instance;
    }

    private VCustomImageGrid injectVCustomImageGrid(VCustomImageGrid instance) {
      VCustomImageGrid_MembersInjector.injectRouter(instance, getRouter());
      VCustomImageGrid_MembersInjector.injectBaseActivity(instance, ActivityModule_ProvideBaseActivityFactory.provideBaseActivity(activityModule));
      VCustomImageGrid_MembersInjector.injectButtonLinker(instance, getButtonLinker());
      // Unlike the other members, the Instagram posts service is not resolved here.
      // DoubleCheck.lazy wraps the provider, and the service is fetched on the first Lazy.get(),
      // with the same value returned afterwards. A new Lazy is made for each grid, so each grid
      // resolves it once on its own. Whether two grids end up with the same object depends on the
      // provider, not on this wrapper.
      VCustomImageGrid_MembersInjector.injectShoppableInstagramPostsServiceLazy(instance, DoubleCheck.lazy(shoppableInstagramPostsServiceProvider));
      return instance;
    }

    private CategoryRowView injectCategoryRowView(CategoryRowView instance) {
      CategoryRowView_MembersInjector.injectVennConfig(instance, vennConfigProvider.get());
      CategoryRowView_MembersInjector.injectRouter(instance, getRouter());
      return instance;
    }

    private CategoryGridCellView injectCategoryGridCellView(CategoryGridCellView instance) {
      CategoryGridCellView_MembersInjector.injectVennConfig(instance, vennConfigProvider.get());
      CategoryGridCellView_MembersInjector.injectRouter(instance, getRouter());
      return instance;
    }

    private AddressView injectAddressView(AddressView instance) {
      AddressView_MembersInjector.injectVennConfig(instance, vennConfigProvider.get());
      AddressView_MembersInjector.injectVennSharedPreferences(instance, vennSharedPreferencesProvider.get());
      return instance;
    }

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

    private BillingShippingAddressView injectBillingShippingAddressView(
        BillingShippingAddressView instance) {
      BillingShippingAddressView_MembersInjector.injectVennConfig(instance, vennConfigProvider.get());
      BillingShippingAddressView_MembersInjector.injectVennSharedPreferences(instance, vennSharedPreferencesProvider.get());
      return instance;
    }

    private ProductShareButtonsView injectProductShareButtonsView(
        ProductShareButtonsView instance) {
      ProductShareButtonsView_MembersInjector.injectVennConfig(instance, vennConfigProvider.get());
      ProductShareButtonsView_MembersInjector.injectProductContext(instance, productContextProvider.get());
      ProductShareButtonsView_MembersInjector.injectShareUtil(instance, getShareUtil());
      return instance;
    }

    private PhoneNumberView injectPhoneNumberView(PhoneNumberView instance) {
      PhoneNumberView_MembersInjector.injectVennConfig(instance, vennConfigProvider.get());
      PhoneNumberView_MembersInjector.injectVennSharedPreferences(instance, vennSharedPreferencesProvider.get());
      return instance;
    }

    private VImageCarousel injectVImageCarousel(VImageCarousel instance) {
      VImageCarousel_MembersInjector.injectBaseActivity(instance, ActivityModule_ProvideBaseActivityFactory.provideBaseActivity(activityModule));
      return instance;
    }

    private VProductPriceBar injectVProductPriceBar(VProductPriceBar instance) {
      VProductPriceBar_MembersInjector.injectBaseActivity(instance, ActivityModule_ProvideBaseActivityFactory.provideBaseActivity(activityModule));
      VProductPriceBar_MembersInjector.injectVennConfig(instance, vennConfigProvider.get());
      VProductPriceBar_MembersInjector.injectTypefaces(instance, typefacesProvider.get());
      VProductPriceBar_MembersInjector.injectProductContext(instance, productContextProvider.get());
      // This is the only inject method that takes productVariationContextProvider. Together with
      // productContextProvider it ties the price bar to this activity component's product state,
      // while the products service and typefaces come from the application component.
      VProductPriceBar_MembersInjector.injectProductVariationContext(instance, productVariationContextProvider.get());
      VProductPriceBar_MembersInjector.injectLocalFormat(instance, getLocalFormat());
      VProductPriceBar_MembersInjector.injectPriceColorUtils(instance, getPriceColorUtils());
      VProductPriceBar_MembersInjector.injectCurrencySelectedService(instance, getCurrencySelectedService());
      VProductPriceBar_MembersInjector.injectProductsService(instance, productsServiceProvider.get());
      VProductPriceBar_MembersInjector.injectCustomerApprovalService(instance, getCustomerApprovalService());
      VProductPriceBar_MembersInjector.injectPriceTextUtils(instance, getPriceTextUtils());
      return instance;
    }

    private VImageCarouselImageView injectVImageCarouselImageView(
        VImageCarouselImageView instance) {
      VImageCarouselImageView_MembersInjector.injectButtonLinker(instance, getButtonLinker());
      return instance;
    }

    private VImageCarouselPagerImageView injectVImageCarouselPagerImageView(
        VImageCarouselPagerImageView instance) {
      VImageCarouselPagerImageView_MembersInjector.injectButtonLinker(instance, getButtonLinker());
      return instance;
    }

    private RowsColumnsButtonView injectRowsColumnsButtonView(RowsColumnsButtonView instance) {
      RowsColumnsButtonView_MembersInjector.injectVennConfig(instance, vennConfigProvider.get());
      RowsColumnsButtonView_MembersInjector.injectProductCellRowContext(instance, productCellRowContextProvider.get());
      return instance;
    }

    private VHorizontalStackButton injectVHorizontalStackButton(VHorizontalStackButton instance) {
      VHorizontalStackButton_MembersInjector.injectButtonLinker(instance, getButtonLinker());
      // homePageRouterProvider belongs to this activity component. A VHorizontalStackButton
      // therefore has to be injected by the activity component of the screen it is shown on.
      VHorizontalStackButton_MembersInjector.injectHomePageRouter(instance, homePageRouterProvider.get());
      return instance;
    }

    private VImageWithPadding injectVImageWithPadding(VImageWithPadding instance) {
      VImageWithPadding_MembersInjector.injectButtonLinker(instance, getButtonLinker());
      return instance;
    }

    private VProductPhotoGrid injectVProductPhotoGrid(VProductPhotoGrid instance) {
      VProductPhotoGrid_MembersInjector.injectRouter(instance, getRouter());
      VProductPhotoGrid_MembersInjector.injectBaseActivity(instance, ActivityModule_ProvideBaseActivityFactory.provideBaseActivity(activityModule));
      VProductPhotoGrid_MembersInjector.injectProductContext(instance, productContextProvider.get());
      VProductPhotoGrid_MembersInjector.injectProductRecommendationsService(instance, productRecommendationsServiceProvider.get());
      VProductPhotoGrid_MembersInjector.injectImagePreferenceContext(instance, imagePreferenceContextProvider.get());
      return instance;
    }

    private VCategoryGrid injectVCategoryGrid(VCategoryGrid instance) {
      VCategoryGrid_MembersInjector.injectCategoriesService(instance, categoriesServiceProvider.get());
      VCategoryGrid_MembersInjector.injectBaseActivity(instance, ActivityModule_ProvideBaseActivityFactory.provideBaseActivity(activityModule));
      return instance;
    }

    private VFixedWidthButton injectVFixedWidthButton(VFixedWidthButton instance) {
      VFixedWidthButton_MembersInjector.injectProductContext(instance, productContextProvider.get());
      VFixedWidthButton_MembersInjector.injectBaseActivity(instance, ActivityModule_ProvideBaseActivityFactory.provideBaseActivity(activityModule));
      VFixedWidthButton_MembersInjector.injectButtonLinker(instance, getButtonLinker());
      return instance;
    }

    /**
     * Combines application-wide members (basket repository, analytics, products service, image
     * preference context) with the base activity from activityModule. A cell should be injected by
     * the activity component of the activity that hosts it, or its base activity will point at a
     * different activity.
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
  }
}
