/*
 * Injection entry point that fills a CheckoutActivityV2's injected members.
 */
package app.basket5;

import com.dorravex.android.ui.basket.CheckoutActivityV2;

public interface CheckoutActivityV2Injector {
    void injectCheckoutActivityV2(CheckoutActivityV2 checkoutActivityV2);
}
