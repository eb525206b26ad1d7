/*
 * Extension properties read auction values from the first meta field on a product whose key
 * matches, returning null when none is found.
 */
package app.model

import java.time.Instant
import product.Product

val Product.auctionEndTime: Instant?
    get() {
        val metaField = metaFields?.firstOrNull { it.key == "auction_end_time" }
        // The value is read as epoch seconds, and non-numeric text makes toLong throw.
        return metaField?.value?.let { timestamp ->
            Instant.ofEpochSecond(timestamp.toLong())
        }
    }

val Product.highestBid: String?
    get() {
        val metaField = metaFields?.firstOrNull { it.key == "highest_bid" }
        return metaField?.value
    }
