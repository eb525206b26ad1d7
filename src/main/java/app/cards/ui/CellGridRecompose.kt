/*
 * Holds every argument of one CellGridLayout.CellGrid call so the grid can be drawn again from
 * just a Composer. Calling invoke replays that call with the stored values and the composer it
 * receives, and adjusts only the first bit mask.
 */
package app.cards.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import cellgrid.CellGridLayout
import com.dorravex.model.config.CellSizeOverride
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import plp.ProductCellTheme
import app.model.ProductCellConfig
import app.product3.ProductState
import app.storeinfo.ProductCellOptions
import theme.ListSeparatorTheme

/**
 * Both a Function2 and a Lambda of arity 2, so it can be passed wherever a function taking a
 * Composer and an Int is expected.
 */
class CellGridRecompose(
    @JvmField val factory: ProductCardFactory,
    @JvmField val columnCount: Int,
    @JvmField val modifier: Modifier,
    @JvmField val spanCount: Int,
    @JvmField val options: ProductCellOptions,
    @JvmField val theme: ProductCellTheme,
    @JvmField val items: List<ProductState>,
    @JvmField val listener: CardInteractionListener,
    @JvmField val itemCount: Int,
    @JvmField val cellConfig: ProductCellConfig?,
    @JvmField val cellSizeOverride: CellSizeOverride?,
    @JvmField val spacing: Float,
    @JvmField val showSeparator: Boolean,
    @JvmField val separatorTheme: ListSeparatorTheme,
    @JvmField val footer: Function2<Composer, Int, Unit>,
    @JvmField val changed: Int,
    @JvmField val changed1: Int,
    @JvmField val defaults: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, flags: Int) {
        // changed or 1 sets the lowest bit of the stored mask, so 4 becomes 5 and 5 stays 5;
        // changed1 and defaults pass through as stored.
        CellGridLayout.CellGrid(factory, columnCount, modifier, spanCount, options, theme, items, listener, itemCount, cellConfig, cellSizeOverride, spacing, showSeparator, separatorTheme, footer, composer, changed or 1, changed1, defaults)
    }
}
