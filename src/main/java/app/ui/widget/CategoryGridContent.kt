/*
 * Lays out product states as a vertical product grid styled from module attributes, with layout
 * options and listeners taken from the hosting grid view.
 */
package app.ui.widget

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.dorravex.model.config.AttributesConfig
import app.productgrid.ProductGrid
import androidx.compose.ui.graphics.RectangleShape
import app.dropdown.withBackground
import app.storeinfo.productCellOptions
import app.product3.ProductState

@Composable
fun CategoryGridContent(
    view: ProductGridView,
    categories: List<ProductState>,
    attributes: AttributesConfig
) {
    ProductGrid(
        modifier = Modifier.withBackground(
            attributes.backgroundColor?.color,
            RectangleShape
        ),
        orientation = Orientation.Vertical,
        rows = 1,
        cellOptions = productCellOptions(view.vennConfig, 1),
        columnCount = attributes.columnCount,
        products = categories.take(
            attributes.productLimit ?: Int.MAX_VALUE
        ),
        cellType = view.getGridCellType(view.vennConfig),
        productCardProvider = view.productCardProvider,
        listener = view.interactionListener,
        vennConfig = view.vennConfig,
        itemSpacing = 8
    )
}
