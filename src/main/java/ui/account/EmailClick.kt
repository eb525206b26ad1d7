/*
 * Logs the click, then dispatches the configured email link through the fragment's button linker
 * using the basket defaults.
 */
package ui.account

import app.logging.Logger2
import app.venn.core.BasketStore

class EmailClick(private val fragment: AccountFragmentV2) : () -> Unit {
    override fun invoke() {
        Logger2.log("Clicked email")
        BasketStore.BasketStoreDefaults.dispatchBasketDefault(fragment.getButtonLinker(), fragment.getVennConfig().info.emailLink)
    }
}
