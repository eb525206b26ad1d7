/*
 * Holds image alt text and an index; missing fields decode as "" and 0.
 */
package com.dorravex.model.config

import kotlinx.serialization.Serializable

@Serializable
data class HomepageImagePreferences(
    val altText: String = "",
    val index: Int = 0
)
