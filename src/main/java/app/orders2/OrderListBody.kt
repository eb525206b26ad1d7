package app.orders2

import androidx.compose.runtime.Composable
import app.crypto.ThemeVariant
import app.orders.OrderState

@Composable
internal fun OrderListBody(
    dropdownTheme: ThemeVariant,
    order: OrderState,
    activity: OrderFragment
) {
    if (dropdownTheme == ThemeVariant.HYPATIA) {
        // Only the hypatia style renders order details; every other style draws nothing.
        OrderDetails(
            order,
            activity.buttonLinker,
            activity.eventsLinker,
            activity.productListener
        )
    }
}
