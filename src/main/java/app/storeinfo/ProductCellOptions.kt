/*
 * Holds the on/off flags for what a product cell shows, with presets for the list page, basket and
 * wishlist, and builds list-page flags from the theme config.
 */
package app.storeinfo

import app.venn.core.VennConfig
import kotlinx.serialization.Serializable

/**
 * Every flag defaults to off, so serialized input that omits a flag decodes it as false.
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
         * List-page preset: add-to-basket, wishlist and tags on; quantity picker, variation name
         * and pre-order summary off.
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
         * Basket preset swaps add-to-basket for the quantity picker and also shows the variation
         * name.
         */
        fun getDefaultBasketConfig() = ProductCellOptions(
            isAddToBasketEnabled = false,
            isQuantityPickerEnabled = true,
            isAddToWishlistEnabled = true,
            isTagsEnabled = true,
            isVariationNameVisible = true,
            isPreOrderSummaryVisible = false
        )
        /**
         * Same flag values as the list-page preset.
         */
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

/**
 * The cell options that the product list theme sets for grid cells ([layoutStyle] 1) or list cells
 * (2); a theme that sets none gives the list-page preset, and an unset flag counts as off.
 */
fun productCellOptions(vennConfig: VennConfig, layoutStyle: Int): ProductCellOptions {
    val theme = vennConfig.theme2.productListTheme
    // Any layoutStyle other than 1, not only 2, reads the list theme.
    val cell = if (layoutStyle == 1) theme?.gridTheme?.productCell else theme?.listTheme?.productCell
    return cell?.options?.let {
        // Variation name and pre-order summary are not read from the theme, so they keep their
        // false defaults.
        ProductCellOptions(
            isAddToBasketEnabled = it.isAddToBasketEnabled ?: false,
            isQuantityPickerEnabled = it.isQuantityPickerEnabled ?: false,
            isAddToWishlistEnabled = it.isAddToWishlistEnabled ?: false,
            isTagsEnabled = it.isTagsEnabled ?: false,
        )
    } ?: ProductCellOptions.getDefaultPLPConfig()
}
