package com.dorravex.model.config

import theme.LabelTheme
import kotlinx.serialization.Serializable

/**
 * Represents theme configuration for story progress UI.
 */
@Serializable
data class StoryProgressTheme(
    val backgroundColor: String = "#BEBEBE",
    val backgroundOpacity: Float = 0.0f,
    val progressColor: String = "#FFFFFF",
    val label: LabelTheme? = null
)
