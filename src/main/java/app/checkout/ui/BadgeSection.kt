/*
 * Renders a product card's corner badge, made of an optional image and an optional text label.
 * renderCornerBadge decides whether to show it, first from the product's tags and then from the
 * badge's named condition matched against state flags, and passes the work to renderBadgeLabel.
 */
package app.checkout.ui

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.dropdown.applyPadding
import app.dropdown.ShopifyImages
import app.dropdown.TextComposables
import app.product3.ProductState
import app.storeinfo.CornerTag
import androidx.compose.ui.unit.dp

@Composable
fun renderBadgeLabel(
    modifier: Modifier,
    cornerTag: CornerTag
) {
    // Image and label are independent: a tag with both draws both with the same modifier, and one
    // with neither draws nothing.
    val imageConfig = cornerTag.imageConfig
    if (imageConfig != null) {
        val url = imageConfig.url ?: ""
        // Missing sizes fall back to 50 dp high by 40 dp wide, and a missing url becomes an empty
        // string instead of skipping the image.
        val height = imageConfig.height ?: 50
        val width = imageConfig.width ?: 40
        ShopifyImages.ConstrainedImage(
            modifier.height(height.dp).width(width.dp).applyPadding(imageConfig.padding),
            url, null, false, null, false, null, null
        )
    }
    val label = cornerTag.label
    if (label != null) {
        val text = label.text ?: ""
        TextComposables.labeledText(
            modifier = modifier,
            text = text,
            style = label
        )
    }
}

@Composable
fun renderCornerBadge(
    modifier: Modifier,
    cornerTag: CornerTag,
    state: ProductState
) {
    // A tag present on the product always shows the badge; otherwise the badge's condition decides.
    val splitTags = state.product?.splitTags() ?: emptyList()
    val tagName = cornerTag.tag
    if (tagName != null && splitTags.contains(tagName)) {
        renderBadgeLabel(modifier, cornerTag)
        return
    }
    val condition = cornerTag.visibilityCondition
    // Conditions are compared as exact strings. A null or unknown condition draws nothing, and so
    // does a known one whose flag is false, such as "sale" with isOnSale false.
    val shouldRender = when {
        condition == "outOfStock" && state.isOutOfStock -> true
        condition == "sale" && state.isOnSale -> true
        condition == "lowStock" && state.isLowStock -> true
        condition == "new" && state.isNew -> true
        condition == "auction" && state.isAuction -> true
        condition == "relatedProductsRequired" && state.relatedProductIds.isNotEmpty() -> true
        else -> false
    }
    if (shouldRender) {
        renderBadgeLabel(modifier, cornerTag)
    }
}
