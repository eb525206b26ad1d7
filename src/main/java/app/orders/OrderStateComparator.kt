/*
 * Sorts by status ordinal only; sortedWith is stable, so ties keep their fetched order.
 */
package app.orders

class OrderStateComparator : Comparator<OrderState> {
    override fun compare(o1: OrderState?, o2: OrderState?) =
        o1!!.status.ordinal.compareTo(o2!!.status.ordinal)
}
