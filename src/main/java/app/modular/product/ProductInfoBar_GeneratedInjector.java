/*
 * Injector that BaseCustomView.inject() uses when viewType is 12.
 */
package app.modular.product;

public interface ProductInfoBar_GeneratedInjector {
  void injectProductInfoBar(ProductInfoBar fetcherInfoBar);
}
