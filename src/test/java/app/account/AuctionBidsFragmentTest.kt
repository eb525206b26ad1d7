package app.account

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.tapcart.app.id_QaPyGxehK5.R
import host.AppStart
import host.AppStart.Companion.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 46: a signed-in customer's "Your bids" opens the bids screen with the bids the stub holds for them. */
@RunWith(RobolectricTestRunner::class)
class AuctionBidsFragmentTest {
    private val start = AppStart()

    @After
    fun stop() = start.stop()

    @Test
    fun yourBidsListsTheCustomersBidsWithTheirProducts() {
        val main = start.launch()
        // What signing in stores: alice's customer id and email.
        main.shopifySharedPreferences.preferences.edit()
            .putString("customerId", "7001").putString("username", "alice@example.com").commit()
        // The account screen's "Your bids" row (the store has no bids theme, so the plain screen opens).
        main.router.onResume()
        val bids = waitFor { main.supportFragmentManager.fragments.filterIsInstance<AuctionBidsFragment>().firstOrNull() }
        val list = bids!!.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        val row = waitFor { list.getChildAt(0)?.takeIf { (it.findViewById<TextView>(R.id.titleTextView).text ?: "").isNotEmpty() } }
        assertEquals(1, list.adapter!!.itemCount)
        assertEquals("Vintage Watch", row!!.findViewById<TextView>(R.id.titleTextView).text.toString())
    }
}
