/*
 * Tests the account hub, log out, account deletion and the details form, using view models wired
 * from real services against a StubServer. The config is a mock that returns the mutable info
 * field, so a test changes store settings with copy before the view model reads them. Most tests
 * first log in through LoginViewModel. That log in fills the session store and the shared settings
 * that the hub and details view models then read. Background results come back through the main
 * looper, which awaitMain drains in a loop.
 */
package com.dorravex.android.ui.account

import account.AddressRepository
import account.AuthDependencies
import account.CustomerRepository
import account.GraphClientWrapper
import account.PasswordResetApi
import account.screen.AccountEvent
import account.screen.AccountSection
import account.screen.AccountSectionMapper
import account.screen.DeleteAccountSuspend
import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import app.account.LoginService
import app.account.LoyaltyLinkProvider
import app.account.state.AccountDetailsEvent
import app.account.state.AccountDetailsState
import app.di.AppNameProvider
import app.di.CachedDataClearer
import app.di.InfoConfigCache
import app.di.LocaleUtil
import app.di.StoreKeyProvider
import app.di.StorefrontClientProvider
import app.facebook.NoOpLoginHandler
import app.headers.HeaderInterceptor
import app.login.CustomerService
import app.login.SessionResetter
import app.modules.LoyaltyService
import app.network.ApiHost
import app.network.NetworkProviders
import app.preferences.LocalePreferences
import app.preferences.ShopifySessionStore
import app.preferences.VennSharedPreferencesImpl
import app.retry.DispatcherProvider
import app.retry.PhoneNumberFormatter
import app.retry.SchedulerProvider
import app.storeinfo.LinkConfig
import app.subscription.ApiAuthNetworkInterceptor
import app.subscription.VennEndpointClient
import app.venn.core.AsyncStringSource
import app.venn.core.VennConfig
import com.dorravex.android.ui.account.account.presentation.AccountScreenViewModel
import com.dorravex.android.ui.account.accountdetails.presentation.AccountDetailsViewModel
import com.dorravex.android.ui.login.LoginViewModel
import com.dorravex.model.config.InfoConfig
import host.keystore.AndroidKeyStoreStandIn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.mockito.Mockito.mock
import org.mockito.Mockito.`when`
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.HttpException
import stubserver.StubServer

/**
 * The account hub and log out (job 40), editing the account's details (job 41) and deleting the
 * account (job 49), wired as the app wires them, after a log in through the login screen's view
 * model, against the stub server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountViewModelsTest {
    /**
     * The host property is set when the first field is built, so clients built later in field
     * order can read it. It is cleared in stop.
     */
    private val server = StubServer.start().also { System.setProperty(ApiHost.PROPERTY, it.baseUrl()) }
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val session = run {
        AndroidKeyStoreStandIn.install()
        ShopifySessionStore(context)
    }
    private val settings = VennSharedPreferencesImpl(context.getSharedPreferences("venn", Context.MODE_PRIVATE))
    /**
     * commit writes the store location at once, before StoreKeyProvider and the header interceptor
     * are built from these preferences.
     */
    private val locale = LocalePreferences(context).also { it.preferences.edit().putString("storeLocationSelected", "GB").commit() }
    private val storeKey = StoreKeyProvider(context, locale)
    /**
     * accountRequired is true, so log out goes to the Login destination until a test copies it to
     * false.
     */
    private var info = InfoConfig(accountRequired = true, storeUrl = "shop.example", storefrontAccessToken = "sf-public-token")
    /**
     * thenAnswer reads info again on each call, so info = info.copy(...) takes effect for later
     * reads.
     */
    private val config = mock(VennConfig::class.java).also { `when`(it.info).thenAnswer { info } }
    /**
     * The primary and fallback loaders give the same token, so the auth interceptor adds the same
     * value whichever one it uses.
     */
    private val tokens = object : AsyncStringSource {
        override suspend fun loadPrimaryString() = "api-token"
        override suspend fun loadFallbackString() = "api-token"
    }
    private val api = VennEndpointClient(
        NetworkProviders.retrofit(
            NetworkProviders.okHttpClient(HeaderInterceptor(locale, session, settings, storeKey), ApiAuthNetworkInterceptor(tokens)),
            "https://api.store-platform.example",
        )
    )
    private val storefront = StorefrontClientProvider(context, config)
    private val customers = CustomerService(config, settings, api)
    private val loginService = LoginService(session, settings, GraphClientWrapper(storefront), api, NoOpLoginHandler(), config, customers, context)
    private val customerDetails = CustomerRepository(session, storefront, settings)
    /**
     * The clearer gets the session, settings, customer and address repositories and the login
     * service, so a log out can wipe every one of them.
     */
    private val clearer = CachedDataClearer(InfoConfigCache(context), settings, session, AddressRepository(session, storefront, settings), customerDetails, loginService) { emptySet() }

    init {
        // WorkManager.initialize throws if it is called twice in one process, and each test builds
        // a new instance, so it is guarded.
        if (!WorkManager.isInitialized()) WorkManager.initialize(context, Configuration.Builder().build())
    }

    @After
    fun stop() {
        // The property is cleared and then the server is stopped, so nothing later in the run
        // picks up this server's address.
        System.clearProperty(ApiHost.PROPERTY)
        server.stop()
    }

    private fun logIn(email: String, password: String) {
        // blockingFirst waits for the log in's first emission and rethrows its error, so a failed
        // log in fails the test here.
        LoginViewModel(AuthDependencies(storefront, api, session), PasswordResetApi(storefront), LoyaltyService(config, settings, api), settings, DispatcherProvider(), loginService, customers, config)
            .logIn(email, password).blockingFirst()
    }

    private fun accountViewModel() = AccountScreenViewModel(
        AccountSectionMapper(config, settings), config, AppNameProvider(context), LoyaltyLinkProvider(storeKey, session), clearer, settings, api,
    )

    private fun detailsViewModel(resets: PasswordResetApi = PasswordResetApi(storefront)) = AccountDetailsViewModel(
        settings, config, PhoneNumberFormatter(LocaleUtil(config, locale, clearer)), SessionResetter(settings), customers, resets, SchedulerProvider(),
    )

    /** Runs the main looper until [done] holds, while the view models' background work posts to it. */
    private fun awaitMain(done: () -> Boolean) {
        // Up to 200 tries of 25 ms, about 5 s. Unlike the other polling helpers, it returns
        // quietly on timeout and leaves the failure to the assertions after it.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
    }

    @Test
    fun logOutClearsTheSessionAndGoesHomeOrToLoginWhenAnAccountIsRequired() {
        logIn("alice@example.com", "password1")
        assertTrue(session.isSelectionActive())
        // The older checkout form keeps the signed-in customer's details it fetched.
        customerDetails.cachedCustomer = customerDetails.fetchCustomerDetails()
        var calledBack = false
        val vm = accountViewModel()

        vm.logout { calledBack = true }
        // The callback runs on the main looper, so the looper has to be drained before it is seen.
        awaitMain { calledBack }
        // The next customer to sign in is not shown them.
        assertNull(customerDetails.cachedCustomer)

        assertFalse(session.isSelectionActive())
        assertNull(session.getUsername())
        assertNull(settings.paymentMethod)
        // accountRequired is true, so log out leads to Login and not Home.
        assertEquals(AccountEvent.Navigate(AccountEvent.Navigate.Destination.Login), vm.state.value)

        // The mock reads info again, so the second log out already sees accountRequired false.
        info = info.copy(accountRequired = false)
        vm.logout { }
        // The wait ends when the state leaves Login, because the previous value is still Login.
        awaitMain { vm.state.value != AccountEvent.Navigate(AccountEvent.Navigate.Destination.Login) }
        assertEquals(AccountEvent.Navigate(AccountEvent.Navigate.Destination.Home), vm.state.value)
    }

    @Test
    fun hubRowsOpenTheirScreensAndWebLinksCarryTheCustomerId() {
        logIn("bob@example.com", "password2")
        val vm = accountViewModel()

        vm.onMenuItemSelected(AccountSection.Orders())
        assertEquals(AccountEvent.Navigate(AccountEvent.Navigate.Destination.Orders), vm.state.value)

        vm.onMenuItemSelected(AccountSection.Link("Rewards", LinkConfig(type = "url", payload = "/rewards"), null))
        // For the url link type, the signed-in customer's id, 7002 for this account on the stub
        // server, is appended as a query parameter.
        assertEquals("/rewards?customerId=7002", (vm.state.value as AccountEvent.LinkClicked).link?.payload)

        vm.onMenuItemSelected(AccountSection.Link("Blog", LinkConfig(type = "blog", payload = "news"), null))
        // A blog link's payload is passed on unchanged.
        assertEquals("news", (vm.state.value as AccountEvent.LinkClicked).link?.payload)
    }

    @Test
    fun deleteAccountRemovesTheCustomerOnTheServerThenLogsOut() {
        logIn("bob@example.com", "password2")
        val vm = accountViewModel()
        var deleted = false

        // The delete runs in the runBlocking coroutine scope, and its callback sets deleted once
        // the deletion is done.
        runBlocking { DeleteAccountSuspend(vm) { deleted = true }.invoke(CoroutineScope(coroutineContext)) }
        awaitMain { deleted }

        assertFalse(session.isSelectionActive())
        assertEquals(AccountEvent.Navigate(AccountEvent.Navigate.Destination.Login), vm.state.value)
        // After the delete, the server answers 404 for that customer's orders, and the status is
        // read from the HttpException.
        assertEquals(404, runCatching { runBlocking { api.api.getOrders("bob@example.com") } }.exceptionOrNull().let { (it as HttpException).code() })
        // Another customer is left as they were.
        assertTrue(runBlocking { api.api.getOrders("alice@example.com") }.isNotEmpty())
    }

    @Test
    fun deleteWithoutACustomerDoesNothingAndARefusedDeleteKeepsTheUserLoggedIn() {
        val vm = accountViewModel()
        // With no one signed in, the delete leaves the state null.
        runBlocking { DeleteAccountSuspend(vm) { }.invoke(CoroutineScope(coroutineContext)) }
        assertNull(vm.state.value)

        logIn("alice@example.com", "password1")
        // The stored payment method's id is swapped for one the server does not know, so the
        // delete request is refused. paymentMethod is non-null here only because of the log in
        // above.
        settings.setPaymentMethod(settings.paymentMethod!!.copy(id = "no-such-customer"))
        // runCatching around runBlocking catches the exception that comes out of invoke.
        val error = runCatching { runBlocking { DeleteAccountSuspend(vm) { }.invoke(CoroutineScope(coroutineContext)) } }.exceptionOrNull()

        assertEquals(404, (error as HttpException).code())
        assertTrue(session.isSelectionActive())
        // The refusal leaves the session active and emits no navigation.
        assertNull(vm.state.value)
    }

    @Test
    fun savingChangedDetailsStoresTheCustomerTheServerSendsBack() {
        logIn("alice@example.com", "password1")
        val vm = detailsViewModel()
        // The form starts from the signed-in customer's stored details.
        assertEquals("Alice", vm.state.value!!.firstName)

        vm.setFirstName("Alicia")
        vm.setPhoneNumber("+447700900123")
        // isTablet is false, so the phone is part of the check.
        vm.updateMissingFields(isTablet = false)
        awaitMain { vm.events.value != null }

        assertEquals(AccountDetailsEvent.Dismissed, vm.events.value)
        assertEquals("Alicia", settings.paymentMethod?.firstName)
        // The typed phone is kept as the phone, not as the name.
        assertEquals("+447700900123", settings.phone)
        // This guards against the typed phone being stored as the user name.
        assertFalse(settings.userName == "+447700900123")
        // After the save, hasChanged is false, so the form's baseline is now the saved customer.
        assertFalse(vm.state.value!!.hasChanged)
    }

    @Test
    fun anEditTakenBackIsNoChangeAndItsSaveLeavesTheFormOpen() {
        logIn("alice@example.com", "password1")
        val vm = detailsViewModel()
        vm.setFirstName("Alicia")
        assertTrue(vm.state.value!!.hasChanged)
        vm.setFirstName("Alice")
        // hasChanged compares the field with the loaded value, so typing the original name back
        // counts as no change.
        assertFalse(vm.state.value!!.hasChanged)

        vm.updateMissingFields(isTablet = false)
        awaitMain { vm.events.value != null }
        // An unchanged form still emits SaveRequested, but it does not emit Dismissed.
        assertEquals(AccountDetailsEvent.SaveRequested, vm.events.value)
        // No request was started, so the fields stay enabled.
        assertFalse(vm.state.value!!.isSubmitting)
    }

    @Test
    fun missingFieldsAreReportedInOrderAndNothingIsSent() {
        logIn("bob@example.com", "password2")
        // isPhoneNumberRequired is set before the view model is built, so a value read at
        // construction includes it.
        info = info.copy(isPhoneNumberRequired = true)
        val vm = detailsViewModel()
        vm.setFirstName("")
        vm.setPhoneNumber("")

        vm.updateMissingFields(isTablet = false)
        awaitMain { vm.events.value != null }
        // The phone is reported before the first name.
        assertEquals(listOf(AccountDetailsState.FormField.PHONE, AccountDetailsState.FormField.FIRST_NAME), vm.state.value!!.formErrors)
        assertFalse(vm.state.value!!.isSubmitting)
        assertEquals(AccountDetailsEvent.SaveRequested, vm.events.value)

        // On a tablet the phone is not checked.
        vm.updateMissingFields(isTablet = true)
        // This is read right away without awaitMain, so the tablet check updates the state
        // synchronously.
        assertEquals(listOf(AccountDetailsState.FormField.FIRST_NAME), vm.state.value!!.formErrors)
    }

    @Test
    fun passwordResetIsAnsweredWhenTheStoreTakesTheRequestAndNotWhenTheCallFails() {
        logIn("alice@example.com", "password1")
        val vm = detailsViewModel()

        // validateEmail sends the reset request for the signed-in email, and Loaded is the answer
        // when the store accepts it.
        vm.validateEmail()
        awaitMain { vm.events.value != null }
        assertEquals(AccountDetailsEvent.Loaded, vm.events.value)

        // A store that cannot be reached gives no message.
        System.setProperty(ApiHost.PROPERTY, "http://127.0.0.1:1")
        // A new StorefrontClientProvider is built after the host property is pointed elsewhere, so
        // this reset request goes to that host.
        val offline = detailsViewModel(PasswordResetApi(StorefrontClientProvider(context, config)))
        offline.validateEmail()
        // awaitMain { false } always runs the full wait, so an event that arrives late would still
        // be caught by the check below.
        awaitMain { false }
        assertNull(offline.events.value)
    }
}
