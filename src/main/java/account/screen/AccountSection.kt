/*
 * Defines a closed set of account screen entries, one data class per entry kind, each with an
 * optional icon URL plus any kind-specific title, name or config. Because the class is sealed, a
 * `when` over AccountSection can be exhaustive without an else branch.
 */
package account.screen

import app.storeinfo.LinkConfig

sealed class AccountSection {

    data class AccountDetails(
        val imageUrl: String? = null,
    ) : AccountSection()

    data class BusinessDetails(
        val imageUrl: String? = null,
    ) : AccountSection()

    /**
     * Generic entry that keeps the whole LinkConfig; AccountSectionMapper.toSection falls back to
     * it for any type string it does not recognise.
     */
    data class Link(
        val title: String,
        val config: LinkConfig,
        val imageUrl: String?,
    ) : AccountSection()

    data class Loyalty(
        val name: String,
        val imageUrl: String?,
    ) : AccountSection()

    data class Bids(
        val imageUrl: String? = null,
    ) : AccountSection()

    data class CreditBalance(
        val imageUrl: String? = null,
    ) : AccountSection()

    /**
     * The default is null, but toSection fills titleOverride here, as for PushSettings and
     * Settings, with the config title or an empty string.
     */
    data class Wishlist(
        val titleOverride: String? = null,
        val imageUrl: String? = null
    ) : AccountSection()

    data class PushSettings(
        val titleOverride: String? = null,
        val imageUrl: String? = null
    ) : AccountSection()

    data class Language(
        val imageUrl: String? = null,
    ) : AccountSection()

    data class LegacyCurrency(
        val imageUrl: String? = null,
    ) : AccountSection()

    data class Currency(
        val imageUrl: String? = null,
    ) : AccountSection()

    /**
     * Each contact method maps to its own LinkConfig, so one section can hold up to four separate
     * targets.
     */
    data class Contact(
        val methodLinks: Map<ContactMethod, LinkConfig>,
        val imageUrl: String?,
    ) : AccountSection() {
        enum class ContactMethod { Phone, WhatsApp, WeChat, Email }
    }

    data class Returns(
        val imageUrl: String? = null,
    ) : AccountSection()

    data class Settings(
        val titleOverride: String? = null,
        val imageUrl: String? = null
    ) : AccountSection()

    data class Addresses(
        val imageUrl: String? = null,
    ) : AccountSection()

    data class ProductsFromOrders(
        val imageUrl: String? = null,
    ) : AccountSection()

    /**
     * Unlike most titled entries, name stays nullable because toSection passes config.title
     * through unchanged.
     */
    data class Orders(
        val imageUrl: String? = null,
        val name: String? = null
    ) : AccountSection()

    data class Location(
        val imageUrl: String? = null,
    ) : AccountSection()

    data class ManageSubscriptions(
        val title: String,
        val imageUrl: String?,
    ) : AccountSection()

    data class SellerAccount(
        val imageUrl: String? = null,
    ) : AccountSection()
}
