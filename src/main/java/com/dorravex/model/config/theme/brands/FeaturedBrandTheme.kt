/*
 * Serializable label and image styling for a featured brand, both optional and null by default.
 */
package com.dorravex.model.config.theme.brands

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import theme.ImageTheme
import theme.LabelTheme

/**
 * The keys label and image map to the labelTheme and imageTheme properties.
 */
@Serializable
data class FeaturedBrandTheme(
    @SerialName("label") val labelTheme: LabelTheme? = null,
    @SerialName("image") val imageTheme: ImageTheme? = null,
)
