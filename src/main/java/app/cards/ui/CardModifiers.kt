package app.cards.ui

import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import plp.ProductCellTheme

/**
 * CompositionLocal holding a boolean flag, false by default.
 */
val LocalCardSystemEnabled = staticCompositionLocalOf { false }

/**
 * Applies card-specific modifiers to the top-level cell.
 *
 * @param productCellTheme the cell theme to apply
 * @param cardOptions how the card is sized
 * @param orientation the screen's orientation
 * @param onClick click handler of the cell
 */
fun Modifier.composedCellModifier(
    productCellTheme: ProductCellTheme?,
    onClick: (() -> Unit)?,
    cardOptions: CardSize,
    orientation: Int,
): Modifier {
    return composed {
        // composed builds this inside composition, so every element it is applied to gets its own
        // ComposedCellModifier instead of one shared instance.
        ComposedCellModifier(productCellTheme, cardOptions, orientation, onClick ?: {})(this, currentComposer, 0)
    }
}
