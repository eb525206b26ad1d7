/*
 * Robolectric tests that run the customer-identity actions and mappers as RxJava Observables, over
 * the Storefront client and the REST endpoint client. A StubServer started before each test
 * answers both. authDependencies bundles a Storefront client provider, a Retrofit-backed
 * VennEndpointClient and a ShopifySessionStore; the log-in, sign-up and id-query actions all take
 * that bundle. Each test blocks on the first emitted value. Failures surface as RuntimeExceptions,
 * whose messages the error helper captures for comparison.
 */
package account

import android.app.Application
import app.di.StorefrontClientProvider
import app.login.CustomerService
import app.model.MultipassLoginRequest
import app.model.SSOTokenProvider
import app.network.NetworkProviders
import app.preferences.ShopifySessionStore
import app.preferences.VennSharedPreferencesImpl
import app.subscription.VennEndpointClient
import host.keystore.AndroidKeyStoreStandIn
import io.reactivex.Observable
import app.store.StoreInfo
import app.venn.core.VennConfig
import com.dorravex.model.config.InfoConfig
import com.dorravex.model.config.ModuleConfig
import com.dorravex.model.config.ThemeConfig
import com.shopify.buy3.GraphClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubserver.StubServer

/**
 * The customer-identity jobs of the running version (log in, sign up, social log in, password
 * reset) through its Storefront calls and mappers, against the stub server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IdentityFlowsTest {
    /**
     * Set in start and stopped in stop, so each test has a fresh server.
     */
    private lateinit var server: StubServer

    @Before
    fun start() {
        server = StubServer.start()
        // The Storefront client reads its base URL from this property, so the property must be set
        // before clientProvider builds any client.
        System.setProperty(GraphClient.BASE_URL_PROPERTY, server.baseUrl())
    }

    @After
    fun stop() {
        System.clearProperty(GraphClient.BASE_URL_PROPERTY)
        server.stop()
    }

    private fun clientProvider(storefrontAccessToken: String = "sf-public-token") =
        StorefrontClientProvider(RuntimeEnvironment.getApplication(), config(storefrontAccessToken))

    private fun authDependencies(): AuthDependencies {
        // Installed before ShopifySessionStore is created, since that store keeps its token in the
        // Android keystore.
        AndroidKeyStoreStandIn.install()
        val session = ShopifySessionStore(RuntimeEnvironment.getApplication())
        // The REST leg gets the headers that the app's interceptors add: an API token and the
        // stored customer's id.
        val client = NetworkProviders.okHttpClient({ chain ->
            val request = chain.request().newBuilder().header("Authorization", "Bearer test-api-token")
            // The customer id header is added only once the session holds a selection key, so
            // requests before sign-in carry just the bearer token.
            session.getSelectionKey()?.let { request.header("customerId", it) }
            chain.proceed(request.build())
        })
        val api = VennEndpointClient(NetworkProviders.retrofit(client, "https://api.store-platform.example"))
        // The interceptor and the bundle share this one session store, so an id stored during
        // sign-up is sent on later REST calls.
        return AuthDependencies(clientProvider(), api, session)
    }

    /**
     * CustomerLogInAction is given to Observable.create, and the first value it emits is the
     * customer access token.
     */
    private fun logIn(auth: AuthDependencies, email: String, password: String): String =
        Observable.create(CustomerLogInAction(auth, email, password)).blockingFirst()

    private fun customerId(auth: AuthDependencies, token: String): String =
        Observable.create(CustomerIdQuery(auth, token)).blockingFirst()

    /**
     * Runs block and returns one of three things: the message of any RuntimeException it throws,
     * an empty string for an exception without a message, or "no error" when it returns normally.
     */
    private fun error(block: () -> Unit): String =
        try {
            block()
            "no error"
        } catch (e: RuntimeException) {
            e.message ?: ""
        }

    @Test
    fun passwordResetSendsCustomerRecover() {
        val api = PasswordResetApi(clientProvider())

        // A successful reset request emits Unit, the only value there is to check.
        assertEquals(Unit, api.requestPasswordReset("alice@example.com").blockingFirst())
    }

    @Test
    fun failedGraphCallReachesTheSubscriberAsAnError() {
        val api = PasswordResetApi(clientProvider(storefrontAccessToken = "wrong-token"))

        val message = error { api.requestPasswordReset("alice@example.com").blockingFirst() }

        // The wrong storefront token makes the server answer HTTP 401, and that failure reaches
        // the subscriber as an error with this prefix.
        assertTrue(message, message.startsWith("forgot password graph call result was a failure: HTTP 401"))
    }

    @Test
    fun logInGivesTokenAndCustomer() {
        val auth = authDependencies()

        val aliceToken = logIn(auth, "alice@example.com", "password1")
        val bobToken = logIn(auth, "bob@example.com", "password2")

        // Each token resolves to its own customer id, so the two sessions are not mixed up.
        assertEquals("7001", customerId(auth, aliceToken))
        assertEquals("7002", customerId(auth, bobToken))
    }

    @Test
    fun signUpCreatesCustomerWhoThenLogsIn() {
        val auth = authDependencies()

        // The sign-up's emitted value is passed on through CustomerCreateMapper with the same
        // email and names, and the test waits for the end of that whole chain.
        Observable.create(CustomerSignUpAction(auth, "dave@example.com", "secret-9", "Dave", "New"))
            .flatMap(CustomerCreateMapper(auth, "dave@example.com", "Dave", "New"))
            .blockingFirst()

        // After the chain, the session's selection key holds the new customer's id, and a later
        // log-in must resolve to that same id.
        val storedId = auth.shopifySharedPreferences.getSelectionKey()!!
        assertEquals(storedId, customerId(auth, logIn(auth, "dave@example.com", "secret-9")))
    }

    @Test
    fun socialLogInExchangesMultipassTokenForAccessToken() {
        val auth = authDependencies()
        // The REST endpoint turns a social-provider id token, plus the customer's email and names,
        // into a multipass token.
        val multipass = auth.endpointClient!!.api
            .createMultipass(MultipassLoginRequest("google-id-token", SSOTokenProvider.Google, "alice@example.com", "Alice", "Example"))
            .blockingGet()

        // The multipass token is exchanged for a Storefront access token through the wrapped
        // client alone, without the auth bundle.
        val token = Observable.create(MultipassLogInAction(GraphClientWrapper(clientProvider()), multipass.multipassToken)).blockingFirst()
        // The settings live in the "venn" preferences file, opened with mode 0, which is private.
        val settings = VennSharedPreferencesImpl(RuntimeEnvironment.getApplication().getSharedPreferences("venn", 0))
        // The assertions below check both that the fetched customer carries the provider's first
        // name and that settings now hold a payment method with the same id.
        val customer = CustomerService(config("sf-public-token"), settings, auth.endpointClient!!)
            .fetchCustomer(multipass.multipassToken).blockingFirst()

        assertEquals("7001", customerId(auth, token))
        assertEquals("Alice", customer.firstName)
        assertEquals(customer.id, settings.paymentMethod?.id)
    }

    @Test
    fun rejectedIdentityAnswersAsTheMappersDecide() {
        val auth = authDependencies()

        // A wrong password and an unknown multipass token both end in the same null-token error,
        // so the message alone cannot tell the two cases apart.
        assertEquals("Customer access token was null", error { logIn(auth, "alice@example.com", "wrong") })
        assertEquals("Customer access token was null", error { Observable.create(MultipassLogInAction(GraphClientWrapper(clientProvider()), "unknown")).blockingFirst() })
        // A taken email gives no customer id, which the sign-up reports as an empty id.
        assertEquals("", Observable.create(CustomerSignUpAction(auth, "alice@example.com", "password1", "A", "B")).blockingFirst())
        // An unknown access token gives no id, and the id query reports that as this error rather
        // than as an empty string.
        assertEquals("Customer ID returned null or blank", error { customerId(auth, "no-such-token") })
    }

    /**
     * Only info has real values. theme2 and analytics throw if anything reads them.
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
