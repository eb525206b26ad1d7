/*
 * Serializable optional tag and image URL, each null when its key is absent.
 */
package com.dorravex.model.config

import kotlinx.serialization.Serializable

@Serializable
data class CornerTagV2Config(
    val tag: String? = null,
    val imageUrl: String? = null
)
