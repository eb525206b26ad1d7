/*
 * Serializable menu styling for the shop theme that extends BaseTheme and holds only an optional
 * title label.
 */
package theme.shop

import theme.base.BaseTheme
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import theme.LabelTheme

@Serializable
@SerialName("com.dorravex.library.theme.shop.ShopThemeMenu")
public data class ShopThemeMenu(
    public val title: LabelTheme? = null
) : BaseTheme() {
    public companion object;
}
