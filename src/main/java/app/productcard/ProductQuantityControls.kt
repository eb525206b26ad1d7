package app.productcard

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import cardstate.ProductQuantityState
import app.product3.ProductState
import plp.ProductCellTheme
import dialog.QuantityPickerDialog
import dialog.findActivity
import app.cards.ui.CardInteractionListener
import styling.ThemedText
import styling.themedBackground
import styling.themedMargin
import styling.themedPadding
import themedefaults.DefaultTheme

@Composable
fun ProductQuantityControls(
    modifier: Modifier = Modifier,
    state: ProductState,
    interactionListener: CardInteractionListener,
    theme: ProductCellTheme? = null,
) {
    // Requires state.quantity to be Known; any other state throws ClassCastException here.
    val quantity = state.quantity as ProductQuantityState.Known
    val pickerTheme = DefaultTheme.quantityPicker

    // Both buttons pass the displayed quantity plus or minus one (3 gives 2 or 4). No bound is
    // applied here, so zero or below can be sent.
    Row(
        modifier =
            modifier
                .themedMargin(pickerTheme.margin)
                .themedBackground(pickerTheme.background)
                .themedPadding(pickerTheme.padding),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Decrement button
        ThemedText(
            text = "-",
            style = pickerTheme.decrementStyle,
            onClick = { interactionListener.onQuantityChange(quantity.quantity - 1, state) },
            singleLine = false,
        )

        // Quantity display, opens the quantity picker dialog when clicked
        val context = LocalContext.current
        ThemedText(
            modifier = Modifier
                .clickable {
                    val fragmentManager = context.findActivity()?.supportFragmentManager
                    // If no activity with a fragment manager is found from the context, the click
                    // does nothing.
                    if (fragmentManager != null) {
                        QuantityPickerDialog(state = state).show(fragmentManager, null)
                    }
                },
            text = quantity.quantity.toString(),
            style = pickerTheme.quantityStyle,
            singleLine = false,
        )

        // Increment button
        ThemedText(
            text = "+",
            style = pickerTheme.incrementStyle,
            onClick = { interactionListener.onQuantityChange(quantity.quantity + 1, state) },
            singleLine = false,
        )
    }
}
