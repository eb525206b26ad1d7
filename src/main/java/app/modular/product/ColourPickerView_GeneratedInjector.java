/*
 * Injector for viewType 2 in BaseCustomView.inject(); its method takes no view.
 */
package app.modular.product;

public interface ColourPickerView_GeneratedInjector {
  void injectColourPickerView();
}
