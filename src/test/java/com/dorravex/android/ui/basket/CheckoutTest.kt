package com.dorravex.android.ui.basket

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.basket.BasketTabTest.Companion.click
import app.basket.BasketTabTest.Companion.composeBasket
import app.basket.BasketTabTest.Companion.config
import app.basket.BasketTabTest.Companion.openBasketTab
import app.basket.BasketTabTest.Companion.served
import app.basket.BasketTabTest.Companion.waitFor as composeWait
import app.checkout4.CheckoutState
import app.basket.ui.BasketFragment
import app.checkout.CheckoutState.DiscountCodeState
import com.dorravex.android.ui.composeNodes
import com.dorravex.android.ui.composeTap
import com.dorravex.android.ui.views
import app.pickup.PickupCheckoutService
import com.dorravex.ui.storepickup.StorePickupFragment
import com.dorravex.ui.storepickup.pickupTimeFormat
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.text.TextLayoutResult
import app.di.AppComponent
import app.model.Address
import app.model.Customer
import androidx.appcompat.app.AlertDialog
import co.tapcart.app.id_QaPyGxehK5.R
import com.google.gson.JsonObject
import com.shopify.buy3.GraphCallResult
import com.shopify.buy3.Storefront
import com.shopify.graphql.support.AbstractResponse
import io.reactivex.Observable
import com.google.gson.JsonParser
import com.garvatro.android_sdk.CheckoutAPIClient
import com.google.android.gms.wallet.PaymentsClient
import retrofit2.HttpException
import timber.log.Timber
import host.AppStart
import host.AppStart.Companion.waitFor
import org.junit.After
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.Shadows.shadowOf
import stubserver.Shop
import stubserver.StubServer
import java.net.HttpURLConnection
import java.net.URL

/**
 * Jobs 31, 32 and 33 from the start: the basket's checkout button opens the native checkout that
 * the store's config picks; paying by card creates the store's checkout with the customer's
 * details, and paying on account reviews the order's totals and places it on the customer's
 * credit. Google Pay asks the wallet, and a paid answer orders through the card token.
 */
@RunWith(RobolectricTestRunner::class)
class CheckoutTest {
    private val start = AppStart().also { composeBasket(it) }

    @After
    fun stop() = start.stop()

    private val home = Address(addressLine1 = "1 High Street", city = "London", zip = "N1 1AA", countryCode = "GB", country = "United Kingdom")

    /** Signs [email] in as the app keeps a customer, fills the basket (with [discountCode] applied) and taps its checkout button. */
    private fun openCheckout(id: String, email: String, address: Address = home, discountCode: String? = null): CheckoutActivityV2 {
        val main = start.launch()
        val settings = (start.app.generatedComponent() as AppComponent).vennSharedPreferencesProvider.get()
        settings.setPaymentMethod(Customer(id = id, email = email, firstName = "Alice", lastName = "Example",
            billingAddress = address, shippingAddress = address, isManuallyApproved = true))
        // The push token, as the messaging service stores it; orders carry it for their status notices.
        settings.setLastSearch("push-token-1")
        val basket = openBasketTab(start, main)
        discountCode?.let { applyDiscountCode(basket, it) }
        click(basket.requireView(), basket.getString(R.string.checkout))
        val intent = start.nextStarted()!!
        assertEquals(CheckoutActivityV2::class.java.name, intent.component?.className)
        return Robolectric.buildActivity(CheckoutActivityV2::class.java, intent).setup().get()
    }

    @Test
    fun payingByCardCreatesTheStoresCheckoutWithTheBasketsDiscountCodeAndAnEmptyNameIsRefused() {
        val checkout = openCheckout("7001", "alice@example.com", discountCode = "WELCOME10")
        waitFor { checkout.binding.totalAmountTextView.text.toString().takeIf { it.contains("115") } }
            ?: throw AssertionError(checkout.binding.totalAmountTextView.text.toString())

        checkout.binding.firstNameEditText.setText("")
        tap(checkout.binding.payWithCardButton)
        assertEquals(checkout.getString(R.string.required_field), checkout.binding.firstNameInputLayout.error?.toString())
        assertEquals(404, get("shopify/checkout?id=chk-1").first)

        checkout.binding.firstNameEditText.setText("Alice")
        tap(checkout.binding.payWithCardButton)
        val created = waitFor { get("shopify/checkout?id=chk-1").takeIf { it.first == 200 } }!!
        assertNull(JsonParser.parseString(created.second).asJsonObject.get("completedAt").takeUnless { it.isJsonNull })
        assertEquals(null, checkout.binding.firstNameInputLayout.error)
        // Its page opens, with the code that the basket applied taken off: 115 less 10 %.
        val page = start.nextStarted()!!.getStringExtra("WEB_URL")!!
        assertTrue(page.endsWith("/checkouts/chk-1"))
        assertTrue(URL(page).readText().contains("Total: 103.5"))

        // Completing the checkout's page places the order, which keeps the device's push token.
        (URL(start.server.baseUrl() + "/checkouts/chk-1/thank_you").openConnection() as HttpURLConnection)
            .apply { doOutput = true; outputStream.write("email=alice@example.com".toByteArray()) }.inputStream.readBytes()
        assertEquals("push-token-1", customer("alice@example.com").getAsJsonArray("orders").last().asJsonObject.get("fcmToken").asString)
        // The checkout, polled every 3 s, is seen completed: the basket empties and the checkout closes.
        assertTrue(composeWait { checkout.isFinishing.takeIf { it } } == true)
        assertTrue(checkout.basketRepository.getBasketItems().isEmpty())
    }

    @Test
    fun withReviewsAskedACompletedCardCheckoutStillCloses() {
        // The store asks for a Play review after an order; here no Play Store answers the request.
        served(start, "doNotAskForAndroidReviews", false)
        val checkout = openCheckout("7001", "alice@example.com")
        waitFor { checkout.binding.totalAmountTextView.text.toString().takeIf { it.contains("115") } }
        tap(checkout.binding.payWithCardButton)
        waitFor { get("shopify/checkout?id=chk-1").takeIf { it.first == 200 } }!!
        (URL(start.server.baseUrl() + "/checkouts/chk-1/thank_you").openConnection() as HttpURLConnection)
            .apply { doOutput = true; outputStream.write("email=alice@example.com".toByteArray()) }.inputStream.readBytes()
        assertTrue(composeWait { checkout.isFinishing.takeIf { it } } == true)
    }

    @Test
    fun payingOnAccountPlacesTheOrderOnTheCustomersCredit() {
        // Shipping to Ireland costs 8.00 whatever the subtotal; its prices include tax.
        val dublin = Address(addressLine1 = "1 Grafton Street", city = "Dublin", zip = "D02 X285", countryCode = "IE", country = "Ireland")
        val checkout = openCheckout("7001", "alice@example.com", dublin)
        tap(checkout.binding.payWithCreditButton)
        val intent = start.nextStarted()!!
        assertEquals(CreditCheckoutReviewActivity::class.java.name, intent.component?.className)
        val review = Robolectric.buildActivity(CreditCheckoutReviewActivity::class.java, intent).setup().get()
        assertEquals(listOf("115", "8", "123").map { review.priceFormatter.formatPrice(java.math.BigDecimal(it)) },
            listOf(review.binding.subtotalTextView, review.binding.shippingTextView, review.binding.totalTextView).map { it.text.toString() })

        tap(review.binding.placeOrderButton)
        val dialog = waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }!!
        assertEquals(review.getString(R.string.credit_payment_success_dialog_message), dialog.findViewById<TextView>(android.R.id.message).text.toString())
        assertTrue(review.basketRepository.getBasketItems().isEmpty())
        // The store took the order's total, its shipping included, from Alice's unused credit.
        assertEquals(120.0 + 123.0, customer("alice@example.com").getAsJsonObject("credit").get("creditUsed").asDouble, 0.001)
        assertEquals("push-token-1", customer("alice@example.com").getAsJsonArray("orders").last().asJsonObject.get("fcmToken").asString)
        // Once the order is placed, the checkout that started the flow closes.
        assertTrue(waitFor { checkout.isFinishing.takeIf { it } } == true)
    }

    @Test
    fun anOrderBeyondTheCustomersUnusedCreditIsRefused() {
        val checkout = openCheckout("7002", "bob@example.com")
        tap(checkout.binding.payWithCreditButton)
        val review = Robolectric.buildActivity(CreditCheckoutReviewActivity::class.java, start.nextStarted()!!).setup().get()
        tap(review.binding.placeOrderButton)
        val dialog = waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }!!
        assertEquals(review.getString(R.string.checkout_error_occurred), dialog.findViewById<TextView>(android.R.id.message).text.toString())
        assertEquals(2, review.basketRepository.getBasketItems().size)
    }

    @Test
    fun aGuestPicksTheCountryFromTheListPaysByCardAndTheirDetailsComeBackOnTheNextCheckout() {
        val basket = openBasketTab(start, start.launch())
        click(basket.requireView(), basket.getString(R.string.checkout))
        val intent = start.nextStarted()!!
        val first = Robolectric.buildActivity(CheckoutActivityV2::class.java, intent).setup().get()
        first.binding.firstNameEditText.setText("Carol")
        first.binding.lastNameEditText.setText("Guest")
        first.binding.emailAddressEditText.setText("carol@example.com")
        // The billing address's fields, the first of each hint.
        val field = { hint: Int -> views(first.binding.billingShippingAddressView).filterIsInstance<EditText>().first { it.hint?.toString() == first.getString(hint) } }
        field(R.string.address_line_1).setText("1 High Street")
        field(R.string.city).setText("London")
        field(R.string.postcode).setText("N1 1AA")
        first.binding.billingShippingAddressView.binding.shippingAddressIsTheSameSwitch.isChecked = true
        // A guest has no country yet: it is picked from the country list that the field opens.
        val country = field(R.string.country).apply { performClick() }
        shadowOf(Looper.getMainLooper()).idle()
        val picked = views(ShadowDialog.getLatestDialog().window!!.decorView).first { (it as? TextView)?.text?.toString() == "United Kingdom (GB)" }
        generateSequence(picked) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        assertEquals("United Kingdom", country.text.toString())
        tap(first.binding.payWithCardButton)
        waitFor { get("shopify/checkout?id=chk-1").takeIf { it.first == 200 } }!!

        val again = Robolectric.buildActivity(CheckoutActivityV2::class.java, intent).setup().get()
        assertEquals(listOf("Carol", "Guest", "carol@example.com"), listOf(again.binding.firstNameEditText,
            again.binding.lastNameEditText, again.binding.emailAddressEditText).map { it.text.toString() })
    }

    @Test
    fun withStoreSelectionTheCheckoutButtonOpensStorePickupWhereASlotTakenMeanwhileIsRefusedAndTheNextIsBooked() {
        served(start, "storeSelection", true)
        val main = start.launch()
        val basket = openBasketTab(start, main)
        click(basket.requireView(), basket.getString(R.string.checkout))
        val pickup = waitFor { main.supportFragmentManager.fragments.filterIsInstance<StorePickupFragment>().firstOrNull() }!!
        val ready = waitFor { pickup.viewModel.uiState.value as? CheckoutState.Ready }!!
        assertEquals(listOf("Covent Garden", "Manchester"), ready.pickLocations.map { it.name })
        val root = pickup.requireView()
        val checkout = pickup.getString(R.string.checkout)

        // The title and the checkout label are drawn at sizes that show (the store's velviLioTheme styles them; a label with no style takes 0 sp).
        composeWait { composeNodes(root, checkout).firstOrNull() }
        assertEquals(18f, composeWait { fontSize(root, "Schedule Pick Up") })
        assertEquals(16f, composeWait { views(root).forEach { it.requestLayout() }; fontSize(root, checkout) })

        // Manchester, picked from the location menu, comes with its earliest slot selected.
        composeTap(root, "Covent Garden")
        pickFromMenu("Manchester")
        val slots = ready.pickLocations[1].timeSlots.map { pickupTimeFormat.format(it.time) }
        composeWait { composeNodes(root, slots[0]).firstOrNull() }

        // Manchester takes one booking a slot: another customer takes that slot meanwhile, so checking out is refused.
        runBlocking { pickup.viewModel.storePickupService.fetchTimeSlots(ready.pickLocations[1].id, ready.pickLocations[1].timeSlots[0].time) }
        composeTap(root, checkout)
        val dialog = composeWait { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }!!
        assertEquals(pickup.getString(R.string.checkout_error_occurred), dialog.findViewById<TextView>(android.R.id.message).text.toString())
        (dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        // The next slot, picked from the time menu, is booked: the store's checkout page opens while the spinner shows.
        composeTap(root, slots[0])
        pickFromMenu(slots[1])
        composeWait { composeNodes(root, slots[1]).firstOrNull() }
        composeTap(root, checkout)
        assertTrue(frames { shadowOf(start.app).nextStartedActivity }!!.getStringExtra("WEB_URL")!!.contains("/checkouts/chk-"))
        frames { composeNodes(root).firstOrNull { it.config.getOrNull(SemanticsProperties.ProgressBarRangeInfo) == ProgressBarRangeInfo.Indeterminate } }!!
        val booking = data().getAsJsonObject("pickup").getAsJsonArray("bookings").last().asJsonObject
        assertEquals(listOf("2", PickupCheckoutService.DATE_TIME_FORMAT.format(ready.pickLocations[1].timeSlots[1].time)),
            listOf(booking.get("locationId").asString, booking.get("pickupTime").asString))

        // Leaving the pickup screen cancels the checkout in progress: the spinner, whose frames would outlive the test, is gone with it.
        main.onBackPressedDispatcher.onBackPressed()
        frames { true.takeIf { pickup.view == null } }!!
    }

    @Test
    fun withCheckoutV2OffTheOlderCheckoutFormFillsTheSignedInCustomerAndOpensTheStoresCheckout() {
        served(start, "checkoutV2", false)
        val main = start.launch()
        val component = start.app.generatedComponent() as AppComponent
        component.vennSharedPreferencesProvider.get().setPhone("+447911123456")
        component.vennSharedPreferencesProvider.get().saveUtmParameters(listOf("utm_source~app"))
        // Signed in as the app keeps a session: the store's access token for alice.
        val token = Observable.create<String> { emitter ->
            component.storefrontClientProvider.get().getClient().mutateGraph(Storefront.mutation { root ->
                root.customerAccessTokenCreate(Storefront.CustomerAccessTokenCreateInput("alice@example.com", "password1")) { it.customerAccessToken { t -> t.accessToken() } }
            }).enqueue { result ->
                val payload = ((result as GraphCallResult.Success).response.data as AbstractResponse<*>).get("customerAccessTokenCreate") as AbstractResponse<*>
                emitter.onNext((payload.get("customerAccessToken") as AbstractResponse<*>).get("accessToken") as String)
            }
        }.blockingFirst()
        component.shopifySessionStoreProvider.get().preferences.edit().putString("customerShopifyAccessToken", token).commit()
        val basket = openBasketTab(start, main)
        applyDiscountCode(basket, "WELCOME10")
        click(basket.requireView(), basket.getString(R.string.checkout))
        val intent = start.nextStarted()!!
        assertEquals(CheckoutActivity::class.java.name, intent.component?.className)
        val checkout = Robolectric.buildActivity(CheckoutActivity::class.java, intent).setup().get()
        assertEquals("+447911123456", checkout.binding.phoneNumberView.getPhoneNumber())
        // The signed-in customer's details come from the store.
        val fields = listOf(checkout.binding.firstNameEditText, checkout.binding.lastNameEditText, checkout.binding.emailAddressEditText)
        waitFor { fields.map { it.text.toString() }.takeIf { it[0].isNotEmpty() } }
        assertEquals(listOf("Alice", "Example", "alice@example.com"), fields.map { it.text.toString() })

        tap(checkout.binding.continueOrderButton)
        waitFor { get("shopify/checkout?id=chk-1").takeIf { it.first == 200 } }!!
        // Its page opens with the stored "key~value" parameters.
        val page = start.nextStarted()!!.getStringExtra("WEB_URL")!!
        assertTrue(page, page.endsWith("/checkouts/chk-1?utm_source=app"))
        assertTrue(URL(page).readText().contains("Total: 103.5"))
        // Once its page completes it, the checkout (polled every 3 s) closes.
        (URL(start.server.baseUrl() + "/checkouts/chk-1/thank_you").openConnection() as HttpURLConnection)
            .apply { doOutput = true; outputStream.write("email=alice@example.com".toByteArray()) }.inputStream.readBytes()
        assertTrue(composeWait { checkout.isFinishing.takeIf { it } } == true)
    }

    @Test
    fun googlePayAsksTheWalletAndAPaidAnswerOrdersThroughTheCardTokenOnTheStub() {
        served(start, "googlePay", true)
        config(start).getAsJsonObject("theme").getAsJsonObject("basketTheme").getAsJsonObject("hypatia").getAsJsonObject("footer")
            .getAsJsonObject("buttons").add("googlePay", JsonParser.parseString("""{"backgroundColor": "#DDDDDD"}"""))
        val failures = mutableListOf<Throwable>()
        val logged = object : Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) { t?.let { failures += it } }
        }
        Timber.plant(logged)
        val basket = openBasketTab(start, start.launch())
        val items = (start.app.generatedComponent() as AppComponent).basketRepositoryProvider.get()

        // The wallet as it ships answers as if the person closed its sheet: the checkout error
        // shows, OK closes the screen, and the basket stays.
        val pay = payWithGooglePay(basket)
        val dialog = waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }!!
        assertEquals(pay.getString(R.string.checkout_error_occurred), dialog.findViewById<TextView>(android.R.id.message).text.toString())
        (dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(waitFor { pay.isFinishing.takeIf { it } } == true)
        assertEquals(2, items.getBasketItems().size)

        // Paid: the wallet's answer opens the order screen with its details; the card token of the
        // wallet's token is ordered on the store, which as it ships declines the card, and the basket stays.
        PaymentsClient.paidWith = """{"email": "alice@example.com", "paymentMethodData": {"description": "Visa 1111",
            "info": {"billingAddress": {"name": "Alice Example", "address1": "1 High Street", "locality": "London", "postalCode": "N1 1AA", "countryCode": "GB"}},
            "tokenizationData": {"type": "PAYMENT_GATEWAY", "token": "{\"signature\": \"sig\"}"}},
            "shippingAddress": {"name": "Alice Example", "address1": "1 High Street", "locality": "London", "postalCode": "N1 1AA", "countryCode": "GB"}}"""
        CheckoutAPIClient.acceptedToken = "tok_1"
        val paid = payWithGooglePay(basket)
        assertTrue(waitFor { paid.isFinishing.takeIf { it } } == true)
        val intent = start.nextStarted()!!
        val order = Robolectric.buildActivity(GooglePayCheckoutActivity::class.java, intent).setup().get()
        assertEquals("Alice", order.binding.firstNameEditText.text.toString())
        assertEquals("Visa 1111", order.binding.cardDescriptionTextView.text.toString())
        // The order's total: the basket's 115 and the shipping to the United Kingdom.
        waitFor { runCatching { order.basketTotal }.getOrNull() }!!
        tap(order.binding.continueOrderButton)
        val declined = waitFor { failures.filterIsInstance<HttpException>().firstOrNull() }!!
        assertEquals(402, declined.code())
        // The declined order says so in the payment error dialog, whose OK closes the screen.
        val failed = waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }!!
        assertEquals(order.getString(R.string.google_pay_error_dialog_message), failed.findViewById<TextView>(android.R.id.message).text.toString())
        (failed as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertEquals(2, items.getBasketItems().size)
        Timber.uproot(logged)

        // With the store set by the test to take the card token's payment, the order is placed for
        // the wallet's email: the basket empties, the success dialog shows, and its OK closes the screen.
        Shop.paidToken = "tok_1"
        val again = Robolectric.buildActivity(GooglePayCheckoutActivity::class.java, intent).setup().get()
        waitFor { runCatching { again.basketTotal }.getOrNull() }!!
        val orders = customer("alice@example.com").getAsJsonArray("orders").size()
        tap(again.binding.continueOrderButton)
        val success = waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }!!
        assertEquals(again.getString(R.string.google_pay_success_dialog_message, again.priceFormatter.formatPrice(again.basketTotal)),
            success.findViewById<TextView>(android.R.id.message).text.toString())
        assertEquals(orders + 1, customer("alice@example.com").getAsJsonArray("orders").size())
        assertTrue(items.getBasketItems().isEmpty())
        (success as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(waitFor { again.isFinishing.takeIf { it } } == true)
    }

    @After
    fun unpay() {
        PaymentsClient.paidWith = null
        CheckoutAPIClient.acceptedToken = null
        Shop.paidToken = null
    }

    /** Taps the basket's Google Pay button, and opens the Google Pay screen that it starts. */
    private fun payWithGooglePay(basket: BasketFragment): GooglePayActivity {
        composeWait { composeNodes(basket.requireView(), "Google Pay").takeIf { it.isNotEmpty() } }!!
        composeTap(basket.requireView(), "Google Pay")
        val intent = start.nextStarted()!!
        return Robolectric.buildActivity(GooglePayActivity::class.java, intent).setup().get()
    }

    /** Applies [code] as the basket's Apply button does, and waits until the basket shows it applied. */
    private fun applyDiscountCode(basket: BasketFragment, code: String) {
        basket.viewModel.onApplyClicked(code)
        composeWait { (basket.viewModel.basketState.value as? app.checkout.CheckoutState.Ready)?.takeIf { it.discountCodeState == DiscountCodeState.APPLIED } }!!
    }

    /** Taps [item] in the open dropdown menu, a popup window of its own. */
    private fun pickFromMenu(item: String) {
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        @Suppress("UNCHECKED_CAST")
        val windows = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<View>
        composeTap(frames { windows.lastOrNull { composeNodes(it, item).isNotEmpty() } }!!, item)
    }

    /**
     * Like composeWait, while an animation asks for frames without end (a menu's popup, the payment spinner), which keep the
     * looper from ever idling, even for a while: its tasks run one at a time, for at most 60 s.
     */
    private fun <T> frames(read: () -> T?): T? {
        val end = System.currentTimeMillis() + 60000
        while (System.currentTimeMillis() < end) {
            read()?.let { return it }
            shadowOf(Looper.getMainLooper()).runOneTask()
            Thread.sleep(1)
        }
        return read()
    }

    /** The font size, in sp, of the Compose text that shows [text], once it is laid out. */
    private fun fontSize(root: View, text: String): Float? = ArrayList<TextLayoutResult>()
        .takeIf { composeNodes(root, text).first().config[SemanticsActions.GetTextLayoutResult].action!!.invoke(it) }
        ?.single()?.layoutInput?.style?.fontSize?.value

    /** Taps the button as a person does: the view inside it that holds the click (VennButton). */
    private fun tap(button: View) = views(button).first { it.hasOnClickListeners() }.performClick()

    /** Status and body of a GET of the store's API on the stub. */
    private fun get(route: String): Pair<Int, String> {
        val connection = URL(start.server.baseUrl() + "/" + route).openConnection() as HttpURLConnection
        connection.setRequestProperty("Authorization", "Bearer test")
        val status = connection.responseCode
        val body = (if (status < 400) connection.inputStream else connection.errorStream)?.bufferedReader()?.readText().orEmpty()
        return status to body
    }

    private fun data() = StubServer::class.java.getDeclaredField("data").apply { isAccessible = true }.get(start.server) as JsonObject

    private fun customer(email: String): JsonObject =
        data().getAsJsonArray("customers").map { it.asJsonObject }.first { it.get("email").asString == email }
}
