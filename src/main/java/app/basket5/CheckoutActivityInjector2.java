package app.basket5;

import com.dorravex.android.ui.basket.CheckoutActivity;

/**
 * Injection entry point that supplies CheckoutActivity with its members.
 */
public interface CheckoutActivityInjector2 {
    void injectCheckoutActivity(CheckoutActivity checkoutActivity);
}
