/*
 * Creates a product card view from just a Context. The factory's remaining arguments are captured
 * up front, so the caller can build the view lazily.
 */
package app.cards.ui

import android.content.Context
import android.view.View
import app.cards.size.toCardSize
import app.model.ProductCellConfig
import app.storeinfo.ProductCellOptions
import com.dorravex.model.config.CellSizeOverride
import plp.ProductCellTheme

internal class ContextCellFactory(
    private val cellFactory: ProductCardFactory,
    private val orientation: Int,
    private val layoutStyle: Int,
    private val cellOptions: ProductCellOptions,
    private val styleConfig: ProductCellTheme?,
    private val composeUiConfig: ProductCellConfig?,
    private val overrideModifier: CellSizeOverride?,
    private val adjustMargin: Boolean
) : (Context) -> View {
    override fun invoke(c: Context): View {
        // The card size comes from the optional override with -1 and the margin flag, and only the
        // view inside the returned CardRenderer is handed back.
        return cellFactory.createCardView(
            context = c,
            orientation = orientation,
            style = layoutStyle,
            options = cellOptions,
            cell = styleConfig,
            extras = composeUiConfig,
            cardOptions = toCardSize(overrideModifier, -1, adjustMargin),
        ).view
    }
}
