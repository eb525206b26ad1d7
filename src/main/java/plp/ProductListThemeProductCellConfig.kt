/*
 * Holds optional on/off switches for a product list cell's features, read from serialized theme
 * data.
 */
package plp

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every flag defaults to null, so a missing key stays distinct from an explicit false.
 */
@Serializable
@SerialName("com.dorravex.library.theme.plp.ProductListThemeProductCellConfig")
data class ProductListThemeProductCellConfig(
	val isAddToBasketEnabled: Boolean? = null,
	val isQuantityPickerEnabled: Boolean? = null,
	val isTagsEnabled: Boolean? = null,
	val isAddToWishlistEnabled: Boolean? = null,
	val isPriceDisplayed: Boolean? = null
)
