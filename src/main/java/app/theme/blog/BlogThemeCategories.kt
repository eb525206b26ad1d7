/*
 * Holds serializable styling for a blog categories layout. Every property has a default, so
 * serialized input that leaves fields out still decodes.
 */
package app.theme.blog

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import theme.BorderStyle
import theme.ImageTheme
import theme.LabelTheme
import theme.Padding

/**
 * The serial name fixes the type identifier in serialized data, so it stays the same even if the
 * Kotlin package is renamed.
 */
@Serializable
@SerialName("com.dorravex.library.theme.blog.BlogThemeCategories")
data class BlogThemeCategories(
    val title: LabelTheme? = null,
    val padding: Padding = Padding.ZERO,
    val backgroundColor: String = "#00FFFFFF",
    val borderStyle: BorderStyle = BorderStyle.DEFAULT,
    val cellSpacing: Int = 0,
    val columnCount: Int = 1,
    val image: ImageTheme = ImageTheme.DEFAULT,
    val heightMulitplier: Float = 1f
) {
    companion object {
        /**
         * Shared instance made entirely of defaults. Call copy() on it for variants.
         */
        val DEFAULT = BlogThemeCategories()
    }
}
