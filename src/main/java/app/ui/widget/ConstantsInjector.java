package app.ui.widget;

/**
 * ComponentFrameLayout calls this for classId 0, passing itself as BlogPageView.
 */
public interface ConstantsInjector {
  void injectConstants(BlogPageView comp);
}
