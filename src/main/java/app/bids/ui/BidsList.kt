/*
 * Draws the bids as a lazy column of legacy card views. Card style, cell options and surface
 * styling are worked out from the theme local and the app config on each composition. Each row
 * wraps an AndroidView that BidCardFactory creates and CardBindAction binds.
 */
package app.bids.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.bids.AlnoFenState
import theme.BorderStyle
import config.ScreenConfigKey
import app.cards.ui.CardInteractionListener
import app.cards.ui.ProductCardFactory
import app.storeinfo.ProductCellOptions
import app.dropdown.LocalVennConfig
import app.dropdown.applyPadding
import app.dropdown.withBackground

// Render the bids list
@Composable
fun BidsList(
    modifier: Modifier,
    cardProvider: ProductCardFactory,
    interactionListener: CardInteractionListener,
    state: AlnoFenState.Ready,
) {
    // This is the theme provided by BidsProviders, or an empty AlnoFenTheme when no provider is
    // above.
    val theme = LocalAlnoFenTheme.current

    // A style set on the theme wins; without one, try config.
    val listCardStyle =
        if (theme.productCell?.style != null) {
            // When the theme names a style, config is never tried. An unknown name gives null, and
            // BidCardFactory then uses the first ScreenConfigKey.
            ScreenConfigKey.values().firstOrNull { it.key == theme.productCell?.style }
        } else {
            // Matches the config's productListCell entry; a missing or unmatched entry gives null.
            ScreenConfigKey.values()
                .firstOrNull { it.key == LocalVennConfig.current.info.screenConfigurations["productListCell"] }
        }

    // Each missing flag becomes false. For example, options with only isTagsEnabled true give
    // (false, false, false, true).
    val cellOptions = theme.productCell?.options
    val cardStyleOptions =
        if (cellOptions != null) {
            ProductCellOptions(
                cellOptions.isAddToBasketEnabled ?: false,
                cellOptions.isQuantityPickerEnabled ?: false,
                cellOptions.isAddToWishlistEnabled ?: false,
                cellOptions.isTagsEnabled ?: false,
            )
        } else {
            // With no options on the theme, all four features are off.
            ProductCellOptions(false, false, false, false)
        }

    // Surface styling comes from the categoryCellTheme entry named by the basketListCell config
    // value. A value that is not a String makes this cast throw.
    val basketCellKey =
        LocalVennConfig.current.info.screenConfigurations["basketListCell"] as String?
    val cellStyle =
        if (basketCellKey != null) {
            LocalVennConfig.current
                .themeConfig
                .categoryCellTheme[basketCellKey]
        } else {
            null
        }

    // No cell style or elevation gives 0.dp, so the surface is flat.
    val elevation = (cellStyle?.elevation?.value ?: 0).dp
    // A missing style also leaves the corner radius at BorderStyle.DEFAULT.
    val listStyle = cellStyle?.borderStyle ?: BorderStyle.DEFAULT

    // Background, padding and the gap between rows all come from theme.list.
    LazyColumn(
        modifier =
            modifier
                .withBackground(
                    theme
                        .list
                        .backgroundColor,
                    RectangleShape,
                )
                .applyPadding(theme.list.padding),
        verticalArrangement = Arrangement.spacedBy(theme.list.itemSpacing.dp, Alignment.Top),
        horizontalAlignment = Alignment.Start,
    ) {
        // No key is passed, so rows are identified by their position in state.bids.
        items(state.bids) { bid ->
            Surface(
                shape = RoundedCornerShape(listStyle.cornerRadius.dp),
                elevation = elevation,
            ) {
                // The factory builds the card view once, and the update binds the bid and may run
                // again on recomposition.
                AndroidView(
                    factory = BidCardFactory(cardProvider, listCardStyle, cardStyleOptions, theme),
                    update = CardBindAction(bid, interactionListener),
                )
            }
        }
    }
}
