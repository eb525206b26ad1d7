/*
 * Holds serializable story styling: a background color that defaults to white, a progress theme,
 * and optional label themes that default to null.
 */
package com.dorravex.model.config

import kotlinx.serialization.Serializable
import theme.LabelTheme

/**
 * Every field has a default, so decoding fills any missing field with that value.
 */
@Serializable
data class StoryTheme(
    val backgroundColor: String = "#FFFFFF",
    val progress: StoryProgressTheme = StoryProgressTheme(),
    val title: LabelTheme? = null,
    val titles: LabelTheme? = null,
    val selectedTitle: LabelTheme? = null,
    val closeButton: LabelTheme? = null,
    val productsButton: LabelTheme? = null,
)
