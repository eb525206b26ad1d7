/*
 * Logs the click, then dispatches the configured profile WeChat link through the fragment's button
 * linker using the basket defaults.
 */
package ui.account

import app.logging.Logger2
import app.venn.core.BasketStore

class WeChatClick(private val fragment: AccountFragmentV2) : () -> Unit {
    override fun invoke() {
        Logger2.log("Clicked wechat")
        BasketStore.BasketStoreDefaults.dispatchBasketDefault(fragment.getButtonLinker(), fragment.getVennConfig().info.profileWeChatLink)
    }
}
