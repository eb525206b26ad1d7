/*
 * Renders a product card's quantity picker as a fixed-height themed row with three labels: minus,
 * the current quantity and plus. Minus and plus do not change the state themselves; they pass the
 * new quantity and the state to the listener's onCardIndexChanged. Tapping the quantity opens a
 * NumberPickerDialog for the same state through the hosting activity's fragment manager.
 */
package app.product2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.cards.ui.CardInteractionListener
import app.dropdown.TextComposables
import app.dropdown.themeBackground
import app.dropdown.themeBorder
import app.dropdown.themePadding
import app.product3.ProductState
import app.product3.VariationState
import plp.ProductCellTheme
import app.ui.findActivity
import app.crypto.NumberPickerDialog

/**
 * Composable responsible for rendering the +/- buttons in the card only.
 */
@Composable
fun ProductQuantity(
    modifier: Modifier = Modifier,
    state: ProductState,
    interactionListener: CardInteractionListener,
    theme: ProductCellTheme? = null
){
    // Precondition: state.basketQuantity must be Known, or this cast throws ClassCastException
    // during composition.
    val productState = state.basketQuantity as VariationState.Known
    // Each theme lookup is null-safe, so a null theme or quantityPicker passes null to every theme
    // modifier, while the 60dp height always applies.
    Row(
        modifier = modifier
            .themePadding(theme?.quantityPicker?.padding)
            .themeBorder(theme?.quantityPicker?.border)
            .themeBackground(theme?.quantityPicker?.backgroundColor)
            .height(60.dp),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Each label sits in a Box with 4dp horizontal padding, and SpaceEvenly spreads the three
        // Boxes across the row.
        Box(modifier = Modifier.padding(horizontal = 4.dp)) {
            // Display the negative button.
            TextComposables(
                textValue = "-",
                textTheme = theme?.quantityPicker?.minus,
                onClickAction = {
                    interactionListener.onCardIndexChanged(productState.quantity - 1, state)
                },
                softWrap = false
            )
        }
        Box(modifier = Modifier.padding(horizontal = 4.dp)) {
            // The context is read here during composition because the click lambda below is not
            // composable and cannot read composition locals.
            val context = LocalContext.current
            // Display the quantity value; tapping it opens the number picker.
            TextComposables(
                modifier = Modifier.clickable {
                    // If no activity is found, the tap is ignored.
                    val activity = context.findActivity() ?: return@clickable
                    val fragmentManager = activity.supportFragmentManager ?: return@clickable
                    // The dialog receives the whole ProductState rather than a quantity, and it is
                    // shown without a tag.
                    NumberPickerDialog(state = state).show(fragmentManager, null)
                },
                textValue = productState.quantity.toString(),
                textTheme = theme?.quantityPicker?.quantity,
                softWrap = false
            )
        }
        // The quantity is passed on without a limit check here, so a quantity of 3 reports 4, and
        // minus likewise reports 2.
        Box(modifier = Modifier.padding(horizontal = 4.dp)) {
            // Display the positive.
            TextComposables(
                textValue = "+",
                textTheme = theme?.quantityPicker?.plus,
                onClickAction = {
                    interactionListener.onCardIndexChanged(productState.quantity + 1, state)
                },
                softWrap = false
            )
        }
    }
}
