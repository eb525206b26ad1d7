/*
 * Lists recommendation kinds, mapping most constants to explicit serialized names.
 */
package com.dorravex.model.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class RecommendationTypes {
    @SerialName("zalrizoRelatedProducts")
    ZalrizoRelatedProducts,
    @SerialName("productTag")
    ProductTag,
    @SerialName("relatedCategory")
    RelatedCategory,
    /**
     * Serialized as "shopify", not the constant's name.
     */
    @SerialName("shopify")
    RecommendedShopify,
    @SerialName("recentlyViewed")
    RecentlyViewed,
    @SerialName("category")
    Category,
    /**
     * Has no SerialName, so its serialized form is "Unknown".
     */
    Unknown,
}
