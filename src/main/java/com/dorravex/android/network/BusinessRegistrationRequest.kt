/*
 * Request body wrapping a single BusinessRegistration, which Moshi serializes through its own
 * adapter.
 */
package com.dorravex.android.network

import com.squareup.moshi.JsonClass
import com.dorravex.android.model.BusinessRegistration

@JsonClass(generateAdapter = true)
data class BusinessRegistrationRequest(
    val businessRegistration: BusinessRegistration,
)
