package pdp

import app.di.AppComponent
import app.modular.product.SubscriptionSelectorView
import app.pdp.ui.PDPFragment
import co.tapcart.app.id_QaPyGxehK5.R
import com.dorravex.android.ui.composeNodes
import com.dorravex.android.ui.composeTap
import com.dorravex.android.ui.views
import host.AppStart
import host.AppStart.Companion.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 26: subscribe and save puts the chosen selling plan on the basket line; a one-time purchase puts none. */
@RunWith(RobolectricTestRunner::class)
class SubscriptionSelectorTest {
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
        assertEquals("sp-monthly", waitFor { basket.getBasketItems().firstOrNull() }!!.sellingPlanId)

        basket.clearBasket()
        composeTap(selector, "One time purchase")
        composeTap(page.requireView(), main.getString(R.string.add_to_bag))
        val line = waitFor { basket.getBasketItems().firstOrNull() }!!
        assertEquals("101201", line.variationId)
        assertNull(line.sellingPlanId)
    }
}
