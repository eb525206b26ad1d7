/*
 * Tests the subscription selector on the house coffee page with the default stub config. Each test
 * finds the PDPFragment and the selector through pageModule, then waits for "Delivered every
 * month" as the sign that the plans have loaded. From there it either taps add to bag and reads
 * the first basket entry from the basket repository, or opens the NumberPickerDialog and reads its
 * NumberPicker. The selling plan, variation and quantity of that entry are what the tests check.
 */
package pdp

import android.os.Looper
import android.view.View
import android.widget.NumberPicker
import app.crypto.NumberPickerDialog
import app.di.AppComponent
import app.modular.product.SubscriptionSelectorView
import app.pdp.ui.PDPFragment
import co.tapcart.app.id_QaPyGxehK5.R
import com.dorravex.android.ui.composeNodes
import com.dorravex.android.ui.composeTap
import com.dorravex.android.ui.views
import host.AppStart
import host.AppStart.Companion.waitFor
import host.Compose
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 26: subscribe and save puts the chosen selling plan on the basket line; a one-time purchase puts none; the picked quantity is the quantity added. */
@RunWith(RobolectricTestRunner::class)
class SubscriptionSelectorTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own AppStart.
     */
    private val start = AppStart()

    @After
    fun stop() = start.stop()

    @Test
    fun theSubscriptionCarriesItsSellingPlanIntoTheBasketAndAOneTimePurchaseNone() {
        val main = start.launch("shopapp://products/house-coffee")
        val page = waitFor { main.supportFragmentManager.fragments.filterIsInstance<PDPFragment>().firstOrNull() }!!
        val selector = pageModule<SubscriptionSelectorView>(main)
        waitFor { composeNodes(selector, "Subscribe & Save").firstOrNull() }
        // The coffee's first plan is chosen until the shopper picks another.
        waitFor { composeNodes(selector, "Delivered every month").firstOrNull() }
        val basket = (start.app.generatedComponent() as AppComponent).basketRepositoryProvider.get()
        composeTap(page.requireView(), main.getString(R.string.add_to_bag))
        // With no plan tapped, the monthly plan is the one added.
        assertEquals("sp-monthly", waitFor { basket.getBasketItems().firstOrNull() }!!.sellingPlanId)

        // The basket is emptied, so the next first entry is the one-time purchase.
        basket.clearBasket()
        composeTap(selector, "One time purchase")
        composeTap(page.requireView(), main.getString(R.string.add_to_bag))
        val line = waitFor { basket.getBasketItems().firstOrNull() }!!
        assertEquals("101201", line.variationId)
        // A one-time purchase carries no selling plan.
        assertNull(line.sellingPlanId)
    }

    @Test
    fun theFrequencyChosenInTheDropdownIsTheSellingPlanAdded() {
        val main = start.launch("shopapp://products/house-coffee")
        val page = waitFor { main.supportFragmentManager.fragments.filterIsInstance<PDPFragment>().firstOrNull() }!!
        val selector = pageModule<SubscriptionSelectorView>(main)
        waitFor { composeNodes(selector, "Delivered every month").firstOrNull() }
        // The options read in the theme's label styles.
        assertEquals(16f, Compose.fontSize(selector, "Subscribe & Save")!!.value)
        assertEquals(14f, Compose.fontSize(selector, "Delivered every month")!!.value)
        composeTap(selector, "Delivered every month")
        // The menu opens in a popup window of its own, which here asks for frames without end: they run one at a time.
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        @Suppress("UNCHECKED_CAST")
        val windows = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<View>
        val looper = shadowOf(Looper.getMainLooper())
        // Runs at most 2000 main-looper tasks one at a time. After each, it checks the newest
        // window whose texts include the two-week option. Finding none makes menu null, and the
        // test then fails.
        val menu = (1..2000).firstNotNullOfOrNull { looper.runOneTask(); windows.lastOrNull { "Delivered every 2 weeks" in Compose.texts(it) } }
        // Compose.tap reports whether it found and tapped the text.
        assertTrue(Compose.tap(menu!!, "Delivered every 2 weeks"))
        waitFor { composeNodes(selector, "Delivered every 2 weeks").firstOrNull() }

        val basket = (start.app.generatedComponent() as AppComponent).basketRepositoryProvider.get()
        composeTap(page.requireView(), main.getString(R.string.add_to_bag))
        // The dropdown's choice becomes the plan that is added.
        assertEquals("sp-fortnightly", waitFor { basket.getBasketItems().firstOrNull() }!!.sellingPlanId)
    }

    @Test
    fun theQuantityPickedInTheSelectorsPickerIsTheQuantityAdded() {
        val main = start.launch("shopapp://products/house-coffee")
        val page = waitFor { main.supportFragmentManager.fragments.filterIsInstance<PDPFragment>().firstOrNull() }!!
        val selector = pageModule<SubscriptionSelectorView>(main)
        waitFor { composeNodes(selector, "Delivered every month").firstOrNull() }
        // The quantity opens the picker dialog, injected through the fragment component.
        composeTap(selector, "1")
        val dialog = waitFor { main.supportFragmentManager.fragments.filterIsInstance<NumberPickerDialog>().firstOrNull()?.view }!!
        val picker = dialog.findViewById<NumberPicker>(R.id.numberPicker)
        // Done is wired once the picker's range is the chosen variation's stock.
        waitFor { picker.takeIf { it.maxValue >= 2 } }!!
        // The value is set only after the range reaches at least 2, so it is not clamped.
        picker.value = 2
        dialog.findViewById<android.view.View>(R.id.tvDone).performClick()
        // The selector shows the picked quantity before adding.
        waitFor { composeNodes(selector, "2").firstOrNull() }!!

        val basket = (start.app.generatedComponent() as AppComponent).basketRepositoryProvider.get()
        composeTap(page.requireView(), main.getString(R.string.add_to_bag))
        assertEquals(2, waitFor { basket.getBasketItems().firstOrNull() }!!.quantity)
    }

    @Test
    fun aPickerThatFollowsThePageOpensOnTheQuantityInTheBasket() {
        // Starting the app first gives a basket that can be filled before the coffee page opens.
        start.launch()
        (start.app.generatedComponent() as AppComponent).basketRepositoryProvider.get().addVariant("1012", "101201", 3)
        val main = start.launch("shopapp://products/house-coffee")
        waitFor { composeNodes(pageModule<SubscriptionSelectorView>(main), "Delivered every month").firstOrNull() }
        // Given no product, the picker takes the page's: its stock is the range, its basket quantity the value.
        NumberPickerDialog().show(main.supportFragmentManager, null)
        val dialog = waitFor { main.supportFragmentManager.fragments.filterIsInstance<NumberPickerDialog>().firstOrNull()?.view }!!
        // The range ends at the coffee variation's stock of 50.
        val picker = waitFor { dialog.findViewById<NumberPicker>(R.id.numberPicker).takeIf { it.maxValue == 50 } }!!
        // The value starts at the 3 already in the basket.
        assertEquals(3, picker.value)
    }
}
