package pdp

import android.os.Looper
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.di.AppComponent
import app.model.JudgeMeResponse
import app.model.RestockNotificationRecord
import co.tapcart.app.id_QaPyGxehK5.R
import com.dorravex.android.ui.product.RestockNotificationBottomSheetActivity
import com.dorravex.android.ui.views
import com.dorravex.presentation.modular.product.ModularProductViewViewModel
import com.dorravex.ui.basket.ProductVariationButton
import host.AppStart
import host.AppStart.Companion.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import presentation.product.state.ViewState

/** Job 25: the navigator's back-in-stock route opens the sheet for an item: a picked variant sets an alert, remove-all clears them. */
@RunWith(RobolectricTestRunner::class)
class RestockTest {
    private val start = AppStart()

    @After
    fun stop() = start.stop()

    @Test
    fun theRestockSheetSetsAnAlertForThePickedVariantAndRemovesTheItemsAlerts() {
        val main = start.launch()
        // The route that a preview item's add-to-bag and a list's notify-me take.
        main.router.showLabel("1007")
        val intent = start.nextStarted()!!
        assertEquals(RestockNotificationBottomSheetActivity::class.java.name, intent.component?.className)
        // The push token, stored as MessagingService.onNewToken stores it.
        val settings = (start.app.generatedComponent() as AppComponent).appSettingsProvider.get()
        settings.setLastSearch("device-1")
        val sheet = Robolectric.buildActivity(RestockNotificationBottomSheetActivity::class.java, intent).setup().get()
        // The sheet offers the tote's sold-out variant.
        waitFor { views(sheet.window.decorView).filterIsInstance<ProductVariationButton>().firstOrNull() }!!.viewBinding.actionView.performClick()
        assertEquals(main.getString(R.string.notification_created), waitFor { ShadowToast.getTextOfLatestToast() })
        assertEquals(listOf(RestockNotificationRecord("1007", "100701")), settings.coupons)
        assertTrue(sheet.isFinishing)
        // A page answer that lands after the pick (the reviews', on a slow line) copies the pick into a new state: no second alert.
        val model = ViewModelProvider(sheet)[ModularProductViewViewModel::class.java]
        model.state.value = (model.state.value as ViewState.Ready).copy(judgeMeResponse = JudgeMeResponse(1.0, 9))
        repeat(20) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() }
        assertEquals(listOf(RestockNotificationRecord("1007", "100701")), settings.coupons)

        val again = Robolectric.buildActivity(RestockNotificationBottomSheetActivity::class.java, intent).setup().get()
        again.findViewById<TextView>(R.id.removeAllNotificationsButton).performClick()
        // The sheet may close before its toast shows: waits for both.
        val removed = main.getString(R.string.remove_all_notifications)
        assertEquals(removed, waitFor { ShadowToast.getTextOfLatestToast()?.takeIf { it == removed && again.isFinishing } })
        assertEquals(emptyList<RestockNotificationRecord>(), settings.coupons)
        assertEquals(2, ShadowToast.shownToastCount())
    }
}
