package com.dorravex.android.ui.account

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import app.account.AuctionBidRowViewBase
import app.account.AuctionBidWithProduct
import app.calendar.AppNavigator
import card.setAspectRatio
import rx.DisposableBag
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

    private lateinit var binding: ViewAuctionBidRowBinding
    private val disposables = DisposableBag()

    var auctionBid: AuctionBidWithProduct? = null

    init {
        // The click reads auctionBid when the row is tapped, so a bid assigned after inflation is
        // used; a null bid makes the tap do nothing.
        binding = ViewAuctionBidRowBinding.inflate(LayoutInflater.from(context), this, true).also { rowBinding ->
            rowBinding.root.setOnClickListener {
                auctionBid?.let { bid ->
                    router.showAuctionDetails(bid)
                }
            }
        }

        // vennConfig must be injected before this init block runs, otherwise reading the lateinit
        // field throws.
        val auctionConfig = vennConfig.getInfo()
        val aspectRatio = auctionConfig.heightMultiplier
        // Applies the configured heightMultiplier as the image's aspect ratio.
        binding.clickableLayout.setAspectRatio(binding.imageView.id, aspectRatio)
    }

    override fun onDetachedFromWindow() {
        // Cleared before super so subscriptions stop once the row leaves the window.
        disposables.clear()
        super.onDetachedFromWindow()
    }
}
