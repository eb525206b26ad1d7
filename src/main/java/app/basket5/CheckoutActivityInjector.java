/*
 * Injects a CheckoutInjectableActivity once. The activity's constructor registers this listener,
 * and the context callback hands the activity to injectCheckoutActivity on its component.
 */
package app.basket5;

import android.content.Context;

import com.dorravex.android.ui.basket.CheckoutActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

// Injects the activity once, when its context becomes available.
public final class CheckoutActivityInjector implements OnContextAvailableListener {
    public final CheckoutInjectableActivity activity;

    public CheckoutActivityInjector(CheckoutInjectableActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        if (!(activity.injected)) {
            // Set first; the next call then casts the component to CheckoutActivityComponent and
            // the activity to CheckoutActivity, and a mismatch throws ClassCastException.
            activity.injected = true;
            ((CheckoutActivityComponent) activity.generatedComponent()).injectCheckoutActivity((CheckoutActivity) activity);
        }
    }
}
