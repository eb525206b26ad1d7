/*
 * Carries single outcomes of the account screen to whatever handles them: Navigate names a screen
 * from a closed set, and LinkClicked carries a configured link. Because the classes are sealed, a
 * when over them can be checked for every case.
 */
package account.screen

import app.storeinfo.LinkConfig

/**
 * One-off outcomes of the account screen: a screen to open, or a configured link to follow.
 */
sealed class AccountEvent {
    data class Navigate(val destination: Destination) : AccountEvent() {
        sealed class Destination {
            object Login : Destination()
            object Home : Destination()
            object AccountDetails : Destination()
            object BusinessDetails : Destination()
            object Addresses : Destination()
            object Orders : Destination()
            /**
             * Loyalty is the only destination that carries data: the url to open and the name to
             * show.
             */
            data class Loyalty(val url: String, val name: String) : Destination()
            object Wishlist : Destination()
            object CreditBalance : Destination()
            object Bids : Destination()
            object Currency : Destination()
            object PushSettings : Destination()
            object ProductsFromOrders : Destination()
            object SellerAccount : Destination()
            object ManageSubscriptions : Destination()
            object Placeholder : Destination()
        }
    }

    data class LinkClicked(val link: LinkConfig?) : AccountEvent()
}
