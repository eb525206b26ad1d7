/*
 * Holds optional label, link, text, button and navigation bar styling plus a list of links,
 * decoded from serialized configuration.
 */
package com.dorravex.model.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import theme.LabelTheme
import theme.navbar.NavigationBarTheme
import app.storeinfo.LinkConfig

/**
 * Every property has a default, so absent keys decode to null or an empty list; the navigation bar
 * theme is read from the key navigationBar.
 */
@Serializable
data class AppointmentTheme(
    val label: LabelTheme? = null,
    val linkTheme: LabelTheme? = null,
    val text: LabelTheme? = null,
    val links: List<LinkConfig> = emptyList(),
    val button: LabelTheme? = null,
    @SerialName("navigationBar")
    val navigationBarTheme: NavigationBarTheme? = null
)
