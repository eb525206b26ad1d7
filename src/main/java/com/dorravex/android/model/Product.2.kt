package com.dorravex.android.model

/**
 * Keyed by Product equality; setting null keeps the key.
 */
val highestAuctionBidMap = mutableMapOf<Product, AuctionBid?>()

var Product.highestAuctionBid: AuctionBid?
    get() = highestAuctionBidMap[this]
    set(value) {
        highestAuctionBidMap[this] = value
    }
