package app.discover;

/**
 * HiltCategoriesFragment casts its component from generatedComponent() to this type.
 */
public interface CategoriesFragmentInjector {
	void injectCategoriesFragment(CategoriesFragment categoriesFragment);
}
