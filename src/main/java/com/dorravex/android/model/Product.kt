/*
 * Holds a product deserialized through a Moshi-generated adapter, and derives auction data from
 * its comma-joined tags and key/value metafields. It can also reorder its images by an alt-text
 * preference, and it attaches a highest bid to each product through a shared top-level map.
 */
package com.dorravex.android.model

import com.squareup.moshi.JsonClass
import com.dorravex.android.model.config.ImageConfig
import com.dorravex.android.model.config.MetafieldConfig
import com.dorravex.android.model.config.ProductVariationConfig
import com.dorravex.android.ui.ImagePreferenceContext
import org.threeten.bp.Instant

@JsonClass(generateAdapter = true)
data class Product(
    val id: String,
    val name: String = "",
    val vendor: String = "",
    val description: String = "",
    val htmlDescription: String = "",
    val markdownDescription: String = "",
    val images: List<ImageConfig> = listOf(),
    val options: List<OptionConfig> = listOf(),
    val variations: List<ProductVariationConfig> = listOf(),
    val productUrl: String = "",
    val metafields: List<MetafieldConfig>? = null,
    val shopifyCursor: String = "",
    val tags: String = "",
) {

    fun getTags(): List<String> {
        // Splits only on a comma followed by one space, so an empty tags string yields a single
        // empty tag rather than an empty list.
        return tags.split(", ")
    }

    /* Auction accessors, read from the product's tags and metafields */
    fun getAuctionId(): String? {
        // Returns the whole matching tag, such as "auction_id_42", not just the suffix.
        return getTags().find { it.startsWith("auction_id_") }
    }

    fun getHighestBidPrice(): String? {
        return metafields?.find { it.key == "highest_bid" }?.value
    }

    fun getAuctionEndTime(): Instant? {
        // The metafield value is read as whole epoch seconds, and a non-numeric value makes toLong
        // throw NumberFormatException.
        return metafields?.find { it.key == "auction_end_time" }?.value?.let { secondsSinceEpoch ->
            Instant.ofEpochSecond(secondsSinceEpoch.toLong())
        }
    }

    fun auctionHasEnded(): Boolean {
        val now = Instant.now()
        // A product with no end-time metafield counts as not ended.
        return getAuctionEndTime()?.let { now.isAfter(it) } ?: false
    }

    fun getImagesWithAltTextPreference(imagePreferenceContext: ImagePreferenceContext): List<ImageConfig> {
        val altTextOfPreferredImages = imagePreferenceContext.altTextOfPreferredImages
        val altTextCollectionHandlePreferredImage = imagePreferenceContext.altTextCollectionHandlePreferredImage
        if (!altTextOfPreferredImages.isNullOrEmpty()) {
            // An exact alt-text match takes priority over the collection handle, and the images
            // keep their original order within each group.
            return images.filter { it.altText == altTextOfPreferredImages } +
                   images.filter { it.altText != altTextOfPreferredImages }
        } else if (!altTextCollectionHandlePreferredImage.isNullOrEmpty()) {
            // Images whose alt text contains the handle go first, and images with null alt text
            // fall into the trailing group.
            return images.filter { it.altText?.contains(altTextCollectionHandlePreferredImage) == true } +
                   images.filter { it.altText?.contains(altTextCollectionHandlePreferredImage) != true }
        } else {
            return images
        }
    }
}

/**
 * Keys use data-class equality, so two products with identical fields share one bid entry.
 */
val highestAuctionBidMap = mutableMapOf<Product, AuctionBid?>()

var Product.highestAuctionBid: AuctionBid?
    get() = highestAuctionBidMap[this]
    set(value) {
        highestAuctionBidMap[this] = value
    }
