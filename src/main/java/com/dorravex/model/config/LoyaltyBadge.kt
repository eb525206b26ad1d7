/*
 * Serializable badge settings keyed by product and customer tag lists, with optional discount,
 * label theme and alignment.
 */
package com.dorravex.model.config

import kotlinx.serialization.Serializable
import theme.LabelTheme

@Serializable
data class LoyaltyBadge(
    val productTags: List<String> = emptyList(),
    val customerTags: List<String> = emptyList(),
    val discountPercentage: Double? = null,
    val content: LabelTheme? = null,
    val alignment: String? = null
)
