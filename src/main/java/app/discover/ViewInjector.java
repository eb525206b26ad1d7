/*
 * Injects a SubCategoryGridView; HiltViewBase casts its component to this type.
 */
package app.discover;

public interface ViewInjector {
	void injectView(SubCategoryGridView subCategoryGridView);
}
