/*
 * Fills seven fields of a WebViewFragment from providers that are held from construction on. The
 * constructor and create take the providers in the same fixed order. injectMembers pulls one value
 * from each provider and passes it to the matching static setter. Each setter assigns a field of
 * the fragment directly, so a setter can also be called on its own with a ready object to set just
 * that field.
 */
package com.dorravex.android.ui.webview;

import com.dorravex.android.application.AppConstants;
import com.dorravex.android.application.Constants;
import com.dorravex.android.application.VennConfig;
import com.dorravex.android.data.ShopifySharedPreferences;
import com.dorravex.android.ui.Router;
import com.dorravex.android.ui.data.CategoriesService;
import com.dorravex.android.ui.data.ProductsService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * The only state is the seven final providers, so one injector can fill any number of fragments,
 * each with values fetched at its own injection time.
 */
public final class WebViewFragment_MembersInjector implements MembersInjector<WebViewFragment> {
    private final Provider<Router> routerProvider;
    private final Provider<CategoriesService> categoriesServiceProvider;
    private final Provider<ProductsService> productsServiceProvider;
    private final Provider<ShopifySharedPreferences> shopifySharedPreferencesProvider;
    private final Provider<AppConstants> appConstantsProvider;
    private final Provider<Constants> constantsProvider;
    private final Provider<VennConfig> vennConfigProvider;

    /**
     * Providers are stored as given and none is called here; nothing is fetched until
     * injectMembers runs, so a provider that fails only shows up at injection.
     */
    public WebViewFragment_MembersInjector(Provider<Router> routerProvider,
            Provider<CategoriesService> categoriesServiceProvider,
            Provider<ProductsService> productsServiceProvider,
            Provider<ShopifySharedPreferences> shopifySharedPreferencesProvider,
            Provider<AppConstants> appConstantsProvider,
            Provider<Constants> constantsProvider,
            Provider<VennConfig> vennConfigProvider) {
        this.routerProvider = routerProvider;
        this.categoriesServiceProvider = categoriesServiceProvider;
        this.productsServiceProvider = productsServiceProvider;
        this.shopifySharedPreferencesProvider = shopifySharedPreferencesProvider;
        this.appConstantsProvider = appConstantsProvider;
        this.constantsProvider = constantsProvider;
        this.vennConfigProvider = vennConfigProvider;
    }

    /**
     * Returns a new injector on every call rather than a shared one, passing the providers on in
     * the constructor's order.
     */
    public static MembersInjector<WebViewFragment> create(Provider<Router> routerProvider,
            Provider<CategoriesService> categoriesServiceProvider,
            Provider<ProductsService> productsServiceProvider,
            Provider<ShopifySharedPreferences> shopifySharedPreferencesProvider,
            Provider<AppConstants> appConstantsProvider,
            Provider<Constants> constantsProvider,
            Provider<VennConfig> vennConfigProvider) {
        return new WebViewFragment_MembersInjector(routerProvider, categoriesServiceProvider,
                productsServiceProvider, shopifySharedPreferencesProvider, appConstantsProvider,
                constantsProvider, vennConfigProvider);
    }

    @Override
    public void injectMembers(final WebViewFragment instance) {
        // Fields are set one at a time in this order; if a provider's get throws, the fields
        // already set keep their new values and the later ones are left as they were.
        injectRouter(instance, routerProvider.get());
        injectCategoriesService(instance, categoriesServiceProvider.get());
        injectProductsService(instance, productsServiceProvider.get());
        injectShopifySharedPreferences(instance, shopifySharedPreferencesProvider.get());
        injectAppConstants(instance, appConstantsProvider.get());
        injectConstants(instance, constantsProvider.get());
        injectVennConfig(instance, vennConfigProvider.get());
    }

    /**
     * Each static setter writes its one field without checking the value, so passing null leaves
     * that field null.
     */
    public static void injectRouter(final WebViewFragment instance, final Router router) {
        instance.router = router;
    }

    public static void injectCategoriesService(final WebViewFragment instance, final CategoriesService categoriesService) {
        instance.categoriesService = categoriesService;
    }

    public static void injectProductsService(final WebViewFragment instance, final ProductsService productsService) {
        instance.productsService = productsService;
    }

    public static void injectShopifySharedPreferences(final WebViewFragment instance, final ShopifySharedPreferences shopifySharedPreferences) {
        instance.shopifySharedPreferences = shopifySharedPreferences;
    }

    public static void injectAppConstants(final WebViewFragment instance, final AppConstants appConstants) {
        instance.appConstants = appConstants;
    }

    public static void injectConstants(final WebViewFragment instance, final Constants constants) {
        instance.constants = constants;
    }

    public static void injectVennConfig(final WebViewFragment instance, final VennConfig vennConfig) {
        instance.vennConfig = vennConfig;
    }
}
