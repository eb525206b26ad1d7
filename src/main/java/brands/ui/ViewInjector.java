/*
 * Declares the member-injection method that ContextInjectedFrameLayout calls for a
 * BrandsFastScroller.
 */
package brands.ui;

public interface ViewInjector {

    void injectHelpModel(BrandsFastScroller brandsFastScroller);
}
