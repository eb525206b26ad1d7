package app.orders2

import androidx.compose.runtime.Composable
import app.orders.OrderState

internal fun orderListBody(
    index: Int,
    order: OrderState,
    fragment: OrderDetailsFragment
): @Composable () -> Unit = {
    if (index == 1) {
        // Only index 1 renders order details; every other index yields an empty composable.
        OrderDetails(
            order,
            fragment.buttonLinker,
            fragment.productCardProvider,
            fragment.emptyInteractionListener
        )
    }
}
