/*
 * Serializable theme of module configs and optional navigation bar, each defaulting when absent.
 */
package com.dorravex.model.config

import kotlinx.serialization.Serializable
import theme.navbar.NavigationBarTheme

@Serializable
data class LoyaltyTheme(
    val modules: List<ModuleConfig> = listOf(),
    val navigationBar: NavigationBarTheme? = null
)
