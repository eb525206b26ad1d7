/*
 * Injector that BaseCustomView.inject() uses when viewType is 7.
 */
package app.modular.product;

public interface ModularProductView_GeneratedInjector {
  void injectModularProductView(ModularProductView modularProductView);
}
