/*
 * Serializable navigation bar styling in which every property has a default, so input missing any
 * key still decodes; separatorTheme and searchBarTheme read the keys "separator" and "searchBar".
 */
package theme.navbar

import theme.base.BaseTheme
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import theme.BorderStyle
import theme.Elevation
import theme.LabelTheme
import theme.ListSeparatorTheme
import theme.SearchBarTheme

@Serializable
data class NavigationBarTheme(
    val elevation: Elevation = Elevation.NONE,
    val title: LabelTheme? = null,
    val backgroundColor: String = "#00FFFFFF",
    val border: BorderStyle = BorderStyle.DEFAULT,
    @SerialName("separator")
    val separatorTheme: ListSeparatorTheme? = null,
    @SerialName("searchBar")
    val searchBarTheme: SearchBarTheme = SearchBarTheme(),
    val options: NavigationBarOptions = NavigationBarOptions(),
    val hidden: Boolean = false,
    val divider: ListSeparatorTheme? = null,
    val backButton: LabelTheme? = null,
) : BaseTheme() {
    companion object {
        /**
         * Shared all-defaults instance: no elevation, no title, DEFAULT border, not hidden.
         */
        val DEFAULT = NavigationBarTheme()
    }
}
