/*
 * Holds the styling for a blog screen: post and category lists, padding, a hex background colour
 * that defaults to white, a border, a navigation bar and optional header labels.
 */
package app.theme.blog

import theme.base.BaseTheme
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import theme.BorderStyle
import theme.LabelTheme
import theme.Padding
import theme.navbar.NavigationBarTheme

/**
 * Headers alone default to null rather than to a theme, so a decoded value may carry no header
 * styling.
 */
@Serializable
@SerialName("com.dorravex.library.theme.blog.BlogTheme")
data class BlogTheme(
    val blogList: BlogThemeList = BlogThemeList.DEFAULT,
    val categoriesList: BlogThemeCategories = BlogThemeCategories.DEFAULT,
    val padding: Padding = Padding.ZERO,
    val backgroundColor: String = "#FFFFFF",
    val borderStyle: BorderStyle = BorderStyle.DEFAULT,
    val navigationBar: NavigationBarTheme = NavigationBarTheme.DEFAULT,
    val headers: LabelTheme? = null
) : BaseTheme()
