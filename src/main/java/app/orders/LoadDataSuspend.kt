/*
 * Loads orders for a filter and publishes the outcome to the view model's stateFlow.
 * loadDataSuspend sets LoadingState first, then runs readyStateSuspend on
 * dispatcherProvider.stateStream and publishes what it returns, or ErrorState if an Exception
 * escapes. readyStateSuspend fetches from the repository the filter selects and returns EmptyState
 * for no orders. Otherwise it maps each order to an OrderState and wraps the sorted list in Ready.
 */
package app.orders

import app.model.Order
import app.plp.tasks.ProductViewMapper
import app.venn.core.AppSettings
import app.venn.core.PriceFormatter
import com.dorravex.presentation.orders.OrdersViewModel
import kotlinx.coroutines.withContext

suspend fun OrdersViewModel.loadDataSuspend(filter: FilterType) {
    // Published before the fetch so observers see progress until a final state replaces it.
    stateFlow.value = OrdersState.LoadingState
    try {
        stateFlow.value = withContext(dispatcherProvider.stateStream) {
            readyStateSuspend(filter)
        }
    } catch (exception: Exception) {
        // Failures while fetching, mapping or in the casts below all end here, so LoadingState is
        // not left as the last value.
        stateFlow.value = OrdersState.ErrorState
    }
}

suspend fun OrdersViewModel.readyStateSuspend(filter: FilterType): OrdersState {
    // The when needs no else branch because FilterType is sealed and both of its objects are
    // handled.
    val orders: List<Order> = when (filter) {
        is FilterType.OpenFilter -> {
            ordersRepository.fetchRemoteItems()
        }
        is FilterType.ClosedFilter -> {
            ordersRepository.fetchLocalItems()
        }
    }

    // Inside this block, source, mapper and preferences are looked up on productViewState before
    // the view model.
    return with(productViewState) {
        if (orders.isEmpty()) {
            OrdersState.EmptyState
        } else {
            // Statuses fulfilled, refunded, cancelled and shipped map to Completed. Any other
            // string, including an unknown one, maps to Processing.
            val orderStates = orders.map { order ->
                val status = when (order.status) {
                    "fulfilled", "refunded", "cancelled", "shipped" -> OrderState.Status2.Completed
                    else -> OrderState.Status2.Processing
                }

                // Sums every variation quantity across all products; for example, one product with
                // variations of 1 and 2 plus another with 3 gives 6.
                val productsCount = order.purchasedProducts.map { shopperProduct ->
                    shopperProduct.variations.map { it.quantity }.sum()
                }.sum()

                // A total that does not parse as a number reaches formatPrice as null.
                val formattedTotal = (source as PriceFormatter).formatPrice(order.total.toBigDecimalOrNull())

                val products = order.purchasedProducts.map { product ->
                    (mapper as ProductViewMapper).createProductViewState(product, false)
                }

                val address = order.shippingAddress
                // Each name part falls back to the stored payment method when the setting is empty
                val preferences = preferences as AppSettings
                // The name comes from app settings and the stored payment method, so it is the
                // same for every order in the list.
                val customerName: String = (preferences.userName
                    .takeUnless { it.isNullOrEmpty() }
                    ?: preferences.paymentMethod?.firstName)
                    .plus(" ")
                    .plus(
                        preferences.deviceToken
                            .takeUnless { it.isNullOrEmpty() }
                            ?: preferences.paymentMethod?.lastName
                    )

                // Missing address fields become empty strings, so AddressState never holds null.
                val addressState = OrderState.AddressState(
                    customerName = customerName,
                    customerPhoneNumber = address.phoneNumber.orEmpty(),
                    line1 = address.addressLine1.orEmpty(),
                    line2 = address.addressLine2.orEmpty(),
                    city = address.city.orEmpty(),
                    postcode = address.zip.orEmpty(),
                    province = address.province.orEmpty(),
                    country = address.country.orEmpty()
                )

                OrderState(
                    status = status,
                    orderId = order.orderNumber,
                    productsCount = productsCount,
                    totalAmount = formattedTotal,
                    products = products,
                    address = addressState,
                    createAt = order.createdAt
                )
            }.sortedWith(OrderStateComparator())

            // Ready always holds at least one order, because an empty list already returned
            // EmptyState.
            OrdersState.Ready(orderStates)

        }
    }
}
