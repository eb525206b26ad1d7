/*
 * Injector that BaseCustomView.inject() uses when viewType is 5.
 */
package app.modular.product;

public interface FixedWidthButtonView_GeneratedInjector {
  void injectFixedWidthButtonView(FixedWidthButtonView fixedWidthButtonView);
}
