/*
 * Turns a LinkConfig into the AccountSection kind named by its type string, through a companion
 * function that needs no mapper instance. The instance itself only holds a VennConfig and
 * AppSettings.
 */
package account.screen

import app.storeinfo.LinkConfig
import app.venn.core.AppSettings
import app.venn.core.VennConfig

class AccountSectionMapper(
    val vennConfig: VennConfig,
    val vennSharedPreferences: AppSettings,
) {
    companion object {
        /**
         * Its result depends only on the argument, so callers can use it without constructing the
         * mapper.
         */
        fun toSection(config: LinkConfig): AccountSection {
            // Matching is exact and case-sensitive. Both "pushSettings" and "notificationSettings"
            // give PushSettings, and "customerOrders" gives Orders with the raw nullable title.
            // Any other string, such as "CustomerOrders", becomes a Link holding the whole config,
            // and missing titles there become empty strings.
            return when (config.type) {
                "productsFromOrders" -> AccountSection.ProductsFromOrders(config.imageUrl)
                "customerDetails" -> AccountSection.AccountDetails(config.imageUrl)
                "pushSettings" -> AccountSection.PushSettings(
                    config.title ?: "", config.imageUrl
                )

                "notificationSettings" -> AccountSection.PushSettings(
                    config.title ?: "", config.imageUrl
                )

                "sellerAccount" -> AccountSection.SellerAccount(config.imageUrl)
                "loyalty" -> AccountSection.Loyalty(config.title ?: "", config.imageUrl)
                "addresses" -> AccountSection.Addresses(config.imageUrl)
                "manageSubscription" -> AccountSection.ManageSubscriptions(
                    config.title ?: "",
                    config.imageUrl
                )

                "settings" -> AccountSection.Settings(
                    config.title ?: "", config.imageUrl
                )

                "customerOrders" -> AccountSection.Orders(config.imageUrl, config.title)
                "bookmarks" -> AccountSection.Wishlist(
                    config.title ?: "", config.imageUrl
                )

                else -> AccountSection.Link(config.title ?: "", config, config.imageUrl)
            }
        }
    }
}
