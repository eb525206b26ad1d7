package com.dorravex.model.config

import kotlinx.serialization.Serializable

/**
 * Supported SSO providers
 */
@Serializable
data class SupportedSSOProviders(
    val apple: Boolean = false,
    val google: Boolean = false,
    val facebook: Boolean = false,
    val wechat: Boolean = false
)
