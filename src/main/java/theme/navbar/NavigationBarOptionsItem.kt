/*
 * Serializable navigation bar entry: an optional icon plus a link defaulting to LinkConfig().
 */
package theme.navbar

import app.storeinfo.LinkConfig
import kotlinx.serialization.Serializable
import theme.ListCellIconTheme

@Serializable
data class NavigationBarOptionsItem(
    val icon: ListCellIconTheme? = null,
    val link: LinkConfig = LinkConfig()
)
