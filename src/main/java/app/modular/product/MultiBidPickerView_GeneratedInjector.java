/*
 * Injector that BaseCustomView.inject() uses when viewType is 11.
 */
package app.modular.product;

public interface MultiBidPickerView_GeneratedInjector {
  void injectMultiBidPickerView(MultiBidPickerView multiBidPickerView);
}
