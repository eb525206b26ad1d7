/*
 * Fills the twelve dependency fields of a CheckoutActivity, including
 * ShopifyCustomerDetailsService, ShopifyAddressService and ShopifyOrderService. The constructor or
 * create stores one Provider per field. injectMembers later calls get() on each in declaration
 * order and passes the result to a public static setter that writes the activity's field directly.
 * Those writes are plain field stores from this package, so CheckoutActivity must keep the fields
 * non-private. The providers are held for the injector's lifetime and reused for every activity
 * injected.
 */
package com.dorravex.android.ui.basket;

import com.dorravex.android.application.Analytics;
import com.dorravex.android.application.VennConfig;
import com.dorravex.android.data.VennSharedPreferences;
import com.dorravex.android.network.VennEndpoint;
import com.dorravex.android.shopify.ShopifyAddressService;
import com.dorravex.android.shopify.ShopifyCustomerDetailsService;
import com.dorravex.android.shopify.ShopifyOrderService;
import com.dorravex.android.ui.Router;
import com.dorravex.android.ui.login.SupportNotificationService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CheckoutActivity_MembersInjector implements MembersInjector<CheckoutActivity> {
    /**
     * Fields are declared in the same order that injectMembers resolves them, which is also the
     * constructor's parameter order.
     */
    private final Provider<VennConfig> vennConfigProvider;

    private final Provider<VennEndpoint> vennEndpointProvider;

    private final Provider<CheckoutService> checkoutServiceProvider;

    private final Provider<BasketRepository> basketRepositoryProvider;

    private final Provider<ShopifyCustomerDetailsService> shopifyCustomerDetailsServiceProvider;

    private final Provider<BasketService> basketServiceProvider;

    private final Provider<ShopifyAddressService> shopifyAddressServiceProvider;

    private final Provider<ShopifyOrderService> shopifyOrderServiceProvider;

    private final Provider<VennSharedPreferences> vennSharedPreferencesProvider;

    private final Provider<Router> routerProvider;

    private final Provider<Analytics> analyticsProvider;

    private final Provider<SupportNotificationService> supportNotificationServiceProvider;

    /**
     * Copies each provider reference without calling it or checking for null, so constructing the
     * injector starts no service.
     */
    public CheckoutActivity_MembersInjector(
            Provider<VennConfig> vennConfigProvider,
            Provider<VennEndpoint> vennEndpointProvider,
            Provider<CheckoutService> checkoutServiceProvider,
            Provider<BasketRepository> basketRepositoryProvider,
            Provider<ShopifyCustomerDetailsService> shopifyCustomerDetailsServiceProvider,
            Provider<BasketService> basketServiceProvider,
            Provider<ShopifyAddressService> shopifyAddressServiceProvider,
            Provider<ShopifyOrderService> shopifyOrderServiceProvider,
            Provider<VennSharedPreferences> vennSharedPreferencesProvider,
            Provider<Router> routerProvider,
            Provider<Analytics> analyticsProvider,
            Provider<SupportNotificationService> supportNotificationServiceProvider) {
        this.vennConfigProvider = vennConfigProvider;
        this.vennEndpointProvider = vennEndpointProvider;
        this.checkoutServiceProvider = checkoutServiceProvider;
        this.basketRepositoryProvider = basketRepositoryProvider;
        this.shopifyCustomerDetailsServiceProvider = shopifyCustomerDetailsServiceProvider;
        this.basketServiceProvider = basketServiceProvider;
        this.shopifyAddressServiceProvider = shopifyAddressServiceProvider;
        this.shopifyOrderServiceProvider = shopifyOrderServiceProvider;
        this.vennSharedPreferencesProvider = vennSharedPreferencesProvider;
        this.routerProvider = routerProvider;
        this.analyticsProvider = analyticsProvider;
        this.supportNotificationServiceProvider = supportNotificationServiceProvider;
    }

    /**
     * Static entry point that returns the constructor's result typed as MembersInjector. All
     * twelve parameter types differ, so passing them in the wrong order will not compile.
     */
    public static MembersInjector<CheckoutActivity> create(
            Provider<VennConfig> vennConfigProvider,
            Provider<VennEndpoint> vennEndpointProvider,
            Provider<CheckoutService> checkoutServiceProvider,
            Provider<BasketRepository> basketRepositoryProvider,
            Provider<ShopifyCustomerDetailsService> shopifyCustomerDetailsServiceProvider,
            Provider<BasketService> basketServiceProvider,
            Provider<ShopifyAddressService> shopifyAddressServiceProvider,
            Provider<ShopifyOrderService> shopifyOrderServiceProvider,
            Provider<VennSharedPreferences> vennSharedPreferencesProvider,
            Provider<Router> routerProvider,
            Provider<Analytics> analyticsProvider,
            Provider<SupportNotificationService> supportNotificationServiceProvider) {
        return new CheckoutActivity_MembersInjector(
                vennConfigProvider,
                vennEndpointProvider,
                checkoutServiceProvider,
                basketRepositoryProvider,
                shopifyCustomerDetailsServiceProvider,
                basketServiceProvider,
                shopifyAddressServiceProvider,
                shopifyOrderServiceProvider,
                vennSharedPreferencesProvider,
                routerProvider,
                analyticsProvider,
                supportNotificationServiceProvider);
    }

    /**
     * Each assignment happens right after its own get(), with no batching or rollback. With a null
     * instance, vennConfigProvider.get() still runs before the first store throws
     * NullPointerException. Running this again on the same activity calls every provider anew and
     * replaces every field.
     */
    @Override
    public void injectMembers(CheckoutActivity instance) {
        injectVennConfig(instance, vennConfigProvider.get());
        injectVennEndpoint(instance, vennEndpointProvider.get());
        injectCheckoutService(instance, checkoutServiceProvider.get());
        injectBasketRepository(instance, basketRepositoryProvider.get());
        // The basket repository and customer details are resolved before BasketService. If the
        // customer details provider throws, basketRepository is already set while basketService
        // and every field after it stay unset.
        injectShopifyCustomerDetailsService(instance, shopifyCustomerDetailsServiceProvider.get());
        injectBasketService(instance, basketServiceProvider.get());
        injectShopifyAddressService(instance, shopifyAddressServiceProvider.get());
        injectShopifyOrderService(instance, shopifyOrderServiceProvider.get());
        injectVennSharedPreferences(instance, vennSharedPreferencesProvider.get());
        injectRouter(instance, routerProvider.get());
        injectAnalytics(instance, analyticsProvider.get());
        // This is the final step, and reaching it means the eleven earlier provider calls all
        // returned.
        injectSupportNotificationService(instance, supportNotificationServiceProvider.get());
    }

    /**
     * A plain assignment with no null check on the value, and a null instance throws
     * NullPointerException. Every setter in this class follows this pattern and can be called one
     * at a time.
     */
    public static void injectVennConfig(CheckoutActivity instance, VennConfig vennConfig) {
        instance.vennConfig = vennConfig;
    }

    public static void injectVennEndpoint(CheckoutActivity instance, VennEndpoint vennEndpoint) {
        instance.vennEndpoint = vennEndpoint;
    }

    public static void injectCheckoutService(CheckoutActivity instance,
                                             CheckoutService checkoutService) {
        instance.checkoutService = checkoutService;
    }

    public static void injectBasketRepository(CheckoutActivity instance,
                                              BasketRepository basketRepository) {
        instance.basketRepository = basketRepository;
    }

    /**
     * Sets only the customer details field. The two other Shopify fields need their own setter
     * calls.
     */
    public static void injectShopifyCustomerDetailsService(CheckoutActivity instance,
                                                           ShopifyCustomerDetailsService shopifyCustomerDetailsService) {
        instance.shopifyCustomerDetailsService = shopifyCustomerDetailsService;
    }

    public static void injectBasketService(CheckoutActivity instance,
                                           BasketService basketService) {
        instance.basketService = basketService;
    }

    public static void injectShopifyAddressService(CheckoutActivity instance,
                                                   ShopifyAddressService shopifyAddressService) {
        instance.shopifyAddressService = shopifyAddressService;
    }

    public static void injectShopifyOrderService(CheckoutActivity instance,
                                                 ShopifyOrderService shopifyOrderService) {
        instance.shopifyOrderService = shopifyOrderService;
    }

    public static void injectVennSharedPreferences(CheckoutActivity instance,
                                                   VennSharedPreferences vennSharedPreferences) {
        instance.vennSharedPreferences = vennSharedPreferences;
    }

    /**
     * Router and Analytics also reach CheckoutActivityV2 through that class's own setters. The two
     * injectors share no state.
     */
    public static void injectRouter(CheckoutActivity instance, Router router) {
        instance.router = router;
    }

    public static void injectAnalytics(CheckoutActivity instance, Analytics analytics) {
        instance.analytics = analytics;
    }

    public static void injectSupportNotificationService(CheckoutActivity instance,
                                                        SupportNotificationService supportNotificationService) {
        instance.supportNotificationService = supportNotificationService;
    }
}
