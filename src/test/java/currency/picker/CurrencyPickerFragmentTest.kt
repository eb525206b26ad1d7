package currency.picker

import android.widget.TextView
import app.account.SettingsFragment
import app.home.HomeFragment
import app.modular.product.ProductInfoBar
import app.modular.product.ProductPriceBar
import co.tapcart.app.id_QaPyGxehK5.R
import host.AppStart
import host.AppStart.Companion.waitFor
import host.Compose
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pdp.pageModule

/**
 * Job 52: the settings screen's currency button opens the picker on the config's pricing options
 * (the default first); the option picked becomes the currency header of later calls (HeaderInterceptor
 * sends the stored choice, AppSettings.authToken), and a product shows its price for that country.
 */
@RunWith(RobolectricTestRunner::class)
class CurrencyPickerFragmentTest {
    private val start = AppStart()

    @After
    fun stop() = start.stop()

    @Test
    fun thePickedOptionBecomesTheCurrencyHeaderAndThePrices() {
        val main = start.launch()
        waitFor { main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().firstOrNull() }
        main.router.openSettings()
        val settings = waitFor { main.supportFragmentManager.fragments.filterIsInstance<SettingsFragment>().firstOrNull() }!!
        settings.binding.changeCurrencyButton.performClick()

        val root = waitFor { main.supportFragmentManager.fragments.filterIsInstance<CurrencyPickerFragment>().firstOrNull() }!!.requireView()
        val options = waitFor { Compose.texts(root).takeIf { it.size == 3 } }!!
        assertEquals(listOf("United Kingdom", "United States", "France"), options.map { it.substringAfter('(').substringBefore(')') })
        assertTrue(Compose.tap(root, options[1]))
        assertEquals("USD", waitFor { main.vennSharedPreferences.authToken?.takeIf { it == "USD" } })
        // Prices follow it too, ahead of the detected currency.
        assertEquals("USD", settings.currencySelectedService.resolveCurrencyCode())
        val page = start.launch("shopapp://products/linen-shirt")
        val price = pageModule<ProductInfoBar>(page).findViewById<TextView>(R.id.priceTextView)
        assertEquals("$55.00", waitFor { price.text.toString().takeIf { it.isNotEmpty() } })
        // A sale shows the country's compare-at price struck through (it was $0.00).
        val sale = start.launch("shopapp://products/denim-jacket")
        for (bar in listOf(pageModule<ProductInfoBar>(sale), pageModule<ProductPriceBar>(sale))) {
            val original = bar.findViewById<TextView>(R.id.originalPriceTextView)
            assertEquals("$135.00", waitFor { original.text.toString().takeIf { it.isNotEmpty() } })
        }
    }
}
