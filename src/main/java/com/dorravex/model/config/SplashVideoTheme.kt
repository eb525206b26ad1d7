/*
 * Wraps a video theme with a first-install flag that decodes as false when the field is missing.
 */
package com.dorravex.model.config

import kotlinx.serialization.Serializable

@Serializable
data class SplashVideoTheme(
    val video: VideoTheme,
    val displayOnlyOnFirstInstall: Boolean = false,
)
