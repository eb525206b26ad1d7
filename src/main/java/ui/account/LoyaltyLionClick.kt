/*
 * Opens the loyalty dashboard after logging the click and refreshing analytics, building the URL
 * from the resolved API host followed by the factory's dashboard path.
 */
package ui.account

import app.network.ApiHost
import app.crypto.ShopView
import app.logging.Logger2

class LoyaltyLionClick(private val fragment: AccountFragmentV2, private val loyaltyUrl: String) : () -> Unit {
    override fun invoke() {
        Logger2.log("Clicked loyalty lion")
        fragment.analytics.refresh()
        val dashboardPath = fragment.loyaltyLionRequestFactory.getDashboardUrl()
        // The loyaltyUrl given to the constructor is passed alongside the built dashboard URL.
        ShopView.ScreenDefaults.openBasketWithDefaults(
            fragment.getRouter(),
            "${ApiHost.resolve("https://api.storefront.example")}$dashboardPath",
            loyaltyUrl
        )
    }
}
