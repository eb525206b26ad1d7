/*
 * Builds and holds the tab bar items described by the Venn config. loadTabs maps each configured
 * type string to a TabType and an icon, numbers the items by position through navigationIdAt,
 * fetches optional remote icons with Coil, and then trims lists longer than five. The lookup and
 * title methods only read tabs and the config, so they find nothing until loadTabs has run.
 */
package com.dorravex.android.ui

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.lifecycle.ViewModel
import co.tapcart.app.id_QaPyGxehK5.R
import coil.imageLoader
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.dorravex.model.config.setUppercase
import app.venn.core.VennConfig
import logging.Logger2
import app.calendar.TabBarItem2
import app.calendar.TabType
import app.ui.util.parseColor

class TabBarViewModel(private val vennConfig: VennConfig) : ViewModel() {

    var tabs: List<TabBarItem2> = listOf()
        private set

    /**
     * Index 0 maps to navigation_one, up to 4 for navigation_five; any other index is logged and
     * falls back to navigation_three.
     */
    fun navigationIdAt(index: Int): Int {
        return when (index) {
            0 -> R.id.navigation_one
            1 -> R.id.navigation_two
            2 -> R.id.navigation_three
            3 -> R.id.navigation_four
            4 -> R.id.navigation_five
            else -> {
                Logger2.logError("Unknown navigation id index $index")
                R.id.navigation_three
            }
        }
    }

    /**
     * Drops Blog, then Brands, then Bookmarks tabs, and stops once five or fewer remain.
     */
    fun dropExtraTabs() {
        val count = tabs.size
        if (count > 5) {
            Logger2.logInfo("Tabs: $tabs")
            Logger2.logError("Serious error occurred, tab bar has $count items in it, dropping tabs in an attempt to keep working without crashing")
            // Only leading tabs of each type are dropped.
            tabs = tabs.dropWhile { it.tabBarItemType == TabType.Blog }
            // For example, seven tabs led by two Blog tabs drop to five here, and the method
            // returns.
            if (tabs.size <= 5) return
            tabs = tabs.dropWhile { it.tabBarItemType == TabType.Brands }
            if (tabs.size <= 5) return
            // No check follows, so more than five tabs can remain.
            tabs = tabs.dropWhile { it.tabBarItemType == TabType.Bookmarks }
        }
    }

    /**
     * Compares against navigationId, which holds a menu id from navigationIdAt rather than a list
     * position.
     */
    fun findTabByIndex(index: Int): TabBarItem2? = tabs.firstOrNull { it.navigationId == index }

    fun findTabByType(type: TabType): TabBarItem2? = tabs.firstOrNull { it.tabBarItemType == type }

    /**
     * An index past the end of tabBarItemText is logged and gives an empty title.
     */
    fun getTabTitle(index: Int): String {
        val title = vennConfig.theme2.tabBarItemText.getOrNull(index)
        if (title == null) {
            Logger2.logError("Unknown tab title index $index")
            return ""
        }
        return title.setUppercase(vennConfig.theme2.isTabBarCapitalised)
    }

    suspend fun loadTabs(activity: MainActivity) {
        // A null item list returns before tabs is cleared, so any earlier tabs are kept.
        val tabBarItems = vennConfig.info.vennTabBarItems ?: return
        tabs = listOf()
        for (tabBarItem in tabBarItems) {
            val type = when (tabBarItem.tabBarType) {
                "home" -> TabType.Home
                "calendar" -> TabType.Calendar
                "brands" -> TabType.Brands
                "discover" -> TabType.Discover
                "account" -> TabType.Account
                "loyalty" -> TabType.Loyalty
                "blog" -> TabType.Blog
                "concierge" -> TabType.Concierge
                "secondaryHomepage" -> TabType.SecondaryHomepage
                "basket" -> TabType.Basket
                "podcast" -> TabType.Podcast
                "manageSubscription" -> TabType.Subscriptions
                "bookmarks" -> TabType.Bookmarks
                "storekey" -> TabType.Storekey
                "story" -> TabType.Story
                else -> null
            }
            // Skipped items do not advance tabs.count(), so if the second of three items is
            // unknown, the third takes navigation_two.
            if (type == null) {
                Logger2.logException(RuntimeException("Unknown tabBarItemType"))
                continue
            }
            val title = tabBarItem.formattedTitle
            // This when has no else branch, so any new TabType value needs a branch here.
            val uri = when (type) {
                TabType.Home -> R.drawable.ic_home_menu
                TabType.Calendar -> R.drawable.ic_calendar_menu
                TabType.Brands -> R.drawable.ic_brands_menu
                TabType.Discover -> R.drawable.ic_discover_menu
                TabType.Account -> R.drawable.ic_account_menu
                TabType.Loyalty -> R.drawable.ic_settings_cog
                TabType.Blog -> R.drawable.ic_blog_menu
                TabType.Concierge -> R.drawable.ic_settings_cog
                TabType.SecondaryHomepage -> R.drawable.ic_home_secondary
                TabType.Basket -> R.drawable.ic_basket_menu
                TabType.Story -> R.drawable.ic_settings_cog
                TabType.Storekey -> R.drawable.ic_tab_bar_store
                TabType.Subscriptions -> R.drawable.ic_settings_cog
                TabType.Bookmarks -> R.drawable.ic_bookmark_menu
                TabType.Podcast -> R.drawable.ic_settings_cog
            }
            // Both icon loads run one after the other before the item is built, and either may be
            // null.
            val newItem = TabBarItem2(
                title = title,
                icon = uri,
                navigationId = navigationIdAt(tabs.count()),
                tabBarItemType = type,
                storekey = tabBarItem.storekey,
                defaultIcon = loadNavItemImage(tabBarItem.iconImages?.defaultImageUrl, activity),
                selectedIcon = loadNavItemImage(tabBarItem.iconImages?.selectedImageUrl, activity),
                usesColorTabBarIcons = tabBarItem.hasColorTabBarIcons,
                selectedIconColor = parseColor(vennConfig.info.theme.selectedIconColor.color),
                unselectedIconColor = parseColor(vennConfig.info.theme.defaultIconColor.color),
            )
            tabs = tabs.toMutableList().also { it.add(newItem) }
        }
        // Trimming runs after the ids are assigned, so the tabs that remain keep their original
        // ids.
        dropExtraTabs()
    }

    suspend fun loadNavItemImage(url: String?, context: Context): Drawable? {
        if (url.isNullOrEmpty()) return null
        return try {
            val loader = context.imageLoader
            val request = ImageRequest.Builder(context).data(url).build()
            // An ErrorResult has its throwable logged and gives null; a SuccessResult gives its
            // drawable.
            val result = loader.execute(request)
            (result as? ErrorResult)?.throwable?.let { Logger2.logException(it) }
            (result as? SuccessResult)?.drawable
        } catch (e: Exception) {
            // Any exception while building or running the request is logged and becomes a null
            // icon, so loadTabs continues.
            Logger2.logException(e)
            null
        }
    }
}
