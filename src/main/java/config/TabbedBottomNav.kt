package config

import app.venn.core.VennConfig

/**
 * Whether the wishlist is a tab of the bottom navigation ("bookmarks", as TabBarViewModel reads the
 * tab bar items): the wishlist route then opens the tab's own screen.
 */
fun VennConfig.usesTabbedBottomNav(): Boolean = info.vennTabBarItems.orEmpty().any { it.tabBarType == "bookmarks" }
