/*
 * Decodes one sample store config, through the shared JsonSettings.json instance, into InfoConfig
 * and then into StoreInfo, and decodes an empty object into InfoConfig alone. The same string
 * feeds both types, each reading its own keys, and both decodes must succeed even though the
 * sample carries a key named unknownKey. The empty case checks the defaults that InfoConfig falls
 * back on when every key is absent.
 */
package com.dorravex.model.config

import app.shared.image.JsonSettings
import app.store.StoreInfo
import kotlinx.serialization.decodeFromString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class InfoConfigDecodingTest {
    private val json = """
        {
          "storeURL": "shop.example",
          "storefrontAccessToken": "public-token",
          "currencyCode": "EUR",
          "enabledLangauges": ["en", "fr"],
          "screenConfigurations": {"productList": "v2"},
          "unknownKey": 1,
          "vennTabBarItems": [
            {"tabBarType": "home", "title": "Home", "uppercased": true},
            {"tabBarType": "account", "title": "Me"}
          ],
          "homepages": [[
            {"moduleType": "VTextBox", "attributes": {"bodyText": "Welcome", "padding": 8}},
            {"moduleType": "VSpacer", "height": 20, "attributes": {}}
          ]],
          "theme": {
            "backgroundColor": {"hex": "#FAFAFA"},
            "priceOnSaleColor": {"hex": "#CC0000"},
            "homepageTheme": {"navigationBar": {"navLogos": [{"url": "logo-0.png"}, {"url": "logo-1.png"}]}},
            "profileTheme": {"hypatia": {"logout": {"text": "Sign out"}}}
          },
          "internationalPricingOptions": [{"countryCode": "FR", "currencyCode": "EUR"}],
          "defaultInternationalPricingOptions": {"countryCode": "GB", "currencyCode": "GBP"}
        }
    """.trimIndent()

    @Test
    fun storeConfigDecodesTabsModulesAndTheme() {
        val info = JsonSettings.json.decodeFromString<InfoConfig>(json)

        assertEquals("shop.example", info.storeUrl)
        assertEquals(listOf("en", "fr"), info.enabledLanguages)
        // "uppercased": true turns "Home" into "HOME"; without the flag "Me" stays as written.
        assertEquals(listOf("HOME", "Me"), info.vennTabBarItems!!.map { it.formattedTitle })

        val modules = info.homepages.single()
        // newAttributes takes its type from moduleType, so VTextBox and VSpacer decode into their
        // own classes, while attributes.padding reads the plain padding of 8.
        assertEquals("Welcome", (modules[0].newAttributes as VTextBox).bodyText)
        assertTrue(modules[1].newAttributes is VSpacer)
        assertEquals(8, modules[0].attributes.padding)

        val theme = info.theme
        assertEquals("#FAFAFA", theme.backgroundColor!!.color)
        // logoOverride picks from navLogos by homepage index: 1 gives the second logo, and 2 is
        // past the end of the two-item list, so it gives null.
        assertEquals("logo-1.png", theme.logoOverride(homepageIndex = 1)!!.url)
        assertNull(theme.logoOverride(homepageIndex = 2))
        assertEquals("Sign out", theme.profileTheme["hypatia"]!!.logout!!.text)

        val store = JsonSettings.json.decodeFromString<StoreInfo>(json)
        // The default currency comes from defaultInternationalPricingOptions, and the currencies
        // list from internationalPricingOptions.
        assertEquals("GBP", store.defaultCurrency!!.currencyCode)
        assertEquals(listOf("FR"), store.currencies.map { it.countryCode })
    }

    @Test
    fun emptyConfigTakesDefaults() {
        val info = JsonSettings.json.decodeFromString<InfoConfig>("{}")

        // With no currencyCode key, the decoded value defaults to "GBP".
        assertEquals("GBP", info.currencyCode)
        assertTrue(info.homepages.isEmpty())
        assertNull(info.theme.homepageTheme)
    }
}
