/*
 * Serializable pairing of metafield keys with an optional label theme; both fields have defaults.
 */
package plp

import kotlinx.serialization.Serializable
import theme.LabelTheme

@Serializable
data class MetafieldTags(
    val keys: List<String> = listOf(),
    val theme: LabelTheme? = null,
)
