/*
 * Shows a products area that starts as a label and, once tapped, switches to a single-row
 * horizontal product grid, or to a spinner while the product list is empty. The visibility flag is
 * a MutableState owned by the caller and shared with the tap handler and the gesture collectors.
 * The rotation angle is remembered across recompositions and handed to the same collectors. The
 * grid's cell type comes from the config's "productGridCell" screen configuration entry.
 */
package app.calendar

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp
import app.cards.ui.CardInteractionListener
import app.cards.ui.ProductCardFactory
import app.dropdown.TextComposables
import app.dropdown.withBackground as background
import app.product3.ProductState
import app.storeinfo.productCellOptions
import com.dorravex.ui.pdp.RecommendationRotationCollector as CarouselSnapJob
import com.dorravex.ui.pdp.RecommendationSpinCollector as CarouselSpinJob
import config.ScreenConfigKey as GridCellType
import app.productgrid.ProductGrid
import app.venn.core.VennConfig
import com.dorravex.model.config.CellSizeOverride
import com.dorravex.model.config.StoryTheme

/**
 * The two AnimatedVisibility blocks read the same flag in opposite senses, so outside of
 * transitions exactly one of them is shown.
 */
@Composable
fun productsSection(
    modifier: Modifier = Modifier,
    products: List<ProductState>,
    vennConfig: VennConfig,
    productCardProvider: ProductCardFactory,
    listener: CardInteractionListener,
    theme: StoryTheme,
    visibility: MutableState<Boolean>,
) {
    // The remembered state keeps the same object across recompositions and resets only when this
    // composable leaves composition.
    val rotationAngle = remember { mutableFloatStateOf(0f) }

    val productsVisible = visibility.value

    AnimatedVisibility(
        modifier = modifier
            .padding(16.dp)
            .clickable {
                // Setting the flag to true hides this label and shows the products block; nothing
                // in this function sets it back to false.
                visibility.value = true
            },
        visible = !productsVisible,
    ) {
        // The label text is empty when the theme has no productsButton.
        TextComposables.labeledText(
            modifier = Modifier,
            text = theme.productsButton?.text ?: "",
            labelTheme = theme.productsButton,
            enabled = false
        )
    }
    AnimatedVisibility(
        modifier = modifier,
        visible = productsVisible,
    ) {
        // An empty list shows the spinner placeholder in place of the grid.
        if (products.isNotEmpty()) {
            // Falls back to the first cell type when the config names none of them
            val gridCellType: GridCellType = GridCellType.values().find {
                // Each enum key is compared with the configured value; a missing entry compares
                // against null and matches none of them.
                it.key == vennConfig.info
                    .screenConfigurations["productGridCell"]
            } ?: GridCellType.values().first()

            // With horizontal orientation and rows set to 1, the products form one row; the cell
            // height is overridden to 140 and the items are spaced 4 apart.
            ProductGrid(
                modifier
                    .fillMaxWidth()
                    .background(theme.backgroundColor)
                    .padding(vertical = 8.dp)
                    .pointerInput(Unit) {
                        // The collector receives the shared rotation state and the visibility
                        // flag.
                        CarouselSnapJob(
                            rotationAngle,
                            visibility
                        )
                    },
                orientation = Orientation.Horizontal,
                rows = 1,
                cellOptions = productCellOptions(vennConfig, 1),
                products = products,
                cellType = gridCellType,
                productCardProvider = productCardProvider,
                listener = listener,
                vennConfig = vennConfig,
                cellSize = CellSizeOverride(
                    height = 140f
                ),
                itemSpacing = 4,
                enabled = true,
            )
        } else {
            // This 200dp placeholder uses the same themed background as the grid and the same kind
            // of gesture handling.
            Box(
                modifier = Modifier
                    .height(200.dp)
                    .fillMaxWidth()
                    .background(theme.backgroundColor)
                    .pointerInput(Unit) {
                        // Like the grid's collector, this one receives the same rotation state and
                        // visibility flag.
                        CarouselSpinJob(
                            rotationAngle, visibility
                        )
                    },
                contentAlignment = Alignment.TopStart
            ) {
                // The align modifier centres the spinner, overriding the box's TopStart content
                // alignment.
                CircularProgressIndicator(
                    modifier = Modifier
                        .align(Alignment.Center)
                )
            }
        }
    }
}
