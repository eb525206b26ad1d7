/*
 * Routes a click to one of 25 actions chosen by an integer fixed at construction, acting on a
 * target whose required class depends on that integer. Each case casts target to its own class, so
 * a mismatched pair fails with ClassCastException on the first click. Actions include finishing
 * activities, opening routes, stepping web views back, publishing filter settings and running the
 * saved-address update. Cases 20 to 23 and the default pass the clicked view to a static method of
 * the target's class.
 */
package app.account;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.SwitchCallback;
import app.callbacks3.MultiCallback;
import app.checkout3.WebViewFragment;
import app.crypto.Routes;
import app.filter.FilterState;
import app.hilt.base.OutfitClickTask;
import app.hilt.base.ProductOutfitCardView;
import app.home.HomeFragment;
import app.login.LoginFragment;
import app.model.Address;
import app.model.Category;
import app.productgrid.ProductListFragment2;
import app.signup.AccountBinding;
import app.signup.BlogPostBinding;
import app.signup.CategoryBinding;
import app.signup.WebViewBinding;
import app.support.SupportIdentity;
import app.venn.core.BasketStore;
import app.venn.core.VennConfig;
import blog.BlogPostFragment;
import discover.MenuUtilKt;
import grid.GridLayouts;
import grid.ProductGridState;
import listing.ListSource;
import app.calendar.AppNavigator;
import navigation.TabNavigator;
import observers.CallbackObserver;
import operators.FilteredSource;
import operators.FlattenedSource;
import productcell.ProductCellRowContext;
import products.FilterSettings;
import reactive.Pipeline;
import runtime.Checks;
import schedulers.SchedulerExtensions;
import scopes.ViewScopes;
import shopify.AddressMatcher;
import shopify.AddressUpdater;
import shopify.FetchAllAddresses;
import shopify.ShopifyAddressService;
import sources.CallableSource;
import text.TextSearch;
import tracking.AnalyticsEvents;
import ui.account.AccountFragment;

import com.dorravex.android.ui.basket.AuctionBidActivity;
import com.dorravex.android.ui.basket.CheckoutActivity;
import com.dorravex.android.ui.basket.CheckoutActivityV2;
import com.dorravex.android.ui.basket.GooglePayCheckoutActivity;
import com.dorravex.android.ui.category.CategoryActivity;
import com.dorravex.android.ui.common.widget.SearchToolbarButtonView;
import com.dorravex.android.ui.discover.CategoryRowView;
import com.dorravex.android.ui.discover.FilterActivity;
import com.dorravex.android.ui.product.QuickAddBottomSheetActivity;
import com.dorravex.model.config.CategoryMenuItem;
import com.dorravex.ui.product.card.legacy.ProductCellView;
import com.dorravex.ui.views.BookmarkToolbarButtonView;
import com.dordavel.channel.plugin.android.activity.common.error.ErrorRefreshView;
import com.dordavel.channel.plugin.android.activity.lounge.LoungeActivity;
import com.dordavel.channel.plugin.android.activity.webview.CHWebViewActivity;
import com.dordavel.channel.plugin.android.view.integrations.instagram.InstagramView;
import com.dordavel.channel.plugin.android.view.youtube.ui.DefaultPlayerUiController;

import java.util.Collection;
import java.util.Objects;

import zendesk.support.guide.HelpCenterActivity;

public final class ViewClickHandler implements View.OnClickListener {
    /**
     * Selects the case in onClick: values 0 to 23 each have their own case, and any other value,
     * negatives included, goes to the default.
     */
    public final int eventType;
    /**
     * Object the chosen case casts and acts on; its class must match what eventType's case
     * expects.
     */
    public final Object target;

    /**
     * Takes the target first and the type second, the reverse of the field order.
     */
    public ViewClickHandler(Object target, int eventType) {
        this.eventType = eventType;
        this.target = target;
    }

    @Override
    public final void onClick(View it) {
        int type = this.eventType;
        // found starts at 0 and only cases 10 and 16 set it to 1, as a yes or no flag; blank is
        // the constant 1 that case 18 compares against.
        int found = 0;
        // Stays null unless case 17 finds a CollectionSource.
        ListSource.CollectionSource collectionSource = null;
        int blank = 1;
        switch (type) {
            case 0:
                {
                    Fragment fragment = (DismissibleFragment) this.target;
                    FragmentManager fragmentManager = fragment.getFragmentManager();
                    // getFragmentManager returns null when the fragment is not attached, and then
                    // the click does nothing.
                    if (fragmentManager != null) {
                        fragmentManager.P();
                    }
                    return;
                }
            case 1:
                {
                    EmailContactFragment fragment = (EmailContactFragment) this.target;
                    BasketStore buttonLinker = fragment.buttonLinker;
                    if (buttonLinker == null) {
                        // An unset field ends the click with the exception from
                        // Checks.throwUninitialized; the throw null after it only raises a
                        // NullPointerException if that call ever returns. The same pattern guards
                        // every required field below.
                        Checks.throwUninitialized("buttonLinker");
                        throw null;
                    }
                    VennConfig vennConfig = fragment.vennConfig;
                    if (vennConfig == null) {
                        Checks.throwUninitialized("vennConfig");
                        throw null;
                    }
                    // The email link comes from the configured info and is opened through
                    // BasketStore's default helper with the store as receiver.
                    BasketStore.BasketStoreDefaults.openEmail(buttonLinker, vennConfig.getInfo().getEmailLink());
                    return;
                }
            case 2:
                {
                    AccountFragment fragment = (AccountFragment) this.target;
                    AccountBinding binding = fragment.binding;
                    if (binding == null) {
                        Checks.throwUninitialized("binding");
                        throw null;
                    }
                    // Nothing is fetched or sent unless the address view validates, so an invalid
                    // form leaves the saved addresses untouched.
                    if (binding.addressView.validate()) {
                        ShopifyAddressService addressService = fragment.shopifyAddressService;
                        if (addressService == null) {
                            Checks.throwUninitialized("shopifyAddressService");
                            throw null;
                        }
                        AccountBinding currentBinding = fragment.binding;
                        if (currentBinding == null) {
                            Checks.throwUninitialized("binding");
                            throw null;
                        }
                        // The entered address is read once and the same object goes to both the
                        // matcher and the updater.
                        Address address = currentBinding.addressView.getAddress();
                        FetchAllAddresses fetchAll = new FetchAllAddresses(addressService);
                        // The fetch is wrapped as a source and flattened, then filtered with an
                        // AddressMatcher built from the entered address.
                        CallableSource fetchSource = new CallableSource<>(fetchAll);
                        FlattenedSource addresses = new FlattenedSource<>(fetchSource);
                        AddressMatcher matcher = new AddressMatcher(address, 0);
                        // keep the matching saved address, update it, then make it the default one
                        Pipeline pipeline = new FilteredSource<>(addresses, matcher).flatMap(new AddressUpdater(addressService, address))
                                .flatMap(new com.dordavel.channel.plugin.android.activity.base.a_2(addressService, 0));
                        // applySchedulers wraps the finished chain, and subscribe is called only
                        // on the wrapped result.
                        Pipeline scheduled = SchedulerExtensions.applySchedulers(pipeline);
                        SwitchCallback onSuccess = new SwitchCallback(fragment, 11);
                        MultiCallback onError = new MultiCallback(fragment, 9);
                        // Success goes to SwitchCallback and errors to MultiCallback, both bound
                        // to this fragment.
                        CallbackObserver observer = new CallbackObserver<>(onSuccess, onError);
                        scheduled.subscribe(observer);
                        // The observer is added to the fragment's disposables right after
                        // subscribing, so that collection holds a handle on the running request.
                        fragment.getDisposables().add(observer);
                    }
                    return;
                }
            case 3:
                {
                    // Cases 3 to 6 and 15 only finish the target activity, yet each still needs
                    // its exact activity class for the cast.
                    Activity activity = (AuctionBidActivity) this.target;
                    activity.finish();
                    return;
                }
            case 4:
                {
                    Activity activity = (CheckoutActivity) this.target;
                    activity.finish();
                    return;
                }
            case 5:
                {
                    Activity activity = (CheckoutActivityV2) this.target;
                    activity.finish();
                    return;
                }
            case 6:
                {
                    Activity activity = (GooglePayCheckoutActivity) this.target;
                    activity.finish();
                    return;
                }
            case 7:
                {
                    BlogPostFragment fragment = (BlogPostFragment) this.target;
                    BlogPostBinding binding = fragment.binding;
                    if (binding == null) {
                        Checks.throwUninitialized("binding");
                        throw null;
                    }
                    // Back navigation stays inside the blog web view while it has history; only
                    // with no history does the click leave through the fragment manager, and it is
                    // skipped if there is no manager.
                    if (((WebView) binding.webView).canGoBack()) {
                        BlogPostBinding currentBinding = fragment.binding;
                        if (currentBinding == null) {
                            Checks.throwUninitialized("binding");
                            throw null;
                        }
                        ((WebView) currentBinding.webView).goBack();
                    } else {
                        FragmentManager fragmentManager = fragment.getFragmentManager();
                        if (fragmentManager != null) {
                            fragmentManager.P();
                        }
                    }
                    return;
                }
            case 8:
                {
                    CategoryActivity activity = (CategoryActivity) this.target;
                    CategoryBinding binding = activity.binding;
                    if (binding == null) {
                        Checks.throwUninitialized("binding");
                        throw null;
                    }
                    RecyclerView recyclerView = binding.recyclerView;
                    ProductGridState gridState = activity.gridState;
                    ProductCellRowContext rowContext = activity.productCellRowContext;
                    if (rowContext == null) {
                        Checks.throwUninitialized("productCellRowContext");
                        throw null;
                    }
                    // gridState is passed on without a null check, while the binding and the row
                    // context must be set.
                    GridLayouts.toggleColumns(recyclerView, activity, gridState, rowContext.layoutConfig);
                    return;
                }
            case 9:
                {
                    SearchToolbarButtonView button = (SearchToolbarButtonView) this.target;
                    // Opens search through the button's router with the argument 0.
                    button.getRouter().openSearch(0);
                    return;
                }
            case 10:
                {
                    CategoryRowView rowView = (CategoryRowView) this.target;
                    Category category = rowView.category;
                    Objects.requireNonNull(category);
                    CategoryMenuItem item = MenuUtilKt.findMenuItem(rowView.getVennConfig().getInfo(), category.id);
                    String menuType;
                    // A missing menu item, or one whose type is null, counts as collection_link.
                    if (item == null || (menuType = item.getType()) == null) {
                        menuType = "collection_link";
                    }
                    // Checks run in order: brands_page first, then openAsCollection, then
                    // children. Example: type collection_link, openAsCollection false and three
                    // children opens subcategories by handle and id. With no children it opens the
                    // collection with a null title and 6 instead.
                    if (menuType.equals("brands_page")) {
                        rowView.getRouter().openBrands();
                    } else if (rowView.openAsCollection) {
                        Routes.DefaultImpls.openCollection(rowView.getRouter(), category.id, category.title, 4);
                    } else {
                        // The category field is read again here, and a null at this point counts
                        // as having no children.
                        Category currentCategory = rowView.category;
                        if (currentCategory != null) {
                            Collection children = currentCategory.children;
                            if (children != null && !children.isEmpty()) {
                                found = 1;
                            }
                        }
                        if (found != 0) {
                            rowView.getRouter().openSubcategories(category.handle, category.id);
                        } else {
                            Routes.DefaultImpls.openCollection(rowView.getRouter(), category.id, null, 6);
                        }
                    }
                    return;
                }
            case 11:
                {
                    FilterActivity activity = (FilterActivity) this.target;
                    FilterState filterState = activity.filterState;
                    if (filterState == null) {
                        Checks.throwUninitialized("filterState");
                        throw null;
                    }
                    FilterSettings filterSettings = activity.filterSettings;
                    if (filterSettings == null) {
                        Checks.throwUninitialized("filterSettings");
                        throw null;
                    }
                    // The settings are pushed to the filter state's updates before finish is
                    // called, so the push always happens first.
                    filterState.updates.onNext(filterSettings);
                    activity.finish();
                    return;
                }
            case 12:
                {
                    Fragment fragment = (HomeFragment) this.target;
                    FragmentActivity activity = fragment.getActivity();
                    // The help center opens only when the fragment has a host activity and
                    // SupportIdentity.initialized is set; otherwise the click is ignored.
                    if (activity != null && SupportIdentity.initialized) {
                        HelpCenterActivity.builder().show(activity);
                    }
                    return;
                }
            case 13:
                {
                    LoginFragment fragment = (LoginFragment) this.target;
                    // Comparing from the literal also copes with a null redirect. With redirect
                    // notifications both steps run: notifications open first, then the home tab is
                    // shown anyway under the tag Home.
                    if ("notifications".equals(fragment.getConfig().getInfo().getLoginRedirect())) {
                        fragment.getNavigator().openNotifications();
                    }
                    TabNavigator navigator = fragment.getNavigator();
                    navigator.show(HomeFragment.Companion.newInstance(false), "Home");
                    return;
                }
            case 14:
                {
                    ProductOutfitCardView card = (ProductOutfitCardView) this.target;
                    // The click work is launched as an OutfitClickTask in the scope ViewScopes
                    // gives for this card.
                    ViewScopes.scopeOf(card).launch(new OutfitClickTask(card, null));
                    return;
                }
            case 15:
                {
                    Activity activity = (QuickAddBottomSheetActivity) this.target;
                    activity.finish();
                    return;
                }
            case 16:
                {
                    WebViewFragment fragment = (WebViewFragment) this.target;
                    WebViewBinding binding = fragment.webViewBinding;
                    WebView webView;
                    int canGoBack;
                    // A missing binding or web view counts the same as having no history.
                    if (binding != null && (webView = (WebView) binding.webView) != null && webView.canGoBack()) {
                        canGoBack = 1;
                    } else {
                        canGoBack = 0;
                    }
                    if (canGoBack != 0) {
                        WebViewBinding currentBinding = fragment.webViewBinding;
                        WebView currentWebView;
                        String url;
                        int onThankYouPage;
                        if (currentBinding != null && (currentWebView = (WebView) currentBinding.webView) != null && (url = currentWebView.getUrl()) != null
                                && TextSearch.contains(url, "thank_you", false)) {
                            onThankYouPage = 1;
                        } else {
                            onThankYouPage = 0;
                        }
                        // With history and a URL not containing thank_you, it goes back one page
                        // and returns; if the web view vanished between reads, it just returns.
                        if (onThankYouPage == 0) {
                            WebViewBinding backBinding = fragment.webViewBinding;
                            if (backBinding != null) {
                                WebView backWebView = (WebView) backBinding.webView;
                                if (backWebView != null) {
                                    backWebView.goBack();
                                    return;
                                }
                            }
                            return;
                        }
                    }
                    // Reached with no history or on a thank_you page. Example: a URL ending in
                    // checkout/thank_you with history skips goBack, sets found to 1 and opens home
                    // through the router. A plain page with no history calls the activity's
                    // onBackPressed instead.
                    WebViewBinding pageBinding = fragment.webViewBinding;
                    if (pageBinding != null) {
                        WebView pageWebView = (WebView) pageBinding.webView;
                        if (pageWebView != null) {
                            String url = pageWebView.getUrl();
                            if (url != null && TextSearch.contains(url, "thank_you", false)) {
                                found = 1;
                            }
                        }
                    }
                    if (found != 0) {
                        AppNavigator router = fragment.router;
                        if (router == null) {
                            Checks.throwUninitialized("router");
                            throw null;
                        }
                        Routes.DefaultImpls.openHome(router);
                    } else {
                        // A detached fragment has no activity, and then nothing happens.
                        ComponentActivity activity = fragment.getActivity();
                        if (activity != null) {
                            activity.onBackPressed();
                        }
                    }
                    return;
                }
            case 17:
                {
                    ProductListFragment2 fragment = (ProductListFragment2) this.target;
                    // Only a CollectionSource with a non-null id leads to showCollection; any
                    // other source, or a null id, makes the click do nothing.
                    ListSource source = fragment.getListState().source;
                    if (source instanceof ListSource.CollectionSource) {
                        collectionSource = (ListSource.CollectionSource) source;
                    }
                    if (collectionSource != null) {
                        String collectionId = collectionSource.id;
                        if (collectionId != null) {
                            fragment.getListRouter().showCollection(collectionId);
                        }
                    }
                    return;
                }
            case 18:
                {
                    ProductCellView cell = (ProductCellView) this.target;
                    String trackingEvent = cell.getProductCellConfig().trackingEvent;
                    // The ternary gives 0 only for a non-empty event, so only then is the click
                    // logged. A null or empty string gives blank, 1, and skips logging, while a
                    // name such as view_item gives 0 and is logged. The product opens either way.
                    if ((trackingEvent != null && trackingEvent.length() != 0 ? 0 : blank) == 0) {
                        AnalyticsEvents.Companion.logClick(cell.getAnalytics(), trackingEvent);
                    }
                    cell.getRouter().openProduct(cell.getProduct().id, false);
                    return;
                }
            case 19:
                {
                    BookmarkToolbarButtonView button = (BookmarkToolbarButtonView) this.target;
                    button.getRouter().openBookmarks();
                    return;
                }
            case 20:
                // Cases 20 to 23 and the default do nothing here beyond handing the clicked view
                // to a static method of the target's class.
                ErrorRefreshView.a((ErrorRefreshView) this.target, it);
                return;
            case 21:
                LoungeActivity.B((LoungeActivity) this.target, it);
                return;
            case 22:
                CHWebViewActivity.u((CHWebViewActivity) this.target, it);
                return;
            case 23:
                InstagramView.e((InstagramView) this.target, it);
                return;
            default:
                // Any eventType outside 0 to 23 lands here, so the target must then be a
                // DefaultPlayerUiController.
                DefaultPlayerUiController.g((DefaultPlayerUiController) this.target, it);
                return;
        }
    }
}
