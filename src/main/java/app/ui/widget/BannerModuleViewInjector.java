/*
 * Injection callback ComponentFrameLayout uses for classId 8, receiving a BannerModuleView.
 */
package app.ui.widget;

public interface BannerModuleViewInjector {
  void injectBannerModuleView(BannerModuleView comp);
}
