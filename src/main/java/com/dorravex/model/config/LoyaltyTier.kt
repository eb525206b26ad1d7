/*
 * Serializable styling for a tier's button, image, link and paddings.
 */
package com.dorravex.model.config

import kotlinx.serialization.Serializable
import app.storeinfo.LinkConfig
import theme.ImageTheme
import theme.LabelTheme
import theme.Padding

@Serializable
data class LoyaltyTier(
    val button: LabelTheme? = null,
    val buttonPadding: Padding? = Padding.ZERO,
    val image: ImageTheme? = null,
    val link: LinkConfig? = null,
    val padding: Padding? = Padding.ZERO
)
