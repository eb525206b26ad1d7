/*
 * Holds the fixed string keys that name each kind of tab bar item, as constants on the companion
 * object.
 */
package com.dorravex.android.model.config

class TabBarItemTypeConfig {
    companion object {
        val Home = "home"
        val Discover = "discover"
        val Basket = "basket"
        val Blog = "blog"
        val Brands = "brands"
        val Bookmarks = "bookmarks"
        val Account = "account"
        val SecondaryHomepage = "secondaryHomepage"
        val Storekey = "storekey"
    }
}
