package app.ui.home;

import com.dorravex.android.ui.common.widget.CategoryCellView;

/**
 * Implemented by the component that CategoryCellViewBase gets from generatedComponent().
 */
public interface CategoryCellViewInjector {
    void inject(CategoryCellView categoryCellView);
}
