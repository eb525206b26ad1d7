/*
 * Stores the arguments for a product card and, when invoked with a composer, renders
 * productCardContent with them.
 */
package app.productcard

import app.cards.ui.CardInteractionListener
import plp.ProductCellTheme
import app.product3.ProductState
import app.storeinfo.ProductCellOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.Function2

internal class ProductContentLambda(
    private val modifier: Modifier,
    private val productState: ProductState,
    private val interactionListener: CardInteractionListener,
    private val options: ProductCellOptions,
    private val displayConfig: ProductCellTheme?,
    private val flags: Int,
    private val changedFlags: Int,
) :
    Function2<Composer, Int, Unit> {
    @Composable
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // The flags value is sent with its lowest bit forced on, so 4 becomes 5 and 5 stays 5.
        // changedFlags is passed through unchanged.
        productCardContent(
            modifier,
            productState,
            options,
            displayConfig,
            interactionListener,
            composer,
            (flags or 1),
            changedFlags,
        )
    }
}
