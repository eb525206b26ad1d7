package app.ui.widget

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.dorravex.model.config.AttributesConfig
import app.productgrid.ProductGrid
import modifiers.hexBackground
import spacing.gridSpacing
import app.product3.ProductState

@Composable
fun CategoryGridContent(
    view: ProductGridView,
    categories: List<ProductState>,
    attributes: AttributesConfig
) {
    // With no productLimit every product is shown, since take(Int.MAX_VALUE) keeps the whole list.
    // The column count comes from the module attributes.
    ProductGrid(
        modifier = Modifier.hexBackground(
            attributes.backgroundColor?.color,
            l1.f0_2.a
        ),
        orientation = Orientation.Vertical,
        rowCount = 1,
        spacing = gridSpacing(view.vennConfig, 1),
        columnCount = attributes.columnCount,
        products = categories.take(
            attributes.productLimit ?: Int.MAX_VALUE
        ),
        cellType = view.resolveCellType(view.vennConfig),
        productCardProvider = view.productCardProvider,
        listener = view.interactionListener,
        vennConfig = view.vennConfig,
        padding = 8
    )
}
