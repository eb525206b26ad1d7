/*
 * Stores the arguments for a ProductSection, including an enabled switch, and renders that section
 * with them when invoked with a composer.
 */
package app.productcard

import app.cards.ui.CardInteractionListener
import app.product3.ProductState
import app.productcell.ProductSection
import app.storeinfo.ProductCellOptions
import plp.ProductCellTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.Function2

internal class ProductSectionLambda(
    private val modifier: Modifier,
    private val productState: ProductState,
    private val interactionListener: CardInteractionListener,
    private val options: ProductCellOptions,
    private val displayConfig: ProductCellTheme?,
    private val enabled: Boolean,
    private val changedBits: Int,
    private val changedFlags: Int,
) :
    Function2<Composer, Int, Unit> {
    @Composable
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // changedBits is sent with its lowest bit forced on, so 2 becomes 3 and 3 stays 3.
        // changedFlags is passed through as stored.
        ProductSection(modifier,
            productState,
            interactionListener,
            options,
            displayConfig,
            enabled,
            composer,
            (changedBits or 1),
            changedFlags)
    }
}
