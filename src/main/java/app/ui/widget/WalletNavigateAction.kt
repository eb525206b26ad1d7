/*
 * Navigation action for a loyalty reward that acts only when the reward's link type is
 * loyaltyLion.
 */
package app.ui.widget

import app.model.LoyaltyReward
import app.crypto.ShopView

class WalletNavigateAction(
    private val state: LoyaltyReward,
    private val navigator: ShopView,
    private val baseUrl: String,
): () -> Unit {
    override fun invoke() {
        if(state.link?.type == "loyaltyLion"){
            // An empty payload opens the dashboard path appended to baseUrl, titled Wallet. Any
            // other non-null payload is opened as the URL itself, and a null payload does nothing.
            if (state.link?.payload == "") {
                //open the loyalty lion dashboard
                val content = """$baseUrl${"/loyalty-lion/dashboard"}"""
                navigator.openBasket(
                    url = content,
                    titleOverride = "Wallet",
                )
            } else {
                //open the configured payload
                state.link?.payload?.let { navigator.openBasket(url = it) }
            }
        }
    }
}
