package classification

import app.venn.core.VennConfig
import product.Product

/** A private or a public auction. */
val Product.isAuctionProduct: Boolean
    get() = tags.contains("private_auction") || tags.contains("public_auction")

/** Tagged "auctions": the auction is listed at the product's own price rather than its highest bid. */
val Product.isAuctionsTag: Boolean
    get() = splitTags().contains("auctions")

/** A product tagged "outfit" in a store that has an outfit category. */
fun Product.isOutfit(vennConfig: VennConfig): Boolean =
    vennConfig.info.outfitCategoryId != null && splitTags().contains("outfit")
