/*
 * Injector that BaseCustomView.inject() uses when viewType is 14.
 */
package app.modular.product;

public interface ProductPhotoGridView_GeneratedInjector {
  void injectProductPhotoGridView(ProductPhotoGridView productPhotoGridView);
}
