/*
 * Builds a ProductListAdapter for a category row from a card factory and an interaction listener.
 * It sizes each cell to either full width or the row's default height, picks a cell style from the
 * optional theme filter or else from the row's screen configuration, and passes the row's config
 * into the cell options.
 */
package app.ui.widget

import android.view.ViewGroup

import com.dorravex.android.ui.module.widget.VCategoryRow

import app.storeinfo.productCellOptions
import config.ScreenConfigKey
import plp.ProductListThemeProductCell
import app.cards.ui.CardInteractionListener
import app.cards.ui.ProductCardFactory
import app.productgrid.ProductListAdapter
import app.util.dpToPx

class CategoryRowFactory(
    private val fullWidth: Boolean,
    private val categoryFilter: ProductListThemeProductCell?,
    private val categoryRow: VCategoryRow
) : (ProductCardFactory, CardInteractionListener) -> ProductListAdapter {
    override fun invoke(
        cardProvider: ProductCardFactory,
        listener: CardInteractionListener
    ): ProductListAdapter {
        // Width is MATCH_PARENT when fullWidth is set, otherwise VCategoryRow.DEFAULT_HEIGHT.
        // Height always fills the parent, and there is an 8dp top margin.
        val layoutParams = ViewGroup.MarginLayoutParams(
            if (fullWidth) ViewGroup.LayoutParams.MATCH_PARENT else VCategoryRow.DEFAULT_HEIGHT,
            ViewGroup.LayoutParams.MATCH_PARENT
        ).apply {
            setMargins(0, 8.dpToPx, 0, 0)
        }

        // unknown style values fall back to the first style
        val style = if (categoryFilter != null && categoryFilter.style != null) {
            val configValue = categoryFilter.style
            ScreenConfigKey.values().firstOrNull { it.key == configValue } ?: ScreenConfigKey.values().first()
        } else {
            // Without a filter style, the key is read from screenConfigurations under
            // productGridCell. A missing entry is null and ends in the same first-style fallback
            // when no key equals it.
            val configValue = categoryRow.vennConfig.info.screenConfigurations["productGridCell"]
            ScreenConfigKey.values().firstOrNull { it.key == configValue } ?: ScreenConfigKey.values().first()
        }

        return ProductListAdapter(
            productCardProvider = cardProvider,
            orientation = 1,
            interactionListener = listener,
            style = style.style,
            layoutParams = layoutParams,
            options = productCellOptions(categoryRow.vennConfig, 1)
        )
    }
}
