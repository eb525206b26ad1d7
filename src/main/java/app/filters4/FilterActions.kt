/*
 * Renders a row of two filter buttons, reset on the left and apply on the right. Each is styled
 * from the filters theme's buttons in the current theme config and forwards taps to the matching
 * callback.
 */
package app.filters4

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.dropdown.LocalThemeConfig
import app.dropdown.TextComposables.labeledText
import co.tapcart.app.id_QaPyGxehK5.R

@Composable
fun FilterActionButtons(
    onApplyClicked: () -> Unit,
    onClearClicked: () -> Unit,
    modifier: Modifier = Modifier
) {
    // This is null when the config has no filters theme or no buttons entry, so both buttons then
    // get a null label theme.
    val theme = LocalThemeConfig.current.filtersTheme?.buttons
    Row(modifier = modifier) {
        // Equal weights of 5 split the row width left after the 10 dp spacer evenly between the
        // two buttons.
        labeledText(
            modifier = Modifier.weight(5f),
            text = stringResource(R.string.reset),
            labelTheme = theme?.reset,
            onClick = onClearClicked,
        )
        Spacer(modifier = Modifier.width(10.dp))
        labeledText(
            modifier = Modifier.weight(5f),
            text = stringResource(R.string.apply_filter),
            labelTheme = theme?.apply,
            onClick = onApplyClicked,
        )
    }
}
