/*
 * Displays one auction bid row: the init block inflates the row layout, makes the whole row open
 * the bid's product through the navigator and sizes the image from the config's height multiplier.
 * The caller assigns auctionBid before clicks can navigate and calls updateOutBid to toggle the
 * out-bid label, and detaching from the window clears the disposable container.
 */
package com.dorravex.android.ui.account

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import app.account.AuctionBidRowViewBase
import app.account.AuctionBidWithProduct
import app.calendar.AppNavigator
import app.model.AuctionBid
import app.ui.util.setAspectRatio
import io.reactivex.disposables.CompositeDisposable
import databinding.ViewAuctionBidRowBinding
import app.subscription.VennEndpointClient
import app.venn.core.PriceFormatter
import app.venn.core.VennConfig
import javax.inject.Inject

class AuctionBidRowView(
    context: Context,
    attrs: AttributeSet?
) : AuctionBidRowViewBase(context, attrs, 0, 0) {

    @Inject
    lateinit var vennConfig: VennConfig

    @Inject
    lateinit var vennEndpoint: VennEndpointClient

    @Inject
    lateinit var router: AppNavigator

    @Inject
    lateinit var localFormat: PriceFormatter

    lateinit var binding: ViewAuctionBidRowBinding
    val disposables = CompositeDisposable()

    var auctionBid: AuctionBidWithProduct? = null

    init {
        binding = ViewAuctionBidRowBinding.inflate(LayoutInflater.from(context), this, true).also { rowBinding ->
            rowBinding.root.setOnClickListener {
                // Clicks before auctionBid is set do nothing because of the null-safe call, and
                // the false argument is passed to showOption as is.
                auctionBid?.let { bid ->
                    router.showOption(bid.auctionBid.productId, false)
                }
            }
        }

        // vennConfig is lateinit, so reading it here throws unless injection has already filled it
        // before this init block runs.
        val auctionConfig = vennConfig.info
        val aspectRatio = auctionConfig.heightMultiplier
        binding.clickableLayout.setAspectRatio(binding.imageView.id, aspectRatio)
    }

    /** Shows the out-bid label when the auction's highest bid is another customer's. */
    fun updateOutBid(bid: AuctionBidWithProduct, highest: AuctionBid) {
        binding.outBidTextView.visibility =
            if (highest.customerId != bid.auctionBid.customerId) View.VISIBLE else View.GONE
    }

    override fun onDetachedFromWindow() {
        disposables.clear()
        super.onDetachedFromWindow()
    }
}
