/*
 * Logs the account details click, then tells the fragment's router to clear its selection.
 */
package ui.account

import app.logging.Logger2

class AccountDetailsClick(private val fragment: AccountFragmentV2) : () -> Unit {
    override fun invoke() {
        Logger2.log("Clicked account_details")
        fragment.getRouter().clearSelection()
    }
}
