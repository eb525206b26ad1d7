/*
 * Serializable pair of optional LabelTheme values, read from the keys "selected" and "default";
 * each is null when its key is absent.
 */
package com.dorravex.model.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import theme.LabelTheme

@Serializable
data class SelectorButtonsTheme(
    val selected: LabelTheme? = null,
    @SerialName("default")
    val default: LabelTheme? = null,
)
