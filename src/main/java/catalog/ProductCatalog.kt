package catalog

import app.model.StringPair
import app.preferences.ScreenType
import app.shared.image.ImageConfig
import app.venn.core.VennConfig
import java.math.BigDecimal
import java.math.RoundingMode
import product.Product

/**
 * The product's images with the preferred ones first: those whose alt text equals
 * imagePreferenceContext.first, else those whose alt text contains imagePreferenceContext.second.
 * Relative order is kept; with no preference the images come as they are.
 */
fun Product.getProductImages(
    imagePreferenceContext: StringPair,
    screenType: ScreenType,
    vennConfig: VennConfig,
    multipleColumns: Boolean = false,
): List<ImageConfig> {
    val preferredAltText = imagePreferenceContext.first
    val preferredAltTextPart = imagePreferenceContext.second
    return when {
        !preferredAltText.isNullOrEmpty() -> images.partition { it.altText == preferredAltText }
        !preferredAltTextPart.isNullOrEmpty() -> images.partition { it.altText?.contains(preferredAltTextPart) == true }
        else -> return images
    }.let { (preferred, others) -> preferred + others }
}

/**
 * The share of the total that the price takes off, in whole percent: price 80 of total 100
 * gives "20".
 */
fun calculateDiscountPercentage(price: BigDecimal, total: BigDecimal): String =
    total.subtract(price).multiply(BigDecimal(100)).divide(total, 0, RoundingMode.HALF_UP).toPlainString()

/** Tagged "public_auction": an auction anyone can bid on. */
fun Product.isPublicAuction(): Boolean = splitTags().contains("public_auction")

/** Tagged "gift-card": a gift card sold as a product. */
fun Product.isGiftCard(): Boolean = splitTags().contains("gift-card")
