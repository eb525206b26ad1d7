package app.bids.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.compose.ui.platform.AbstractComposeView
import androidx.fragment.app.viewModels
import app.bids.AlnoFenState
import app.bids.AuctionState
import app.home.HomeFragment
import app.model.Customer
import com.dorravex.android.ui.MainActivity
import com.dorravex.android.ui.clearStubConfig
import com.dorravex.android.ui.composeNodes
import com.dorravex.android.ui.useStubConfig
import com.dorravex.android.ui.views
import com.dorravex.presentation.user.bids.AlnoFenViewModel
import com.google.gson.JsonParser
import host.AppStart
import host.AppStart.Companion.waitFor
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 46 with a bids screen theme in the config: "Your bids" opens the themed bids screen, each bid on its product's card. */
@RunWith(RobolectricTestRunner::class)
class AlnoFenFragmentTest {
    private var start: AppStart? = null
    private var screen: AlnoFenFragment? = null

    @After
    fun stop() {
        // A spinner left on screen would animate on in the next test's frames: its composition goes.
        (screen?.view as? AbstractComposeView)?.disposeComposition()
        start?.stop()
        clearStubConfig()
    }

    /**
     * Runs the screen's tasks and frames until [read] gives a value, for at most 60 s. The spinner's
     * endless animation never lets the main looper go idle (idle() and idleFor() would not return),
     * so this runs its tasks a few at a time.
     */
    private fun <T> frames(root: View, read: () -> T?): T? {
        val end = System.currentTimeMillis() + 60000
        var value = read()
        while (value == null && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            repeat(50) { shadowOf(Looper.getMainLooper()).runOneTask() }
            if (root.width > 0) root.draw(Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)))
            value = read()
        }
        return value
    }

    /**
     * Starts the app with the hypatia bids theme, alice's bid stored with [bidTime] (and topped by bob when [outbid]; with
     * [secondBid] her bid on a linen shirt's auction too), signs alice in and opens her bids.
     */
    private fun openAlicesBids(bidTime: String?, outbid: Boolean = false, secondBid: Boolean = false): Pair<AlnoFenFragment, View> {
        useStubConfig {
            getAsJsonObject("screenConfigurations").addProperty("alnoFen", "hypatia")
            add("alnoFen", JsonParser.parseString("""{"themes": {"hypatia": {}}}"""))
        }
        if (bidTime != null || secondBid) {
            val file = File(System.getProperty("stubserver.data"))
            val data = JsonParser.parseString(file.readText()).asJsonObject
            val auctions = data.getAsJsonArray("auctions")
            if (bidTime != null) auctions[0].asJsonObject.getAsJsonArray("bids")[0].asJsonObject.addProperty("createdAt", bidTime)
            if (secondBid) auctions.add(JsonParser.parseString("""{"auctionId": "a-2", "productId": "1001", "endsAt": 1893456000, "startingBid": 20,
                "bids": [{"id": "bid-2", "createdAt": "2026-12-06T12:00:00Z", "customerEmail": "alice@example.com", "customerId": "7001",
                "productId": "1001", "bidAmount": "25.00", "bidQuantity": 1, "status": "out bid"}]}"""))
            file.writeText(data.toString())
        }
        val app = AppStart().also { start = it }
        if (outbid) {
            val post = URL(app.server.baseUrl() + "/auction/auctionBid").openConnection() as HttpURLConnection
            post.requestMethod = "POST"
            post.doOutput = true
            post.setRequestProperty("Authorization", "Bearer test")
            post.setRequestProperty("customerId", "7002")
            post.setRequestProperty("Content-Type", "application/json")
            post.outputStream.use { it.write("""{"productId":"1011","bidAmount":150}""".toByteArray()) }
            assertEquals(200, post.responseCode)
        }
        val main: MainActivity = app.launch()
        // What signing in stores: the customer, whose id and email the bids request names.
        main.vennSharedPreferences.setPaymentMethod(Customer(id = "7001", email = "alice@example.com"))
        waitFor { main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().firstOrNull() }
        // The account's "Your bids" row.
        main.router.onResume()
        val root = main.window.decorView
        val bids = frames(root) { main.supportFragmentManager.fragments.filterIsInstance<AlnoFenFragment>().firstOrNull()?.takeIf { it.view != null } }!!
        screen = bids
        frames(root) { state(bids).takeIf { it != AlnoFenState.Loading } }
        return bids to root
    }

    private fun state(bids: AlnoFenFragment) =
        bids.viewModels<AlnoFenViewModel>().value.uiState.value

    private fun texts(root: View) =
        views(root).filterIsInstance<TextView>().map { it.text.toString() }.toList()

    @Test
    fun yourBidsShowsEachOfTheCustomersBidsOnItsOwnProductsCardWithItsTime() {
        val (bids, root) = openAlicesBids(null, secondBid = true)
        for (name in listOf("Vintage Watch", "Linen Shirt")) {
            val card = frames(root) { composeNodes(root, name).firstOrNull() ?: texts(root).firstOrNull { it == name } }
            assertNotNull("state ${state(bids)} texts ${texts(root)}", card)
        }
        assertNotNull(composeNodes(root, "Your bids").firstOrNull())
        val ready = (state(bids) as AlnoFenState.Ready).bids
        assertEquals(listOf("1011" to AuctionState.WINNING, "1001" to AuctionState.OUT_OF_BID), ready.map { it.product.id to it.product.auctionState })
        // The bid's "winning" status and its time (the stub's 2026-12-05T12:00:00Z) reach the card's product.
        val bid = ready[0]
        assertEquals(false, bid.product.isAuction)
        val time = bid.product.metaFields.single { it.key == "user-bid-time" }.value
        assertTrue(time, time.startsWith("Dec 5. 2026 - "))
    }

    @Test
    fun aBidToppedByAnotherCustomerIsOutOfBid() {
        val (bids, _) = openAlicesBids(null, outbid = true)
        assertEquals(AuctionState.OUT_OF_BID, (state(bids) as AlnoFenState.Ready).bids.single().auctionState)
    }

    @Test
    fun aBidTimeWithoutAZoneGivesTheErrorState() {
        val (bids, _) = openAlicesBids("2026-12-05 12:00:00")
        assertTrue(state(bids) is AlnoFenState.Error)
    }
}
