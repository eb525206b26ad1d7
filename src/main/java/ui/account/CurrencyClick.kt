/*
 * Logs the currency click, then asks the fragment's router to show the basket.
 */
package ui.account

import app.logging.Logger2

class CurrencyClick(private val fragment: AccountFragmentV2) : () -> Unit {
    override fun invoke() {
        Logger2.log("Clicked currency")
        fragment.getRouter().showBasket()
    }
}
