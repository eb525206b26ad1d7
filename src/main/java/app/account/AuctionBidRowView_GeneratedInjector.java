package app.account;

import com.dorravex.android.ui.account.AuctionBidRowView;

/**
 * Injector that AuctionBidRowViewBase casts its view component to.
 */
public interface AuctionBidRowView_GeneratedInjector {
    void injectAuctionBidRowView(AuctionBidRowView auctionBidRowView);
}
