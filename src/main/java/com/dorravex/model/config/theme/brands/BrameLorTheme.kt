/*
 * Serializable styling options for a brand section, each optional and null when its key is absent
 * from the input.
 */
package com.dorravex.model.config.theme.brands

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import theme.ImageTheme
import theme.LabelTheme
import theme.ListTheme

/**
 * The image property is read from and written to the placeholderImage key.
 */
@Serializable
data class BrameLorTheme(
    val backgroundColor: String? = null,
    val header: LabelTheme? = null,
    val list: ListTheme? = null,
    @SerialName("placeholderImage") val image: ImageTheme? = null,
    val title: LabelTheme? = null,
    val height: Int? = null,
)
