/*
 * JSON model; fields default to empty strings and id to null, and @Transient keeps
 * transientCountryName out of JSON.
 */
package com.dorravex.android.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Address(
    val addressLine1: String? = "",
    val addressLine2: String? = "",
    val city: String? = "",
    val province: String? = "",
    val zip: String? = "",
    val countryCode: String? = "",
    val phoneNumber: String? = "",
    val id: String? = null,
    @Transient val transientCountryName: String = ""
)
