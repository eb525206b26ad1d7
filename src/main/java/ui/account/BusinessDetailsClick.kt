/*
 * Dismisses through the fragment's router first, and logs the click only after that.
 */
package ui.account

import app.logging.Logger2

class BusinessDetailsClick(private val fragment: AccountFragmentV2) : () -> Unit {
    override fun invoke() {
        fragment.getRouter().dismiss()
        Logger2.log("Clicked business_details")
    }
}
