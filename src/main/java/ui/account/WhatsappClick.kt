/*
 * Logs the click, then dispatches the configured profile WhatsApp link through the fragment's
 * button linker using the basket defaults.
 */
package ui.account

import app.logging.Logger2
import app.venn.core.BasketStore

class WhatsappClick(private val fragment: AccountFragmentV2) : () -> Unit {
    override fun invoke() {
        Logger2.log("Clicked whatsapp")
        BasketStore.BasketStoreDefaults.dispatchBasketDefault(fragment.getButtonLinker(), fragment.getVennConfig().info.profileWhatsappLink)
    }
}
