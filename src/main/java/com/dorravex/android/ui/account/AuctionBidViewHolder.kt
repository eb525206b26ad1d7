/*
 * Holds one inflated row layout and passes each bid-product pair, with the last-row flag, to its
 * AuctionBidRowView.
 */
package com.dorravex.android.ui.account

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dorravex.android.R
import com.dorravex.android.ui.common.util.inflate

class AuctionBidViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val auctionBidRowView: AuctionBidRowView = view.findViewById(R.id.auctionBidRowView)

    companion object {
        // Inflates view_holder_auction_bid into the given parent. The layout must contain
        // auctionBidRowView, or the non-null field lookup fails.
        fun inflate(viewGroup: ViewGroup): AuctionBidViewHolder {
            return AuctionBidViewHolder(
                viewGroup.inflate(R.layout.view_holder_auction_bid)
            )
        }
    }

    fun bind(auctionBid: AuctionBidWithProduct, isLastItem: Boolean) {
        this.auctionBidRowView.bind(auctionBid, isLastItem)
    }
}
