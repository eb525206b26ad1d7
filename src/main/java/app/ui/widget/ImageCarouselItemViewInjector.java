/*
 * Injection callback ComponentFrameLayout uses for classId 10, receiving an ImageCarouselItemView.
 */
package app.ui.widget;

public interface ImageCarouselItemViewInjector {
  void injectImageCarouselItemView(ImageCarouselItemView comp);
}
