package app.brands.ui;

/**
 * Implemented by the fragment component that HiltBrandsFragment injects BrandsFragment through.
 */
public interface BrandsFragmentInjector {
    void injectBrandsFragment(BrandsFragment fragment);
}
