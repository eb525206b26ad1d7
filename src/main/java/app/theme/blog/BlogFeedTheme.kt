/*
 * Holds the styling for a blog feed screen as a serializable theme; any field missing from the
 * input takes its default.
 */
package app.theme.blog

import theme.base.BaseTheme
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import theme.ListTheme
import theme.Padding
import theme.navbar.NavigationBarTheme

/**
 * The fixed serial name, not the Kotlin package, identifies this subtype when a BaseTheme is
 * decoded polymorphically.
 */
@Serializable
@SerialName("com.dorravex.library.theme.blog.BlogFeedTheme")
data class BlogFeedTheme(
    val navigationBar: NavigationBarTheme = NavigationBarTheme.DEFAULT,
    val list: ListTheme = ListTheme(),
    val padding: Padding = Padding.ZERO
) : BaseTheme()
