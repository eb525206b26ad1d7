/*
 * Creates AuctionApi from the StoreApi's Retrofit instance, checks the summary that
 * RemoteAuctionService builds for product 1011, and checks the error for product 1001.
 */
package app.venn.data

import host.StoreApi
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.HttpException
import java.math.BigDecimal
import java.time.Instant

/** The auction summary that the product page shows (job 27), read from the stub server's auctions. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RemoteAuctionServiceTest {
    private val api = StoreApi()

    @After
    fun stop() = api.stop()

    /**
     * Each test builds a new service over the same server.
     */
    private fun service() = RemoteAuctionService(api.retrofit.create(AuctionApi::class.java))

    @Test
    fun summaryOfARunningAuctionCarriesItsEndAndHighestBid() = runBlocking {
        val summary = service().fetchAuctionSummary("1011")
        assertEquals("a-1", summary.auctionId)
        assertEquals(Instant.parse("2030-01-01T00:00:00Z"), summary.endDate)
        // compareTo lets 120 match whatever scale the bid is decoded with.
        assertEquals(0, BigDecimal("120").compareTo(summary.highestBid))
        // When the current user has placed no bid, the field is null, not zero.
        assertNull(summary.highestUserBid)
    }

    @Test
    fun productWithoutAnAuctionIsAnError() = runBlocking {
        try {
            service().fetchAuctionSummary("1001")
            // fail throws an AssertionError, which the HttpException catch below does not swallow.
            fail("no auction for 1001")
        } catch (e: HttpException) {
            assertEquals(404, e.code())
        }
    }
}
