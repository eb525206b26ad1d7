package views;

import com.dorravex.android.ui.brands.BrandHeaderItemView;
import com.dorravex.android.ui.brands.BrandLineItemView;

/**
 * Implemented by the view component that the brand list's item views are injected through.
 */
public interface BrandItemViewInjector {
    void injectBrandHeaderItemView(BrandHeaderItemView target);

    void injectBrandLineItemView(BrandLineItemView target);
}
