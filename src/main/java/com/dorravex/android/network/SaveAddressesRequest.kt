/*
 * Request body pairing a billing address and a shipping address for Moshi serialization.
 */
package com.dorravex.android.network

import com.squareup.moshi.JsonClass
import com.dorravex.android.model.Address

@JsonClass(generateAdapter = true)
data class SaveAddressesRequest(

    val billingAddress: Address,
    val shippingAddress: Address
)
