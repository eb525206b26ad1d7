/*
 * Holds serializable footer styling: two color strings plus label themes for the version number
 * and trademark text.
 */
package com.dorravex.model.config

import kotlinx.serialization.Serializable
import theme.LabelTheme

/**
 * Each property defaults to null, so decoding tolerates a missing key.
 */
@Serializable
data class AccountThemeFooter(
    val backgroundColor: String? = null,
    val socialIconsTint: String? = null,
    val versionNumber: LabelTheme? = null,
    val trademarkText: LabelTheme? = null
)
