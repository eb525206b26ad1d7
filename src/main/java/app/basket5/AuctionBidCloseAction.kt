/*
 * Used as a plain function value; invoking it calls finish on the held activity.
 */
package app.basket5

import com.dorravex.android.ui.basket.AuctionBidActivity

/**
 * Closes the auction activity.
 */
class AuctionBidCloseAction(private val activity: AuctionBidActivity) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
