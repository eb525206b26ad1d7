/*
 * Draws a fixed 60dp row holding a minus label, the current quantity and a plus label. Both labels
 * report the new target quantity to the interaction listener, and tapping the number opens the
 * picker dialog for the same state. The code needs state.quantity to be
 * ProductQuantityState.Known, because any other value makes the cast throw an exception.
 */
package app.product.card3

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.cards.ui.CardInteractionListener
import components.applyBackground
import components.applyBorder
import components.labeledText
import app.crypto.NumberPickerDialog
import dialogs.findActivity
import plp.ProductCellTheme
import product.ProductQuantityState
import app.product3.ProductState

// Quantity stepper: decrement, current quantity (opens the picker dialog) and increment.
@Composable
fun ProductQuantityControls(
    modifier: Modifier = Modifier,
    state: ProductState,
    interactionListener: CardInteractionListener,
    item: ProductCellTheme? = null,
) {
    val opts = state.quantity as ProductQuantityState.Known
    val border = item?.quantityPicker?.border
    val backgroundColor = item?.quantityPicker?.backgroundColor
    // This value is captured once per composition, so every click before the next recomposition
    // uses it: at quantity 3, two quick taps on plus both send 4.
    val quantity = opts.quantity
    val context = LocalContext.current
    Row(
        modifier = modifier.applyBorder(border).applyBackground(backgroundColor).width(60.dp),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(modifier = Modifier.padding(horizontal = 2.dp)) {
            Text(
                text = "-",
                modifier = Modifier.clickable {
                    // The value is passed on unchecked, so at quantity 1 this sends 0.
                    interactionListener.onCardIndexChanged(quantity - 1, state)
                },
            )
        }
        Box(modifier = Modifier.padding(horizontal = 2.dp)) {
            labeledText(
                modifier = Modifier.clickable {
                    // The dialog needs the fragment manager of the hosting activity, and if no
                    // activity is found the tap does nothing.
                    val activity = findActivity(context)
                    val fm = activity?.supportFragmentManager
                    if (fm != null) {
                        NumberPickerDialog(state = state).show(fm, null)
                    }
                },
                text = quantity.toString(),
                style = item?.quantityPicker?.textStyle,
                singleLine = false,
            )
        }
        Box(modifier = Modifier.padding(horizontal = 2.dp)) {
            Text(
                text = "+",
                modifier = Modifier.clickable {
                    interactionListener.onCardIndexChanged(quantity + 1, state)
                },
            )
        }
    }
}
