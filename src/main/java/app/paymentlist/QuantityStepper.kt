/*
 * Draws a minus, quantity and plus row for a product's basket quantity. Tapping minus or plus
 * reports the quantity one lower or one higher to the listener's onCardIndexChanged. Tapping the
 * number opens a NumberPickerDialog on the host activity's fragment manager. Styles come from the
 * theme's quantityPicker, falling back to TextStyles.buttonStyles.
 */
package app.paymentlist

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.crypto.NumberPickerDialog
import app.crypto.findActivity
import app.dropdown.TextComposables
import app.dropdown.applyPadding
import app.dropdown.withBackground
import plp.ProductCellTheme
import app.product3.ProductState
import app.product3.VariationState
import app.theme.TextStyles
import app.cards.ui.CardInteractionListener

internal object QuantityStepper {
    @Composable
    fun render(
        modifier: Modifier = Modifier,
        state: ProductState,
        interactionListener: CardInteractionListener,
        theme: ProductCellTheme? = null,
    ) {
        // basketQuantity must already be a KnownVariation here, because any other value makes this
        // cast throw a ClassCastException.
        val quantityData = state.basketQuantity as VariationState.KnownVariation
        val quantityPicker = theme?.quantityPicker ?: TextStyles.buttonStyles
        val modifierWithStyles = modifier.applyPadding(quantityPicker.padding)

        Row(
            modifier = modifierWithStyles.withBackground(quantityPicker.backgroundColor),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Sends the current quantity minus one, so 3 sends 2 and 0 sends -1.
            TextComposables.annotatedText(
                text = "-",
                style = quantityPicker.minus,
                onClick = {
                    interactionListener.onCardIndexChanged(
                        quantityData.quantity - 1,
                        state,
                    )
                },
            )
            // The context is read during composition because the click lambda is not composable
            // and cannot read composition locals. If findActivity or supportFragmentManager yields
            // null, the tap does nothing.
            val context = LocalContext.current
            TextComposables.annotatedText(
                modifier = Modifier.clickable {
                    context.findActivity()?.supportFragmentManager
                        ?.let { NumberPickerDialog(productState = state).show(it, null) }
                },
                text = quantityData.quantity.toString(),
                style = quantityPicker.quantity,
            )
            // Sends the current quantity plus one, so 3 sends 4.
            TextComposables.annotatedText(
                text = "+",
                style = quantityPicker.plus,
                onClick = {
                    interactionListener.onCardIndexChanged(
                        quantityData.quantity + 1,
                        state,
                    )
                },
            )
        }
    }
}
