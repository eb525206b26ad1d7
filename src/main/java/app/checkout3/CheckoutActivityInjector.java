/*
 * Component interface cast to when the checkout activity is injected.
 */
package app.checkout3;

public interface CheckoutActivityInjector {
    void injectCheckoutActivity();
}
