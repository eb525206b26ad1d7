/*
 * Sends a click to one of 28 actions, chosen by an integer fixed at construction, and serves a
 * different set of screens from DispatchingClickListener, which has the same layout. onClick casts
 * the stored target to the class the selector expects and then either navigates, shows a picker
 * dialog, resets a form, launches a lifecycle-scoped job, steps back in a web view, or forwards to
 * a static handler. The longest case reads the map camera's centre, rounds it, and stores it in a
 * rebuilt customer registration before publishing it to two services and closing the picker.
 * Selectors outside 0 to 26 go to the default.
 */
package com.garvatro.android_sdk.View;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.RemoteException;
import android.view.View;
import android.webkit.WebView;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.signup.RegistrationBinding;

import co.tapcart.app.store.R;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.dorravex.android.ui.bookmarks.BookmarkWithVariationView;
import com.dorravex.android.ui.category.CategoryActivity;
import com.dorravex.android.ui.login.LocationPickerActivity;
import com.dorravex.android.ui.product.QuickAddBottomSheetActivity;
import com.dorravex.android.ui.product.RestockNotificationBottomSheetActivity;
import com.dorravex.model.config.BusinessTypeConfig;
import com.dorravex.ui.product.card.legacy.ProductCellView;
import com.dorravex.ui.views.AccountToolbarButtonView;
import com.dordavel.channel.plugin.android.activity.chat.view.chat.ChatInteractionView;
import com.dordavel.channel.plugin.android.activity.chat.viewholder.AbsHostMessageHolder;
import com.dordavel.channel.plugin.android.activity.video.VideoViewerActivity;
import com.dordavel.channel.plugin.android.view.integrations.instagram.InstagramView;
import com.dordavel.channel.plugin.android.view.media_thumbnail.AttachmentMediaThumbnailView;
import com.dordavel.channel.plugin.android.view.media_thumbnail.MediaThumbnailView;
import com.dordavel.channel.plugin.android.view.popup.BasePopupView;
import com.dordavel.channel.plugin.android.view.video_player.AttachmentVideoPlayerView;

import eu.Pair2;
import eu.Unit;

import fu.ListUtils;

import app.discover.PanelFragment;

import io.intercom.android.sdk.articles.IntercomArticleWebViewActivity;

import java.util.ArrayList;

import product.Bookmark;

import app.instagram.ContentFragment;

import app.venn.core.VennConfig;

import app.calendar.AppRouter;

import app.account.BusinessDetailsFragment;
import app.account.DialogItemClickListener;
import app.account.LocationPickedService;

import app.ui.widget.LinkButtonView;

import app.hilt.base.RestockNotificationJob;

import v6.ComposeStateUtils;

import app.productgrid.OptionsFragment;

import ye.MapLoadException;

public final class RoutingClickListener implements View.OnClickListener {
    // Selects which of the captured click handlers runs for the target.
    public final int type;
    /**
     * Object the selected handler acts on; a target whose class doesn't match the selector's case
     * throws ClassCastException on click.
     */
    public final Object target;

    public RoutingClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        // Flag set to 1 only in case 14, when the web view can go back.
        int i = 0;
        switch (type) {
            case 0:
                BillingDetailsView.c((BillingDetailsView) this.target, view);
                return;
            case 1:
                {
                    Fragment fragment = (app.account.ProfileFragment) this.target;
                    // A detached fragment has no manager, so the click is then a no-op.
                    FragmentManager fragmentManager = fragment.getFragmentManager();
                    if (fragmentManager != null) {
                        fragmentManager.popBackStack();
                    }
                    return;
                }
            case 2:
                {
                    BusinessDetailsFragment fragment = (BusinessDetailsFragment) this.target;
                    nz.Logger2.info("Showing business type picker");
                    Context context = fragment.requireContext();
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setTitle(R.string.business_type);
                    VennConfig vennConfig = fragment.vennConfig;
                    // Builds the list of options from the registration config; a null config list
                    // results in a dialog with no items.
                    Iterable businessTypes = vennConfig.getRegistrationConfig().getBusinessTypes();
                    String[] types;
                    if (businessTypes != null) {
                        // Presizes the list from the source collection's size, or 10 when the size
                        // can't be taken.
                        ArrayList list = new ArrayList<>(ListUtils.collectionSizeOrDefault(businessTypes, 10));
                        for (BusinessTypeConfig config : (Iterable<BusinessTypeConfig>) businessTypes) {
                            list.add(config.getBusinessType());
                        }
                        types = (String[]) list.toArray(new String[0]);
                        if (types == null) {
                            types = new String[0];
                        }
                    } else {
                        types = new String[0];
                    }
                    // Gives the same array to the item listener, so a tapped index maps back to
                    // the type string shown at that position.
                    builder.setItems((CharSequence[]) types, new DialogItemClickListener(types, fragment, 1));
                    Dialog dialog = builder.create();
                    dialog.show();
                    return;
                }
            case 3:
                {
                    ui.account.OnboardingStepFragment fragment = (ui.account.OnboardingStepFragment) this.target;
                    AppRouter router = fragment.router;
                    router.proceed();
                    return;
                }
            case 4:
                {
                    Fragment fragment = (app.dorsator.InfoFragment) this.target;
                    fragment.requireActivity().onBackPressed();
                    return;
                }
            case 5:
                {
                    BookmarkWithVariationView bookmarkView = (BookmarkWithVariationView) this.target;
                    Bookmark bookmark = bookmarkView.bookmark;
                    // Without a bookmark the click is ignored; the second argument to openProduct
                    // is always false here.
                    if (bookmark != null) {
                        bookmarkView.getRouter().openProduct(bookmark.productId, false);
                    }
                    return;
                }
            case 6:
                {
                    CategoryActivity activity = (CategoryActivity) this.target;
                    AppRouter router = activity.router;
                    router.openSearch(activity.getCategory());
                    return;
                }
            case 7:
                {
                    Fragment fragment = (PanelFragment) this.target;
                    fragment.getParentFragmentManager().popBackStack();
                    return;
                }
            case 8:
                {
                    Fragment fragment = (ContentFragment) this.target;
                    // The activity is null when the fragment is detached, and then nothing
                    // happens.
                    ComponentActivity activity = fragment.getActivity();
                    if (activity != null) {
                        activity.onBackPressed();
                    }
                    return;
                }
            case 9:
                {
                    LocationPickerActivity activity = (LocationPickerActivity) this.target;
                    w1.MapController map = activity.map;
                    LatLng selected;
                    if (map != null) {
                        CameraPosition position;
                        try {
                            // Reads the centre of the current camera view as the chosen point; the
                            // RemoteException from the map delegate is rethrown unchecked.
                            position = ((ef.MapDelegate) map.delegate).getCameraPosition();
                        } catch (RemoteException e) {
                            throw new MapLoadException(e);
                        }
                        if (position != null) {
                            selected = position.target;
                        } else {
                            selected = null;
                        }
                    } else {
                        selected = null;
                    }
                    nz.Logger2.debug("User selected " + selected);
                    // If there is no map or no camera position, the click only logs null; the
                    // registration is not changed and the screen stays open.
                    if (selected != null) {
                        // Coordinates are rounded before they are stored.
                        double latitude = e6.ImageLoaders.roundCoordinate(selected.latitude);
                        double longitude = e6.ImageLoaders.roundCoordinate(selected.longitude);
                        nz.Logger2.debug("Rounded to: Lat: " + latitude + " Long: " + longitude);
                        app.login.CustomerRegistrationService service = activity.customerRegistrationService;
                        app.model.BusinessDetails business = service.registration.businessDetails;
                        // Without stored business details, a fresh instance supplies the fields
                        // copied below, so only latitude and longitude take new values.
                        if (business == null) {
                            business = new app.model.BusinessDetails(0);
                        }
                        app.subscription.CustomerRegistration registration = service.registration;
                        Double boxedLatitude = latitude;
                        Double boxedLongitude = longitude;
                        String businessName = business.businessName;
                        String businessPhoneNumber = business.businessPhoneNumber;
                        String businessType = business.businessType;
                        String tradeLicense = business.tradeLicense;
                        String vatNumber = business.vatNumber;
                        // Rebuilds the details with every field copied except the rounded
                        // coordinates.
                        app.model.BusinessDetails updatedBusiness = new app.model.BusinessDetails(businessName, businessPhoneNumber, boxedLatitude, boxedLongitude, businessType, tradeLicense, vatNumber);
                        String emailAddress = registration.emailAddress;
                        String password = registration.password;
                        String firstName = registration.firstName;
                        String lastName = registration.lastName;
                        String phoneNumber = registration.phoneNumber;
                        app.model.Address billingAddress = registration.billingAddress;
                        app.model.Address shippingAddress = registration.shippingAddress;
                        // Swaps in a new registration object that carries the same personal and
                        // address fields and the new business details; the service field is
                        // reassigned instead of changed in place.
                        app.subscription.CustomerRegistration updated = service.registration = new app.subscription.CustomerRegistration(emailAddress, password, firstName, lastName, phoneNumber, billingAddress, shippingAddress, updatedBusiness);
                        // Subscribers to updates are told only after the new registration is
                        // stored, so they read the updated value.
                        service.updates.accept(Unit.INSTANCE);
                        nz.Logger2.debug("Updated customer registration: " + updated);
                        LocationPickedService locationPickedService = activity.locationPickedService;
                        // Publishes the same rounded pair that went into the registration, then
                        // finishes the activity. The finish comes last, so both services already
                        // hold the new location.
                        locationPickedService.locations.accept(new Pair2<>(latitude, longitude));
                        activity.finish();
                    }
                    return;
                }
            case 10:
                {
                    RegistrationBinding binding = (RegistrationBinding) this.target;
                    // Clears the field error and, using the platform visibility codes, shows only
                    // the input container: 8 is GONE and 0 is VISIBLE, so the result,
                    // confirmation, progress and message views are all hidden.
                    binding.textInputLayout.setError(null);
                    binding.resultView.setVisibility(8);
                    binding.inputContainer.setVisibility(0);
                    binding.confirmationView.setVisibility(8);
                    binding.progressView.setVisibility(8);
                    binding.messageView.setVisibility(8);
                    return;
                }
            case 11:
                {
                    LinkButtonView button = (LinkButtonView) this.target;
                    app.venn.core.ButtonLinker buttonLinker = button.getButtonLinker();
                    app.storeinfo.Link link = button.link;
                    // Links the button's stored link as it is; whether a null link is accepted
                    // depends on the linker.
                    app.venn.core.ButtonLinker.DefaultImpls.link(buttonLinker, link);
                    return;
                }
            case 12:
                {
                    Activity activity = (QuickAddBottomSheetActivity) this.target;
                    activity.finish();
                    return;
                }
            case 13:
                {
                    RestockNotificationBottomSheetActivity activity = (RestockNotificationBottomSheetActivity) this.target;
                    // The job runs in the activity's lifecycle scope, so it is bound to that
                    // lifecycle; the click itself returns at once.
                    ComposeStateUtils.getLifecycleScope(activity).launch(new RestockNotificationJob(activity, null));
                    return;
                }
            case 14:
                {
                    app.checkout3.WebViewFragment fragment = (app.checkout3.WebViewFragment) this.target;
                    app.signup.WebViewBinding binding = fragment.binding;
                    if (binding != null) {
                        WebView webView = (WebView) binding.webView;
                        // A missing binding or web view counts as having no history, so the click
                        // falls through to the activity's back handling.
                        if (webView != null && webView.canGoBack()) {
                            i = 1;
                        }
                    }
                    // Navigates back inside the web view first, then leaves the screen.
                    if (i != 0) {
                        app.signup.WebViewBinding current = fragment.binding;
                        if (current != null) {
                            WebView webView = (WebView) current.webView;
                            if (webView != null) {
                                webView.goBack();
                            }
                        }
                    } else {
                        ComponentActivity activity = fragment.getActivity();
                        if (activity != null) {
                            activity.onBackPressed();
                        }
                    }
                    return;
                }
            case 15:
                {
                    com.google.android.material.bottomsheet.b sheet = (app.crypto.OptionsBottomSheet) this.target;
                    // Calls the bottom sheet's own s method, with no arguments.
                    sheet.s();
                    return;
                }
            case 16:
                {
                    OptionsFragment fragment = (OptionsFragment) this.target;
                    // Passes false, the counterpart of the true that DispatchingClickListener
                    // sends for the same selector.
                    fragment.getViewModel().onOptionSelected(false);
                    return;
                }
            case 17:
                {
                    ProductCellView cell = (ProductCellView) this.target;
                    // Same action as selector 17 of DispatchingClickListener: reports the cell's
                    // current product to its own click handler.
                    cell.onProductClicked(cell.getProduct());
                    return;
                }
            case 18:
                {
                    AccountToolbarButtonView button = (AccountToolbarButtonView) this.target;
                    button.getRouter().openAccount();
                    return;
                }
            case 19:
                // Cases 19 to 26 and the default forward the target and the clicked view to a
                // static handler on the target's class.
                ChatInteractionView.f((ChatInteractionView) this.target, view);
                return;
            case 20:
                AbsHostMessageHolder.e((AbsHostMessageHolder) this.target, view);
                return;
            case 21:
                VideoViewerActivity.u((VideoViewerActivity) this.target, view);
                return;
            case 22:
                InstagramView.b((InstagramView) this.target, view);
                return;
            case 23:
                AttachmentMediaThumbnailView.e((AttachmentMediaThumbnailView) this.target, view);
                return;
            case 24:
                MediaThumbnailView.c((MediaThumbnailView) this.target, view);
                return;
            case 25:
                BasePopupView.c((BasePopupView) this.target, view);
                return;
            case 26:
                AttachmentVideoPlayerView.e((AttachmentVideoPlayerView) this.target, view);
                return;
            // Any selector outside 0 to 26 ends here and needs the target to be this activity.
            default:
                IntercomArticleWebViewActivity.v((IntercomArticleWebViewActivity) this.target, view);
                return;
        }
    }
}
