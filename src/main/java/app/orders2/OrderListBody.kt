package app.orders2

import androidx.compose.runtime.Composable
import app.crypto.ThemeVariant
import app.orders.OrderState

@Composable
internal fun OrderListBody(
    themeVariant: ThemeVariant,
    order: OrderState,
    fragment: OrderFragment
) {
    if (themeVariant == ThemeVariant.HYPATIA) {
        // Only the hypatia style renders order details; every other style draws nothing.
        OrderDetails(
            order,
            fragment.buttonLinker,
            fragment.eventsLinker,
            fragment.productListener
        )
    }
}
