/*
 * Serializable video settings; absent fields default to no looping, transitioning on finish, and a
 * null url.
 */
package com.dorravex.model.config

import kotlinx.serialization.Serializable

@Serializable
data class VideoTheme(
    val shouldLoop: Boolean = false,
    val transitionOnFinish: Boolean = true,
    val url: String? = null,
)
