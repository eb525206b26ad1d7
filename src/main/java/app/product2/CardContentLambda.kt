package app.product2

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.cardcontent.CardContent
import app.cards.ui.CardInteractionListener
import app.product3.ProductState
import app.storeinfo.MetafieldAttribute
import app.storeinfo.ProductCellOptions
import plp.ProductCellTheme
import kotlin.jvm.internal.Lambda

/**
 * Re-invokes the card content with the captured arguments when its scope is recomposed.
 * @param modifier - The Modifier to apply to the layout.
 * @param state - The ProductState for this card.
 * @param interactionListener - Notifies consumers of events occurring with the card.
 * @param index - Integer argument forwarded to the card content.
 * @param options - The configuration options for a card.
 * @param theme - The ProductCellTheme to apply.
 * @param showHeader - Boolean flag forwarded to the card content.
 * @param metafields - The Metafield list forwarded to the card content.
 * @param changed - Change flags of the original call; the lowest bit is forced on re-invocation.
 * @param defaults - Default-argument mask of the original call.
 */
internal class CardContentLambda(
    private val modifier: Modifier,
    private val state: ProductState,
    private val interactionListener: CardInteractionListener,
    private val index: Int,
    private val options: ProductCellOptions,
    private val theme: ProductCellTheme?,
    private val showHeader: Boolean,
    private val metafields: List<MetafieldAttribute>,
    private val changed: Int,
    private val defaults: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    /**
     * Arity 2 matches the (Composer, Int) shape the runtime calls on recomposition. The Int it
     * passes in is ignored; only the captured changed and defaults masks reach CardContent.
     */
    override fun invoke(p1: Composer, p2: Int) {
        // Every captured argument is forwarded unchanged, so the re-run card shows the same state
        // and options as the call that built this object.
        CardContent(modifier, state, interactionListener, index, options, theme, showHeader, metafields, p1, changed or 1, defaults)
    }
}
