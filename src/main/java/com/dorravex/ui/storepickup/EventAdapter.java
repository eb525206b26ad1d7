/*
 * Adapts one stored object to two callback interfaces. As a LiveData Observer it treats the object
 * as a StorePickupFragment and turns each CheckoutAction into navigation, an error dialog or a
 * back-stack pop. As a Consumer it uses switching_field to send a String to MessageParser or a
 * Long position to an AttachmentVideoPlayerView. onChanged never reads switching_field.
 */
package com.dorravex.ui.storepickup;

import android.net.Uri;

import androidx.lifecycle.Observer;

import app.checkout.CheckoutAction;

import co.tapcart.app.id_QaPyGxehK5.R;

import com.dordavel.channel.plugin.android.util.message.MessageParser;
import com.dordavel.channel.plugin.android.view.video_player.AttachmentVideoPlayerView;
import com.dordavel.com.annimon.stream.function.Consumer;

import common.Navigator;

import eu.NoWhenBranchMatchedException;

import extensions.DialogExtensions;

import java.util.List;

import preferences.VennSharedPreferences;

import ru.Intrinsics;

public final class EventAdapter implements Observer, Consumer {
    public final int switching_field;
    public final Object TypeCastException;

    public EventAdapter(Object obj, int i) {
        this.switching_field = i;
        this.TypeCastException = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        StorePickupFragment fragment = (StorePickupFragment) this.TypeCastException;
        CheckoutAction event = (CheckoutAction) obj;
        Intrinsics.g(fragment, "this$0");
        Intrinsics.f(event, "event");
        if (event instanceof CheckoutAction.OpenUrl) {
            fragment.getNavigator().openUrl(((CheckoutAction.OpenUrl) event).url, false);
        } else if (event instanceof CheckoutAction.BasketCheckoutFailed) {
            DialogExtensions.showErrorDialog(fragment, R.string.checkout_error_title, R.string.basket_checkout_error_occurred);
        } else if (event instanceof CheckoutAction.CheckoutFailed) {
            DialogExtensions.showErrorDialog(fragment, R.string.checkout_error_title, R.string.checkout_error_occurred);
        } else if (event instanceof CheckoutAction.OpenCheckout) {
            Navigator navigator = fragment.getNavigator();
            String url = ((CheckoutAction.OpenCheckout) event).url;
            VennSharedPreferences preferences = fragment.vennSharedPreferences;
            // Missing preferences are reported through Intrinsics.n and end in an exception before
            // checkout opens.
            if (preferences == null) {
                Intrinsics.n("vennSharedPreferences");
                throw null;
            }
            Iterable parameters = preferences.getCheckoutParameters();
            String checkoutUrl;
            // Stored parameters are appended as query parameters to the given URL; "src~app" adds
            // src=app. A null URL opens checkout with an empty string and ignores the parameters.
            if (url != null) {
                Uri.Builder builder = Uri.parse(url).buildUpon();
                // Each stored parameter has the form "key~value"
                for (String parameter : (Iterable<String>) parameters) {
                    // Every "~" splits, but only the first two parts are used, so "a~b~c" gives
                    // key a and value b. A parameter with no "~" has no second part to read.
                    List parts = hx.r_2.v2(parameter, new String[]{"~"}, 0, 6);
                    builder.appendQueryParameter((String) parts.get(0), (String) parts.get(1));
                }
                checkoutUrl = builder.toString();
                Intrinsics.f(checkoutUrl, "builder.toString()");
            } else {
                checkoutUrl = "";
            }
            navigator.openCheckout(checkoutUrl);
        } else if (event instanceof CheckoutAction.CheckoutCompleted) {
            // Completion finishes checkout in the navigator and then pops the parent back stack,
            // the same pop that Close uses.
            fragment.getNavigator().finishCheckout();
            fragment.getParentFragmentManager().P();
        } else if (event instanceof CheckoutAction.OpenBasket) {
            fragment.getNavigator().openBasket();
        } else if (event instanceof CheckoutAction.OpenHome) {
            fragment.getNavigator().openHome();
        } else if (event instanceof CheckoutAction.OpenProduct) {
            fragment.getNavigator().openProduct(((CheckoutAction.OpenProduct) event).productId);
        } else {
            // Close is the last known event, and any other subtype throws
            // NoWhenBranchMatchedException, so each new CheckoutAction type needs a branch above.
            if (!Intrinsics.b(event, CheckoutAction.Close.INSTANCE)) {
                throw new NoWhenBranchMatchedException();
            }
            fragment.getParentFragmentManager().P();
        }
    }

    @Override
    public final void accept(Object obj) {
        // Only 1 routes to MessageParser; every other value, including 0, goes to the video
        // player.
        switch (this.switching_field) {
            case 1:
                MessageParser.f((MessageParser) this.TypeCastException, (String) obj);
                break;
            default:
                ((AttachmentVideoPlayerView) this.TypeCastException).changeVideoPosition((Long) obj);
                break;
        }
    }
}
