/*
 * Serializable styling settings for a concierge screen; every field defaults to null, so absent
 * keys decode as null.
 */
package com.dorravex.model.config

import kotlinx.serialization.Serializable
import theme.ImageTheme
import theme.LabelTheme

@Serializable
data class ConciergeTheme(
    val backgroundColor: String? = null,
    val buttons: LabelTheme? = null,
    val closeButton: LabelTheme? = null,
    val headerImage: ImageTheme? = null
)
