/*
 * Unit tests for AccountSectionMapper.toSection: links are decoded from JSON lists and each one is
 * mapped to an AccountSection row. They show which link type gives which row, which fields the row
 * keeps and what a missing title becomes.
 */
package account.screen

import app.storeinfo.LinkConfig
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

/** The account hub's rows as the store config's links give them (job 40). */
class AccountSectionMapperTest {
    /**
     * ignoreUnknownKeys lets each JSON carry only the keys a test needs. Each decoded link is
     * mapped on its own, so the rows keep the links' order.
     */
    private fun sections(json: String) =
        Json { ignoreUnknownKeys = true }.decodeFromString<List<LinkConfig>>(json).map { AccountSectionMapper.toSection(it) }

    @Test
    fun configLinksBecomeRowsWithTheirIcons() {
        val rows = sections(
            """[{"type":"customerOrders","title":"My orders","iconUrl":"https://img/o.png"},
                {"type":"addresses","iconUrl":"https://img/a.png"},
                {"type":"sellerAccount"},
                {"type":"notificationSettings","title":"Alerts"}]"""
        )
        // A missing icon or title arrives as null, as the seller-account and notification rows
        // show.
        assertEquals(
            listOf(
                AccountSection.Orders("https://img/o.png", "My orders"),
                AccountSection.Addresses("https://img/a.png"),
                AccountSection.SellerAccount(null),
                AccountSection.PushSettings("Alerts", null),
            ),
            rows
        )
    }

    @Test
    fun unknownTypeBecomesLinkKeepingItsConfigAndNullTitleBecomesEmpty() {
        val link = sections("""[{"type":"url","payload":"https://shop/rewards"}]""").single()
        // An unrecognised type becomes a Link row that keeps the whole config, and a missing title
        // becomes an empty string.
        assertEquals("", (link as AccountSection.Link).title)
        assertEquals("https://shop/rewards", link.config.payload)
        // A loyalty row without a title gets an empty name.
        assertEquals("", (sections("""[{"type":"loyalty"}]""").single() as AccountSection.Loyalty).name)
    }
}
