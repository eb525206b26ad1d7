/*
 * Serializable pair of optional image URLs for the default and selected states, each defaulting to
 * null.
 */
package com.dorravex.model.config

import kotlinx.serialization.Serializable

@Serializable
data class DrawableStates(
    val defaultImageUrl: String? = null,
    val selectedImageUrl: String? = null
)
