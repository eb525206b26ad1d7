/*
 * Serializable styling for shop links; each property has a default, so decoded input may omit any
 * of them.
 */
package theme.shop

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import theme.LabelTheme
import theme.Padding

@Serializable
@SerialName("com.dorravex.library.theme.shop.ShopLinkTheme")
public data class ShopLinkTheme(
    public val cellSpacing: Int = 0,
    public val heightMultiplier: Float? = null,
    public val padding: Padding = Padding.ZERO,
    public val title: LabelTheme? = null
) {
    /**
     * The empty companion lets extension members be declared on ShopLinkTheme itself.
     */
    public companion object;
}
