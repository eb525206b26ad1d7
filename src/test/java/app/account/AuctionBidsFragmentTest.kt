package app.account

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.home.HomeFragment
import co.tapcart.app.id_QaPyGxehK5.R
import com.dorravex.android.ui.MainActivity
import host.AppStart
import host.AppStart.Companion.waitFor
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 46: a signed-in customer's "Your bids" opens the bids screen with the bids the stub holds for them. */
@RunWith(RobolectricTestRunner::class)
class AuctionBidsFragmentTest {
    private val start = AppStart()

    @After
    fun stop() = start.stop()

    /** Signs alice in (what signing in stores) and taps the account's "Your bids"; gives the first row once it shows its product. */
    private fun openAlicesBids(main: MainActivity): Pair<RecyclerView, View> {
        main.shopifySharedPreferences.preferences.edit()
            .putString("customerId", "7001").putString("username", "alice@example.com").commit()
        // Once the first tab shows, the row's action (the store has no bids theme, so the plain screen opens).
        waitFor { main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().firstOrNull() }
        main.router.onResume()
        val bids = waitFor { main.supportFragmentManager.fragments.filterIsInstance<AuctionBidsFragment>().firstOrNull() }
        val list = bids!!.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // The list lays out its rows on a frame.
        val row = waitFor {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            list.getChildAt(0)?.takeIf { (it.findViewById<TextView>(R.id.titleTextView).text ?: "").isNotEmpty() }
        }
        return list to row!!
    }

    @Test
    fun yourBidsListsTheCustomersBidsWithTheirProducts() {
        val (list, row) = openAlicesBids(start.launch())
        assertEquals(1, list.adapter!!.itemCount)
        assertEquals("Vintage Watch", row.findViewById<TextView>(R.id.titleTextView).text.toString())
    }

    @Test
    fun aBidToppedByAnotherCustomerShowsOutbid() {
        val main = start.launch()
        // Bob outbids alice on the same watch.
        val post = URL(start.server.baseUrl() + "/auction/auctionBid").openConnection() as HttpURLConnection
        post.requestMethod = "POST"
        post.doOutput = true
        post.setRequestProperty("Authorization", "Bearer test")
        post.setRequestProperty("customerId", "7002")
        post.setRequestProperty("Content-Type", "application/json")
        post.outputStream.use { it.write("""{"productId":"1011","bidAmount":150}""".toByteArray()) }
        assertEquals(200, post.responseCode)
        val (_, row) = openAlicesBids(main)
        assertNotNull(waitFor { row.findViewById<View>(R.id.outBidTextView).takeIf { it.visibility == View.VISIBLE } })
    }

    @Test
    fun aCustomerWithoutBidsIsToldThereAreNone() {
        val main = start.launch()
        main.shopifySharedPreferences.preferences.edit()
            .putString("customerId", "7002").putString("username", "bob@example.com").commit()
        waitFor { main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().firstOrNull() }
        main.router.onResume()
        val bids = waitFor { main.supportFragmentManager.fragments.filterIsInstance<AuctionBidsFragment>().firstOrNull() }
        val empty = waitFor { bids!!.requireView().findViewById<TextView>(R.id.noOrdersView).takeIf { it.visibility == View.VISIBLE } }
        assertEquals("No bids", empty!!.text.toString())
    }
}
