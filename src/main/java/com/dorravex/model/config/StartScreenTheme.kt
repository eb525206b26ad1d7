/*
 * Serializable start screen theme in which every field is optional: images defaults to an empty
 * list but may still be null, and each other field defaults to null.
 */
package com.dorravex.model.config

import kotlinx.serialization.Serializable
import theme.LabelTheme

@Serializable
data class StartScreenTheme(
    val images: List<StartScreenThemeImage>? = emptyList(),
    val loginButton: LabelTheme? = null,
    val signUpButton: LabelTheme? = null,
    val descriptionLabel: LabelTheme? = null,
    val video: VideoTheme? = null,
    val titleLabel: LabelTheme? = null,
    val buttonAxis: ButtonAxis? = null

)
