package app.orders2

import app.storeinfo.LinkConfig

/**
 * Sends a "back" link action through the button linker of the given [OrdersFragment].
 */
class BackButtonAction(
    val fragment: OrdersFragment
) : () -> Unit {
    override fun invoke() {
        // buttonLinker is read at call time. It throws if the fragment's lateinit field was never
        // set.
        fragment.buttonLinker.dispatchBasketDefault(
            action = LinkConfig(type = "back"),
        )
    }
}
