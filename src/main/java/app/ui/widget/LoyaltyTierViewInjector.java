/*
 * Injection callback ComponentFrameLayout uses for classId 14, receiving a LoyaltyTierView.
 */
package app.ui.widget;

public interface LoyaltyTierViewInjector {
  void injectLoyaltyTierView(LoyaltyTierView comp);
}
