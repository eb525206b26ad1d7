/*
 * Component interface cast to when injecting the checkout fragment.
 */
package app.checkout3;

public interface FragmentInjector {
    void inject();
}
