package com.dorravex.android.ui.basket

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.basket5.AuctionBidActivityBase
import app.basket5.AuctionBidCloseAction
import app.modular.product.VariationBidHolder
import app.subscription.AuctionBidRequest
import app.subscription.VennEndpointClient
import app.venn.core.CurrencyResolver
import app.venn.core.LocaleProvider
import app.venn.core.PriceFormatter
import app.venn.core.VennConfig
import co.tapcart.app.id_QaPyGxehK5.R
import java.math.BigDecimal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import products.ProductsService

/**
 * The auction bid screen, written from its callers: AppNavigator.showPrices opens it with the
 * product id, the bid total, the highest bid, the customer's own highest bid and the bid step; the
 * glue injects its fields. A bid below the highest bid plus one step is refused here; an accepted
 * one is posted to auction/auctionBid (one request per variation bid in the multi-bid picker's
 * holder while the field holds their total, else one for the amount typed), then confirmed and the
 * screen closes.
 */
class AuctionBidActivity : AuctionBidActivityBase() {
    lateinit var vennConfig: VennConfig
    lateinit var productsService: ProductsService
    lateinit var retrofitClient: VennEndpointClient
    lateinit var priceFormatter: PriceFormatter
    lateinit var authManager: CurrencyResolver
    lateinit var networkStatusProvider: LocaleProvider
    lateinit var permissionsProvider: VariationBidHolder

    private val productId: String by lazy { intent.getStringExtra("PRODUCT_ID_EXTRA").orEmpty() }
    private val highestBid: BigDecimal? by lazy { intent.getSerializableExtra("HIGHEST_BID_EXTRA") as? BigDecimal }
    private val incrementStep: BigDecimal? by lazy { intent.getSerializableExtra("BID_INCREMENT_STEP") as? BigDecimal }

    override fun getScreenName(): String = "auction_bid"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_auction_bid)
        findViewById<TextView>(R.id.highestBidTextView).text = priceFormatter.formatPrice(highestBid ?: BigDecimal.ZERO)
        findViewById<EditText>(R.id.bidAmountEditText).setText(intent.getStringExtra("BID_AMOUNT_EXTRA"))
        lifecycleScope.launch {
            val product = runCatching { productsService.getSavedProducts(listOf(productId)) }.getOrNull()?.firstOrNull()
            findViewById<TextView>(R.id.productNameTextView).text = product?.name
        }
        findViewById<Button>(R.id.placeBidButton).setOnClickListener { placeBid() }
    }

    /** The lowest bid that is accepted: the highest bid plus one step. */
    private fun minimumBid(): BigDecimal = (highestBid ?: BigDecimal.ZERO) + (incrementStep ?: BigDecimal.ZERO)

    private fun placeBid() {
        val warning = findViewById<TextView>(R.id.bidTooLowTextView)
        val amount = findViewById<EditText>(R.id.bidAmountEditText).text.toString().toBigDecimalOrNull()
        if (amount == null || amount < minimumBid()) {
            warning.text = getString(R.string.auction_unit_bid_not_enough, priceFormatter.formatPrice(minimumBid()))
            warning.visibility = View.VISIBLE
            return
        }
        warning.visibility = View.GONE
        val bids = permissionsProvider.bids.filterValues { it.quantity > 0 }
        val pickedTotal = bids.values.sumOf { it.bidAmount * it.quantity.toBigDecimal() }
        val requests = if (bids.isEmpty() || amount.compareTo(pickedTotal) != 0) {
            listOf(AuctionBidRequest(productId = productId, productVariationId = null, quantity = 1, bidAmount = amount.toDouble(), bidType = "single"))
        } else {
            bids.map { (variationId, bid) ->
                AuctionBidRequest(productId, variationId, bid.quantity, bid.bidAmount.toDouble(), "multi")
            }
        }
        lifecycleScope.launch {
            val failure = withContext(Dispatchers.IO) {
                runCatching { requests.forEach { retrofitClient.api.placeAuctionBid(it).blockingFirst() } }.exceptionOrNull()
            }
            if (failure != null) {
                warning.text = failure.message
                warning.visibility = View.VISIBLE
            } else {
                AlertDialog.Builder(this@AuctionBidActivity)
                    .setTitle(R.string.success)
                    .setMessage(R.string.auction_bid_success)
                    .setPositiveButton(android.R.string.ok) { _, _ -> AuctionBidCloseAction(this@AuctionBidActivity)() }
                    .show()
            }
        }
    }
}
