/*
 * Serializable label theme plus link; both are required when decoding.
 */
package theme

import app.storeinfo.LinkConfig
import kotlinx.serialization.Serializable

@Serializable
data class LinkableButton(
    val label: LabelTheme,
    val link: LinkConfig,
)
