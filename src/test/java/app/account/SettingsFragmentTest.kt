package app.account

import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.calendar.TabType
import app.home.HomeFragment
import app.login.LoginFragment
import co.tapcart.app.id_QaPyGxehK5.R
import app.model.Customer
import app.settings.SettingsFragmentContainer
import com.dorravex.android.ui.clearStubConfig
import com.dorravex.android.ui.useStubConfig
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import host.AppStart
import host.AppStart.Companion.waitFor
import host.Compose
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import kotlinx.coroutines.runBlocking
import org.junit.runner.RunWith
import org.mockito.Mockito.doAnswer
import org.mockito.Mockito.spy
import org.robolectric.Shadows.shadowOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * Job 51: the login's settings button (the Account tab, signed out) opens the settings screen,
 * which lists the config's stores; picking another store asks first, and a cancel puts the picker
 * back and keeps the store. An OK switches the store, then restarts the process
 * at the splash (which a test cannot outlive): the splash then loads the other store's config, whose
 * settings screen configuration gives the settings that save another customer tag on the stub and close.
 * A store tab of the tab bar switches to its store and restarts the same way.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsFragmentTest {
    private val start by lazy { AppStart() }

    @After
    fun stop() {
        start.stop()
        clearStubConfig()
    }

    @Test
    fun anotherStoreIsAskedForAndCancelKeepsTheStore() {
        val main = start.launch()
        // Signed out, the Account tab shows the login, whose toolbar holds the settings button.
        main.findViewById<View>(waitFor { main.tabBarViewModel.findTabByType(TabType.Account) }!!.navigationId).performClick()
        val login = waitFor { main.supportFragmentManager.fragments.filterIsInstance<LoginFragment>().firstOrNull()?.takeIf { it.isResumed } }!!
        val button = listOf(R.id.settingsButtonStart, R.id.settingsButtonEnd).map { login.requireView().findViewById<ImageView>(it) }.single { it.isShown }
        assertNotNull(button.drawable)
        button.performClick()
        val settings = waitFor { main.supportFragmentManager.fragments.filterIsInstance<SettingsFragment>().firstOrNull() }!!
        val stores = settings.binding.storeLocationSpinner
        assertEquals(listOf("United Kingdom", "United States"), (0 until stores.adapter.count).map { stores.adapter.getItem(it) })
        assertEquals(0, stores.selectedItemPosition)

        stores.setSelection(1)
        val dialog = waitFor { ShadowDialog.getLatestDialog() as? AlertDialog }!!
        assertEquals("Change the store to United States?", dialog.findViewById<TextView>(android.R.id.message)?.text.toString())
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        assertEquals(0, waitFor { stores.selectedItemPosition.takeIf { it == 0 } })
        assertNull(main.getSharedPreferences("LOCALE_SHARED_PREFERENCES", Context.MODE_PRIVATE).getString("storeKeyOverride", null))
    }

    @Test
    fun aSwitchedStoreIsTheOneTheSplashLoadsNext() {
        val main = start.launch()
        waitFor { main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().firstOrNull() }
        main.router.openSettings()
        val settings = waitFor { main.supportFragmentManager.fragments.filterIsInstance<SettingsFragment>().firstOrNull() }!!
        // what the dialog's OK runs before the restart (ScopedClickListener)
        runBlocking { settings.switchStore("us") }

        val restarted = start.launch()
        assertEquals(listOf("USD"), restarted.vennConfig.info.currencyCodes)
        assertEquals("us", restarted.appConfigStore.getSelectedCountry())
    }

    @Test
    fun theOtherStoresSettingsSaveAnotherCustomerTagOnTheStub() {
        var main = start.launch()
        main.router.openSettings()
        runBlocking { waitFor { main.supportFragmentManager.fragments.filterIsInstance<SettingsFragment>().firstOrNull() }!!.switchStore("us") }
        main = start.launch()
        // signed in as bob, a trade customer
        main.shopifySharedPreferences.preferences.edit().putString("customerId", "7002").commit()
        main.vennSharedPreferences.setPaymentMethod(Customer(id = "7002", tags = listOf("trade")))
        main.router.openSettings()
        val root = waitFor { main.supportFragmentManager.fragments.filterIsInstance<SettingsFragmentContainer>().firstOrNull()?.view }!!
        assertTrue(waitFor { Compose.texts(root).takeIf { "Customer type" in it } }!!.containsAll(listOf("Country", "Trade")))

        assertTrue(Compose.tap(root, "Trade"))
        assertTrue(Compose.tap(menuShowing("Retail"), "Retail"))
        assertTrue(Compose.tap(root, "SAVE"))
        // the save reaches the stub off the main thread
        assertEquals(listOf("retail"), (1..600).firstNotNullOfOrNull {
            Thread.sleep(100)
            main.vennSharedPreferences.paymentMethod?.tags?.takeIf { it != listOf("trade") }
        })
        // The saved settings close alone: the home under them shows again.
        assertNotNull(waitFor { main.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as? HomeFragment })
    }

    /** A dropdown's menu, once it shows [item]: it opens in a popup window of its own, which here asks for frames without end, so they run one at a time. */
    private fun menuShowing(item: String): View {
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        @Suppress("UNCHECKED_CAST")
        val windows = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<View>
        val looper = shadowOf(Looper.getMainLooper())
        return (1..2000).firstNotNullOfOrNull { looper.runOneTask(); windows.lastOrNull { item in Compose.texts(it) } }!!
    }

    /** Job 52 without a currency theme: a picked currency shows in its field, leaving the other fields (the language's) as they were, and is the one saved. */
    @Test
    fun aPickedCurrencyIsTheOneSavedAndTheLanguageStays() {
        useStubConfig {
            getAsJsonObject("screenConfigurations").addProperty("settings", "hypatia")
            add("internationalPricingOptions", JsonArray())
        }
        val main = start.launch()
        main.router.openSettings()
        val root = waitFor { main.supportFragmentManager.fragments.filterIsInstance<SettingsFragmentContainer>().firstOrNull()?.view }!!
        val before = waitFor { Compose.texts(root).takeIf { "GBP" in it } }!!
        assertTrue(Compose.tap(root, "GBP"))
        assertTrue(Compose.tap(menuShowing("USD"), "USD"))
        assertEquals(before.map { if (it == "GBP") "USD" else it }, waitFor { Compose.texts(root).takeIf { "USD" in it } })
        assertTrue(Compose.tap(root, "SAVE"))
        assertEquals("USD", waitFor { main.vennSharedPreferences.authToken?.takeIf { it == "USD" } })
    }

    @Test
    fun aStoreTabSwitchesToItsStoreThenRestarts() {
        useStubConfig {
            add("vennTabBarItems", JsonParser.parseString(
                """[{"tabBarType": "home", "title": "Home"}, {"tabBarType": "storekey", "title": "US", "storekey": "demo-store-us"}]"""))
        }
        val main = start.launch()
        // The restart ends the process, which a test cannot outlive: the store it restarts with is noted instead.
        var restartedWith: String? = null
        main.router = spy(main.router).also {
            doAnswer { _ -> restartedWith = main.getSharedPreferences("LOCALE_SHARED_PREFERENCES", Context.MODE_PRIVATE).getString("storeKeyOverride", null); null }
                .`when`(it).onRefresh()
        }
        main.findViewById<View>(waitFor { main.tabBarViewModel.findTabByType(TabType.Storekey) }!!.navigationId).performClick()
        assertEquals("demo-store-us", waitFor { restartedWith })
    }
}
