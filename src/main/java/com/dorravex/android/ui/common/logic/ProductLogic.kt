package com.dorravex.android.ui.common.logic

import com.dorravex.android.application.VennConfig
import com.dorravex.android.model.Product
import com.dorravex.android.model.config.ProductVariationConfig

/**
 * Get user presentable name off the product.
 * @return The product name.
 */
fun Product.getDisplayName(vennConfig: VennConfig): String = name

/**
 * The variation name is added only when the product has more than one variation. With one
 * variation or none, the plain product name is returned.
 */
fun Product.getDisplayNameWithVariant(variationConfig: ProductVariationConfig): String =
    when {
        // The variation name comes first. For example, variation "Large" on product "Tee" gives
        // "Large - Tee".
        variations.size > 1 -> "${variationConfig.variationName} - $name"
        else -> name
    }

/**
 * The first variation that is in stock. Otherwise, null if all out of stock.
 */
val Product.firstVariationInStock: ProductVariationConfig?
    get() = variations.firstOrNull { it.quantity > 0 }

/**
 * If the product is out of stock.
 */
fun Product.isOutOfStock(vennConfig: VennConfig): Boolean {
    // Preview products are never reported out of stock, even when no variation has stock. A
    // product with an empty variation list counts as out of stock unless it is a preview.
    return firstVariationInStock == null && !isPreview(vennConfig)
}

/**
 * If the product is an auction (either public or private).
 */
val Product.isAuction: Boolean
    get() = isPrivateAuction || isPublicAuction

/**
 * If this is a private auction.
 */
val Product.isPrivateAuction: Boolean
    get() = tags.contains("private_auction")

/**
 * If this is an made to order product.
 */
val Product.isMadeToOrder: Boolean
    get() = tags.contains("madeToOrder")

/**
 * If this is a grip tape offer product.
 */
val Product.isGripTapeOffer: Boolean
    get() = tags.contains("griptape-offer")

/**
 * If the product variation for the drop is available
 */
val Product.isDropOpen: Boolean
    get() = firstVariationInStock != null

/**
 * If this is a drop should be displayed as closed.
 */
val Product.isDropClosed: Boolean
    get() = tags.contains("closed")

/**
 * If this is a drop should be displayed as upcoming.
 */
val Product.isDropUpcoming: Boolean
    get() = tags.contains("upcoming")

/**
 * If this is a public auction.
 */
val Product.isPublicAuction: Boolean
    get() = tags.contains("public_auction")

/**
 * The lowest priced variation for this product that is in stock.
 */
val Product.lowestPricedVariantionInStock: ProductVariationConfig?
    get() = variations.sortedBy { it.price.toBigDecimal() }.firstOrNull { it.quantity > 0 }

/**
 * The lowest priced variation for this product in or out of stock.
 */
val Product.lowestPricedVariantion: ProductVariationConfig?
    get() = variations.sortedBy { it.price.toBigDecimal() }.firstOrNull()

/**
 * The highest priced variation for this product in or out of stock.
 */
val Product.highestPricedVariantion: ProductVariationConfig?
    get() = variations.sortedByDescending { it.price.toBigDecimal() }.firstOrNull()

/**
 * The default variation for this drop.
 */
val Product.defaultVariation: ProductVariationConfig?
    get() = variations.getOrNull(0)

/**
 * If this product should be displayed as a preview item.
 * Can vary based on venn config.
 */
fun Product.isPreview(vennConfig: VennConfig): Boolean =
    vennConfig.infoConfig.productPreviewTag?.let { tags.contains(it) } ?: false

/**
 * If this product is an outfit product.
 */
fun Product.isOutfit(vennConfig: VennConfig): Boolean =
    vennConfig.infoConfig.outfitProducts == true && tags.contains("outfit")

/**
 * The handle for this product.
 */
val Product.handle: String
    get() = productUrl.replace("/products/", "")
