/*
 * Groups an optional navigation-bar theme, several label themes and a top padding, read through
 * kotlinx.serialization.
 */
package com.dorravex.model.config

import kotlinx.serialization.Serializable
import theme.navbar.NavigationBarTheme
import theme.LabelTheme

/**
 * Each property defaults to null, so input that omits a key still decodes and leaves that setting
 * unset.
 */
@Serializable
data class LoggedOutProfile(
    val navigationBar: NavigationBarTheme? = null,
    val signup: LabelTheme? = null,
    val login: LabelTheme? = null,
    val forgotPassword: LabelTheme? = null,
    val topPadding: Int? = null,
    val loginPrompt: LabelTheme? = null,
)
