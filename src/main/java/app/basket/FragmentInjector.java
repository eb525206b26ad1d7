/*
 * Declares the hook that injects dependencies into a BasketFragment.
 */
package app.basket;

public interface FragmentInjector {
    void injectBasketFragment(BasketFragment basketFragment);
}
