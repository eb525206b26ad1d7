/*
 * Injector that BaseCustomView.inject() uses when viewType is 13.
 */
package app.modular.product;

public interface ProductInstanceView_GeneratedInjector {
  void injectProductInstanceView(ProductInstanceView productInstanceView);
}
