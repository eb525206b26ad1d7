/*
 * Serializable pair of billing and shipping addresses; each defaults to an empty Address().
 */
package app.subscription

import app.model.Address

@kotlinx.serialization.Serializable
data class SaveAddressesRequest(
    val billingAddress: Address = Address(),
    val shippingAddress: Address = Address()
)
