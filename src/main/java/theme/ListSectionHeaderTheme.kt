/*
 * Section header theme whose label is required; encoding goes through
 * ListSectionHeaderThemeSerializer.
 */
package theme

import kotlinx.serialization.Serializable

@Serializable(with = ListSectionHeaderThemeSerializer::class)
data class ListSectionHeaderTheme(
    val label: LabelTheme,
) {
    companion object;
}
