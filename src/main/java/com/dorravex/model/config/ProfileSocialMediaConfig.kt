/*
 * Serializable social media data with image strings, links and a tint; the tint defaults to the
 * result of colorFromHex on "#000000".
 */
package com.dorravex.model.config

import kotlinx.serialization.Serializable
import app.storeinfo.LinkConfig

@Serializable
data class ProfileSocialMediaConfig(
    val images: List<String> = emptyList(),
    val links: List<LinkConfig> = emptyList(),
    val tint: ColorConfig = colorFromHex("#000000")
)
