/*
 * Optional label themes for a checkout button's three states, each null when omitted.
 */
package com.dorravex.model.config

import kotlinx.serialization.Serializable
import theme.LabelTheme

@Serializable
data class CheckoutButtonTheme(
    val selectedSubscribe: LabelTheme? = null,
    val selectedOneTime: LabelTheme? = null,
    val unselected: LabelTheme? = null,
)
