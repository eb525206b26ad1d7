/*
 * One tab bar entry: title, integer icon, navigation id and tab type, plus optional store key,
 * drawables and colors for selected and unselected looks.
 */
package app.calendar

import android.graphics.drawable.Drawable

data class TabBarItem2(
    val title: String,
    val icon: Int,
    val navigationId: Int,
    val tabBarItemType: TabType,
    val storekey: String? = null,
    val defaultIcon: Drawable? = null,
    val selectedIcon: Drawable? = null,
    val usesColorTabBarIcons: Boolean = false,
    val selectedIconColor: Int? = null,
    val unselectedIconColor: Int? = null,
)
