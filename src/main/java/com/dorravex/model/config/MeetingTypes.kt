/*
 * Serializable label styles for selected and plain text, plus choices defaulting empty.
 */
package com.dorravex.model.config

import kotlinx.serialization.Serializable
import theme.LabelTheme

@Serializable
data class MeetingTypes(
    val selectedText: LabelTheme? = null,
    val text: LabelTheme? = null,
    val choices: List<Choice> = listOf()
)
