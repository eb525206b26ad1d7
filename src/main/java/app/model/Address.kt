/*
 * Carries a postal address and phone number for kotlinx serialization.
 */
package app.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Text fields default to empty except id and country, which default to null; transientCountryName
 * is left out when encoding and decoding.
 */
@Serializable
data class Address(
    val addressLine1: String? = "",
    val addressLine2: String? = "",
    val city: String? = "",
    val province: String? = "",
    val zip: String? = "",
    val countryCode: String? = "",
    val phoneNumber: String? = "",
    val id: String? = null,
    val country: String? = null,
    @Transient val transientCountryName: String = ""
)
