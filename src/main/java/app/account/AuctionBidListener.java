package app.account;

import com.dorravex.android.ui.account.AuctionBidRowView;

/**
 * Single-method hook that receives an AuctionBidRowView and returns nothing.
 */
public interface AuctionBidListener {
    void injectAuctionBidRowView(AuctionBidRowView auctionBidRowView);
}
