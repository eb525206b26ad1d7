package app.di

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.venn.core.VennConfig
import com.dorravex.model.config.InfoConfig
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy

/** Job 32: Google Pay is offered only when the config enables it and the wallet is ready to pay. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GooglePayConfigTest {
    private fun config(info: InfoConfig) = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(VennConfig::class.java)) { _, method, _ ->
        if (method.name == "getInfo") info else throw UnsupportedOperationException(method.name)
    } as VennConfig

    private fun offered(info: InfoConfig): Boolean {
        val ready = GooglePayConfig(ApplicationProvider.getApplicationContext<Context>(), config(info)).getSyncingFlow().test()
        shadowOf(Looper.getMainLooper()).idle()
        return ready.values().single()
    }

    @Test
    fun googlePayIsOfferedOnlyWhenTheConfigEnablesIt() {
        assertEquals(false, offered(InfoConfig(googlePay = false)))
        // Enabled in the config, and the wallet stand-in is ready to pay.
        assertEquals(true, offered(InfoConfig(googlePay = true, checkoutPublicKey = "pk_test")))
    }
}
