/*
 * Serializable spacer layout item with an optional background color.
 */
package com.dorravex.model.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Its serial name stays VSpacer regardless of package.
 */
@Serializable
@SerialName("VSpacer")
data class VSpacer(
    val spacerBackgroundColor: ColorConfig? = null
) : VLayoutItemAttributes()
