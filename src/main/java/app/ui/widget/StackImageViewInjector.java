/*
 * Injection callback ComponentFrameLayout uses for classId 20, receiving a StackImageView.
 */
package app.ui.widget;

public interface StackImageViewInjector {
  void injectStackImageView(StackImageView comp);
}
