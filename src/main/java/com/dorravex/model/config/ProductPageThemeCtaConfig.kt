/*
 * Serializable call-to-action settings for a product page; every field may be omitted, and only
 * addToWishlist defaults to false rather than null.
 */
package com.dorravex.model.config

import kotlinx.serialization.Serializable
import theme.LabelTheme
import theme.Padding

@Serializable
data class ProductPageThemeCtaConfig(
    val padding: Padding? = null,
    val addToBasket: LabelTheme? = null,
    val buyNow: LabelTheme? = null,
    val addToWishlist: Boolean = false,
    val backgroundColor: String? = null
)
