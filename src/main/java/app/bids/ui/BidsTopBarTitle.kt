package app.bids.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import co.tapcart.app.id_QaPyGxehK5.R
import app.bids2.AlnoFenTheme
import app.dropdown.ThemedText

/**
 * The title text is fixed. Only its style is themed, and a missing navigationBar leaves the style
 * null.
 */
@Composable
fun BidsTopBarTitle(
    cardState: AlnoFenTheme,
) {
    ThemedText(
        text =
            stringResource(
                R
                    .string
                    .your_bids,
            ),
        style =
            cardState
                .navigationBar
                ?.title,
    )
}
