/*
 * Injector that BaseCustomView.inject() uses when viewType is 15.
 */
package app.modular.product;

public interface ProductPriceBar_GeneratedInjector {
  void injectProductPriceBar(ProductPriceBar productPriceBar);
}
