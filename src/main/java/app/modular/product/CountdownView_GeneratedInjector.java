/*
 * Injector that BaseCustomView.inject() uses when viewType is 3.
 */
package app.modular.product;

public interface CountdownView_GeneratedInjector {
  void injectCountdownView(CountdownView countdownView);
}
