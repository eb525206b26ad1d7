package app.discover;

import com.dorravex.android.ui.discover.CategoryRowView;

/**
 * HiltCategoryRowViewBase casts its component from generatedComponent() to this type.
 */
public interface CategoryRowInjector {
	void injectCategoryRow(CategoryRowView categoryRowView);
}
