/*
 * Lists the kinds of entry a TabBarItem can represent in the tab bar.
 */
package com.dorravex.android.ui

enum class TabBarItemType {
    Home,
    Discover,
    Basket,
    Blog,
    Brands,
    Bookmarks,
    Account,
    SecondaryHomepage,
    Storekey
}
