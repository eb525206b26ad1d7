package pdp

import android.widget.TextView
import app.di.AppComponent
import app.model.RestockNotificationRecord
import co.tapcart.app.id_QaPyGxehK5.R
import com.dorravex.android.ui.product.RestockNotificationBottomSheetActivity
import host.AppStart
import host.AppStart.Companion.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Job 25: the navigator's back-in-stock route opens the sheet for an item, whose remove-all clears its alerts. */
@RunWith(RobolectricTestRunner::class)
class RestockTest {
    private val start = AppStart()

    @After
    fun stop() = start.stop()

    @Test
    fun theRestockSheetRemovesTheItemsAlerts() {
        val main = start.launch()
        // The route that a preview item's add-to-bag and a list's notify-me take.
        main.router.showLabel("1007")
        val intent = start.nextStarted()!!
        assertEquals(RestockNotificationBottomSheetActivity::class.java.name, intent.component?.className)
        // The job sends the push token that MessagingService stores, and an alert saved for the tote.
        val settings = (start.app.generatedComponent() as AppComponent).appSettingsProvider.get()
        settings.setLastSearch("device-1")
        settings.setCoupons(listOf(RestockNotificationRecord("1007", "100701")))
        val sheet = Robolectric.buildActivity(RestockNotificationBottomSheetActivity::class.java, intent).setup().get()
        sheet.findViewById<TextView>(R.id.removeAllNotificationsButton).performClick()
        assertEquals(main.getString(R.string.remove_all_notifications), waitFor { ShadowToast.getTextOfLatestToast() })
        assertEquals(emptyList<RestockNotificationRecord>(), settings.coupons)
        assertTrue(sheet.isFinishing)
    }
}
