/*
 * Injection callback ComponentFrameLayout uses for classId 1, receiving a TagButtonView.
 */
package app.ui.widget;

public interface TagButtonViewInjector {
  void injectTagButtonView(TagButtonView comp);
}
