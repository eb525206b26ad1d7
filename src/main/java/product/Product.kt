/*
 * Holds a serializable product record with helpers that pick variations by stock and price, using
 * the ascending-price comparators where sorting is needed, and that read its URL handle and
 * comma-space-separated tags.
 */
package product

import app.shared.image.ImageConfig
import app.store.StoreInfo
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dorravex.library.product.Product")
data class Product(
    val id: String = "",
    val name: String = "",
    val vendor: String = "",
    val media: List<ShopifyMedia> = listOf(),
    val description: String = "",
    val htmlDescription: String = "",
    val markdownDescription: String = "",
    val images: List<ImageConfig> = listOf(),
    val options: List<OptionConfig> = listOf(),
    val variations: List<ProductVariationConfig> = listOf(),
    val productUrl: String = "",
    @SerialName("metafields")
    val metaFields: List<MetaFieldConfig>? = null,
    val shopifyCursor: String = "",
    val tags: String = "",
    @SerialName("monograms")
    val monogramRules: MonogramRules? = null,
    val relatedProducts: List<RelatedProduct> = emptyList(),
    val internationalPricing: List<InternationalPricing> = emptyList(),
    val relatedCategory: String? = null,
    val wholesalePricing: List<WholesalePricing> = emptyList(),
    val cheapestSellingPlan: CheapestSellingPlan? = null
) {
    /**
     * A variation counts as available only when its quantity is above zero; null when none is.
     */
    fun firstAvailableVariation(): ProductVariationConfig? = variations.firstOrNull { it.quantity > 0 }

    fun extractHandle(): String {
        // Removes every occurrence of /products/, so a productUrl of /products/blue-mug yields
        // blue-mug.
        return productUrl.replace("/products/", "")
    }

    fun mostExpensiveVariation(): ProductVariationConfig? = variations.maxByOrNull { it.price }

    fun cheapestVariation(): ProductVariationConfig? = variations.minByOrNull { it.price }

    /**
     * Sorting first makes the result the lowest-priced in-stock variation, not merely the first
     * in-stock one.
     */
    fun cheapestAvailableVariation(): ProductVariationConfig? =
            variations.sortedWith(AscendingPriceComparator()).firstOrNull { it.quantity > 0 }

    fun medianVariation(): ProductVariationConfig? {
        val sortedVariations = variations.sortedWith(AscendingPriceComparatorAlt())

        // Even sizes have no single middle element, so the lower of the two middle ones is used
        return if (sortedVariations.size % 2 == 0) {
            // Example: four variations give index 1, the second cheapest; an empty list gives
            // index -1, which getOrNull turns into null.
            sortedVariations.getOrNull(sortedVariations.size / 2 - 1)
        } else {
            sortedVariations.getOrNull(sortedVariations.size / 2)
        }
    }

    fun splitTags(): List<String> {
        // Only a comma followed by one space separates tags, so "a,b" stays one tag.
        return tags.split(", ")
    }

    fun isUnavailableFor(vennConfig: StoreInfo): Boolean {
        // True only when nothing is in stock and the store's preview tag is absent.
        return firstAvailableVariation() == null && !matchesTag(vennConfig)
    }

    fun matchesTag(vennConfig: StoreInfo): Boolean {
        val previewTag = vennConfig.productPreviewTag
        return previewTag != null && splitTags().contains(previewTag)
    }
}
