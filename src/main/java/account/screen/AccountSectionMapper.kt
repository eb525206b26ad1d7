package account.screen

import app.storeinfo.LinkConfig
import app.venn.core.AppSettings
import app.venn.core.VennConfig

class AccountSectionMapper(
    private val vennConfig: VennConfig,
    private val vennSharedPreferences: AppSettings,
) {
    companion object {
        fun toSection(config: LinkConfig): AccountSection {
            // Both "pushSettings" and "notificationSettings" map to PushSettings. Any other
            // unknown type becomes a Link. A null title becomes "", except for Orders, which keeps
            // it nullable as name.
            return when (config.type) {
                "productsFromOrders" -> AccountSection.ProductsFromOrders(config.iconUrl)
                "customerDetails" -> AccountSection.AccountDetails(config.iconUrl)
                "pushSettings" -> AccountSection.PushSettings(
                    config.title ?: "", config.iconUrl
                )

                "notificationSettings" -> AccountSection.PushSettings(
                    config.title ?: "", config.iconUrl
                )

                "sellerAccount" -> AccountSection.SellerAccount(config.iconUrl)
                "loyalty" -> AccountSection.Loyalty(config.title ?: "", config.iconUrl)
                "addresses" -> AccountSection.Addresses(config.iconUrl)
                "manageSubscription" -> AccountSection.ManageSubscriptions(
                    config.title ?: "",
                    config.iconUrl
                )

                "settings" -> AccountSection.Settings(
                    config.title ?: "", config.iconUrl
                )

                "customerOrders" -> AccountSection.Orders(config.iconUrl, config.title)
                "bookmarks" -> AccountSection.Wishlist(
                    config.title ?: "", config.iconUrl
                )

                else -> AccountSection.Link(config.title ?: "", config, config.iconUrl)
            }
        }
    }
}
