/*
 * Groups the tray's optional label themes for its buttons, title and introduction with a border
 * style.
 */
package com.dorravex.model.config

import kotlinx.serialization.Serializable
import theme.BorderStyle
import theme.LabelTheme

/**
 * A plain class, so it has no generated equals or copy.
 */
@Serializable
class VariationSelectorTrayTheme(
    val addToBasket: LabelTheme? = null,
    val cancel: LabelTheme? = null,
    val done: LabelTheme? = null,
    val title: LabelTheme? = null,
    val introduction: LabelTheme? = null,
    val borderStyle : BorderStyle? = null,
)
