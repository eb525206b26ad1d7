/*
 * Serializable styling settings for a subscription background: border, fill color, separator,
 * padding, elevation, and optional themes for a check circle and three dropdowns.
 */
package com.dorravex.model.config

import kotlinx.serialization.Serializable
import theme.BorderStyle
import theme.LabelTheme
import theme.ListSeparatorTheme
import theme.Padding

/**
 * Every property has a default, so kotlinx.serialization fills any missing key from it; the four
 * optional themes default to null.
 */
@Serializable
data class SubscriptionBackground(
    val border: BorderStyle = BorderStyle(cornerRadius = 4, color = "#0000FF", width = 2),
    val backgroundColor: String = "#bfe6ff",
    val separatorTheme: ListSeparatorTheme = ListSeparatorTheme(),
    val padding: Padding = Padding.ZERO,
    val elevation: Int = 0,
    val checkCircleTheme: CheckCircleTheme? = null,
    val quantityDropdown: LabelTheme? = null,
    val subscriptionsQuantityDropdown: LabelTheme? = null,
    val subscriptionDropdown: LabelTheme? = null
)
