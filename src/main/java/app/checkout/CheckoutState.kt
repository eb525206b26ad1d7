/*
 * Checkout state is either Loading or a Ready snapshot holding the basket total, items, upsell
 * products, payment options, messages and nested enum statuses for payment and discount code.
 */
package app.checkout

import app.product3.ProductState
import java.math.BigDecimal

sealed class CheckoutState {
    object Loading : CheckoutState()

    /**
     * As a data class, Ready can be updated with copy(), keeping every other field.
     */
    data class Ready(
        val basketTotal: BigDecimal,
        val items: List<ProductState>,
        val upsellProducts: List<ProductState>,
        val paymentMethodOptions: PaymentMethodOptions,
        val paymentState: PaymentState,
        val discountCodeState: DiscountCodeState,
        val messages: List<String>
    ) : CheckoutState()

    enum class PaymentState { CanPay, PaymentInProgress, PaymentSuccess }

    enum class DiscountCodeState { NONE, APPLIED, UNAPPLIED }
}
