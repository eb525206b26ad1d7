/*
 * Serializable header data with an optional background color, a list of links and an optional
 * title theme; every field has a default, so omitted keys decode to those defaults.
 */
package com.dorravex.model.config

import kotlinx.serialization.Serializable
import app.storeinfo.LinkConfig
import theme.LabelTheme

@Serializable
data class ProfileLinkHeader(
    val backgroundColor: String? = null,
    val links: List<LinkConfig> = emptyList(),
    val titles: LabelTheme? = null,
)
