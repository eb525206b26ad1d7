/*
 * Recomposes one product card: each call forwards the stored config, card factory and listener to
 * OrderScreens.ProductCard and ignores the incoming Int.
 */
package app.orders2

import androidx.compose.runtime.Composer
import app.cards.ui.ProductCardFactory
import app.product3.ProductState

class OrdersContentUpdate(
    private val config: ProductState,
    private val state: ProductCardFactory,
    private val listener: AutomaticPushNotificationService,
    private val changed: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, int: Int) {
        // The lowest flag bit is always set here, so 4 becomes 5.
        OrderScreens.ProductCard(this.config, state, listener, composer, changed or 1)
    }
}
