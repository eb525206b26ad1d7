/*
 * Holds serializable styling for a notifications prompt: header text and image, bullet points, and
 * allow/disallow buttons.
 */
package com.dorravex.model.config

import kotlinx.serialization.Serializable
import theme.ImageTheme
import theme.LabelTheme

/**
 * Every field has a default, so decoding still succeeds when keys are absent; bullet points fall
 * back to an empty list.
 */
@Serializable
data class NotificationsTheme(
    val headerText: LabelTheme? = null,
    val headerImage: ImageTheme? = null,
    val bulletPoints: List<LabelTheme> = listOf<LabelTheme>(),
    val allowButton: LabelTheme? = null,
    val disallowButton: LabelTheme? = null
)
