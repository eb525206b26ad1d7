/*
 * Injector that BaseCustomView.inject() uses when viewType is 4.
 */
package app.modular.product;

public interface ExpandingTextView_GeneratedInjector {
  void injectExpandingTextView(ExpandingTextView expandingTextView);
}
