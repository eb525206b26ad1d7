/*
 * Injection callback ComponentFrameLayout uses for classId 17, receiving a
 * ProductRecommendationsView.
 */
package app.ui.widget;

public interface ProductRecommendationsViewInjector {
  void injectProductRecommendationsView(ProductRecommendationsView comp);
}
