/*
 * Android CardView that hosts a full-size ComposeView and links view binding to Compose. bindCard
 * writes a Ready state into productStateHolder, and the tree set by showContent observes it
 * through ProductCardProvider and ProductCardContentHost. vennConfig and resourceProvider must be
 * set before that tree composes. applyTheme styles only the native card frame, not the Compose
 * content.
 */
package app.cards.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.cardview.widget.CardView
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import plp.ProductCellTheme
import app.ui.util.parseColor
import app.ui.util.toPx
import kotlinx.coroutines.flow.MutableStateFlow
import app.product3.ProductState
import app.dropdown.VennIconProvider
import app.venn.core.VennConfig

/**
 * Card view whose content is drawn by an embedded [ComposeView].
 */
public class ProductCardView(
    context: Context,
    attrs: AttributeSet?,
    defStyle: Int,
) : CardView(context, attrs, defStyle), CardRenderer {
    private val composeView =
        ComposeView(context).apply {
            // MATCH_PARENT in both directions makes the Compose content fill the card's inner
            // area.
            layoutParams =
                FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT,
                )
        }

    // Observed by the Compose content; starts as loading until a product is bound.
    val productStateHolder = MutableStateFlow<ProductCardState>(ProductCardState.ProductCardStateLoading)

    lateinit var vennConfig: VennConfig
    lateinit var resourceProvider: VennIconProvider

    init {
        addView(composeView)
    }

    override fun bindCard(
        productState: ProductState,
        listener: CardInteractionListener,
    ) {
        // StateFlow drops a value equal to the current one, and Ready is a data class, so
        // rebinding the same state and listener causes no recomposition.
        productStateHolder.value = ProductCardState.ProductCardStateReady(productState, listener)
    }

    override val view: View get() = this

    /**
     * Sets the Compose content of this card; the card size and the Venn locals are provided to [content].
     */
    fun showContent(
        cardSize: CardSize,
        content: @Composable (ProductState, CardInteractionListener) -> Unit,
    ) {
        // Each call replaces the earlier composition; cardSize is captured here and only changes
        // when this is called again.
        composeView.setContent {
            ProductCardProvider(
                cardView = this,
                cardSize = cardSize,
                content = content,
            )()
        }
    }

    public fun applyTheme(theme: ProductCellTheme) {
        // A missing colour falls back to 0, a fully transparent ARGB value.
        setCardBackgroundColor(theme.backgroundColor?.parseColor() ?: 0)
        cardElevation = theme.elevation?.let { dp -> dp.value.toPx().toFloat() } ?: 0f
        // The elevation doubles as equal padding on all four sides; with no elevation, both the
        // shadow and the padding are zero.
        val padding = theme.elevation?.let { it.value.toPx() } ?: 0
        setPadding(padding, padding, padding, padding)

        // No border style means square corners.
        radius = theme.borderStyle?.let { it.cornerRadius.toPx().toFloat() } ?: 0f
    }

    sealed class ProductCardState {
        object ProductCardStateLoading : ProductCardState()
        data class ProductCardStateReady(
            val productState: ProductState,
            val interactionListener: CardInteractionListener,
        ) : ProductCardState() {
            override fun toString(): String {
                return "Ready(productState=$productState, interactionListener=$interactionListener)"
            }
        }
    }
}
