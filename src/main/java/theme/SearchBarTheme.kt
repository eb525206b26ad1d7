/*
 * Holds the optional parts of a search bar's look, where every field but border may be absent.
 */
package theme

import app.basket.theme.TextFieldTheme
import app.shared.image.ImageConfig
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Serialized data identifies this type by the explicit serial name rather than its Kotlin class
 * path.
 */
@Serializable
@SerialName("com.dorravex.library.theme.SearchBarTheme")
data class SearchBarTheme(
    val enabled: LabelTheme? = null,
    val border: BorderStyle = BorderStyle.DEFAULT,
    val separator: ListSeparatorTheme? = null,
    val searchIcon: ImageConfig? = null,
    val searchField: TextFieldTheme? = null,
    val innerBorder: BorderStyle? = null,
)
