/*
 * Holds image theme settings for kotlinx.serialization, with every property nullable and
 * defaulting to null, so keys missing from input decode to null.
 */
package theme.raw

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

import theme.Padding

@Serializable
@SerialName("com.dorravex.library.theme.raw.ImageThemeResponse")
public data class ImageThemeResponse(
  @SerialName("contentMode")
  public val contentMode: String? = null,
  public val height: Int? = null,
  public val padding: Padding? = null,
  public val url: String? = null,
  public val multiplier: Float? = null,
  public val width: Int? = null,
) {
  /**
   * An empty companion still gives callers a target for companion extension functions.
   */
  public companion object
}
