/*
 * Logs a view_order analytics event carrying the order id, then routes to that order's detail
 * screen.
 */
package app.orders2

import androidx.core.os.bundleOf
import ordermodel.Order

internal fun onOrderClick(screen: OrdersFragment, order: Order) {
    val analyticsService = screen.analyticsService
    val bundle = bundleOf("order_id" to order.id)
    analyticsService.firebaseAnalytics.logEvent("view_order", bundle)

    screen.router.showOrder(order.id)
}
