/*
 * Groups image strings, link configs and a tint color, each with a default.
 */
package com.dorravex.android.model.config

data class ProfileSocialMediaConfig(
    val images: List<String> = emptyList(),
    val links: List<LinkConfig> = emptyList(),
    val tint: ColorConfig = colorFromHex("#000000"),
)
