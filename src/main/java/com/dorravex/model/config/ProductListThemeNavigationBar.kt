/*
 * Holds serializable navigation bar settings for a product list, covering title styling, feature
 * toggles, icon visibility, colors and border style, with every field nullable.
 */
package com.dorravex.model.config

import kotlinx.serialization.Serializable
import theme.BorderStyle
import theme.LabelTheme

/**
 * Keys missing from decoded input take these defaults, so the basket icon shows while the wishlist
 * icon and divider stay hidden unless set.
 */
@Serializable
data class ProductListThemeNavigationBar(
    val title: LabelTheme? = null,
    val isExpandable: Boolean? = null,
    val isLayoutSwitchEnabled: Boolean? = null,
    val isFilteringEnabled: Boolean? = null,
    val displayWishlistIcon: Boolean? = false,
    val displayBasketIcon: Boolean? = true,
    val displayDivider: Boolean? = false,
    val backgroundColor: String? = null,
    val iconTint: String? = null,
    val borderStyle: BorderStyle? = null,
)
