/*
 * Injection entry point that fills a GooglePayActivity's injected members.
 */
package app.basket5;

import com.dorravex.android.ui.basket.GooglePayActivity;

public interface GooglePayActivityInjection {
    void injectGooglePayActivity(GooglePayActivity googlePayActivity);
}
