/*
 * Draws a 24 dp checkbox image beside a themed label. The checked flag picks the drawable and,
 * unless the cell theme supplies a color, the background. The row takes no click callback, so
 * toggling has to be handled by whoever wraps it.
 */
package app.filters4

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.dropdown.TextComposables.labeledText
import app.dropdown.withBackground
import co.tapcart.app.id_QaPyGxehK5.R
import theme.LabelTheme
import theme.ListCellIconTheme

@Composable
fun CheckboxRow(
    modifier: Modifier = Modifier,
    theme: LabelTheme?,
    checked: Boolean,
    label: String,
    cellTheme: ListCellIconTheme? = null
) {
    Row(modifier, verticalAlignment = Alignment.CenterVertically) {
        Box(
            modifier = Modifier.size(24.dp).withBackground(cellTheme?.backgroundColor ?: if (checked) "#FBF8F4" else "#00000000"),
        ) {
            Image(
                modifier = Modifier.size(24.dp),
                painter = if (checked) painterResource(R.drawable.ic_filter_checked) else painterResource(R.drawable.ic_filter_unchecked),
                contentDescription = "",
                contentScale = ContentScale.Fit
            )
        }
        labeledText(
            labelTheme = theme,
            text = label,
        )
    }
}
