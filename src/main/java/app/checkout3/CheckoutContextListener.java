/*
 * Runs member injection for the checkout activity the first time its context becomes available,
 * using the component that activity builds.
 */
package app.checkout3;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.dorravex.android.ui.webview.CheckoutWebViewActivity;

public final class CheckoutContextListener implements OnContextAvailableListener {
    public final CheckoutBaseActivity activity;

    public CheckoutContextListener(CheckoutBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // The flag is set before injecting, so any later call returns without injecting again.
        if (activity.injected) {
            return;
        }
        activity.injected = true;
        CheckoutActivityInjector injector = (CheckoutActivityInjector) activity.generatedComponent();
        CheckoutWebViewActivity activityInstance = (CheckoutWebViewActivity) activity;
        injector.injectCheckoutActivity();
    }
}
