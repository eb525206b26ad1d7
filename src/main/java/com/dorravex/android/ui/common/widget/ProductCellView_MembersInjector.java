/*
 * Hands a ProductCellView fourteen collaborators, ranging from configuration, routing, formatting
 * and typefaces to basket, product, currency, customer-approval and image-preference services. The
 * fourteen providers are captured at construction and left unresolved. injectMembers then calls
 * get() on each exactly once, in declaration order, and passes the value to a one-line static
 * setter. Those setters let a caller set any single field without building the injector. The
 * view's fields must be reachable from this package, since each setter writes them directly.
 */
package com.dorravex.android.ui.common.widget;

import com.dorravex.android.application.Analytics;
import com.dorravex.android.application.CurrencySelectedService;
import com.dorravex.android.application.LocalFormat;
import com.dorravex.android.application.VennConfig;
import com.dorravex.android.model.config.Typefaces;
import com.dorravex.android.ui.ImagePreferenceContext;
import com.dorravex.android.ui.Router;
import com.dorravex.android.ui.account.CustomerApprovalService;
import com.dorravex.android.ui.basket.BasketRepository;
import com.dorravex.android.ui.category.ProductCellRowContext;
import com.dorravex.android.ui.common.BaseActivity;
import com.dorravex.android.ui.common.util.AddToBasketViewUtil;
import com.dorravex.android.ui.common.util.PriceColorUtils;
import com.dorravex.android.ui.data.ProductsService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductCellView_MembersInjector implements MembersInjector<ProductCellView> {
  /**
   * Every field below holds a provider rather than the value itself, so building this injector
   * triggers no lookups. All fourteen get() calls happen in injectMembers, once per view.
   */
  private final Provider<VennConfig> vennConfigProvider;

  private final Provider<Router> routerProvider;

  private final Provider<LocalFormat> localFormatProvider;

  private final Provider<Typefaces> typefacesProvider;

  private final Provider<PriceColorUtils> priceColorUtilsProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<BasketRepository> basketRepositoryProvider;

  private final Provider<AddToBasketViewUtil> addToBasketViewUtilProvider;

  private final Provider<ProductCellRowContext> productCellRowContextProvider;

  private final Provider<CurrencySelectedService> currencySelectedServiceProvider;

  private final Provider<ProductsService> productsServiceProvider;

  private final Provider<BaseActivity> baseActivityProvider;

  private final Provider<CustomerApprovalService> customerApprovalServiceProvider;

  private final Provider<ImagePreferenceContext> imagePreferenceContextProvider;

  /**
   * Parameters are positional, and each has a distinct provider type, so reordering them in a call
   * fails to compile. Adding a dependency means extending the field list, this constructor, create
   * and injectMembers together.
   */
  public ProductCellView_MembersInjector(Provider<VennConfig> vennConfigProvider,
      Provider<Router> routerProvider, Provider<LocalFormat> localFormatProvider,
      Provider<Typefaces> typefacesProvider, Provider<PriceColorUtils> priceColorUtilsProvider,
      Provider<Analytics> analyticsProvider, Provider<BasketRepository> basketRepositoryProvider,
      Provider<AddToBasketViewUtil> addToBasketViewUtilProvider,
      Provider<ProductCellRowContext> productCellRowContextProvider,
      Provider<CurrencySelectedService> currencySelectedServiceProvider,
      Provider<ProductsService> productsServiceProvider, Provider<BaseActivity> baseActivityProvider,
      Provider<CustomerApprovalService> customerApprovalServiceProvider,
      Provider<ImagePreferenceContext> imagePreferenceContextProvider) {
    this.vennConfigProvider = vennConfigProvider;
    this.routerProvider = routerProvider;
    this.localFormatProvider = localFormatProvider;
    this.typefacesProvider = typefacesProvider;
    this.priceColorUtilsProvider = priceColorUtilsProvider;
    this.analyticsProvider = analyticsProvider;
    this.basketRepositoryProvider = basketRepositoryProvider;
    this.addToBasketViewUtilProvider = addToBasketViewUtilProvider;
    this.productCellRowContextProvider = productCellRowContextProvider;
    this.currencySelectedServiceProvider = currencySelectedServiceProvider;
    this.productsServiceProvider = productsServiceProvider;
    this.baseActivityProvider = baseActivityProvider;
    this.customerApprovalServiceProvider = customerApprovalServiceProvider;
    this.imagePreferenceContextProvider = imagePreferenceContextProvider;
  }

  /**
   * Forwards all fourteen providers unchanged to the constructor in the same order and returns the
   * injector as the MembersInjector interface.
   */
  public static MembersInjector<ProductCellView> create(Provider<VennConfig> vennConfigProvider,
      Provider<Router> routerProvider, Provider<LocalFormat> localFormatProvider,
      Provider<Typefaces> typefacesProvider, Provider<PriceColorUtils> priceColorUtilsProvider,
      Provider<Analytics> analyticsProvider, Provider<BasketRepository> basketRepositoryProvider,
      Provider<AddToBasketViewUtil> addToBasketViewUtilProvider,
      Provider<ProductCellRowContext> productCellRowContextProvider,
      Provider<CurrencySelectedService> currencySelectedServiceProvider,
      Provider<ProductsService> productsServiceProvider, Provider<BaseActivity> baseActivityProvider,
      Provider<CustomerApprovalService> customerApprovalServiceProvider,
      Provider<ImagePreferenceContext> imagePreferenceContextProvider) {
    return new ProductCellView_MembersInjector(vennConfigProvider, routerProvider, localFormatProvider, typefacesProvider, priceColorUtilsProvider, analyticsProvider, basketRepositoryProvider, addToBasketViewUtilProvider, productCellRowContextProvider, currencySelectedServiceProvider, productsServiceProvider, baseActivityProvider, customerApprovalServiceProvider, imagePreferenceContextProvider);
  }

  @Override
  public void injectMembers(ProductCellView instance) {
    // Each get() finishes before its setter runs. For example, if the basket repository provider
    // throws at the seventh step, the first six fields are set and the remaining eight stay unset.
    injectVennConfig(instance, vennConfigProvider.get());
    injectRouter(instance, routerProvider.get());
    injectLocalFormat(instance, localFormatProvider.get());
    injectTypefaces(instance, typefacesProvider.get());
    injectPriceColorUtils(instance, priceColorUtilsProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectBasketRepository(instance, basketRepositoryProvider.get());
    injectAddToBasketViewUtil(instance, addToBasketViewUtilProvider.get());
    // The row context is requested on each injectMembers call like the others, so two views
    // injected separately each receive whatever the provider returns at their own call. Whether
    // that is one shared object depends on the provider's binding.
    injectProductCellRowContext(instance, productCellRowContextProvider.get());
    injectCurrencySelectedService(instance, currencySelectedServiceProvider.get());
    injectProductsService(instance, productsServiceProvider.get());
    // The BaseActivity reference is stored as given, and the view keeps it until the field is
    // overwritten.
    injectBaseActivity(instance, baseActivityProvider.get());
    injectCustomerApprovalService(instance, customerApprovalServiceProvider.get());
    injectImagePreferenceContext(instance, imagePreferenceContextProvider.get());
  }

  /**
   * Each setter is a single assignment with no null check, so a null argument leaves the field
   * null.
   */
  public static void injectVennConfig(ProductCellView instance, VennConfig vennConfig) {
    instance.vennConfig = vennConfig;
  }

  public static void injectRouter(ProductCellView instance, Router router) {
    instance.router = router;
  }

  public static void injectLocalFormat(ProductCellView instance, LocalFormat localFormat) {
    instance.localFormat = localFormat;
  }

  public static void injectTypefaces(ProductCellView instance, Typefaces typefaces) {
    instance.typefaces = typefaces;
  }

  public static void injectPriceColorUtils(ProductCellView instance,
      PriceColorUtils priceColorUtils) {
    instance.priceColorUtils = priceColorUtils;
  }

  public static void injectAnalytics(ProductCellView instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectBasketRepository(ProductCellView instance,
      BasketRepository basketRepository) {
    // This BasketRepository comes from the ui.basket package; the toolbar injectors here take
    // BasketService instead, so keep the two apart when editing.
    instance.basketRepository = basketRepository;
  }

  public static void injectAddToBasketViewUtil(ProductCellView instance,
      AddToBasketViewUtil addToBasketViewUtil) {
    instance.addToBasketViewUtil = addToBasketViewUtil;
  }

  public static void injectProductCellRowContext(ProductCellView instance,
      ProductCellRowContext productCellRowContext) {
    instance.productCellRowContext = productCellRowContext;
  }

  public static void injectCurrencySelectedService(ProductCellView instance,
      CurrencySelectedService currencySelectedService) {
    instance.currencySelectedService = currencySelectedService;
  }

  public static void injectProductsService(ProductCellView instance,
      ProductsService productsService) {
    instance.productsService = productsService;
  }

  public static void injectBaseActivity(ProductCellView instance, BaseActivity baseActivity) {
    instance.baseActivity = baseActivity;
  }

  public static void injectCustomerApprovalService(ProductCellView instance,
      CustomerApprovalService customerApprovalService) {
    // Stored like the rest; this injector never calls the service and only makes it a field of the
    // view.
    instance.customerApprovalService = customerApprovalService;
  }

  public static void injectImagePreferenceContext(ProductCellView instance,
      ImagePreferenceContext imagePreferenceContext) {
    // Calling injectImagePreferenceContext alone updates only this field and leaves the other
    // thirteen untouched.
    instance.imagePreferenceContext = imagePreferenceContext;
  }
}
