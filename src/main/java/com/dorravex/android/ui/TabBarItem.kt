/*
 * Holds one tab bar entry: its title, icon, navigation id, type and optional storekey.
 */
package com.dorravex.android.ui

data class TabBarItem(
    val title: String,
    val iconResourceId: Int,
    val navigationId: Int,
    val tabBarItemType: TabBarItemType,
    val storekey: String?
)
