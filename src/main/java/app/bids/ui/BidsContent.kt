/*
 * Chooses the scaffold body from the current AlnoFenState: an error text, a loading indicator or
 * the bids list. Each of these applies the scaffold padding over the full size, and reading
 * bidsState.value recomposes this when the state changes.
 */
package app.bids.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.bids.AlnoFenState
import app.dropdown.LoadingIndicatorHolder.LoadingIndicator

// Handle which version of the bids screen to display.
@Composable
fun BidsContent(
    padding: PaddingValues,
    host: AlnoFenFragment,
    bidsState: State<AlnoFenState>,
) {
    // Error shows a message in place of the spinner, so a failed load is reported. Any other
    // state renders nothing.
    when (bidsState.value) {
        is AlnoFenState.Error ->
            Box(
                modifier = Modifier.fillMaxSize().padding(padding),
                contentAlignment = Alignment.Center,
            ) {
                // A fixed English string drawn with BasicText, so no theme text style or string
                // resource applies.
                BasicText("Could not load bids.")
            }

        is AlnoFenState.Loading,
        ->
            Box(
                modifier = Modifier.fillMaxSize().padding(padding),
                contentAlignment = Alignment.Center,
            ) {
                // Uses the same centered full-size box as the error branch, so the message appears
                // where the indicator would have been.
                LoadingIndicator()
            }

        is AlnoFenState.Ready ->
            BidsList(
                Modifier.fillMaxSize().padding(padding),
                host.cardProvider,
                host,
                bidsState.value as AlnoFenState.Ready,
            )

        else -> {}
    }
}
