/*
 * Draws one image of one recommended product inside a vertical pager: pageIndex picks the product
 * and page picks its image. Tapping the image clears the selection flag.
 */
package app.calendar

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import app.dropdown.ShopifyImages

@OptIn(ExperimentalFoundationApi::class)
class PagerPageContent(
    private val state: RecommendationState.Ready,
    private val pageIndex: Int,
    private val selectedState: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(scope: PagerScope, page: Int) {
        // pageIndex must be a valid index into state.products, or this throws.
        val pagerItem = state.products[pageIndex]
        // Find image matching the current pager [page]
        val image = pagerItem.product
            ?.let { p -> p.images?.let { imgs -> imgs.getOrNull(page) } }
        // A null product, a null image list or a page past the last image (getOrNull) draws
        // nothing, leaving that page empty.
        if (image != null) {
            ShopifyImages.ConstrainedImage(
                modifier = Modifier.fillMaxSize().clickable(
                    onClick = {
                        if (selectedState.value) selectedState.value = false
                    }
                ),
                imageUrl = image.url,
                contentScale = ContentScale.Crop
            )
        }
    }
}
