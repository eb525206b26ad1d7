/*
 * Injects a CheckoutV2InjectableActivity once. The activity's constructor registers this listener,
 * and the context callback passes the activity to injectCheckoutActivityV2 on its component.
 */
package app.basket5;

import android.content.Context;

import com.dorravex.android.ui.basket.CheckoutActivityV2;

import androidx.activity.contextaware.OnContextAvailableListener;

// Injects the activity once, when its context becomes available.
public final class CheckoutV2ActivityInjector implements OnContextAvailableListener {
    public final CheckoutV2InjectableActivity activity;

    public CheckoutV2ActivityInjector(CheckoutV2InjectableActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        if (!(activity.injected)) {
            // Set first; the next call casts the component to CheckoutActivityV2Injector and the
            // activity to CheckoutActivityV2, throwing ClassCastException on a mismatch.
            activity.injected = true;
            ((CheckoutActivityV2Injector) activity.generatedComponent()).injectCheckoutActivityV2((CheckoutActivityV2) activity);
        }
    }
}
