package app.brands.ui;

/**
 * Implemented by the fragment component that Separator injects BrandsFragment through.
 */
public interface BrandsFragmentInjector {
    void injectBrandsFragment(BrandsFragment fragment);
}
