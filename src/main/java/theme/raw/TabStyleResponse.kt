/*
 * Decoded style for a single tab: optional indicator color string, indicator height and label
 * theme.
 */
package theme.raw

import kotlinx.serialization.Serializable
import theme.LabelTheme

@Serializable
internal data class TabStyleResponse(
    val indicatorColor: String ?= null,
    val indicatorHeight: Int ?= null,
    val label: LabelTheme ?= null,
) {
    companion object
}
