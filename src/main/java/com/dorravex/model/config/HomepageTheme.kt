/*
 * Top level of the homepage theme; its only field is the navigation bar theme, which decodes as
 * null when absent.
 */
package com.dorravex.model.config

import kotlinx.serialization.Serializable

@Serializable
data class HomepageTheme(
    val navigationBar: HomepageNavBarTheme? = null

)
