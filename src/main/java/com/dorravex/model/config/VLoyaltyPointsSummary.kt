/*
 * Holds serializable styling for a loyalty points summary layout item: labels for points and
 * progress text, a progress style and end image, a background color, and padding for a left and a
 * right view. Every property is nullable, and omitted fields fall back to their defaults.
 */
package com.dorravex.model.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import theme.ImageTheme
import theme.LabelTheme
import theme.Padding

/**
 * The serial name "VLoyaltyPointsSummary" identifies this subtype in polymorphic encoding.
 * leftRightWidthRatio defaults to 1f when absent, but an explicit null in the input still decodes
 * to null.
 */
@Serializable
@SerialName("VLoyaltyPointsSummary")
data class VLoyaltyPointsSummary(
    val backgroundColor: ColorConfig? = null,
    val leftRightWidthRatio: Float? = 1f,
    val leftViewPadding: Padding? = null,
    val pointsInfoLabel: LabelTheme? = null,
    val pointsTitleLabel: LabelTheme? = null,
    val pointsValueLabel: LabelTheme? = null,
    val progressEndImage: ImageTheme? = null,
    val progressInfoAccentLabel: LabelTheme? = null,
    val progressInfoLabel: LabelTheme? = null,
    val progressStyle: ProgressStyle? = null,
    val progressValueInfoLabel: LabelTheme? = null,
    val progressValueLabel: LabelTheme? = null,
    val rightViewPadding: Padding? = null
): VLayoutItemAttributes()
