/*
 * Serializable system notice with call-to-action and minimum-version fields; every field has a
 * default, so an empty object decodes.
 */
package app.storeinfo

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The Android minimum version is an Int defaulting to 0, while the general one is a String
 * defaulting to empty.
 */
@Serializable
@SerialName("com.dorravex.library.storeInfo.SystemInfo")
data class SystemInfo(
    val cta: String = "",
    val ctaLinkAndroid: String = "",
    val minimumSystemVersionAndroid: Int = 0,
    val systemMessage: String = "",
    val minimumSystemVersion: String = "",
    val ctaLink: String = "",
)
