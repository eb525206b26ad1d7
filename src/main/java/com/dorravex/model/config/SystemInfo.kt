package com.dorravex.model.config

import kotlinx.serialization.Serializable

/**
 * System configuration information
 */
@Serializable
data class SystemInfo(
    val cta: String = "",
    val ctaLinkAndroid: String = "",
    val minimumSystemVersionAndroid: Int = 0,
    val systemMessage: String = ""
)
