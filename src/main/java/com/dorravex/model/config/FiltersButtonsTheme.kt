/*
 * Serializable optional label themes for the apply and reset buttons; omitted fields default to
 * null.
 */
package com.dorravex.model.config

import theme.LabelTheme
import kotlinx.serialization.Serializable

@Serializable
data class FiltersButtonsTheme(
    val apply: LabelTheme? = null,
    val reset: LabelTheme? = null
) {
    override fun toString(): String =
        "FiltersButtonsTheme(apply=$apply, reset=$reset)"
}
