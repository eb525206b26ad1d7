/*
 * Display data for one order: item count, preformatted total, product view states, a null-free
 * address and a status that controls list order.
 */
package app.orders

import app.product3.ProductState

data class OrderState(
    val status: Status2,
    val orderId: String,
    val productsCount: Int,
    val totalAmount: String,
    val products: List<ProductState>,
    val address: AddressState,
    val createAt: String
) {
    data class AddressState(
        val customerName: String,
        val customerPhoneNumber: String,
        val line1: String,
        val line2: String,
        val city: String,
        val postcode: String,
        val province: String,
        val country: String
    )

    /**
     * Processing is declared first, so OrderStateComparator places processing orders ahead of
     * completed ones.
     */
    enum class Status2 {
        Processing,
        Completed
    }
}
