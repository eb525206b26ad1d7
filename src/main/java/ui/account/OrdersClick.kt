/*
 * Logs the orders click, then asks the fragment's router to hide the keyboard.
 */
package ui.account

import app.logging.Logger2

class OrdersClick(private val fragment: AccountFragmentV2) : () -> Unit {
    override fun invoke() {
        Logger2.log("Clicked orders")
        fragment.getRouter().hideKeyboard()
    }
}
