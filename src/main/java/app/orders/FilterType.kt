/*
 * Picks the order source: OpenFilter loads remote orders, ClosedFilter loads local ones.
 */
package app.orders

sealed class FilterType {
    object OpenFilter : FilterType()
    object ClosedFilter : FilterType()
}
