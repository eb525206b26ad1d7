/*
 * Injector that BaseCustomView.inject() uses when viewType is 16.
 */
package app.modular.product;

public interface ProductTagsView_GeneratedInjector {
  void injectProductTagsView(ProductTagsView productTagsView);
}
