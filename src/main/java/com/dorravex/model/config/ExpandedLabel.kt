/*
 * Serializable optional text paired with an optional TextStyle2; missing fields decode to null.
 */
package com.dorravex.model.config

import kotlinx.serialization.Serializable
import theme.TextStyle2

@Serializable
data class ExpandedLabel(
    val text: String? = null,
    val textStyle: TextStyle2? = null
)
