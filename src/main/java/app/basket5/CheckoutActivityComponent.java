/*
 * Injection entry point that fills a CheckoutActivity's injected members.
 */
package app.basket5;

import com.dorravex.android.ui.basket.CheckoutActivity;

public interface CheckoutActivityComponent {
    void injectCheckoutActivity(CheckoutActivity checkoutActivity);
}
