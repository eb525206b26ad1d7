package app.subscription

import host.StoreApi
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A seller's listings (job 50): the seller-products page that the product list asks for with the
 * signed-in customer's id, from the stub server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SellerListingsTest {
    private val api = StoreApi()
    private val client = api.client

    @After
    fun stop() = api.stop()

    @Test
    fun eachSellerSeesOnlyTheirOwnListings() = runBlocking {
        assertEquals(listOf("1011"), client.loadProductPage("7002", null, 20, false).products.map { it.id })
        assertEquals(emptyList<String>(), client.loadProductPage("7001", null, 20, false).products.map { it.id })
    }
}
