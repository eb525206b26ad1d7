/*
 * Bundles the checkout summary, shipping and billing addresses, and the customer's name and email.
 */
package com.dorravex.android.ui.basket

import com.dorravex.android.model.Address
import com.dorravex.android.network.CheckoutSummary

data class CheckoutData(
    val checkoutSummary: CheckoutSummary,
    val shippingAddress: Address,
    val billingAddress: Address,
    val firstName: String,
    val lastName: String,
    val email: String
)
