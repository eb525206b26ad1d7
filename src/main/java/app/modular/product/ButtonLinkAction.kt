package app.modular.product

import com.dorravex.model.config.ModuleConfig

class ButtonLinkAction(
    val config: ModuleConfig,
    val host: ModularProductView
) : () -> Unit {
    override fun invoke() {
        // Hands the configured link to the host's buttonLinker each time this is invoked.
        host.buttonLinker.dispatchBasketDefault(config.attributes.link)
    }
}
