package app.ui.widget;

/**
 * Single-method hook that hands an AccountFragment to the implementer.
 */
public interface ResultListener {
    void onResult(LoyaltyPointsModuleView loyaltyPointsModuleView);
}
