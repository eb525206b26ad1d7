/*
 * Groups optional theme settings for an account view's navigation bar, labels, list, header,
 * footer and profile sections into one serializable value.
 */
package com.dorravex.model.config

import kotlinx.serialization.Serializable
import theme.LabelTheme
import theme.ListTheme
import theme.navbar.NavigationBarTheme

/**
 * Every property defaults to null, so decoding input that omits any key yields null for it instead
 * of failing.
 */
@Serializable
data class AccountTheme (
    val navigationBar: NavigationBarTheme? = null,
    val title: LabelTheme? = null,
    val list: ListTheme? = null,
    val logout: LabelTheme? = null,
    val delete: LabelTheme? = null,
    val footer: AccountThemeFooter? = null,
    val header: AccountThemeHeader? = null,
    val linkHeader: ProfileLinkHeader? = null,
    val loggedOutProfile: LoggedOutProfile? = null
)
