/*
 * Groups optional label themes for the title, cancel and done labels, each defaulting to null.
 */
package com.dorravex.model.config

import kotlinx.serialization.Serializable
import theme.LabelTheme

@Serializable
data class QuantityDialogTheme(
    val title: LabelTheme? = null,
    val cancel: LabelTheme? = null,
    val done: LabelTheme? = null
)
