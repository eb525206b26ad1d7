package app.account;

/**
 * The generated fragment component is cast to this interface to inject AuctionBidsFragment's
 * fields.
 */
public interface AuctionBidsFragmentInjector {
    void onSelected(AuctionBidsFragment fragment);
}
