/*
 * Opens the basket for the given id, always passing the fixed string "Wallet" as the second
 * argument.
 */
package app.ui.widget

import app.crypto.ShopView

class WalletRouteAction(private val router: ShopView) : (String) -> Unit {
    override fun invoke(id: String) {
        router.openBasketWithDefaults(id, "Wallet")
    }
}
