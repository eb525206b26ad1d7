package ui.productsfromorders

import android.view.View
import android.widget.TextView
import app.calendar.TabType
import app.login.LoginFragment
import app.orders.products.ProductsFromOrdersState
import co.tapcart.app.id_QaPyGxehK5.R
import com.dorravex.android.ui.clearStubConfig
import com.dorravex.android.ui.useStubConfig
import com.dorravex.android.ui.views
import com.google.gson.JsonParser
import host.AppStart
import host.AppStart.Companion.waitFor
import host.Compose
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ui.account.AccountContainerFragment

/**
 * Job 44: buy again (AppNavigator.showEmpty, the hub's My products) shows the signed-in customer's
 * purchases of the configured tag beside the recommended category's products not yet bought.
 */
@RunWith(RobolectricTestRunner::class)
class ProductsFromOrdersFragmentTest {
    private val start = run {
        useStubConfig { add("productsFromOrders", JsonParser.parseString("""{"purchasesTag": "men", "recommendedCategoryId": "c-accessories"}""")) }
        AppStart()
    }

    @After
    fun stop() {
        start.stop()
        clearStubConfig()
    }

    @Test
    fun buyAgainShowsThePurchasesOfTheTagBesideTheRecommendationsNotYetBought() {
        val main = start.launch()
        val tab = waitFor { main.tabBarViewModel.findTabByType(TabType.Account) }
        main.findViewById<View>(tab!!.navigationId).performClick()
        val login = waitFor { main.supportFragmentManager.fragments.filterIsInstance<LoginFragment>().firstOrNull()?.takeIf { it.isResumed } }!!
        login.requireView().findViewById<TextView>(R.id.emailAddressEditText).setText("alice@example.com")
        login.requireView().findViewById<TextView>(R.id.passwordEditText).setText("password1")
        views(login.requireView().findViewById(R.id.logInButton)).first { it.hasOnClickListeners() }.performClick()
        waitFor { main.vennSharedPreferences.paymentMethod }
        // The tab turns into the hub after the log-in; its row then opens buy again.
        waitFor { main.supportFragmentManager.fragments.filterIsInstance<AccountContainerFragment>().firstOrNull()?.takeIf { it.isResumed } }
        main.router.showEmpty()
        val fragment = waitFor { main.supportFragmentManager.fragments.filterIsInstance<ProductsFromOrdersFragment>().firstOrNull()?.takeIf { it.view != null } }!!
        val ready = waitFor { fragment.viewModel.state.value as? ProductsFromOrdersState.Ready }!!
        // Alice bought the shirt and the trainers (tagged men) and the scarf (not), which the accessories recommend.
        assertEquals(listOf("Linen Shirt", "Everyday Trainers"), ready.productsFromOrders.map { it.product.productName })
        assertTrue(ready.recommendedProducts.any { it.productName == "Wool Scarf" })
        assertFalse(ready.recommendedProducts.any { it.productName == "Denim Jacket" })
        val texts = waitFor { Compose.texts(fragment.requireView()).takeIf { it.size >= 2 } }!!
        assertTrue(texts.toString(), texts.containsAll(listOf(main.getString(R.string.products_from_orders_products_from_orders_title),
            main.getString(R.string.products_from_orders_recommended_products_title))))
    }
}
