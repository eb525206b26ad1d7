/*
 * Injector that BaseCustomView.inject() uses when viewType is 9.
 */
package app.modular.product;

public interface StackButtonModuleView_GeneratedInjector {
  void injectStackButtonModuleView(StackButtonModuleView stackButtonModuleView);
}
