/*
 * Draws one product card row: a fixed-height ConstraintLayout that hosts ProductLabelsContent,
 * plus a light gray divider along the top of the enclosing box.
 */
package app.productcard

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import app.product3.ProductState
import app.storeinfo.ProductCellOptions
import plp.ProductCellTheme
import app.cards.ui.CardInteractionListener

@Composable
fun BoxWithConstraintsScope.ProductBoxContent(
    modifier: Modifier,
    state: ProductState,
    interactionListener: CardInteractionListener,
    cellOptions: ProductCellOptions,
    theme: ProductCellTheme?,
) {
    // The caller's modifier applies first, then the layout takes the box's maxWidth at center-end.
    // Padding comes after the 150.dp height, so content gets 150 − 2 × 8 = 134.dp vertically.
    ConstraintLayout(
        modifier =
            modifier
                .width(maxWidth)
                .align(Alignment.CenterEnd)
                .height(150.dp)
                .padding(vertical = 8.dp),
    ) {
        ProductLabelsContent(
            state = state,
            interactionListener = interactionListener,
            cellOptions = cellOptions,
            theme = theme,
        )
    }

    // Declared after the layout, so inside the box it is drawn over the card's top edge instead of
    // taking space of its own.
    Divider(
        modifier = Modifier.fillMaxWidth().align(Alignment.TopCenter),
        color = Color.LightGray,
    )
}
