/*
 * Carries a buyer's names, email, billing and shipping addresses, card description and Google Pay
 * token as one value.
 */
package com.dorravex.android.ui.basket

import com.dorravex.android.model.Address

data class GooglePayFlowData(
    val firstName: String,
    val lastName: String,
    val email: String,
    val billingAddress: Address,
    val shippingAddress: Address,
    val cardDescription: String,
    val googlePayToken: String
)
