/*
 * Drives a BasketViewModel built from real repositories against the stub server's store API. Each
 * test steps Robolectric's main looper until the view model publishes a Ready checkout state that
 * passes a check. The basket repository is shared: the view model, the address checkout repository
 * and the summary services all read it. Wishlist, selection and basket actions are proxies.
 * Selection keeps ids in a local set, and basket actions record each call's name and first
 * argument. Each test adds variants first, waits for state, then acts, and api.stop() shuts the
 * server after every test.
 */
package com.dorravex.presentation.basket

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.basket4.BasketDecisionCallbacks
import app.basket4.BasketMessageListener
import app.basket4.BasketService
import app.basket4.CheckoutStatus
import app.basket.actions.BasketActions
import app.checkout.CheckoutAction
import app.checkout.CheckoutDependencies
import app.checkout.CheckoutState
import app.checkout.CheckoutState.DiscountCodeState
import app.checkout2.AddressCheckoutRepository
import app.checkout4.loadData
import app.model.Address
import app.model.Customer
import app.basket5.ShippingBasketMapper
import app.locations.StoreLocationMapper
import app.pickup.PickupApi
import app.pickup.PickupCheckoutService
import app.pickup.RemotePickupAvailabilityService
import app.pickup.TimeSlotMapper
import app.retry.DispatcherProvider
import com.dorravex.presentation.storepickup.StorePickupViewModel
import com.dorravex.ui.storepickup.StorePickupBasketSync
import host.StoreApi
import host.proxyWithArgs
import kotlinx.coroutines.runBlocking
import app.di.GooglePayConfig
import app.retry.SchedulerProvider
import app.venn.core.SelectionStore
import app.venn.core.WishlistRepository
import com.dorravex.model.config.InfoConfig
import io.reactivex.Observable
import java.math.BigDecimal
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * Jobs 28-30 through the basket's view model as the app builds it, against the stub server: the
 * basket's lines and total, a discount code, and a web checkout that the checkout page completes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BasketViewModelTest {
    /**
     * The config the view model reads: webBasedCheckout routes startCheckout to a web checkout
     * page, and the last test expects basketMessage to come out as two lines with the blank line
     * dropped.
     */
    private val api = StoreApi("basket", InfoConfig(currencyCode = "GBP", priceDecimalPlaces = 2, webBasedCheckout = true,
        basketUpsellCategoryId = "c-accessories", basketMessage = "Free delivery\n\nover 50"))
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val vennConfig = api.vennConfig
    private val settings = api.settings
    private val client = api.client
    private val dispatchers = api.dispatchers
    private val products = api.productsService()
    /**
     * observeBookmarks never emits, so no bookmark update ever reaches the view model; any other
     * wishlist call answers false.
     */
    private val wishlist = proxyWithArgs<WishlistRepository> { name, _ ->
        when (name) {
            "observeBookmarks" -> Observable.never<Any>()
            else -> false
        }
    }
    /**
     * Backing set for the selection proxy; the checkout test expects it to hold the bought product
     * ids afterwards.
     */
    private val selectedIds = mutableSetOf<String>()
    /**
     * setSelectedIds adds to the set rather than replacing it, and `.let { }` turns the Boolean
     * from addAll into Unit; getSelectedIds hands back a copy; other calls return null.
     */
    private val selection = proxyWithArgs<SelectionStore> { name, args ->
        @Suppress("UNCHECKED_CAST")
        when (name) {
            "getSelectedIds" -> selectedIds.toSet()
            "setSelectedIds" -> selectedIds.addAll(args[0] as Set<String>).let { }
            else -> null
        }
    }
    /**
     * One entry per BasketActions call, as "name firstArgument", so a purchase shows up as an
     * entry starting with "logPurchase".
     */
    private val events = mutableListOf<String>()
    /**
     * Message and decision callbacks are no-op proxies; the repository shares the selection proxy
     * with the view model.
     */
    private val basket = app.basket6.BasketRepository(vennConfig, settings,
        proxyWithArgs<BasketMessageListener> { _, _ -> }, proxyWithArgs<BasketDecisionCallbacks> { _, _ -> }, selection)
    private val priceFormatter = api.priceFormatter()
    private val prices = api.currencyPrices(prices = priceFormatter)
    private val mapper = api.mapper()

    /**
     * Two different CheckoutDependencies classes appear in this test; this one is from
     * app.checkout, while the summary test builds the app.basket5 one.
     */
    private val viewModel = BasketViewModel(
        basket, products, SchedulerProvider(),
        CheckoutDependencies(wishlist, prices, priceFormatter, mapper, vennConfig, settings),
        wishlist,
        AddressCheckoutRepository(BasketService(basket, wishlist, products, prices), client, settings, prices),
        vennConfig, dispatchers, GooglePayConfig(context, vennConfig),
        proxyWithArgs<BasketActions> { name, args -> events += "$name ${args.firstOrNull()}" },
        client, selection, settings,
    )

    @After
    fun stop() = api.stop()

    /** Runs the main looper until the view model's state passes the check, or fails after a while. */
    private fun <T> awaitState(check: (CheckoutState.Ready) -> T?): T {
        // Up to 1000 rounds of 100 ms looper idling plus a 20 ms sleep. The check runs only while
        // the state is Ready, so waits on actions or checkoutStatus also need a Ready basket
        // state.
        repeat(1000) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            (viewModel.basketState.value as? CheckoutState.Ready)?.let(check)?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("state is ${viewModel.basketState.value}")
    }

    @Test
    fun basketShowsEachLineWithItsPriceAndTheTotal() {
        // Two of the first product's variant and one of the third, added straight to the
        // repository that the view model observes.
        basket.addVariant("1001", "100101", 2)
        basket.addVariant("1003", "100301", 1)
        val ready = awaitState { state -> state.takeIf { it.items.size == 2 } }
        assertEquals(listOf("1001", "1003"), ready.items.map { it.id })
        // The expected total is rebuilt per line: the discounted price of the product's first
        // variation whose id starts with the product id, times the quantity. For example, two of
        // 1001 plus one of 1003.
        val expected = listOf("1001" to 2, "1003" to 1).sumOf { (id, quantity) ->
            val product = products.getProductById(id)!!
            prices.calculateDiscount(product, product.variations.first { it.variationId.startsWith(id) }) * quantity.toBigDecimal()
        }
        // BigDecimal equals also compares scale, so the total must match the recomputed sum in
        // scale as well as value.
        assertEquals(expected, ready.basketTotal)

        // A quantity of 0 is expected to drop the line, so the wait passes only when 1001 is the
        // sole item left.
        basket.addVariant("1003", "100301", 0)
        awaitState { state -> state.takeIf { it.items.map { item -> item.id } == listOf("1001") } }
    }

    @Test
    fun aKnownDiscountCodeIsAppliedAndSavedAndAnUnknownOneIsRefused() {
        basket.addVariant("1001", "100101", 1)
        // Every load replaces the whole state, so the code is applied once the basket and its upsells are in.
        awaitState { state -> state.takeIf { it.items.isNotEmpty() && it.upsellProducts.isNotEmpty() } }
        // The code is applied only after the wait, because a reload while it is pending would
        // replace the state.
        viewModel.onApplyClicked("WELCOME10")
        awaitState { state -> state.takeIf { it.discountCodeState == DiscountCodeState.APPLIED } }
        // The applied code is read back from settings.currencyCode.
        assertEquals("WELCOME10", settings.currencyCode)

        // An unknown code returns the state to UNAPPLIED, and the assertion after the wait expects
        // the saved value cleared to null.
        viewModel.onApplyClicked("NOSUCHCODE")
        awaitState { state -> state.takeIf { it.discountCodeState == DiscountCodeState.UNAPPLIED } }
        assertEquals(null, settings.currencyCode)
    }

    @Test
    fun webCheckoutOpensTheCheckoutPageAndEmptiesTheBasketOnceThePageCompletesIt() {
        val actions = mutableListOf<CheckoutAction>()
        viewModel.events.observeForever { actions += it }
        // The customer and UTM list are stored before checkout because the checkout page built
        // from them is checked for these values.
        settings.setCustomer(Customer(id = "7001", email = "alice@example.com", phoneNumber = "+447700900001"))
        settings.saveUtmParameters(listOf("utm_source~app"))
        basket.addVariant("1001", "100101", 1)
        basket.addVariant("1002", "100201", 1)
        awaitState { state -> state.takeIf { it.items.size == 2 } }

        viewModel.startCheckout()
        // The check ignores the state and waits until the last event is a ToWebCheckout, then
        // yields its url.
        val url = awaitState { (actions.lastOrNull() as? CheckoutAction.ToWebCheckout)?.url }
        assertTrue(url, url.startsWith(api.server.baseUrl() + "/checkouts/"))
        // While the page is open the view model is in Polling, which is how it later learns that
        // the checkout completed.
        assertTrue(viewModel.checkoutStatus.value is CheckoutStatus.Polling)
        // The checkout holds the signed-in customer's details and the stored UTM parameters.
        val page = URL(url).readText()
        assertTrue(page, listOf("value=\"alice@example.com\"", "value=\"+447700900001\"", "utm_source: app").all { it in page })

        // The person fills in the checkout page's form and submits it.
        val form = URL("$url/thank_you").openConnection() as HttpURLConnection
        form.requestMethod = "POST"
        form.doOutput = true
        form.outputStream.use { it.write("email=guest%40example.com".toByteArray()) }
        // Reading the input stream sends the request; the response must be the thank-you page.
        assertTrue(form.inputStream.bufferedReader().readText().contains("Thank you"))

        // Polling is expected to turn to Success once the server records the submitted checkout.
        awaitState { viewModel.checkoutStatus.value as? CheckoutStatus.Success }
        // Completion empties the basket, selects both bought ids, logs a purchase and finally
        // dismisses the screen.
        assertTrue(basket.getBasketItems().isEmpty())
        assertEquals(setOf("1001", "1002"), selectedIds)
        assertTrue(events.toString(), events.any { it.startsWith("logPurchase") })
        assertEquals(CheckoutAction.Dismiss, actions.last())
    }

    @Test
    fun checkingOutAnItemThatIsSoldOutSendsNoCheckoutAndReloads() {
        val actions = mutableListOf<CheckoutAction>()
        viewModel.events.observeForever { actions += it }
        basket.addVariant("1001", "100101", 1)
        // Variant 100403 of product 1004 is sold out on the stub server.
        basket.addVariant("1004", "100403", 1)
        awaitState { state -> state.takeIf { it.items.size == 2 } }

        viewModel.startCheckout()
        // Instead of a web checkout the view model emits Load, and the basket keeps both lines
        // with the status left at Initial.
        awaitState { actions.lastOrNull() as? CheckoutAction.Load }
        assertEquals(listOf("1001", "1004"), basket.getBasketItems().map { it.productId })
        assertTrue(viewModel.checkoutStatus.value is CheckoutStatus.Initial)
    }

    @Test
    fun pickupCheckoutOnTheSelectedSlotOpensItsCheckoutPage() {
        val actions = mutableListOf<CheckoutAction>()
        viewModel.events.observeForever { actions += it }
        basket.addVariant("1001", "100101", 1)
        // Waits for any Ready state, so the basket has loaded before pickup begins.
        awaitState { it }
        val pickupApi = api.retrofit.create(PickupApi::class.java)
        val pickup = StorePickupViewModel(RemotePickupAvailabilityService(pickupApi, StoreLocationMapper(), TimeSlotMapper()),
            PickupCheckoutService(pickupApi, settings, basket), DispatcherProvider())
        // loadData suspends; runBlocking waits until pickup availability is in.
        runBlocking { pickup.loadData() }

        // Invoking the sync is expected to start a checkout from the pickup view model, as the
        // ToWebCheckout wait below shows.
        StorePickupBasketSync(pickup, viewModel)()
        val url = awaitState { (actions.lastOrNull() as? CheckoutAction.ToWebCheckout)?.url }
        assertTrue(url, url.startsWith(api.server.baseUrl() + "/checkouts/"))
        assertTrue(viewModel.checkoutStatus.value is CheckoutStatus.Polling)
    }

    @Test
    fun checkoutSummaryOfTheBasketAddsShippingAndTaxForTheAddress() {
        basket.addVariant("1001", "100101", 2)
        // A second BasketService over the same basket feeds the summary, apart from the view
        // model.
        val summaryService = app.basket5.CheckoutDependencies(BasketService(basket, wishlist, products, prices), client, prices)
        // Takes the first basket emission and maps it with shipping for a US address; `success!!`
        // fails the test if the mapper yields no success.
        val summary = summaryService.basketService.observeBasketItems().firstOrError()
            .flatMap(ShippingBasketMapper(summaryService, Address(addressLine1 = "1 Main St", city = "Town", zip = "10001", countryCode = "US")))
            .blockingGet().success!!
        // compareTo ignores scale, so 90 equals 90.00; two of the first product must make a
        // subtotal of 90.
        assertEquals(0, BigDecimal("90").compareTo(summary.subtotal))
        assertTrue(summary.shipingRates.isNotEmpty() && !summary.taxesIncluded)
        // With taxes not included, the total must be the subtotal plus the first shipping rate
        // plus the tax total.
        assertEquals(0, (summary.subtotal + summary.shipingRates.first().price + summary.taxTotal).compareTo(summary.total))
    }

    @Test
    fun upsellsLeaveOutWhatIsInTheBasketAndTheMessageShowsLineByLine() {
        basket.addVariant("1003", "100301", 1)
        val ready = awaitState { state -> state.takeIf { it.items.isNotEmpty() && it.upsellProducts.isNotEmpty() } }
        val upsells = ready.upsellProducts.map { it.id }
        // Upsells must include 1005 but leave out 1003, which is already in the basket.
        assertTrue(upsells.toString(), "1005" in upsells && "1003" !in upsells)
        assertEquals(listOf("Free delivery", "over 50"), ready.messages)
    }
}
