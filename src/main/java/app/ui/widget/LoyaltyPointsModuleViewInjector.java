package app.ui.widget;

/**
 * Single-method hook that hands a LoyaltyPointsModuleView to the implementer.
 */
public interface LoyaltyPointsModuleViewInjector {
    void injectLoyaltyPointsModuleView(LoyaltyPointsModuleView loyaltyPointsModuleView);
}
