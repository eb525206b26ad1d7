/*
 * Declares one inject method that takes an AuctionBidActivity.
 */
package app.basket5;

import com.dorravex.android.ui.basket.AuctionBidActivity;

public interface AuctionBidComponent {
    void inject(AuctionBidActivity activity);
}
