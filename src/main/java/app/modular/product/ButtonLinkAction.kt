/*
 * Click action that hands the module's configured link and the host's buttonLinker to
 * BasketStore's default dispatcher.
 */
package app.modular.product

import app.venn.core.BasketStore
import com.dorravex.model.config.ModuleConfig

class ButtonLinkAction(
    val config: ModuleConfig,
    val host: ModularProductView
) : () -> Unit {
    override fun invoke() {
        // The link must be non-null here, or !! throws.
        BasketStore.BasketStoreDefaults.dispatchBasketDefault(host.buttonLinker, config.attributes.link!!)
    }
}
