package pdp

import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.modular.product.BidVariationView
import app.modular.product.MultiBidPickerView
import co.tapcart.app.id_QaPyGxehK5.R
import com.dorravex.android.ui.basket.AuctionBidActivity
import com.dorravex.android.ui.views
import host.AppStart
import host.AppStart.Companion.waitFor
import java.net.HttpURLConnection
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** Job 27: the multi-bid picker of an auction item's page opens the bid screen, which places the bid. */
@RunWith(RobolectricTestRunner::class)
class AuctionBidTest {
    private val start = AppStart()

    @After
    fun stop() = start.stop()

    @Test
    fun aBidPickedOnTheAuctionPageIsPlacedOnceItBeatsTheHighestBid() {
        val main = start.launch("shopapp://products/vintage-watch")
        main.shopifySharedPreferences.preferences.edit()
            .putString("customerId", "7002").putString("username", "bob@example.com").commit()
        val picker = pageModule<MultiBidPickerView>(main)
        val row = waitFor { views(picker).filterIsInstance<BidVariationView>().firstOrNull() }!!
        // The bid typed into the row (the on-screen keyboard sends no key events) goes with the pick.
        row.binding.priceInput.setText("16000")
        row.binding.quantityPicker.addButton.performClick()
        // The button takes its listener once the auction's highest bid has loaded.
        val placeBid = picker.findViewById<View>(R.id.placeBidButton).findViewById<View>(R.id.button)
        val intent = waitFor { placeBid.performClick(); shadowOf(start.app).nextStartedActivity }!!
        assertEquals(AuctionBidActivity::class.java.name, intent.component?.className)

        val screen = Robolectric.buildActivity(AuctionBidActivity::class.java, intent).setup().get()
        val amount = screen.findViewById<EditText>(R.id.bidAmountEditText)
        assertEquals("160.00", amount.text.toString())
        // A bid that doesn't beat the highest bid (120) is refused on the screen.
        amount.setText("100")
        screen.findViewById<View>(R.id.placeBidButton).performClick()
        assertEquals(View.VISIBLE, screen.findViewById<TextView>(R.id.bidTooLowTextView).visibility)

        // A typed bid that beats it is the bid placed, not the picker's 160.
        amount.setText("130")
        screen.findViewById<View>(R.id.placeBidButton).performClick()
        assertTrue(waitFor { ShadowAlertDialog.getLatestAlertDialog()?.takeIf { it.isShowing } } != null)
        val highest = (URL(start.server.baseUrl() + "/auction/auctionBid/highest?productId=1011").openConnection() as HttpURLConnection)
            .apply { setRequestProperty("Authorization", "Bearer test"); setRequestProperty("customerId", "7002") }
            .inputStream.reader().readText()
        assertTrue(highest, highest.contains("bob@example.com") && highest.contains("130.00"))
    }
}
