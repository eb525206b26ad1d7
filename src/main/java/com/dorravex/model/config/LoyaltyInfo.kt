/*
 * Serializable loyalty settings whose nullable reward has no default, so decoding still requires
 * its key.
 */
package com.dorravex.model.config

import kotlinx.serialization.Serializable

@Serializable
data class LoyaltyInfo(
    val appDownloadReward: Int?
)
