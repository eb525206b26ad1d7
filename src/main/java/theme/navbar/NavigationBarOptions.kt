/*
 * Serializable leading and trailing navigation bar item lists, empty when absent.
 */
package theme.navbar

import kotlinx.serialization.Serializable

@Serializable
data class NavigationBarOptions(
    val leading: List<NavigationBarOptionsItem> = emptyList(),
    val trailing: List<NavigationBarOptionsItem> = emptyList(),
)
