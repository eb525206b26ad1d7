/*
 * Holds the buyer details and Google Pay token; the token callback reads the names, email and
 * shipping address from it.
 */
package app.basket5

import app.model.Address

data class GooglePayFlowData(
    val firstName: String,
    val lastName: String,
    val email: String,
    val billingAddress: Address,
    val shippingAddress: Address,
    val cardDescription: String,
    val googlePayToken: String,
)
