/*
 * Layout item mapping string keys to loyalty tier entries.
 */
package com.dorravex.model.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The map reads from the JSON key "tiers" and is empty when missing.
 */
@Serializable
@SerialName("VLoyaltyTierImageLinks")
data class VLoyaltyTierImageLinks(
    @SerialName("tiers")
    val tier: Map<String, LoyaltyTier> = emptyMap()
) : VLayoutItemAttributes()
