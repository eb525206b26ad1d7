/*
 * Feeds a RecyclerView with rows that pair a bid with its product, and tells each row whether it
 * is the last one. setAuctionBids replaces the whole list and redraws every row.
 */
package com.dorravex.android.ui.account

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

class AuctionBidAdapter : RecyclerView.Adapter<AuctionBidViewHolder>() {

    private var auctionBids: List<AuctionBidWithProduct> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AuctionBidViewHolder {
        return AuctionBidViewHolder.inflate(parent)
    }

    override fun getItemCount(): Int {
        return auctionBids.size
    }

    override fun onBindViewHolder(holder: AuctionBidViewHolder, position: Int) {
        // The last-row flag is true only at the final index, and false for every row before it.
        holder.bind(auctionBids[position], position == auctionBids.size - 1)
    }

    fun setAuctionBids(auctionBids: List<AuctionBidWithProduct>) {
        this.auctionBids = auctionBids
        notifyDataSetChanged()
    }
}
