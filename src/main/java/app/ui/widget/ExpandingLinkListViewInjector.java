/*
 * Injection callback ComponentFrameLayout uses for classId 6, receiving an ExpandingLinkListView.
 */
package app.ui.widget;

public interface ExpandingLinkListViewInjector {
  void injectExpandingLinkListView(ExpandingLinkListView comp);
}
