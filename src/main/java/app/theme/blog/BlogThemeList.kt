/*
 * Holds serializable styling for a blog list with optional title and subtitle labels. Every
 * property has a default, so fields missing from input decode to those defaults.
 */
package app.theme.blog

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import theme.BorderStyle
import theme.Elevation
import theme.LabelTheme
import theme.Padding

@Serializable
@SerialName("com.dorravex.library.theme.blog.BlogThemeList")
data class BlogThemeList(
    val title: LabelTheme? = null,
    val subtitle: LabelTheme? = null,
    val padding: Padding = Padding(),
    val backgroundColor: String = "#00FFFFFF",
    val borderStyle: BorderStyle = BorderStyle(),
    val aspectRatio: Float? = null,
    val elevation: Elevation = Elevation.NONE
) {
    companion object {
        /**
         * Ready-made instance that uses every default, with both labels and aspectRatio left null.
         */
        val DEFAULT = BlogThemeList()
    }
}
