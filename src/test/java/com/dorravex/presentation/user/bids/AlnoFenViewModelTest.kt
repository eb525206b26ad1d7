/*
 * Builds AlnoFenViewModel over the StoreApi harness and checks the Ready state it reaches from a
 * hand-written AlnoFenService. A second test calls RemoteAlnoFenService directly with an in-memory
 * BidsApi. Products come from the harness's products service through getSavedProducts. load pumps
 * the main looper every 50 ms until uiState leaves Loading or 30 seconds pass, and returns
 * whatever state it ends on.
 */
package com.dorravex.presentation.user.bids

import android.os.Looper
import app.alnofen.BidsApi
import app.alnofen.RemoteAlnoFenService
import app.bids.AlnoFenService
import app.bids.AlnoFenState
import app.bids.AuctionState
import app.bids.UserBid
import app.model.AuctionBid
import app.product3.PriceState
import app.venn.core.CurrencyResolver
import app.venn.core.LocaleProvider
import app.venn.core.PriceFormatter
import host.StoreApi
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Job 46: the customer's auction bids, each shown with its product at the customer's bid. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AlnoFenViewModelTest {
    private val store = StoreApi("bids")
    private val settings = store.settings
    private val dispatchers = store.dispatchers
    private val products = store.productsService()
    private val locale = object : LocaleProvider {
        override fun getLocale(): Locale = Locale.UK
    }
    /**
     * This uses the same formatter instance that load passes to the view model, so the expected
     * price string is built exactly as the model builds it.
     */
    private val priceFormatter = PriceFormatter(store.vennConfig, CurrencyResolver(store.vennConfig, settings), locale)
    private val mapper = store.mapper()

    @After
    fun stop() = store.stop()

    private fun load(service: AlnoFenService): AlnoFenState {
        val viewModel = AlnoFenViewModel(service, dispatchers, mapper, priceFormatter, locale)
        val end = System.currentTimeMillis() + 30000
        while (viewModel.uiState.value == AlnoFenState.Loading && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        return viewModel.uiState.value
    }

    @Test
    fun eachBidIsShownAtTheCustomersAmountWithItsTimeAndStanding() {
        // Fetches product 1011 once, and both bids below share it.
        val auction = kotlinx.coroutines.runBlocking { products.getSavedProducts(listOf("1011")) }.single()
        val state = load(object : AlnoFenService {
            // The bids are listed newest first. Status "Out Bid" is expected to map to OUT_OF_BID,
            // and a null status to BIDDING.
            override suspend fun getAlnoFen() = listOf(
                UserBid(auction, AuctionBid(productId = "1011", bidAmount = "120.00", createdAt = "2026-12-05T12:00:00Z", status = "Out Bid")),
                UserBid(auction, AuctionBid(productId = "1011", bidAmount = "95.50", createdAt = "2026-12-04T09:30:00Z", status = null)))
        })

        val bids = (state as AlnoFenState.Ready).bids
        assertEquals(listOf(AuctionState.OUT_OF_BID, AuctionState.BIDDING), bids.map { it.auctionState })
        // The shown price is the customer's bid amount of 120.00, not the product's own price,
        // formatted and wrapped as an auction price.
        assertEquals(PriceState.Auction(priceFormatter.formatPrice(java.math.BigDecimal("120.00"))), bids[0].product.currentPrice)
        // The bid's creation time reaches the product as a meta field with the key
        // "user-bid-time".
        assertTrue(bids[0].product.metaFields.any { it.key == "user-bid-time" })
    }

    @Test
    fun eachBidKeepsItsOwnProductWhateverOrderTheyAreCachedIn() {
        // An earlier screen cached the two products in the other order than the customer's bids.
        kotlinx.coroutines.runBlocking { products.getSavedProducts(listOf("1001", "1011")) }
        // The bids come in the order 1011 then 1001, the reverse of the order in which the
        // products were cached above.
        val api = object : BidsApi {
            override suspend fun getCustomerBids(customerId: String, customerEmail: String) =
                listOf(AuctionBid(productId = "1011", bidAmount = "120.00"), AuctionBid(productId = "1001", bidAmount = "30.00"))
        }
        val bids = kotlinx.coroutines.runBlocking { RemoteAlnoFenService(api, settings, products).getAlnoFen() }

        // The products come back in bid order, so each bid is paired by product id and not by
        // position in the cache.
        assertEquals(listOf("1011", "1001"), bids.map { it.product.id })
    }
}
