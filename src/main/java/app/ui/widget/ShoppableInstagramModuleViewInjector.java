/*
 * Injection callback ComponentFrameLayout uses for classId 7, receiving a
 * ShoppableInstagramModuleView.
 */
package app.ui.widget;

public interface ShoppableInstagramModuleViewInjector {
  void injectShoppableInstagramModuleView(ShoppableInstagramModuleView comp);
}
