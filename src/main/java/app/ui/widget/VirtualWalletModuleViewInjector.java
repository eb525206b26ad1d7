/*
 * Injection callback ComponentFrameLayout uses for any classId outside 0 to 22.
 */
package app.ui.widget;

public interface VirtualWalletModuleViewInjector {
  void injectVirtualWalletModuleView(VirtualWalletModuleView comp);
}
