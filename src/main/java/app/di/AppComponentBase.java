/*
 * Gathers the activity-level injector interfaces and several Hilt entry points into one abstract
 * base type marked as Hilt's ActivityComponent. It declares no members of its own, so its whole
 * API is the union of the listed interfaces, and a concrete subclass has to implement each
 * abstract method they declare. The fragment and view builder entry points let code holding this
 * component reach builders for fragment-level and view-level child components.
 */
package app.di;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.account.AccountActivityInjector;
import app.basket5.AuctionBidComponent;
import app.basket5.BasketComponent;
import app.basket5.BookmarksComponent;
import app.basket5.CheckoutActivityComponent;
import app.basket5.CheckoutActivityV2Injector;
import app.basket5.CreditCheckoutReviewInjection;
import app.basket5.GooglePayActivityInjection;
import app.basket5.GooglePayCheckoutInjection;
import app.bookmarks2.BookmarkVariantBottomSheetInjector;
import app.calendar.BookingActivityComponent;
import app.calendar.ConciergeActivityComponent;
import app.calendar.LockoutActivityComponent;
import app.calendar.MainActivityComponent;
import app.calendar.PodcastActivityComponent;
import app.calendar.SplashActivityComponent;
import app.checkout3.CheckoutActivityInjector;
import app.checkout3.WebViewInjector;
import app.discover.FilterCallback;
import app.discover.RecentlyViewedInjector;
import app.discover.SearchInjector;
import app.discover.ZalrizoProductsInjector;
import app.hilt.base.GalleryActivityInjector;
import app.hilt.base.ProductActivityInjector;
//WAITS: import app.hilt.base.QuickAddInjector;
import app.hilt.base.QuickAddV2Injector;
import app.hilt.base.RestockInjector;
import app.login.LocationPickerInjector;
import app.login.LoginActivityInjector;
import app.login.NotificationPermissionInjector;
import app.pdp.ui.StoryInjector;

/**
 * Adding or removing an interface here adds or removes its injection methods from the component's
 * type, so any code calling such a method through this type must change with it. The
 * DefaultViewModelFactories and HiltViewModelFactory entry points give activities access to the
 * view-model factory setup, and GeneratedComponent is the same marker that the other component
 * bases carry.
 */
public abstract class AppComponentBase implements
        base.BaseActivityInjector,
        BookingActivityComponent,
        ConciergeActivityComponent,
        LockoutActivityComponent,
        MainActivityComponent,
        PodcastActivityComponent,
        SplashActivityComponent,
        AccountActivityInjector,
        AuctionBidComponent,
        BasketComponent,
        BookmarksComponent,
        CheckoutActivityV2Injector,
        CheckoutActivityComponent,
        CreditCheckoutReviewInjection,
        GooglePayActivityInjection,
        GooglePayCheckoutInjection,
        app.dorsator.DorsaTorOverlayActivityInjector,
        BookmarkVariantBottomSheetInjector,
        FilterCallback,
        ZalrizoProductsInjector,
        RecentlyViewedInjector,
        SearchInjector,
        com.dorravex.android.ui.instagrampost.InstagramPostActivityInjector,
        LocationPickerInjector,
        LoginActivityInjector,
        NotificationPermissionInjector,
        GalleryActivityInjector,
        ProductActivityInjector,
        QuickAddV2Injector,
//WAITS:         QuickAddInjector,
        RestockInjector,
        CheckoutActivityInjector,
        WebViewInjector,
        StoryInjector,
        dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint,
        dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
        dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        ViewComponentManager.ViewComponentBuilderEntryPoint,
        dagger.hilt.internal.GeneratedComponent,
        dagger.hilt.android.components.ActivityComponent {
}
