/*
 * Logs the addresses click, then tells the fragment's router to go back.
 */
package ui.account

import app.logging.Logger2

class AddressesClick(private val fragment: AccountFragmentV2) : () -> Unit {
    override fun invoke() {
        Logger2.log("Clicked addresses")
        fragment.getRouter().onBack()
    }
}
