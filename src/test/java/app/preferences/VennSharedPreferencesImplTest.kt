/*
 * Writes values through VennSharedPreferencesImpl over a private preferences file and reads each
 * back through the getter it is expected to feed, which does not always share the setter's name.
 * The first test also checks what fetchProfile leaves behind. The second checks that the two
 * currency values and the discount code are kept under separate keys.
 */
package app.preferences

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.model.Bookmark
import app.model.Customer
import app.venn.core.AppSettings
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VennSharedPreferencesImplTest {
    private val settings: AppSettings = VennSharedPreferencesImpl(
        ApplicationProvider.getApplicationContext<Application>()
            .getSharedPreferences("venn", Context.MODE_PRIVATE)
    )

    @Test
    fun customerAndBookmarksSurviveUntilTheStoreChanges() {
        assertNull(settings.customer)
        assertTrue(settings.banners.isEmpty())

        // The customer's tags are read back below through paymentMethod.
        settings.setCustomer(Customer(id = "c1", email = "a@example.com", tags = listOf("trade")))
        settings.setBanners(listOf(Bookmark("p1", "v1")))

        assertEquals(listOf("trade"), settings.paymentMethod!!.tags)
        assertEquals(listOf(Bookmark("p1", "v1")), settings.banners)

        // fetchProfile is a suspend call, so it runs inside runBlocking before the values are read
        // again.
        runBlocking { settings.fetchProfile() }

        assertNull(settings.customer)
        assertTrue(settings.banners.isEmpty())
    }

    @Test
    fun eachValueComesBackFromTheKeyItIsWrittenUnder() {
        // The checkout form's details, the orders screen reading the same last name.
        settings.setUserName("Carol")
        // This one write is expected back from both localUserLastName and deviceToken.
        settings.setLocalUserLastName("Guest")
        settings.setEmail("carol@example.com")
        settings.setPhone("+447700900123")
        assertEquals(listOf("Carol", "Guest", "Guest", "carol@example.com", "+447700900123"),
            listOf(settings.userName, settings.localUserLastName, settings.deviceToken, settings.email, settings.phone))

        // The picked currency, the detected one and the discount code stay apart.
        settings.setSessionId("USD")
        // The value given to setDeviceToken is expected back from defaultCurrencyCode, and the
        // value given to setSessionId from authToken.
        settings.setDeviceToken("GBP")
        settings.setCurrencyCode("WELCOME10")
        assertEquals(listOf("USD", "GBP", "WELCOME10"),
            listOf(settings.authToken, settings.defaultCurrencyCode, settings.currencyCode))
    }
}
