/*
 * Injection callback ComponentFrameLayout uses for classId 0, receiving a BlogPageView.
 */
package app.ui.widget;

public interface BlogPageViewInjector {
  void injectBlogPageView(BlogPageView comp);
}
