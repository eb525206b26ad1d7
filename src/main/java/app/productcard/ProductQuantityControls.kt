/*
 * Renders minus, quantity and plus controls for the product's basket quantity. The buttons report
 * the current quantity minus or plus one, together with the state, to the listener. The middle
 * number opens a number picker dialog. The shown number is read from state on each composition, so
 * it changes only when a new state is passed in.
 */
package app.productcard

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.product3.VariationState
import app.crypto.NumberPickerDialog
import app.crypto.findActivity
import app.product3.ProductState
import plp.ProductCellTheme
import app.cards.ui.CardInteractionListener
import app.dropdown.ThemedText
import app.dropdown.applyBorder
import app.dropdown.applyPadding
import app.dropdown.withBackground
import plp.ProductCellQuantityPicker

@Composable
fun ProductQuantityControls(
    modifier: Modifier = Modifier,
    state: ProductState,
    interactionListener: CardInteractionListener,
    theme: ProductCellTheme? = null,
) {
    // The cast requires basketQuantity to be VariationState.Known; any other state throws
    // ClassCastException here.
    val quantity = state.basketQuantity as VariationState.Known
    // Without a theme picker style, a default ProductCellQuantityPicker supplies the border,
    // background, padding and text styles.
    val pickerTheme = theme?.quantityPicker ?: ProductCellQuantityPicker()

    // SpaceBetween pushes minus and plus to the row edges, with the number between them. For
    // example, quantity 3 sends 2 or 4 to onCardIndexChanged.
    Row(
        modifier =
            modifier
                .applyBorder(pickerTheme.borderStyle)
                .withBackground(pickerTheme.backgroundColor)
                .applyPadding(pickerTheme.padding),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Decrement button
        ThemedText(
            text = "-",
            style = pickerTheme.minus,
            onClick = { interactionListener.onCardIndexChanged(quantity.quantity - 1, state) },
            singleLine = false,
        )

        // Quantity display, opens the quantity picker dialog when clicked
        val context = LocalContext.current
        ThemedText(
            modifier = Modifier
                .clickable {
                    // The context was read during composition. If no fragment manager can be
                    // reached from it, the click does nothing.
                    val fragmentManager = context.findActivity()?.supportFragmentManager
                    if (fragmentManager != null) {
                        NumberPickerDialog(product = state).show(fragmentManager, null)
                    }
                },
            text = quantity.quantity.toString(),
            style = pickerTheme.quantity,
            singleLine = false,
        )

        // Increment button
        ThemedText(
            text = "+",
            style = pickerTheme.plus,
            onClick = { interactionListener.onCardIndexChanged(quantity.quantity + 1, state) },
            singleLine = false,
        )
    }
}
