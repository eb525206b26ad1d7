/*
 * These are const vals, so each text is inlined wherever it is used and can serve as an annotation
 * argument. The prefix groups them: CATEGORY names the area, ACTION the interaction, TITLE the
 * tapped row, and EVENT or EVENT_TAG the named event. Log-out has both a title and an event.
 */
package ui.account

/**
 * Titles, categories and actions of the account screen's tracked events (written: the screen
 * names them and no file held them).
 */
object TrackingConstants {
    const val TRACKING_CATEGORY_ACCOUNT = "Account"
    const val TRACKING_CATEGORY_PROFILE = "Profile"
    const val TRACKING_ACTION_SELECT = "Select"
    const val TRACKING_TITLE_ACCOUNT_DETAILS_TAPPED = "Tapped on Account Details"
    const val TRACKING_TITLE_ACCOUNT_BUSINESS_DETAILS_TAPPED = "Tapped on Business Details"
    const val TRACKING_TITLE_ACCOUNT_ADDRESS_TAPPED = "Tapped on Addresses"
    const val TRACKING_TITLE_ACCOUNT_ORDER_TAPPED = "Tapped on Orders"
    const val TRACKING_TITLE_ACCOUNT_WISHLIST_TAPPED = "Tapped on Wishlist"
    const val TRACKING_TITLE_ACCOUNT_BIDS_TAPPED = "Tapped on Bids"
    const val TRACKING_TITLE_LOG_OUT = "Tapped on Log Out"
    const val TRACKING_EVENT_LOG_OUT = "Log Out"
    const val TRACKING_EVENT_TAG_CHANGE_CURRENCY = "Change Currency"
    const val TRACKING_EVENT_TAG_CHANGE_LOCATION = "Change Location"
    const val TRACKING_EVENT_TAG_CHANGE_LANGUAGE = "Change Language"
}
