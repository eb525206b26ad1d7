/*
 * Injection entry point that fills a GooglePayCheckoutActivity's injected members.
 */
package app.basket5;

import com.dorravex.android.ui.basket.GooglePayCheckoutActivity;

public interface GooglePayCheckoutInjection {
    void injectGooglePayCheckoutActivity(GooglePayCheckoutActivity googlePayCheckoutActivity);
}
