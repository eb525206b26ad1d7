/*
 * Decoded list section header styling: one optional label theme, null when absent.
 */
package theme.raw

import kotlinx.serialization.Serializable
import theme.LabelTheme

@Serializable
internal data class ListSectionHeaderThemeResponse(
    val label: LabelTheme ?= null,
) {
    companion object
}
