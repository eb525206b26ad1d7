/*
 * Holds one product variation as a serializable record in which every property has a default, so a
 * payload that omits a field still decodes. isDiscounted checks the current price against the
 * optional original price.
 */
package product

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dorravex.library.product.ProductVariationConfig")
data class ProductVariationConfig(
    val variationId: String = "",
    val variationName: String = "",
    val price: Double = 0.0,
    val prices: List<Price> = emptyList(),
    val originalPrice: Double? = null,
    val originalPrices: List<Price> = emptyList(),
    val option1: OptionValueConfig? = null,
    val option2: OptionValueConfig? = null,
    val option3: OptionValueConfig? = null,
    val imageId: String? = null,
    val quantity: Int = 0,
    @SerialName("metafields") val metaFields: List<MetaFieldConfig> = emptyList(),
    val sellingPlans: List<SellingPlan> = emptyList(),
    val isPreOrder: Boolean = false,
    val preOrderDate: String? = ""
) {
    /**
     * Returns false when originalPrice is null. For example, price 8.0 with originalPrice 10.0
     * gives true, while equal prices give false.
     */
    fun isDiscounted(): Boolean = originalPrice != null && price < originalPrice
}
