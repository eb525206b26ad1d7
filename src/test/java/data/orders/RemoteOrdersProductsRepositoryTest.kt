/*
 * Calls RemoteOrdersProductsRepository against the stub server, through a ProductsEndpoint that
 * Retrofit creates from StoreApi's client. It checks the product ids returned for a customer's
 * email and tag. It also checks that an email the server does not know comes out as an
 * HttpException with code 404.
 */
package data.orders

import app.retry.DispatcherProvider
import host.StoreApi
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.HttpException

/** Buy again (job 44): the products of a customer's past orders, through the REST client, from the stub server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RemoteOrdersProductsRepositoryTest {
    private val api = StoreApi()
    /**
     * The repository depends on the api's Retrofit instance, so api.stop() after each test also
     * ends the server this repository calls.
     */
    private val repository = RemoteOrdersProductsRepository(api.retrofit.create(ProductsEndpoint::class.java), DispatcherProvider())

    @After
    fun stop() = api.stop()

    @Test
    fun eachCustomerGetsTheTaggedProductsOfTheirOwnOrders() = runBlocking {
        // The two customers each get a single, different id, which shows that results follow the
        // email passed and are not shared.
        assertEquals(listOf("1003"), repository.getProductsFromOrders("alice@example.com", "gift").map { it.id })
        assertEquals(listOf("1002"), repository.getProductsFromOrders("bob@example.com", "jackets").map { it.id })
    }

    @Test
    fun unknownCustomerIsAnHttpError() {
        try {
            runBlocking { repository.getProductsFromOrders("nobody@example.com", "gift") }
            // fail throws an AssertionError, which the HttpException catch below does not catch,
            // so the test fails if the call returns normally.
            fail("an unknown email must not give products")
        } catch (e: HttpException) {
            assertEquals(404, e.code())
        }
    }
}
