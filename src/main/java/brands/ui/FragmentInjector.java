/*
 * Declares the injection entry point that the Hilt fragment base calls for BrandsFragment.
 */
package brands.ui;

public interface FragmentInjector {

    void injectFragment(BrandsFragment fragment);
}
