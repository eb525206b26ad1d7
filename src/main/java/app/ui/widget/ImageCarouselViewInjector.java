/*
 * Injection callback ComponentFrameLayout uses for classId 9, receiving an ImageCarouselView.
 */
package app.ui.widget;

public interface ImageCarouselViewInjector {
  void injectImageCarouselView(ImageCarouselView comp);
}
