/*
 * Serializable theme for the shop screen that extends BaseTheme and nests further themes, among
 * them ShopLinkTheme and ShopThemeMenu. Each property has a default, so decoded input may omit any
 * key.
 */
package theme.shop

import theme.base.BaseTheme
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import theme.LabelTheme
import theme.ListTheme
import theme.Padding
import theme.TabBarTheme
import theme.navbar.NavigationBarTheme

@Serializable
@SerialName("com.dorravex.library.theme.shop.ShopTheme")
public data class ShopTheme(
    public val tabBar: TabBarTheme? = null,
    public val masterList: ListTheme? = null,
    public val showAll: LabelTheme? = null,
    public val list: ListTheme? = null,
    public val padding: Padding = Padding.ZERO,
    public val shopLinks: ShopLinkTheme? = null,
    public val expandedMasterLists: List<Int> = emptyList(),
    @SerialName("navigationBar")
    public val navigationBarTheme: NavigationBarTheme = NavigationBarTheme(),
    public val cellSpacing: Int = 0,
    public val tabBorderColor: String = "#00FFFFFF",
    public val menu: ShopThemeMenu? = null,
    public val backgroundColor: String? = null
) : BaseTheme() {
    public companion object;
}
