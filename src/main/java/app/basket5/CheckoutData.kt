package app.basket5

import app.model.Address
import app.model.CheckoutSummary

/**
 * Holds the checkout summary with addresses and contact info.
 */
data class CheckoutData(
    val checkoutSummary: CheckoutSummary,
    val shippingAddress: Address,
    val billingAddress: Address,
    val firstName: String,
    val lastName: String,
    val email: String,
    val phoneNumber: String?
)
