/*
 * Logs the wishlist click, then calls onDone on the fragment's router.
 */
package ui.account

import app.logging.Logger2

class WishlistClick(private val fragment: AccountFragmentV2) : () -> Unit {
    override fun invoke() {
        Logger2.log("Clicked wishlist")
        fragment.getRouter().onDone()
    }
}
