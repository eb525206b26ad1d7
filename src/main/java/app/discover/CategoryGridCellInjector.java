package app.discover;

import com.dorravex.android.ui.discover.CategoryGridCellView;

/**
 * HiltCategoryGridCellViewBase casts its component from generatedComponent() to this type.
 */
public interface CategoryGridCellInjector {
	void injectCategoryGridCell(CategoryGridCellView categoryGridCellView);
}
