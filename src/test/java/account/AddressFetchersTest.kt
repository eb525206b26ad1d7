/*
 * Robolectric tests that drive the address callbacks, the default-address setter and
 * AddressRepository over real Storefront GraphQL calls to a StubServer. A new server starts with
 * each test instance. Every call goes through a client built from a minimal VennConfig that
 * carries only the store URL and the storefront token. await turns each enqueued callback into a
 * plain return value by blocking on its first emission. Logging in first yields the customer
 * access token that the address queries and the mutation need.
 */
package account

import android.app.Application
import app.di.StorefrontClientProvider
import app.model.Address
import app.preferences.ShopifySessionStore
import app.venn.core.AppSettings
import app.store.StoreInfo
import app.venn.core.VennConfig
import com.dorravex.model.config.InfoConfig
import com.dorravex.model.config.ModuleConfig
import com.dorravex.model.config.ThemeConfig
import com.shopify.buy3.GraphCallResult
import com.shopify.buy3.GraphClient
import com.shopify.buy3.Storefront
import com.shopify.graphql.support.AbstractResponse
import com.shopify.graphql.support.ID
import io.reactivex.Emitter
import io.reactivex.Observable
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.mockito.Mockito.mock
import org.mockito.Mockito.`when`
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubserver.StubServer

/**
 * Manage addresses (job 42): the running version's Storefront address callbacks on the answers of
 * the stub server, for a customer signed in with their access token.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AddressFetchersTest {
    /**
     * The base URL property is set as the server starts, before any client is built, so every
     * client talks to this server. JUnit makes a new instance per test, so each test gets its own
     * server.
     */
    private val server = StubServer.start().also { System.setProperty(GraphClient.BASE_URL_PROPERTY, it.baseUrl()) }

    @After
    fun stop() {
        // The property is process-wide, so it is cleared together with stopping the server.
        System.clearProperty(GraphClient.BASE_URL_PROPERTY)
        server.stop()
    }

    /**
     * The default token is the one the server accepts. The failure test passes another token and
     * gets HTTP 401.
     */
    private fun client(storefrontAccessToken: String = "sf-public-token") =
        StorefrontClientProvider(RuntimeEnvironment.getApplication(), config(storefrontAccessToken)).getClient()

    /**
     * blockingFirst waits for the first onNext and rethrows an onError as a RuntimeException,
     * which the failure test catches. A callback that never emits would block the test.
     */
    private fun <T> await(start: (Emitter<T>) -> Unit): T = Observable.create<T> { start(it) }.blockingFirst()

    /**
     * The callback is handed untyped data, so the token is read out of the raw response by field
     * name through AbstractResponse.get.
     */
    private fun logIn(email: String, password: String): String = await { emitter ->
        client().mutateGraph(Storefront.mutation { root ->
            root.customerAccessTokenCreate(Storefront.CustomerAccessTokenCreateInput(email, password)) { it.customerAccessToken { token -> token.accessToken() } }
        }).enqueue { result ->
            val payload = ((result as GraphCallResult.Success).response.data as AbstractResponse<*>).get("customerAccessTokenCreate") as AbstractResponse<*>
            emitter.onNext((payload.get("customerAccessToken") as AbstractResponse<*>).get("accessToken") as String)
        }
    }

    /**
     * The query asks for at most 10 addresses, with the fields an Address needs.
     * AddressListFetcher is the callback under test, and it emits the list that await returns.
     */
    private fun addresses(token: String, storefrontAccessToken: String = "sf-public-token"): List<Address> = await { emitter ->
        client(storefrontAccessToken).queryGraph(Storefront.query { root ->
            root.customer(token) { it.addresses({ args -> args.first(10) }) { list -> list.edges { edge -> edge.node { node -> node.address1().address2().city().province().zip().countryCodeV2() } } } }
        }).enqueue(AddressListFetcher(emitter))
    }

    private fun defaultAddress(token: String): Address = await { emitter ->
        client().queryGraph(Storefront.query { root ->
            root.customer(token) { it.defaultAddress { node -> node.address1().city().zip().countryCodeV2() } }
        }).enqueue(DefaultAddressFetcher(emitter))
    }

    @Test
    fun addressesAreListedAndTheChosenOneBecomesDefault() {
        val token = logIn("alice@example.com", "password1")
        val listed = addresses(token)
        // The first customer's two addresses come back in the server's order, with the country
        // code read from countryCodeV2.
        assertEquals(listOf("London", "Dublin"), listed.map { it.city })
        assertEquals("GB", listed[0].countryCode)

        val dublin = listed[1]
        // await<Unit> waits for DefaultAddressSetter to signal the end of the mutation before the
        // default is read back.
        await<Unit> { emitter ->
            client().mutateGraph(Storefront.mutation { root ->
                root.customerDefaultAddressUpdate(token, ID(dublin.id)) { it.userErrors { error -> error.field().message() } }
            }).enqueue(DefaultAddressSetter(emitter))
        }
        val default = defaultAddress(token)
        assertEquals("5 Quay Road" to dublin.id, default.addressLine1 to default.id)

        // Logging in as the second customer shows that the listing follows the token: only that
        // customer's single address appears.
        assertEquals(listOf("Manchester"), addresses(logIn("bob@example.com", "password2")).map { it.city })
    }

    @Test
    fun repositoryFetchesTheDefaultAddressOnceAndKeepsItUntilReset() {
        // The session store keeps its token in the device keystore, so it is mocked.
        val session = mock(ShopifySessionStore::class.java)
        val repository = AddressRepository(session, StorefrontClientProvider(RuntimeEnvironment.getApplication(), config("sf-public-token")), mock(AppSettings::class.java))
        // With the session mock giving false and null, the repository returns an Address whose
        // seven fields are all empty.
        assertEquals(Address("", "", "", "", "", "", ""), repository.fetchAddress().blockingGet())

        `when`(session.isSelectionActive()).thenReturn(true)
        `when`(session.getAccessToken()).thenReturn(logIn("bob@example.com", "password2"))
        // Once the session reports an active selection and the second customer's token, the fetch
        // returns that customer's default address.
        assertEquals("22 Mill Lane", repository.fetchAddress().blockingGet().addressLine1)

        `when`(session.getAccessToken()).thenReturn(logIn("alice@example.com", "password1"))
        // Changing only the token leaves the answer as it was, because the address fetched first
        // is kept.
        assertEquals("22 Mill Lane", repository.fetchAddress().blockingGet().addressLine1)
        // reset drops the kept address, so the next fetch queries again with the current token and
        // gets the first customer's default.
        repository.reset()
        assertEquals("1 High Street", repository.fetchAddress().blockingGet().addressLine1)
    }

    @Test
    fun failedAddressQueryReachesTheSubscriberAsAnError() {
        val token = logIn("alice@example.com", "password1")
        // A successful call yields the text "no error" instead of a message, so the assertion
        // below shows what actually came back.
        val message = try {
            addresses(token, storefrontAccessToken = "wrong-token")
            "no error"
        } catch (e: RuntimeException) {
            e.message ?: ""
        }
        // The wrong storefront token makes the server answer HTTP 401, and that failure reaches
        // the test as an error message.
        assertTrue(message, message.startsWith("Query address graph call result was a failure: HTTP 401"))
    }

    /**
     * theme2 and analytics throw when read, so these tests pass only if no code path they reach
     * reads them.
     */
    private fun config(storefrontAccessToken: String) = object : VennConfig {
        override var info = InfoConfig(storeUrl = "shop.example", storefrontAccessToken = storefrontAccessToken)
        override val theme2: ThemeConfig get() = throw UnsupportedOperationException()
        override val analytics: StoreInfo get() = throw UnsupportedOperationException()
        override val modules: List<ModuleConfig> = emptyList()
        override val isDebug = false
        override val moduleGroups: List<List<ModuleConfig>> = emptyList()
        override val isDemoMode = false
        override val isRtl = false
        override fun reset() {}
    }
}
