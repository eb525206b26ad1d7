/*
 * Draws the "discover more" block: a header label, then one caller-drawn entry per row. The header
 * style comes from the shop theme provided through ShopThemeHolder, falling back to a
 * start-aligned default section title.
 */
package app.discover2

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.dropdown.TextComposables.labeledText
import app.style.LabelDefaults
import co.tapcart.app.store.R
import theme.LabelAlignment

object DiscoverSections {

    @Composable
    fun showDiscoverSections(discoverContent: @Composable (Int, List<DiscoverMoreItem>) -> Unit, discoverRows: List<List<DiscoverMoreItem>>) {

        Column(Modifier.fillMaxWidth().padding(top = 10.dp)) {

            // Discover more title
            val label = stringResource(R.string.discover_more)
            val shopThemeHolder = ShopThemeHolder.shopThemeState.current
            // Falls back to the default when the theme's list, sectionHeader or label is null.
            labeledText(
                label = label,
                theme = shopThemeHolder.list?.sectionHeader?.label
                    ?: LabelDefaults.sectionTitle.copy(alignment = LabelAlignment.Start)
            )

            // Rows are passed with zero-based indexes; an empty list leaves only the header.
            discoverRows.forEachIndexed { launchedEffectPlugin, row -> discoverContent(launchedEffectPlugin, row) }
        }
    }
}
