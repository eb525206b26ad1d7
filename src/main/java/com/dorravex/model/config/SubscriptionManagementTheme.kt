/*
 * Serializable styling settings for subscription management, grouping label, price, dropdown and
 * button themes with border, background, elevation, image, empty-state, logged-out and navigation
 * bar options.
 */
package com.dorravex.model.config

import kotlinx.serialization.Serializable
import theme.BorderStyle
import theme.EmptyStateTheme
import theme.ImageTheme
import theme.LabelTheme
import theme.Padding
import theme.navbar.NavigationBarTheme

/**
 * Six label themes and image have no default, so decoding normally requires them, even as null;
 * other fields fall back to defaults such as a width-1, radius-4 border and zero elevation.
 */
@Serializable
data class SubscriptionManagementTheme(
    val externalPadding: Padding = Padding.ZERO,
    val labels: LabelTheme? = null,
    val title: LabelTheme? = null,
    val badge: LabelTheme? = null,
    val disabledDropdown: LabelTheme?,
    val enabledDropdown: LabelTheme?,
    val cancelButton: LabelTheme?,
    val regularPrice: LabelTheme?,
    val compareAtPrice: LabelTheme?,
    val discountedPrice: LabelTheme?,
    val border: BorderStyle = BorderStyle(cornerRadius = 4, color = "#0000FF", width = 1),
    val backgroundColor: String = "#bfe6ff",
    val elevation: Int = 0,
    val image: ImageTheme?,
    val emptyState: EmptyStateTheme? = null,
    val loggedOutState: EmptyStateTheme? = null,
    val navigationBar: NavigationBarTheme? = null
)
