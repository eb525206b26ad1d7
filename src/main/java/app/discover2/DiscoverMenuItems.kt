/*
 * Chooses how a discover category cell is drawn, based on app settings, and renders it. The style
 * name from the screen configurations selects a DefaultLocalStyles entry and, by that entry's
 * name, a theme from the theme config. An optional label theme then replaces that theme's title
 * label. The when block passes the result to a card, list, banner or tile cell.
 */
package app.discover2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.model.Category
import theme.LabelTheme
import theme.ListSeparatorTheme
import theme.ListTheme
import app.ui.LocalAppSettings
import app.ui.LocalThemeConfig

object DiscoverMenuItems {
    @Composable
    fun showDiscoverMenuItem(
        modifier: Modifier = Modifier,
        discoverMenuItem: Category,
        labelTheme: LabelTheme?,
        sectionTheme: ListTheme?,
        separatorTheme: ListSeparatorTheme?,
        onClick: () -> Unit,
    ) {
        val themeConfig = LocalThemeConfig.current
        // A missing or unknown style name falls back to the default style.
        val cellStyle =
            LocalAppSettings.current.info.screenConfigurations.get("categoryCellTheme")?.run {
                // Matching is an exact, case-sensitive comparison with the enum names, so "List"
                // selects List while "list" falls back to Default.
                DefaultLocalStyles.entries.find { this == it.name }
            } ?: DefaultLocalStyles.Default

        // This is null when the theme config has no entry under the style's name. The cell then
        // receives a null theme, and labelTheme has no effect.
        val baseTheme =
            themeConfig.categoryCellTheme[cellStyle.name]?.let { baseTheme ->
                if (labelTheme != null) {
                    baseTheme.copyLabels(
                        titleLabelTheme = labelTheme,
                    )
                } else baseTheme
            }

        when (cellStyle) {
            DefaultLocalStyles.Card ->
                CategoryCardCell(
                    modifier,
                    discoverMenuItem,
                    cellTheme = baseTheme,
                    onClick = onClick
                )

            // Only the list style receives the section and separator themes.
            DefaultLocalStyles.List ->
                CategoryListCell(
                    modifier,
                    discoverMenuItem,
                    cellTheme = baseTheme,
                    sectionTheme = sectionTheme,
                    separatorTheme = separatorTheme,
                    onClick = onClick
                )

            DefaultLocalStyles.Banner ->
                CategoryBannerCell(
                    modifier,
                    discoverMenuItem,
                    cellTheme = baseTheme,
                    onClick = onClick
                )

            DefaultLocalStyles.Tile ->
                CategoryTileCell(
                    modifier,
                    discoverMenuItem,
                    cellTheme = baseTheme,
                    onClick = onClick
                )

            // Default is drawn exactly like Card.
            DefaultLocalStyles.Default ->
                CategoryCardCell(
                    modifier,
                    discoverMenuItem,
                    cellTheme = baseTheme,
                    onClick = onClick
                )
        }
    }
}
