/*
 * Serializable link settings whose fields all default, so any key may be omitted.
 */
package theme

import app.storeinfo.LinkConfig
import kotlinx.serialization.Serializable

@Serializable
data class LinkStyle(
    val link: LinkConfig? = null,
    val parentSubstringLength: Int = 0,
    val parentSubstringStartingIndex: Int = 0,
)
