/*
 * Creates ButtonLinker objects by gathering twelve collaborators and passing them to its
 * constructor: configuration, the hosting activity, and basket, routing, product and customer
 * approval services. Each dependency sits behind its own provider, held from construction; get
 * resolves all twelve on every call, then newInstance builds the object. create is an alternative
 * to the constructor with the same parameter order, and newInstance can be used alone when the
 * values are already at hand.
 */
package com.dorravex.android.ui.module.widget;

import com.dorravex.android.application.LocaleUtil;
import com.dorravex.android.application.VennConfig;
import com.dorravex.android.ui.HomePageRouter;
import com.dorravex.android.ui.Router;
import com.dorravex.android.ui.account.CustomerApprovalService;
import com.dorravex.android.ui.basket.BasketRepository;
import com.dorravex.android.ui.common.BaseActivity;
import com.dorravex.android.ui.common.util.AddToBasketViewUtil;
import com.dorravex.android.ui.common.util.CommonDialogs;
import com.dorravex.android.ui.product.ProductContext;
import com.dorravex.android.ui.product.ProductVariationContext;
import com.dorravex.android.ui.product.QuantitySelectorContext;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ButtonLinker_Factory implements Factory<ButtonLinker> {
  /**
   * Providers are held rather than values, so each get asks for current instances; whether those
   * are fresh or shared objects depends on how each provider was set up.
   */
  private final Provider<VennConfig> vennConfigProvider;

  private final Provider<BaseActivity> baseActivityProvider;

  private final Provider<AddToBasketViewUtil> addToBasketViewUtilProvider;

  private final Provider<CommonDialogs> commonDialogsProvider;

  private final Provider<Router> routerProvider;

  private final Provider<LocaleUtil> localeUtilProvider;

  private final Provider<BasketRepository> basketRepositoryProvider;

  private final Provider<HomePageRouter> homePageRouterProvider;

  private final Provider<ProductContext> productContextProvider;

  private final Provider<ProductVariationContext> productVariationContextProvider;

  private final Provider<QuantitySelectorContext> quantitySelectorContextProvider;

  private final Provider<CustomerApprovalService> customerApprovalServiceProvider;

  /**
   * Stores the twelve providers in the given order without checking them; a null provider only
   * fails later, when get calls it.
   */
  public ButtonLinker_Factory(Provider<VennConfig> vennConfigProvider,
      Provider<BaseActivity> baseActivityProvider,
      Provider<AddToBasketViewUtil> addToBasketViewUtilProvider,
      Provider<CommonDialogs> commonDialogsProvider,
      Provider<Router> routerProvider,
      Provider<LocaleUtil> localeUtilProvider,
      Provider<BasketRepository> basketRepositoryProvider,
      Provider<HomePageRouter> homePageRouterProvider,
      Provider<ProductContext> productContextProvider,
      Provider<ProductVariationContext> productVariationContextProvider,
      Provider<QuantitySelectorContext> quantitySelectorContextProvider,
      Provider<CustomerApprovalService> customerApprovalServiceProvider) {
    this.vennConfigProvider = vennConfigProvider;
    this.baseActivityProvider = baseActivityProvider;
    this.addToBasketViewUtilProvider = addToBasketViewUtilProvider;
    this.commonDialogsProvider = commonDialogsProvider;
    this.routerProvider = routerProvider;
    this.localeUtilProvider = localeUtilProvider;
    this.basketRepositoryProvider = basketRepositoryProvider;
    this.homePageRouterProvider = homePageRouterProvider;
    this.productContextProvider = productContextProvider;
    this.productVariationContextProvider = productVariationContextProvider;
    this.quantitySelectorContextProvider = quantitySelectorContextProvider;
    this.customerApprovalServiceProvider = customerApprovalServiceProvider;
  }

  @Override
  public ButtonLinker get() {
    // Arguments are evaluated left to right in constructor order; if one provider throws, the ones
    // before it have already been called and no ButtonLinker is built.
    return newInstance(vennConfigProvider.get(), baseActivityProvider.get(), addToBasketViewUtilProvider.get(), commonDialogsProvider.get(), routerProvider.get(), localeUtilProvider.get(), basketRepositoryProvider.get(), homePageRouterProvider.get(), productContextProvider.get(), productVariationContextProvider.get(), quantitySelectorContextProvider.get(), customerApprovalServiceProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, returning a new factory per call with no
   * state shared between factories.
   */
  public static ButtonLinker_Factory create(Provider<VennConfig> vennConfigProvider,
      Provider<BaseActivity> baseActivityProvider,
      Provider<AddToBasketViewUtil> addToBasketViewUtilProvider,
      Provider<CommonDialogs> commonDialogsProvider,
      Provider<Router> routerProvider,
      Provider<LocaleUtil> localeUtilProvider,
      Provider<BasketRepository> basketRepositoryProvider,
      Provider<HomePageRouter> homePageRouterProvider,
      Provider<ProductContext> productContextProvider,
      Provider<ProductVariationContext> productVariationContextProvider,
      Provider<QuantitySelectorContext> quantitySelectorContextProvider,
      Provider<CustomerApprovalService> customerApprovalServiceProvider) {
    return new ButtonLinker_Factory(vennConfigProvider, baseActivityProvider, addToBasketViewUtilProvider, commonDialogsProvider, routerProvider, localeUtilProvider, basketRepositoryProvider, homePageRouterProvider, productContextProvider, productVariationContextProvider, quantitySelectorContextProvider, customerApprovalServiceProvider);
  }

  /**
   * Builds a ButtonLinker straight from ready values, bypassing providers; get routes through
   * here, so a change to construction only needs to happen in this method.
   */
  public static ButtonLinker newInstance(VennConfig vennConfig, BaseActivity baseActivity,
      AddToBasketViewUtil addToBasketViewUtil, CommonDialogs commonDialogs, Router router,
      LocaleUtil localeUtil, BasketRepository basketRepository, HomePageRouter homePageRouter,
      ProductContext productContext, ProductVariationContext productVariationContext,
      QuantitySelectorContext quantitySelectorContext,
      CustomerApprovalService customerApprovalService) {
    // Arguments go to the ButtonLinker constructor in the order they arrive; adding or reordering
    // a dependency means updating the fields, both parameter lists, get and this call together.
    return new ButtonLinker(vennConfig, baseActivity, addToBasketViewUtil, commonDialogs, router, localeUtil, basketRepository, homePageRouter, productContext, productVariationContext, quantitySelectorContext, customerApprovalService);
  }
}
