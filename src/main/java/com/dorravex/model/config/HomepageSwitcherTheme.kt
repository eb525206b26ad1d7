/*
 * Pairs an optional icon string with an optional LinkConfig for one switcher entry.
 */
package com.dorravex.model.config

import kotlinx.serialization.Serializable
import app.storeinfo.LinkConfig

@Serializable
data class HomepageSwitcherTheme(
    val icon: String? = null,
    val link: LinkConfig? = null
)
