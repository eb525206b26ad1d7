/*
 * Builds a LoginViewModel on real services and a stub server, then checks what email, sign-up and
 * social log ins leave in the shared session store and preferences. Each test gets a fresh stub,
 * and the API host reads its address from a system property. viewModel() wires one API client, one
 * storefront client and one CustomerService into both LoginService and the view model, so the
 * assertions can read session and settings directly.
 */
package com.dorravex.android.ui.login

import account.AuthDependencies
import account.GraphClientWrapper
import account.PasswordResetApi
import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.account.LoginService
import app.di.StoreKeyProvider
import app.di.StorefrontClientProvider
import app.facebook.NoOpLoginHandler
import app.headers.HeaderInterceptor
import app.login.CustomerService
import app.login.addNoteToCustomer
import app.model.Credentials
import app.model.SSOTokenProvider
import app.modules.LoyaltyService
import app.network.ApiHost
import app.network.NetworkProviders
import app.preferences.LocalePreferences
import app.preferences.ShopifySessionStore
import app.preferences.VennSharedPreferencesImpl
import app.retry.DispatcherProvider
import app.subscription.ApiAuthNetworkInterceptor
import app.subscription.VennEndpointClient
import app.venn.core.AsyncStringSource
import app.venn.core.VennConfig
import com.dorravex.model.config.InfoConfig
import host.keystore.AndroidKeyStoreStandIn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.mockito.Mockito.mock
import org.mockito.Mockito.`when`
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.StubServer
import java.util.Base64

/**
 * The login screen's work against the stub server, wired as the app wires it: email log in (job
 * 35) and the social log in of the sign-in plugins (job 36).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoginViewModelTest {
    /**
     * The property is set as soon as the stub starts, before viewModel() builds any client, so
     * that ApiHost resolves to this stub; stop() clears it.
     */
    private val server = StubServer.start().also { System.setProperty(ApiHost.PROPERTY, it.baseUrl()) }
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val session = run {
        AndroidKeyStoreStandIn.install()
        ShopifySessionStore(context)
    }
    private val settings = VennSharedPreferencesImpl(context.getSharedPreferences("venn", Context.MODE_PRIVATE))

    @After
    fun stop() {
        // Cleared before the server stops, so no later test inherits this run's address.
        System.clearProperty(ApiHost.PROPERTY)
        server.stop()
    }

    /**
     * With customerHeaders false, the HeaderInterceptor is left out and only
     * ApiAuthNetworkInterceptor stays; the multipass tests use this to make the customer fetch be
     * refused.
     */
    private fun viewModel(info: InfoConfig = InfoConfig(), customerHeaders: Boolean = true): LoginViewModel {
        // Whatever InfoConfig a test passes, its store URL and storefront token are replaced, so
        // only flags such as accountRequired vary between tests.
        val config = mock(VennConfig::class.java).also { `when`(it.info).thenReturn(info.copy(storeUrl = "shop.example", storefrontAccessToken = "sf-public-token")) }
        val locale = LocalePreferences(context)
        // The primary load and the fallback load return the same token.
        val tokens = object : AsyncStringSource {
            override suspend fun loadPrimaryString() = "api-token"
            override suspend fun loadFallbackString() = "api-token"
        }
        val api = VennEndpointClient(
            NetworkProviders.retrofit(
                NetworkProviders.okHttpClient(
                    *listOfNotNull(HeaderInterceptor(locale, session, settings, StoreKeyProvider(context, locale)).takeIf { customerHeaders }, ApiAuthNetworkInterceptor(tokens)).toTypedArray()
                ),
                "https://api.store-platform.example",
            )
        )
        val storefront = StorefrontClientProvider(context, config)
        val customers = CustomerService(config, settings, api)
        val loginService = LoginService(session, settings, GraphClientWrapper(storefront), api, NoOpLoginHandler(), config, customers, context)
        // The service and the view model share session, settings and customers, so the assertions
        // below see exactly what a log in stored.
        return LoginViewModel(AuthDependencies(storefront, api, session), PasswordResetApi(storefront), LoyaltyService(config, settings, api), settings, DispatcherProvider(), loginService, customers, config)
    }

    @Test
    fun emailLogInStoresTheSessionOfEachCustomer() {
        val vm = viewModel()

        vm.logIn("alice@example.com", "password1").blockingFirst()
        // The selection key holds the customer's id, which is 7001 for alice on the stub.
        assertEquals("7001", session.getSelectionKey())
        assertEquals("alice@example.com", session.getUsername())
        assertTrue(session.isSelectionActive())
        // Without accountRequired or profileV2 no customer record is fetched.
        assertNull(settings.paymentMethod)

        // A second log in replaces the first: the key becomes bob's 7002.
        vm.logIn("bob@example.com", "password2").blockingFirst()
        assertEquals("7002", session.getSelectionKey())
    }

    @Test
    fun accountRequiredFetchesTheCustomerRecord() {
        viewModel(InfoConfig(accountRequired = true)).logIn("bob@example.com", "password2").blockingFirst()

        assertEquals("7002", settings.paymentMethod?.id)
    }

    @Test
    fun wrongPasswordStoresNothing() {
        val error = runCatching { viewModel().logIn("alice@example.com", "wrong").blockingFirst() }.exceptionOrNull()

        // A failed log in ends with this message and leaves no access token behind.
        assertEquals("Customer access token was null", error?.message)
        assertNull(session.getAccessToken())
    }

    @Test
    fun businessSignUpLogsInAndSavesTheBusinessAsTheNote() {
        val vm = viewModel()

        vm.signUp("eve@example.com", "secret-9", "Eve", "Trade").blockingFirst()
        vm.logIn("eve@example.com", "secret-9").blockingFirst()
        // addNoteToCustomer suspends, hence runBlocking; the note is saved on the customer who
        // just logged in, so its id matches the session's key.
        val saved = runBlocking { vm.addNoteToCustomer("Eve's Bakery\n1 Mill Lane") }

        assertEquals("Eve's Bakery\n1 Mill Lane", saved.body()?.note)
        assertEquals(session.getSelectionKey(), saved.body()?.id)
    }

    @Test
    fun socialLogInSignsInTheCustomerOfTheGoogleIdToken() {
        val vm = viewModel()
        // As the Google log in calls it: no email, an ID token (a JWT) whose payload names it.
        val idToken = listOf("""{"alg":"RS256"}""", """{"email":"bob@example.com"}""", "signature")
            .joinToString(".") { Base64.getUrlEncoder().withoutPadding().encodeToString(it.toByteArray()) }

        vm.loginService.logIn(Credentials(idToken, SSOTokenProvider.Google, "Bob", "Example"), null).blockingFirst()

        assertEquals("bob@example.com", session.getUsername())
        assertTrue(session.isSelectionActive())
        // The social log in fetches the customer record even without accountRequired, unlike the
        // email log in above.
        assertEquals("7002", settings.paymentMethod?.id)
    }

    @Test
    fun failedCustomerFetchFallsBackToTheCredentials() {
        val vm = viewModel(customerHeaders = false)

        // An Auth0 log in fetches the customer without a multipass identifier; sent without the
        // customer's headers, the API refuses it, and after the retries the log in still completes.
        vm.loginService.coLogInWithMultipass(Credentials("auth0-jwt", SSOTokenProvider.AUTH0, "Ann", "Lee"), "ann@example.com", CoroutineScope(Dispatchers.IO)).blockingFirst()

        // The log in completes, and inProgress still reads true afterwards.
        assertTrue(vm.loginService.inProgress)
        assertTrue(session.isSelectionActive())
    }

    @Test
    fun failedCustomerFetchFailsTheLogInOfAStoreThatRequiresAnAccount() {
        val vm = viewModel(InfoConfig(accountRequired = true), customerHeaders = false)

        val error = runCatching {
            vm.loginService.coLogInWithMultipass(Credentials("auth0-jwt", SSOTokenProvider.AUTH0, "Ann", "Lee"), "ann@example.com", CoroutineScope(Dispatchers.IO)).blockingFirst()
        }.exceptionOrNull()

        // With accountRequired, the same refused fetch fails the log in with IllegalStateException
        // instead of falling back to the credentials.
        assertTrue(error is IllegalStateException)
    }
}
