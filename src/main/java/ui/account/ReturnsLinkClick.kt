/*
 * Dispatches the configured profile returns link through the button linker using the basket
 * defaults; nothing is logged.
 */
package ui.account

import app.venn.core.BasketStore

class ReturnsLinkClick(private val fragment: AccountFragmentV2) : () -> Unit {
    override fun invoke() {
        BasketStore.BasketStoreDefaults.dispatchBasketDefault(fragment.getButtonLinker(), fragment.getVennConfig().info.profileReturnsLink)
    }
}
