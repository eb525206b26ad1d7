package app.calendar

import android.graphics.drawable.Drawable

/**
 * Image, colours and storekey are optional. Tinting is off unless asked for.
 */
data class TabBarItem(
    val title: String,
    val iconResourceId: Int,
    val navigationId: Int,
    val tabBarItemType: TabType,
    val storekey: String? = null,
    val image: Drawable? = null,
    val selectedImage: Drawable? = null,
    val shouldTint: Boolean = false,
    val selectedColor: Int? = null,
    val unselectedColor: Int? = null,
)
