package category;

/**
 * The activity's fragment component is cast to this to inject CategoryProductsFragment.
 */
public interface CategoryProductsFragment_GeneratedInjector {
    void injectCategoryProductsFragment(CategoryProductsFragment fragment);
}
