/*
 * Fills five fields of a VMultiBidPicker, holding VennConfig, Router, ProductContext,
 * MultiBidContext and CustomerApprovalService, through Dagger's MembersInjector interface. The
 * injector stores one Provider per field, set once through create or the constructor.
 * injectMembers then pulls a value from each provider in a fixed order and passes it to the
 * matching static inject method. Those static methods only assign the field, so they can also be
 * called on their own to set one dependency.
 */
package com.dorravex.android.ui.module.widget;

import com.dorravex.android.application.VennConfig;
import com.dorravex.android.ui.Router;
import com.dorravex.android.ui.account.CustomerApprovalService;
import com.dorravex.android.ui.product.MultiBidContext;
import com.dorravex.android.ui.product.ProductContext;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VMultiBidPicker_MembersInjector
    implements MembersInjector<VMultiBidPicker> {
  /**
   * Providers rather than values are kept, so nothing is resolved until injectMembers runs, and
   * each call to it asks every provider again.
   */
  private final Provider<VennConfig> vennConfigProvider;

  private final Provider<Router> routerProvider;

  private final Provider<ProductContext> productContextProvider;

  private final Provider<MultiBidContext> multiBidContextProvider;

  private final Provider<CustomerApprovalService> customerApprovalServiceProvider;

  public VMultiBidPicker_MembersInjector(Provider<VennConfig> vennConfigProvider,
      Provider<Router> routerProvider, Provider<ProductContext> productContextProvider,
      Provider<MultiBidContext> multiBidContextProvider,
      Provider<CustomerApprovalService> customerApprovalServiceProvider) {
    this.vennConfigProvider = vennConfigProvider;
    this.routerProvider = routerProvider;
    this.productContextProvider = productContextProvider;
    this.multiBidContextProvider = multiBidContextProvider;
    this.customerApprovalServiceProvider = customerApprovalServiceProvider;
  }

  public static MembersInjector<VMultiBidPicker> create(Provider<VennConfig> vennConfigProvider,
      Provider<Router> routerProvider, Provider<ProductContext> productContextProvider,
      Provider<MultiBidContext> multiBidContextProvider,
      Provider<CustomerApprovalService> customerApprovalServiceProvider) {
    return new VMultiBidPicker_MembersInjector(vennConfigProvider, routerProvider, productContextProvider, multiBidContextProvider, customerApprovalServiceProvider);
  }

  @Override
  public void injectMembers(VMultiBidPicker instance) {
    // Each get() is evaluated just before its field is written, so a provider that throws stops
    // the sequence midway. If routerProvider fails, vennConfig is already set, while router and
    // the three fields after it keep whatever they held.
    injectVennConfig(instance, vennConfigProvider.get());
    injectRouter(instance, routerProvider.get());
    injectProductContext(instance, productContextProvider.get());
    injectMultiBidContext(instance, multiBidContextProvider.get());
    injectCustomerApprovalService(instance, customerApprovalServiceProvider.get());
  }

  /**
   * Plain assignment with no null check: a null vennConfig is stored as given, and a null instance
   * throws NullPointerException here.
   */
  public static void injectVennConfig(VMultiBidPicker instance, VennConfig vennConfig) {
    instance.vennConfig = vennConfig;
  }

  public static void injectRouter(VMultiBidPicker instance, Router router) {
    instance.router = router;
  }

  public static void injectProductContext(VMultiBidPicker instance,
      ProductContext productContext) {
    instance.productContext = productContext;
  }

  public static void injectMultiBidContext(VMultiBidPicker instance,
      MultiBidContext multiBidContext) {
    instance.multiBidContext = multiBidContext;
  }

  public static void injectCustomerApprovalService(VMultiBidPicker instance,
      CustomerApprovalService customerApprovalService) {
    instance.customerApprovalService = customerApprovalService;
  }
}
