package app.storeinfo

import kotlinx.serialization.Serializable

/**
 * All flags default to false, so fields missing from decoded input disable that feature.
 */
@Serializable
data class ProductCellOptions(
    val isAddToBasketEnabled: Boolean = false,
    val isQuantityPickerEnabled: Boolean = false,
    val isAddToWishlistEnabled: Boolean = false,
    val isTagsEnabled: Boolean = false,
    val isVariationNameVisible: Boolean = false,
    val isPreOrderSummaryVisible: Boolean = false
) {
    companion object {
        /**
         * List-page preset; the wishlist preset below holds identical values.
         */
        fun getDefaultPLPConfig() = ProductCellOptions(
            isAddToBasketEnabled = true,
            isQuantityPickerEnabled = false,
            isAddToWishlistEnabled = true,
            isTagsEnabled = true,
            isVariationNameVisible = false,
            isPreOrderSummaryVisible = false
        )
        /**
         * Basket swaps add-to-basket for the quantity picker and shows variation names.
         */
        fun getDefaultBasketConfig() = ProductCellOptions(
            isAddToBasketEnabled = false,
            isQuantityPickerEnabled = true,
            isAddToWishlistEnabled = true,
            isTagsEnabled = true,
            isVariationNameVisible = true,
            isPreOrderSummaryVisible = false
        )
        fun getDefaultWishlistConfig() = ProductCellOptions(
            isAddToBasketEnabled = true,
            isQuantityPickerEnabled = false,
            isAddToWishlistEnabled = true,
            isTagsEnabled = true,
            isVariationNameVisible = false,
            isPreOrderSummaryVisible = false
        )
    }
}
