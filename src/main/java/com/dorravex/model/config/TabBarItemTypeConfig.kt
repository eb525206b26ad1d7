/*
 * Collects tab bar item type identifiers as compile-time string constants on a companion object,
 * so they can be used directly in when branches and annotations.
 */
package com.dorravex.model.config

class TabBarItemTypeConfig {
    companion object {
        const val Home = "home"
        const val SecondaryHomepage = "secondaryHomepage"
        const val Discover = "discover"
        const val Brands = "brands"
        const val Loyalty = "loyalty"
        const val Basket = "basket"
        const val Account = "account"
        const val Blog = "blog"
        const val Calendar = "calendar"
        const val Concierge = "concierge"
        const val Podcast = "podcast"
        /**
         * The string value differs from the constant's name, so compare against the constant
         * rather than the word subscriptions.
         */
        const val Subscriptions = "manageSubscription"
        const val Story = "story"
        const val Bookmarks = "bookmarks"
        const val Storekey = "storekey"
    }
}
