package ui.account

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import components.CardSpacer
import gridcell.ProductGridCell
import i0.p
import product.Product
import styling.cardStyle

/**
 * Fills a lazy row with a product card for each of the given products.
 */
class ProductRowContent(
    private val items: List<Product>,
    private val screen: AccountFragment
) : (LazyListScope) -> Unit {
    override fun invoke(lazyRow: LazyListScope) {
        // Bookmark state is read once per invoke, so later bookmark changes only appear after
        // another invoke.
        val productViewStates = items.map {
            screen.productStateMapper.createProductViewState(
                it, screen.bookmarkRepository.isBookmarked(it.id)
            )
        }
        lazyRow.items(productViewStates) { state ->
            val cardProvider = screen.productCardProvider
            // LocalContext is a composition local, so it must be read inside the item composable.
            val context = LocalContext.current
            val config = screen.getAppConfig()
            // Grid cell named by the screen configuration, else the first one
            val gridCell = ProductGridCell.values().firstOrNull {
                it.key == config.getInfo().getScreenConfigurations()["productGridCell"]
            } ?: ProductGridCell.values().first()
            // The value 1 is passed both to the card and to its style, so they stay in step.
            cardProvider.create(
                context,
                1,
                gridCell,
                cardStyle(screen.getAppConfig(), 1)
            ).bind(
                state,
                screen.interactionListener
            )

            // When spacing is enabled, a spacer follows every card, including the last one.
            if (screen.getAppConfig().isSpacingEnabled()) {
                CardSpacer(Modifier.p(8.dp))
            }
        }
    }
}
