/*
 * Sends a click to one of 28 actions, chosen by an integer fixed at construction, so one listener
 * class can serve many screens and views. The constructor stores the target object and the
 * selector. onClick switches on the selector, casts the target to the class that case expects, and
 * then does one of these: logs an event, navigates, finishes an activity or pops a fragment, or
 * hands the click to a static handler on the target's class. Selectors 0 to 26 each have their own
 * case, and any other value, including a negative one, goes to the default. No state is kept
 * between clicks apart from the two final fields.
 */
package com.garvatro.android_sdk.View;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.model.Category;

import app.crypto.Router;

import com.dorravex.android.ui.account.AccountActivity;
import com.dorravex.android.ui.category.CategoryActivity;
import com.dorravex.android.ui.common.widget.RowsColumnsButtonView;
import com.dorravex.android.ui.discover.CategoryGridCellView;
import com.dorravex.android.ui.instagrampost.InstagramPostActivity;
import com.dorravex.android.ui.login.LocationPickerActivity;
import com.dorravex.android.ui.product.RestockNotificationBottomSheetActivity;
import com.dorravex.ui.product.card.legacy.ProductCellView;
import com.dorravex.ui.views.BasketToolbarButtonView;
import com.dordavel.channel.plugin.android.activity.chat.view.chat.ChatInteractionView;
import com.dordavel.channel.plugin.android.activity.download.DownloadActivity;
import com.dordavel.channel.plugin.android.activity.lounge.LoungeActivity;
import com.dordavel.channel.plugin.android.activity.lounge.view.lounge_media.LoungeMediaErrorCardView;
import com.dordavel.channel.plugin.android.view.dialog.DatetimeDialog;
import com.dordavel.channel.plugin.android.view.integrations.instagram.InstagramView;
import com.dordavel.channel.plugin.android.view.video_player.AttachmentVideoPlayerView;
import com.dordavel.channel.plugin.android.view.youtube.player.views.LegacyYouTubePlayerView;
import com.dordavel.channel.plugin.android.view.youtube.ui.DefaultPlayerUiController;

import app.subscription.MenuItem;

import io.intercom.android.sdk.articles.IntercomArticleWebViewActivity;

import java.util.Collection;

import app.login.RegistrationFragment;

import app.calendar.AppRouter;

import app.account.BusinessDetailsFragment;

import app.ui.widget.ItemViewHolder;

import app.dispatch2.LoggingSettings;
import app.dispatch2.TrackedButton;

import w9.EventTracker;

import app.productgrid.OptionsFragment;

public final class DispatchingClickListener implements View.OnClickListener {
    // Selects which of the captured click handlers runs for the target.
    public final int type;
    /**
     * Object the selected handler acts on. onClick casts it to the class its case names, so a
     * target that doesn't match the selector throws ClassCastException when the view is clicked,
     * not when the listener is built.
     */
    public final Object target;

    /**
     * Takes the target first and the selector second, which is the reverse of the order the fields
     * are declared in.
     */
    public DispatchingClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        // Set to 1 only in case 7, when the category has at least one subcategory, and tested
        // right after; elsewhere it is only read in case 6 as the zero branch of a ternary.
        int i = 0;
        // Stays null, so case 7 passes a null id to openCategory when the cell has no category.
        String missingId = null;
        // Fallback used when a category title or menu link is null; for example a category with no
        // title opens with an empty string instead of null.
        String text = "";
        switch (type) {
            case 0:
                BillingDetailsView.b((BillingDetailsView) target, view);
                return;
            case 1:
                {
                    // A fresh EventTracker is built on every click, even when logging is disabled
                    // and the tracker is never used.
                    TrackedButton button = (TrackedButton) target;
                    Context context = button.getContext();
                    EventTracker tracker = new EventTracker(context, null);
                    String eventName = button.eventName;
                    // The event is logged before any listener runs, so a listener that throws
                    // doesn't stop the event from being logged. If neither listener is set,
                    // logging is the only effect.
                    if (LoggingSettings.isLoggingEnabled()) {
                        tracker.logger.logEvent(eventName, null);
                    }
                    // The primary listener takes precedence over the fallback one.
                    View.OnClickListener primary = button.primaryClickListener;
                    if (primary != null) {
                        primary.onClick(view);
                    } else {
                        View.OnClickListener fallback = button.fallbackClickListener;
                        if (fallback != null) {
                            fallback.onClick(view);
                        }
                    }
                    return;
                }
            case 2:
                {
                    AccountActivity activity = (AccountActivity) target;
                    activity.onBackPressed();
                    return;
                }
            case 3:
                {
                    BusinessDetailsFragment fragment = (BusinessDetailsFragment) target;
                    AppRouter router = fragment.router;
                    // Opens the location picker through the router's activity rather than the
                    // fragment itself.
                    Intent intent = new Intent(router.activity, LocationPickerActivity.class);
                    router.activity.startActivity(intent);
                    return;
                }
            case 4:
                {
                    Fragment fragment = (blog.SubScreenFragment) target;
                    // getFragmentManager returns null while the fragment is detached; in that case
                    // the click does nothing instead of popping the back stack.
                    FragmentManager fragmentManager = fragment.getFragmentManager();
                    if (fragmentManager != null) {
                        fragmentManager.popBackStack();
                    }
                    return;
                }
            case 5:
                {
                    Activity activity = (CategoryActivity) target;
                    activity.finish();
                    return;
                }
            case 6:
                {
                    RowsColumnsButtonView button = (RowsColumnsButtonView) target;
                    // Toggles between one and two columns.
                    if ((button.getProductCellRowContext().columnCount > 1 ? 1 : i) != 0) {
                        button.getProductCellRowContext().columnCount = 1;
                    } else {
                        button.getProductCellRowContext().columnCount = 2;
                    }
                    // Refreshes the view after the new count is written, and before the external
                    // listener runs, so that listener already sees the updated layout.
                    button.refresh();
                    View.OnClickListener listener = button.onToggleListener;
                    if (listener != null) {
                        listener.onClick(view);
                    }
                    return;
                }
            case 7:
                {
                    CategoryGridCellView cell = (CategoryGridCellView) target;
                    // openDirectly skips the subcategory check and always opens the category
                    // itself, with its title or an empty string and its id or null.
                    if (cell.openDirectly) {
                        AppRouter router = cell.getRouter();
                        Category category = cell.category;
                        if (category != null) {
                            String title = category.title;
                            if (title != null) {
                                text = title;
                            }
                        }
                        Router.DefaultImpls.openCategory(router, text, category != null ? category.id : missingId, 4);
                    } else {
                        Category category = cell.category;
                        if (category != null) {
                            Collection subcategories = category.subcategories;
                            // A null collection and an empty one are handled the same way; only a
                            // non-empty collection sends the user to the subcategory list.
                            if (subcategories != null && !subcategories.isEmpty()) {
                                i = 1;
                            }
                        }
                        if (i != 0) {
                            AppRouter router = cell.getRouter();
                            Category current = cell.category;
                            String handle;
                            // Assigns the handle inside the condition; a missing category or
                            // handle becomes an empty string.
                            if (current == null || (handle = current.handle) == null) {
                                handle = "";
                            }
                            if (current != null) {
                                String title = current.title;
                                if (title != null) {
                                    text = title;
                                }
                            }
                            // Opens the subcategory list by handle; the id is not used on this
                            // path.
                            router.openSubcategories(handle, text);
                        } else {
                            AppRouter router = cell.getRouter();
                            Category current = cell.category;
                            if (current != null) {
                                String title = current.title;
                                if (title != null) {
                                    text = title;
                                }
                            }
                            Router.DefaultImpls.openCategory(router, text, current != null ? current.id : missingId, 4);
                        }
                    }
                    return;
                }
            case 8:
                {
                    app.home.BlogSection section = (app.home.BlogSection) target;
                    app.venn.core.ButtonLinker buttonLinker = section.buttonLinker;
                    // Sends a fixed link key with every other argument null; the same constant is
                    // used on every click.
                    app.venn.core.ButtonLinker.DefaultImpls.link(buttonLinker, new app.storeinfo.Link("homeBlogCategory", null, null, null, 510));
                    return;
                }
            case 9:
                {
                    Activity activity = (InstagramPostActivity) target;
                    activity.finish();
                    return;
                }
            case 10:
                {
                    ComponentActivity activity = (LocationPickerActivity) target;
                    activity.onBackPressed();
                    return;
                }
            case 11:
                {
                    RegistrationFragment fragment = (RegistrationFragment) target;
                    fragment.getViewModel().submit();
                    return;
                }
            case 12:
                {
                    ItemViewHolder holder = (ItemViewHolder) target;
                    MenuItem item = holder.item;
                    if (item != null) {
                        String link = item.link;
                        if (link != null) {
                            text = link;
                        }
                    }
                    // A holder with no item or no link still navigates, passing an empty string to
                    // openLink.
                    holder.navigator.openLink(text);
                    return;
                }
            case 13:
                {
                    Activity activity = (RestockNotificationBottomSheetActivity) target;
                    activity.finish();
                    return;
                }
            case 14:
                {
                    app.basket.EmptyStateFragment fragment = (app.basket.EmptyStateFragment) target;
                    Router router = fragment.router;
                    router.navigateHome();
                    return;
                }
            case 15:
                {
                    Fragment fragment = (brands.ui.DetailFragment) target;
                    // Unlike case 4, getParentFragmentManager throws IllegalStateException when
                    // the fragment isn't attached, rather than doing nothing.
                    fragment.getParentFragmentManager().popBackStack();
                    return;
                }
            case 16:
                {
                    OptionsFragment fragment = (OptionsFragment) target;
                    // Passes true; RoutingClickListener selector 16 calls the same method with
                    // false, so the two listeners cover the two choices.
                    fragment.getViewModel().onOptionSelected(true);
                    return;
                }
            case 17:
                {
                    ProductCellView cell = (ProductCellView) target;
                    cell.onProductClicked(cell.getProduct());
                    return;
                }
            case 18:
                {
                    BasketToolbarButtonView button = (BasketToolbarButtonView) target;
                    button.getRouter().openBasket();
                    return;
                }
            case 19:
                // Cases 19 to 26 and the default forward the target and the clicked view to a
                // static handler on the target's class.
                ChatInteractionView.g((ChatInteractionView) target, view);
                return;
            case 20:
                DownloadActivity.u((DownloadActivity) target, view);
                return;
            case 21:
                LoungeActivity.v((LoungeActivity) target, view);
                return;
            case 22:
                LoungeMediaErrorCardView.a((LoungeMediaErrorCardView) target, view);
                return;
            case 23:
                DatetimeDialog.b((DatetimeDialog) target, view);
                return;
            case 24:
                InstagramView.d((InstagramView) target, view);
                return;
            case 25:
                AttachmentVideoPlayerView.i((AttachmentVideoPlayerView) target, view);
                return;
            case 26:
                DefaultPlayerUiController.b((LegacyYouTubePlayerView) target, view);
                return;
            // Catches every selector outside 0 to 26, so an unexpected selector ends in a
            // ClassCastException unless the target happens to be this activity.
            default:
                IntercomArticleWebViewActivity.u((IntercomArticleWebViewActivity) target, view);
                return;
        }
    }
}
