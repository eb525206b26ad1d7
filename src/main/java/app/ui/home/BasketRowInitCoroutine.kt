/*
 * Connects the basket row's Compose content to the basket repository. Each basket update is mapped
 * into product states by BasketFlowCoroutine. The resulting flow is collected into a two-column
 * vertical product grid. Cell options come from the theme's basket cell config when it is present,
 * otherwise from fixed defaults. The card style is chosen by name from the theme's screen
 * configurations.
 */
package app.ui.home

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import app.model.BasketItem
import cardstyle.ProductCardStyle
import app.storeinfo.ProductCellOptions
import com.dorravex.android.ui.common.widget.BasketRowView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.runBlocking
import plp.PlpGrid
import plp.ProductListThemeProductCellConfig
import state.BasketItemState

class BasketRowInitCoroutine(private val view: BasketRowView) {
    suspend operator fun CoroutineScope.invoke() {
        val basketUpdates = rt.e_2(view.basketRepository.getItems()).l(bu.a_2.b)

        // Each basket update is turned into the product states shown in the row
        val flow = a9.b.p(rh.b.g(ck.a_2.Y(rt.s_2(basketUpdates) { basketItems: List<BasketItem> ->
            runBlocking {
                // runBlocking blocks the thread running this mapping until the products have been
                // fetched and mapped, so each emission waits for its fetch.
                BasketFlowCoroutine(view, basketItems.map { it.productId }, basketItems)()
            }
        })))

        // Calling invoke again sets new content on basketCompose, replacing what was shown before.
        view.binding.basketCompose.setContent {
            BasketRowContent(flow, view)
        }
    }

    @Composable
    private fun BasketRowContent(basketListItems: Flow<List<BasketItemState>>, view: BasketRowView) {
        // The initial empty list means the grid first renders with no cells until the first basket
        // state arrives.
        val items by basketListItems.collectAsState(initial = emptyList())

        // When no theme cell options exist, the defaults enable add-to-cart and tags and disable
        // the quantity picker and wishlist.
        PlpGrid(
            orientation = Orientation.Vertical,
            columns = 2,
            productCellOptions = getWishlistTheme()?.basketConfig?.productCell?.cellOptions?.toProductCellOptions()
                ?: ProductCellOptions(
                    isAddToCartEnabled = true,
                    isCartQuantityEnabled = false,
                    isWishlistEnabled = false,
                    isTagsEnabled = true
                ),
            products = items,
            productCardStyle = getProductCellStyle(),
            productCardProvider = view.productCardProvider,
            navigationProvider = view.listener,
            vennConfig = view.vennConfig
        )
    }

    /**
     * Each theme flag that is null becomes false here, so a partial config can turn off
     * add-to-cart and tags that the defaults would enable.
     */
    private fun ProductListThemeProductCellConfig.toProductCellOptions() =
        ProductCellOptions(
            isAddToCartEnabled = isAddToBasketEnabled ?: false,
            isCartQuantityEnabled = isQuantityPickerEnabled ?: false,
            isWishlistEnabled = isAddToWishlistEnabled ?: false,
            isTagsEnabled = isTagsEnabled ?: false
        )

    private fun getWishlistTheme() = view.vennConfig.themeData.dorsaTorTheme

    // Falls back to the first style when the configured one is unknown
    private fun getProductCellStyle() =
        ProductCardStyle.values()
            .firstOrNull { it.name == view.vennConfig.theme.screenConfigurations["basketListCell"] }
            ?: ProductCardStyle.values().first()
}
