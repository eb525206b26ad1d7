/*
 * Calls the checkout summary and order endpoints of the StoreApi client and checks the amounts and
 * user errors that come back. The summary is asked for twice with the same one-shirt basket, with
 * only the address country changed. The order test places two credit orders for the same customer
 * in turn, so the second sees the credit the first left.
 */
package app.subscription

import app.model.Address
import app.model.Address2
import app.model.BasketItem2
import app.model.CheckoutOrderRequest
import app.model.CheckoutRequestCustomer
import app.model.CheckoutSummaryRequest
import host.StoreApi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.math.BigDecimal

/** Jobs 31 and 33: the checkout summary for a shipping country, and an order on account credit (the stub server). */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CheckoutEndpointsTest {
    private val api = StoreApi()
    private val client = api.client

    @After
    fun stop() = api.stop()

    /**
     * Each helper builds a one-line basket of the given quantity, at 45.0 per shirt and 89.0 per
     * jacket, the prices behind the sums below.
     */
    private fun shirts(quantity: Int) = listOf(BasketItem2(quantity, "100101", 45.0, "Linen Shirt", "1001", null))
    private fun jackets(quantity: Int) = listOf(BasketItem2(quantity, "100201", 89.0, "Denim Jacket", "1002", null))

    private fun address(countryCode: String) = Address(addressLine1 = "1 High Street", city = "Town", zip = "12345", countryCode = countryCode)

    @Test
    fun summaryIncludesTaxForGbAndAddsItForUs() {
        val gb = client.api.getCheckoutSummary(CheckoutSummaryRequest(shirts(1), address("GB"))).blockingFirst().success!!
        // compareTo ignores scale, which BigDecimal.equals would not; the GB total is 3.95 above
        // the shirt's 45.00.
        assertEquals(0, BigDecimal("48.95").compareTo(gb.total))
        val us = client.api.getCheckoutSummary(CheckoutSummaryRequest(shirts(1), address("US"))).blockingFirst().success!!
        assertEquals(0, BigDecimal("4.80").compareTo(us.taxTotal))
        // The US total is 45.00 for the shirt plus 4.80 tax plus 15.00 more, giving 64.80.
        assertEquals(0, BigDecimal("64.80").compareTo(us.total))
    }

    @Test
    fun creditOrderIsPlacedUntilTheCreditRunsOut() {
        val customer = CheckoutRequestCustomer(shippingAddress = Address2(), email = "alice@example.com")
        // Alice has 380 of credit left: 4 shirts (180) are placed, then 3 jackets (267) are refused.
        val placed = client.createCheckout(CheckoutOrderRequest(shirts(4), customer)).blockingFirst()
        assertNotNull(placed.success)
        // 4 shirts take 180 of the 380, leaving 200, which is less than the 267 for 3 jackets.
        val refused = client.createCheckout(CheckoutOrderRequest(jackets(3), customer)).blockingFirst()
        assertNull(refused.success)
        assertEquals("InsufficientCredit", refused.userErrors.single().userErrorType)
    }
}
