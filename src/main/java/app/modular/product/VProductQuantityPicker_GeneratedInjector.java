/*
 * Injector that BaseCustomView.inject() uses when viewType is 19.
 */
package app.modular.product;

public interface VProductQuantityPicker_GeneratedInjector {
  void injectVProductQuantityPicker(
      VProductQuantityPicker vProductQuantityPicker);
}
