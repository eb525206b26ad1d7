/*
 * Kinds of tab a tab bar entry can have, fifteen in all.
 */
package app.calendar

enum class TabType {
    Home,
    Discover,
    Basket,
    Blog,
    Brands,
    Bookmarks,
    Account,
    SecondaryHomepage,
    Storekey,
    Calendar,
    Subscriptions,
    Concierge,
    Story,
    Podcast,
    Loyalty
}
