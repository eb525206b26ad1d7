package com.dorravex.model.config

import app.storeinfo.LinkConfig
import kotlinx.serialization.Serializable

/**
 * Represents configuration for a start screen theme image.
 */
@Serializable
data class StartScreenThemeImage(
    val url: String? = null,
    val link: LinkConfig? = null
)
