package account

import android.app.Application
import app.di.StorefrontClientProvider
import app.store.StoreInfo
import app.venn.core.VennConfig
import com.dorravex.model.config.InfoConfig
import com.dorravex.model.config.ModuleConfig
import com.dorravex.model.config.ThemeConfig
import com.shopify.buy3.GraphClient
import org.junit.After
import org.junit.Assert.assertEquals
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
    private lateinit var server: StubServer

    @Before
    fun start() {
        server = StubServer.start()
        System.setProperty(GraphClient.BASE_URL_PROPERTY, server.baseUrl())
    }

    @After
    fun stop() {
        System.clearProperty(GraphClient.BASE_URL_PROPERTY)
        server.stop()
    }

    private fun clientProvider(storefrontAccessToken: String = "sf-public-token") =
        StorefrontClientProvider(RuntimeEnvironment.getApplication(), config(storefrontAccessToken))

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

        assertEquals(Unit, api.requestPasswordReset("alice@example.com").blockingFirst())
    }

    @Test
    fun failedGraphCallReachesTheSubscriberAsAnError() {
        val api = PasswordResetApi(clientProvider(storefrontAccessToken = "wrong-token"))

        val message = error { api.requestPasswordReset("alice@example.com").blockingFirst() }

        assertTrue(message, message.startsWith("forgot password graph call result was a failure: HTTP 401"))
    }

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
