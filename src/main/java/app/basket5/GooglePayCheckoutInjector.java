/*
 * Injects the Google Pay checkout activity once its context is available, using the component
 * returned by the activity's generatedComponent.
 */
package app.basket5;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.dorravex.android.ui.basket.GooglePayCheckoutActivity;

public final class GooglePayCheckoutInjector implements OnContextAvailableListener {
    public final GooglePayCheckoutActivityBase activity;

    public GooglePayCheckoutInjector(GooglePayCheckoutActivityBase baseActivity) {
        this.activity = baseActivity;
    }

    @Override // OnContextAvailableListener
    public final void onContextAvailable(Context context) {
        // The flag is marked first, so repeat callbacks do nothing. The activity must be a
        // GooglePayCheckoutActivity for the cast to pass.
        if (!activity.injected) {
            activity.injected = true;
            ((GooglePayCheckoutInjection) activity.generatedComponent()).injectGooglePayCheckoutActivity((GooglePayCheckoutActivity) activity);
        }
    }
}
