/*
 * Injection hook: the fragment's generated component is cast to it to fill in a BasketFragment.
 */
package app.basket.ui;

public interface FragmentInjector {
    void inject(BasketFragment basketFragment);
}
