/*
 * Calls showDialog on the view model's analytics with a fixed string, then calls the router's
 * onSuccess.
 */
package app.discover2

import app.basket.actions.showDialog

class TrackRecentlyViewedAction(private val viewModel: ShopFragment) : Function0<Unit> {

    override fun invoke() {
        viewModel.analytics.showDialog("viewed_recently_viewed")
        viewModel.requireRouter().onSuccess()
    }
}
