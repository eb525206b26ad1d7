/*
 * The four screen states loadDataSuspend publishes: loading, empty, error, or a ready list.
 */
package app.orders

sealed class OrdersState {
    data class Ready(val orders: List<OrderState>) : OrdersState()
    object LoadingState : OrdersState()
    object EmptyState : OrdersState()
    object ErrorState : OrdersState()
}
