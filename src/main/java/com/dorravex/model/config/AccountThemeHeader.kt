/*
 * Holds serializable header styling: an image theme plus label themes for titles and their values.
 */
package com.dorravex.model.config

import kotlinx.serialization.Serializable
import theme.ImageTheme
import theme.LabelTheme

@Serializable
data class AccountThemeHeader(
    val image: ImageTheme? = null,
    val titles: LabelTheme? = null,
    val values: LabelTheme? = null
)
