/*
 * Checks which feedback AddToBasketResultHandler gives for each BasketEvent, through
 * BasketMessages bound to an activity built by Robolectric. Idle and Cleared are expected to show
 * toasts, read through ShadowToast. Adding and RequireLogin are expected to open dialogs, read
 * only after the main looper has run.
 */
package app.crypto

import android.app.Application
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.basket2.BasketMessages
import app.basket4.BasketRepository.BasketEvent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** What the shopper is told after asking to add a product: each basket event has its own message. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AddToBasketResultHandlerTest {

    private fun handler(): AddToBasketResultHandler {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).create().get()
        // AppCompat dialogs need an AppCompat theme on their context, so the bare activity gets
        // one before BasketMessages is built on it.
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        return AddToBasketResultHandler(BasketMessages(activity))
    }

    @Test
    fun addedAndTooLittleStockAreToasts() {
        val handler = handler()
        handler.handleAddToBasketResult(BasketEvent.Idle)
        assertEquals("Added to basket", ShadowToast.getTextOfLatestToast())
        handler.handleAddToBasketResult(BasketEvent.Cleared)
        assertEquals("Low in stock", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun noStockAndLoginRequiredAreDialogs() {
        val handler = handler()
        handler.handleAddToBasketResult(BasketEvent.Adding)
        // Runs pending main-thread work so the dialog is on screen before ShadowDialog reads the
        // latest one.
        ShadowLooper.idleMainLooper()
        val soldOut = ShadowDialog.getLatestDialog()
        assertEquals("Sold out", soldOut.findViewById<TextView>(androidx.appcompat.R.id.alertTitle).text.toString())
        handler.handleAddToBasketResult(BasketEvent.RequireLogin("1001"))
        ShadowLooper.idleMainLooper()
        // The login prompt must be a new dialog, not the sold-out one still reported as latest,
        // and it must be showing.
        assertEquals(true, ShadowDialog.getLatestDialog() !== soldOut && ShadowDialog.getLatestDialog().isShowing)
    }
}
