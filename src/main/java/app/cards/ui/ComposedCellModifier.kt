/*
 * Builds the modifier for one product cell inside a Compose replaceable group. It adds a border
 * and background from the optional theme, then a click handler, then a composed size layout for
 * the given index and card size. A null theme passes null styles to the border and background
 * helpers.
 */
package app.cards.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.foundation.clickable
import app.dropdown.applyBorder
import app.dropdown.withBackground
import plp.ProductCellTheme

internal class ComposedCellModifier(
    private val cell: ProductCellTheme?,
    private val cardOptions: CardSize,
    private val index: Int,
    private val onClick: () -> Unit
) : (Modifier, Composer, Int) -> Modifier {
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier {
        composer.startReplaceableGroup(535468180)
        val styled = modifier.applyBorder(cell?.borderStyle)
            .withBackground(cell?.backgroundColor, RectangleShape)
        val clickable = styled.clickable(onClick = InvokeCallback(onClick))
        val composed = clickable.composed { CardSizeModifier(index, cardOptions).Layout(this) }
        // endReplaceableGroup must pair with the start call above and run before returning, or the
        // composer's group structure is left unbalanced.
        composer.endReplaceableGroup()
        return composed
    }
}
