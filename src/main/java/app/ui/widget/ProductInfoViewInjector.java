/*
 * Injection callback ComponentFrameLayout calls for classId 15; it receives no view.
 */
package app.ui.widget;

public interface ProductInfoViewInjector {
  void injectProductInfoView();
}
