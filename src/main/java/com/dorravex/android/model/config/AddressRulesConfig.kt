/*
 * Describes one country's address form rules as a list of required field names, a country code and
 * a list of hidden field names, each defaulting to empty when absent from JSON.
 */
package com.dorravex.android.model.config

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddressRulesConfig(
    @Json(name = "requiredFields") val requiredFields: List<String> = emptyList(),
    @Json(name = "countryCode") val countryCode: String = "",
    @Json(name = "hiddenFields") val hiddenFields: List<String> = emptyList(),
)
