/*
 * Holds optional link styles and a text style, serialized under the name hyperlinkStyle.
 */
package theme

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("hyperlinkStyle")
data class HyperlinkStyle(
    val links: List<LinkStyle>? = null,
    val textStyle: TextStyle? = null,
)
