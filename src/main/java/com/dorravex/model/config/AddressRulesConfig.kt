/*
 * Serializable address rules for a country code; omitted fields decode as empty.
 */
package com.dorravex.model.config

import kotlinx.serialization.Serializable

@Serializable
data class AddressRulesConfig(
    val requiredFields: List<String> = listOf(),
    val countryCode: String = "",
    val hiddenFields: List<String> = listOf()
)
