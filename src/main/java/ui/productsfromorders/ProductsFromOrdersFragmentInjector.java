package ui.productsfromorders;

/**
 * The activity's fragment component is cast to this to inject ProductsFromOrdersFragment.
 */
public interface ProductsFromOrdersFragmentInjector {
    void injectProductsFromOrdersFragment(ProductsFromOrdersFragment fragment);
}
