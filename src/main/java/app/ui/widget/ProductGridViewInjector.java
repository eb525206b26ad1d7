/*
 * Injection callback ComponentFrameLayout uses for classId 16, receiving a ProductGridView.
 */
package app.ui.widget;

public interface ProductGridViewInjector {
  void injectProductGridView(ProductGridView comp);
}
