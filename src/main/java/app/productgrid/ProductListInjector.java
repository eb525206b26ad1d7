/*
 * Component contract that injects dependencies into a ProductListFragment2.
 */
package app.productgrid;

public interface ProductListInjector {

    void inject(ProductListFragment2 fragment);
}
