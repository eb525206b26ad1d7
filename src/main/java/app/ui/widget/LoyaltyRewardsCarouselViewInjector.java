/*
 * Injection callback ComponentFrameLayout uses for classId 13, receiving a
 * LoyaltyRewardsCarouselView.
 */
package app.ui.widget;

public interface LoyaltyRewardsCarouselViewInjector {
  void injectLoyaltyRewardsCarouselView(LoyaltyRewardsCarouselView comp);
}
