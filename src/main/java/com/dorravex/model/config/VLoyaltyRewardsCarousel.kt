/*
 * Serializable layout item under serial name "VLoyaltyRewardsCarousel", holding optional image
 * size and reward cell settings, each null when absent.
 */
package com.dorravex.model.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import theme.ImageTheme

@Serializable
@SerialName("VLoyaltyRewardsCarousel")
data class VLoyaltyRewardsCarousel(

    val imageSize: ImageTheme? = null,

    val loyaltyRewardCell: LoyaltyRewardCell? = null

): VLayoutItemAttributes()
