/*
 * Holds what is needed to show one product: stock and sale flags, price, tags, options,
 * variations, loyalty badges and auction data. Most fields are fixed at construction. The wishlist
 * flag, auction state, bid increment, attached product and basket-upsell flag are vars and can be
 * set later.
 */
package app.product3

import com.dorravex.model.config.LoyaltyBadge
import product.CheapestSellingPlan
import product.Product
import product.RelatedProduct
import java.math.BigDecimal

/**
 * As a data class, equals, hashCode and copy include the var fields, so changing one after the
 * state is stored in a hashed collection changes its hash.
 */
data class ProductState(
    val id: String,
    val isAuction: Boolean,
    val isOnSale: Boolean,
    val isOutOfStock: Boolean,
    val isLowStock: Boolean,
    val isNew: Boolean,
    val hasSubscriptionOptions: Boolean,

    // This flag is mutable as its state can change after the product state has been initialised
    var isInWishlist: Boolean,
    val brandName: String,
    val productName: String,
    val currentPrice: PriceState,
    val paginationCursor: String,
    val imageUrl: String,
    val productUrl: String,
    val imageOverlayTags: List<TagState>,
    val additionalTags: List<TagState>,
    val basketQuantity: VariationState,
    val handle: String,
    val options: List<ProductOption>,
    val variations: List<ProductVariationState>,
    val metaFields: List<ProductMetaField>,
    val relatedProductIds: List<RelatedProduct>,
    val loyaltyBadges: List<LoyaltyBadge>,
    val isPreview: Boolean,
    var auctionState: AuctionState.State? = null,
    var bidIncrement: BigDecimal?,
    var product: Product?,
    val note: String? = null,
    var fromBasketUpsell: Boolean = false,
    val cheapestSellingPlan: CheapestSellingPlan?,
    val cheapestPrice: String?,
    val isSubscriptionOnly: Boolean
)
