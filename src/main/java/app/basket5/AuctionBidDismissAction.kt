/*
 * Used as a plain function value; invoking it calls finish on the held activity.
 */
package app.basket5

import com.dorravex.android.ui.basket.AuctionBidActivity

/**
 * Dismisses the auction activity.
 */
class AuctionBidDismissAction(private val activity: AuctionBidActivity) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
