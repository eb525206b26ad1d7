/*
 * Serializable reward cell styling with optional title and description label themes and label
 * padding that defaults to Padding.ZERO.
 */
package com.dorravex.model.config

import kotlinx.serialization.Serializable
import theme.LabelTheme
import theme.Padding

@Serializable
data class LoyaltyRewardCell(
    val descriptionLabel: LabelTheme? = null,
    val labelPadding: Padding = Padding.ZERO,
    val titleLabel: LabelTheme? = null
)
