package com.dorravex.android.di;
import com.dorravex.android.application.Analytics;
import com.dorravex.android.application.VennConfig;
import com.dorravex.android.data.BookmarkRepository;
import com.dorravex.android.data.VennSharedPreferences;
import com.dorravex.android.shopify.ShopifyAddressService;
import com.dorravex.android.shopify.ShopifyCustomerDetailsService;
import com.dorravex.android.shopify.ShopifyOrderService;
import com.dorravex.android.ui.ImagePreferenceContext;
import com.dorravex.android.ui.account.LocationPickedService;
import com.dorravex.android.ui.basket.BasketRepository;
import com.dorravex.android.ui.basket.BasketService;
import com.dorravex.android.ui.basket.CheckoutActivity;
import com.dorravex.android.ui.basket.CheckoutActivityV2;
import com.dorravex.android.ui.basket.CheckoutActivityV2_MembersInjector;
import com.dorravex.android.ui.basket.CheckoutActivity_MembersInjector;
import com.dorravex.android.ui.basket.CheckoutDataFlow;
import com.dorravex.android.ui.basket.CreditCheckoutReviewActivity;
import com.dorravex.android.ui.basket.CreditCheckoutReviewActivity_MembersInjector;
import com.dorravex.android.ui.bookmarks.BookmarkVariantBottomSheetActivity;
import com.dorravex.android.ui.bookmarks.BookmarkVariantBottomSheetActivity_MembersInjector;
import com.dorravex.android.ui.bookmarks.RestockNotificationsService;
import com.dorravex.android.ui.category.CategoryActivity;
import com.dorravex.android.ui.category.CategoryActivity_MembersInjector;
import com.dorravex.android.ui.category.ProductCellRowContext;
import com.dorravex.android.ui.common.widget.SideBarButtonView;
import com.dorravex.android.ui.common.widget.SideBarButtonView_MembersInjector;
import com.dorravex.android.ui.data.CategoriesService;
import com.dorravex.android.ui.data.MostBoughtProductsService;
import com.dorravex.android.ui.data.ProductRecommendationsService;
import com.dorravex.android.ui.data.ProductsService;
import com.dorravex.android.ui.data.SortedProductsService;
import com.dorravex.android.ui.data.TagService;
import com.dorravex.android.ui.discover.FilterActivity;
import com.dorravex.android.ui.discover.FilterActivity_MembersInjector;
import com.dorravex.android.ui.discover.FilterState;
import com.dorravex.android.ui.discover.ZalrizoProductsActivity;
import com.dorravex.android.ui.discover.ZalrizoProductsActivity_MembersInjector;
import com.dorravex.android.ui.discover.RecentlyViewedActivity;
import com.dorravex.android.ui.discover.RecentlyViewedActivity_MembersInjector;
import com.dorravex.android.ui.discover.SearchActivity;
import com.dorravex.android.ui.discover.SearchActivity_MembersInjector;
import com.dorravex.android.ui.login.CustomerRegistrationService;
import com.dorravex.android.ui.login.CustomerService;
import com.dorravex.android.ui.login.LocationPickerActivity;
import com.dorravex.android.ui.login.LocationPickerActivity_MembersInjector;
import com.dorravex.android.ui.module.widget.VMultiBidPicker;
import com.dorravex.android.ui.module.widget.VMultiBidPicker_MembersInjector;
import com.dorravex.android.ui.product.MultiBidContext;
import com.dorravex.android.ui.product.ProductContext;
import com.dorravex.android.ui.product.ProductVariationContext;
import com.dorravex.android.ui.product.QuickAddBottomSheetActivity;
import com.dorravex.android.ui.product.QuickAddBottomSheetActivityV2;
import com.dorravex.android.ui.product.QuickAddBottomSheetActivityV2_MembersInjector;
import com.dorravex.android.ui.product.QuickAddBottomSheetActivity_MembersInjector;
import com.dorravex.android.ui.product.RestockNotificationBottomSheetActivity;
import com.dorravex.android.ui.product.RestockNotificationBottomSheetActivity_MembersInjector;

import javax.inject.Provider;

// Wires the application's dependencies into its activities and views.
public final class DaggerApplicationComponent implements ApplicationComponent {

  /**
   * Every provider field starts out null and none is assigned in this class body, so each must be
   * set before any inject method runs; otherwise the first get() on it throws
   * NullPointerException.
   */
  private Provider<VennConfig> vennConfigProvider;

  private Provider<VennSharedPreferences> vennSharedPreferencesProvider;

  private Provider<CustomerService> customerServiceProvider;

  private Provider<CustomerRegistrationService> customerRegistrationServiceProvider;

  private Provider<LocationPickedService> locationPickedServiceProvider;

  private Provider<BasketService> basketServiceProvider;

  private Provider<ProductsService> productsServiceProvider;

  private Provider<SortedProductsService> sortedProductsServiceProvider;

  private Provider<CategoriesService> categoriesServiceProvider;

  private Provider<FilterState> filterStateProvider;

  private Provider<ProductCellRowContext> productCellRowContextProvider;

  private Provider<ImagePreferenceContext> imagePreferenceContextProvider;

  private Provider<TagService> tagServiceProvider;

  private Provider<BasketRepository> basketRepositoryProvider;

  private Provider<ShopifyCustomerDetailsService> shopifyCustomerDetailsServiceProvider;

  private Provider<ShopifyAddressService> shopifyAddressServiceProvider;

  private Provider<ShopifyOrderService> shopifyOrderServiceProvider;

  private Provider<BookmarkRepository> bookmarkRepositoryProvider;

  private Provider<RestockNotificationsService> restockNotificationsServiceProvider;

  private Provider<ProductRecommendationsService> productRecommendationsServiceProvider;

  private Provider<MostBoughtProductsService> mostBoughtProductsServiceProvider;

  private Provider<MultiBidContext> multiBidContextProvider;

  private Provider<CheckoutDataFlow> checkoutDataFlowProvider;

  private Provider<Analytics> analyticsProvider;

  /**
   * Non-static inner class, so every inject method reads the enclosing component's provider
   * fields. Only the product context and variation providers belong to each ActivityComponentImpl
   * instance.
   */
  private final class ActivityComponentImpl implements ActivityComponent {
    /**
     * Held per activity component, not per application. Activities and views injected through the
     * same ActivityComponentImpl draw product context and variation context from the same
     * provider; a separate ActivityComponentImpl has its own pair.
     */
    private Provider<ProductContext> productContextProvider;

    private Provider<ProductVariationContext> productVariationContextProvider;

    /**
     * Each inject method sets members one call at a time and returns the same instance it was
     * given. If a get() or getter throws partway, the members set before it stay assigned and the
     * later ones stay unset.
     */
    private LocationPickerActivity injectLocationPickerActivity(
        LocationPickerActivity instance) {
      // Values are fetched at injection time and not cached in this class. Whether two activities
      // receive the same object depends on each provider's binding, not on these methods.
      LocationPickerActivity_MembersInjector.injectVennConfig(instance, vennConfigProvider.get());
      LocationPickerActivity_MembersInjector.injectLocationManager(instance, getLocationManager());
      LocationPickerActivity_MembersInjector.injectCustomerRegistrationService(instance, customerRegistrationServiceProvider.get());
      LocationPickerActivity_MembersInjector.injectLocationPickedService(instance, locationPickedServiceProvider.get());
      return instance;
    }

    /**
     * The V1 and V2 quick-add methods share their first seven members in the same order. Adding a
     * field to one activity needs a matching injector call in its own method only.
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

    private QuickAddBottomSheetActivityV2 injectQuickAddBottomSheetActivityV2(
        QuickAddBottomSheetActivityV2 instance) {
      QuickAddBottomSheetActivityV2_MembersInjector.injectProductsService(instance, productsServiceProvider.get());
      QuickAddBottomSheetActivityV2_MembersInjector.injectBasketRepository(instance, basketRepositoryProvider.get());
      QuickAddBottomSheetActivityV2_MembersInjector.injectVennConfig(instance, vennConfigProvider.get());
      QuickAddBottomSheetActivityV2_MembersInjector.injectModuleFactory(instance, getModuleFactory());
      QuickAddBottomSheetActivityV2_MembersInjector.injectProductContext(instance, productContextProvider.get());
      QuickAddBottomSheetActivityV2_MembersInjector.injectProductVariationContext(instance, productVariationContextProvider.get());
      QuickAddBottomSheetActivityV2_MembersInjector.injectAddToBasketViewUtil(instance, getAddToBasketViewUtil());
      // Beyond the V1 members, V2 also takes local format, currency selection and image preference
      // context; these three calls are what separate the two quick-add methods.
      QuickAddBottomSheetActivityV2_MembersInjector.injectLocalFormat(instance, getLocalFormat());
      QuickAddBottomSheetActivityV2_MembersInjector.injectCurrencySelectedService(instance, getCurrencySelectedService());
      QuickAddBottomSheetActivityV2_MembersInjector.injectImagePreferenceContext(instance, imagePreferenceContextProvider.get());
      return instance;
    }

    /**
     * The only product bottom sheet here that takes the bookmark repository. It still receives the
     * basket repository as well.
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
     * Differs from the quick-add V1 method only in its last call, which supplies the restock
     * notifications service instead of the add-to-basket helper.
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
     * Filter state here and in FilterActivity comes from the same application-level provider, so
     * any sharing of filter choices between the two screens depends on that provider handing back
     * one instance.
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
     * A view, not an activity, injected through the activity component; it needs only the config.
     */
    private SideBarButtonView injectSideBarButtonView(SideBarButtonView instance) {
      SideBarButtonView_MembersInjector.injectVennConfig(instance, vennConfigProvider.get());
      return instance;
    }

    /**
     * Search takes analytics but no sorting, category or filter services, unlike CategoryActivity.
     */
    private SearchActivity injectSearchActivity(SearchActivity instance) {
      SearchActivity_MembersInjector.injectVennConfig(instance, vennConfigProvider.get());
      SearchActivity_MembersInjector.injectProductsService(instance, productsServiceProvider.get());
      SearchActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
      SearchActivity_MembersInjector.injectProductCellRowContext(instance, productCellRowContextProvider.get());
      return instance;
    }

    /**
     * Reads filter state from the same provider as CategoryActivity and adds the tag service.
     */
    private FilterActivity injectFilterActivity(FilterActivity instance) {
      FilterActivity_MembersInjector.injectVennConfig(instance, vennConfigProvider.get());
      FilterActivity_MembersInjector.injectFilterState(instance, filterStateProvider.get());
      FilterActivity_MembersInjector.injectTagService(instance, tagServiceProvider.get());
      return instance;
    }

    /**
     * The largest set of members in this class. It takes the order and address services, which
     * CheckoutActivityV2 does not receive.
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
     * A view that still reads this activity component's product context provider, so it sees the
     * same provider as the product bottom sheets injected through this component.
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
     * Drops the address, order and customer-details services used by CheckoutActivity and adds the
     * checkout summary service, customer service and checkout data flow.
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
      // CheckoutActivityV2 and CreditCheckoutReviewActivity both draw from
      // checkoutDataFlowProvider. Whether they see one shared flow depends on that provider
      // returning the same instance.
      CheckoutActivityV2_MembersInjector.injectCheckoutDataFlow(instance, checkoutDataFlowProvider.get());
      CheckoutActivityV2_MembersInjector.injectSupportNotificationService(instance, getSupportNotificationService());
      return instance;
    }

    /**
     * Shares the checkout service, basket repository, router and analytics with both checkout
     * activities, and also takes the local format used by the quick-add V2 sheet.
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
     * Reads shared preferences and the products service but not the product context, so it does
     * not depend on this activity component's own providers.
     */
    private RecentlyViewedActivity injectRecentlyViewedActivity(RecentlyViewedActivity instance) {
      RecentlyViewedActivity_MembersInjector.injectVennConfig(instance, vennConfigProvider.get());
      RecentlyViewedActivity_MembersInjector.injectVennSharedPreferences(instance, vennSharedPreferencesProvider.get());
      RecentlyViewedActivity_MembersInjector.injectProductsService(instance, productsServiceProvider.get());
      RecentlyViewedActivity_MembersInjector.injectProductCellRowContext(instance, productCellRowContextProvider.get());
      return instance;
    }

    /**
     * Like RecentlyViewedActivity, it takes only application-level providers. Recommendation and
     * most-bought services are its only members not given to any other activity here.
     */
    private ZalrizoProductsActivity injectZalrizoProductsActivity(ZalrizoProductsActivity instance) {
      ZalrizoProductsActivity_MembersInjector.injectVennConfig(instance, vennConfigProvider.get());
      ZalrizoProductsActivity_MembersInjector.injectVennSharedPreferences(instance, vennSharedPreferencesProvider.get());
      ZalrizoProductsActivity_MembersInjector.injectProductRecommendationsService(instance, productRecommendationsServiceProvider.get());
      ZalrizoProductsActivity_MembersInjector.injectMostBoughtProductsService(instance, mostBoughtProductsServiceProvider.get());
      ZalrizoProductsActivity_MembersInjector.injectProductCellRowContext(instance, productCellRowContextProvider.get());
      return instance;
    }
  }
}
