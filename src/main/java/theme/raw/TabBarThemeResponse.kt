/*
 * Decoded tab bar styling: optional styles for the selected tab and for tabs in general.
 */
package theme.raw

import kotlinx.serialization.Serializable
import theme.TabStyle

@Serializable
internal data class TabBarThemeResponse(
    val selectedTabStyle: TabStyle ?= null,
    val tabStyle: TabStyle ?= null,
) {
    companion object
}
