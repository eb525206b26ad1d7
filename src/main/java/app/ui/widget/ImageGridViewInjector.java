/*
 * Injection callback ComponentFrameLayout uses for classId 5, receiving an ImageGridView.
 */
package app.ui.widget;

public interface ImageGridViewInjector {
  void injectImageGridView(ImageGridView comp);
}
