/*
 * Declares the component callback that injects a BookmarksBinding view's members.
 */
package app.hilt.base;

public interface CustomViewInjector {
  void injectCustomView(BookmarksBinding bookmarksBinding);
}
