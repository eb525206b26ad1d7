package com.dorravex.android.model

/**
 * Allowable values for sorting a collection of products.
 */
enum class ProductSortKey {
    /**
     * Ordinals follow declaration order, so inserting entries shifts them.
     */
    BEST_SELLING,
    CREATED_AT,
    ID,
    PRICE,
    PRODUCT_TYPE,
    RELEVANCE,
    TITLE,
    UPDATED_AT,
    VENDOR
}
