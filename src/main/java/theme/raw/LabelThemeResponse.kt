/*
 * Holds label theme settings such as text, style, layout, border, image and hyperlink styling for
 * kotlinx.serialization, with every property nullable and null by default.
 */
package theme.raw

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

import theme.BorderStyle
import theme.HyperlinkStyle
import theme.ImageTheme
import theme.Padding
import theme.TextStyle2

/**
 * This fixed serial name identifies the class in serial descriptors and polymorphic type tags.
 */
@Serializable
@SerialName("com.dorravex.library.theme.raw.LabelThemeResponse")
public data class LabelThemeResponse(
  public val text: String? = null,
  public val textAlignment: String? = null,
  public val textStyle: TextStyle2? = null,
  public val padding: Padding? = null,
  public val borderStyle: BorderStyle? = null,
  public val backgroundColor: String? = null,
  public val icon: String? = null,
  public val numberOfLines: Int? = null,
  public val image: ImageTheme? = null,
  public val hyperlinkStyle: HyperlinkStyle? = null,
) {
  /**
   * An empty companion gives callers a target for extensions.
   */
  public companion object
}
