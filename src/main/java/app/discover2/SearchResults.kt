/*
 * Lays out categories and discover-more items as rows of cells, either in a LazyColumn or in a
 * plain Column. renderCategorySections splits both lists into rows of the theme's column count and
 * hands per-row renderers to renderSearchResults. That function emits every category row, then the
 * discover rows through showDiscoverSections, but only when the app config enables that section.
 * Rows are separated by renderTagLabel's gap and separator.
 */
package app.discover2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.dp
import app.components.LocalAppConfig
import app.components.modifierFor
import app.components.paddingValuesFor
import app.components.renderFooter
import theme.LabelTheme
import theme.ListSeparatorTheme
import theme.ListTheme
import app.model.Category

/**
 * Category rows are emitted in list order with their index, so callers can style the first row and
 * skip the separator after the last one; discoverMoreContent is only passed on to
 * showDiscoverSections with the chunked items.
 */
@Composable
fun renderSearchResults(
    modifier: Modifier,
    categories: List<List<Category>>,
    discoverMoreItems: List<List<DiscoverMoreItem>>,
    contentPadding: PaddingValues,
    isLazy: Boolean,
    categoryContent: @Composable (Int, List<Category>) -> Unit,
    discoverMoreContent: @Composable (Int, List<DiscoverMoreItem>) -> Unit
) {
    val config = LocalAppConfig.current

    when {
        isLazy -> {
            LazyColumn(
                modifier = modifier,
                contentPadding = contentPadding
            ) {
                itemsIndexed(categories) { index, items ->
                    categoryContent(index, items)
                }

                // The flag is read from the config on each composition; when it is off,
                // discover-more items are dropped even if the list has entries.
                if (config.getInfo().discoverMoreSection) {
                    // All discover rows share this single lazy item, so they are composed together
                    // rather than one item per row.
                    item {
                        showDiscoverSections(discoverMoreContent, discoverMoreItems)
                    }
                }
            }
        }

        else -> {
            // Without a lazy list the content padding is applied to the column itself.
            val layoutDirection = LocalLayoutDirection.current

            Column(
                modifier = modifier.padding(
                    start = contentPadding.calculateStartPadding(layoutDirection),
                    top = contentPadding.calculateTopPadding(),
                    end = contentPadding.calculateEndPadding(layoutDirection),
                    bottom = contentPadding.calculateBottomPadding()
                )
            ) {
                categories.forEachIndexed { index, items ->
                    categoryContent(index, items)
                }

                if (config.getInfo().discoverMoreSection) {
                    showDiscoverSections(discoverMoreContent, discoverMoreItems)
                }
            }
        }
    }
}

@Composable
fun renderCategorySections(
    modifier: Modifier = Modifier,
    theme: ListTheme?,
    labelTheme: LabelTheme?,
    categories: List<Category>,
    onItemClicked: (Category) -> Unit,
    discoverMoreItems: List<DiscoverMoreItem>,
    isLazy: Boolean = true,
    separator: ListSeparatorTheme? = null
) {
    // A missing theme or column count gives one column; the count must be at least one, because
    // chunked rejects smaller sizes.
    val columnCount = theme?.columnCount ?: 1

    // Example: 5 categories in 2 columns give the rows [c1, c2], [c3, c4], [c5], and the last row
    // holds the remainder.
    val itemViews = categories.chunked(columnCount)

    val layoutModifier = modifierFor(modifier, theme?.padding)

    val contentPadding = paddingValuesFor(theme?.contentPadding)

    val discoverViews = discoverMoreItems.chunked(columnCount)

    // The label theme reaches only the first category row and the first discover row, and only in
    // a single-column layout. Every row except the last of its own list is followed by
    // renderTagLabel, so with 3 rows separators come after rows 0 and 1.
    renderSearchResults(
        modifier = layoutModifier,
        categories = itemViews,
        discoverMoreItems = discoverViews,
        contentPadding = contentPadding,
        isLazy = isLazy,
        categoryContent = { index, items ->
            renderCategoryColumn(
                modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                columnScopeModifier = { Modifier.weight(1f / columnCount) },
                categories = items,
                theme = theme,
                labelTheme = if (index == 0 && columnCount == 1) labelTheme else null,
                onItemClicked = onItemClicked,
                separator = separator,
                showDivider = { position -> position < items.size - 1 }
            )

            if (index != itemViews.size - 1) {
                renderTagLabel(theme)
            }
        },
        discoverMoreContent = { index, items ->
            renderDiscoverRow(
                modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                columnScopeModifier = { Modifier.weight(1f / columnCount) },
                items = items,
                theme = theme,
                showDivider = { position -> position < items.size - 1 },
                labelTheme = if (index == 0 && columnCount == 1) labelTheme else null
            )

            if (index != discoverViews.size - 1) {
                renderTagLabel(theme)
            }
        }
    )
}

/**
 * Each category becomes a CategoryRow whose modifier comes from columnScopeModifier, evaluated
 * inside the Row's scope so that weight can be used.
 */
@Composable
fun renderCategoryColumn(
    modifier: Modifier = Modifier,
    columnScopeModifier: RowScope.() -> Modifier,
    categories: List<Category>,
    theme: ListTheme?,
    labelTheme: LabelTheme?,
    onItemClicked: (Category) -> Unit,
    separator: ListSeparatorTheme?,
    showDivider: (Int) -> Boolean
) {
    Row(modifier = modifier) {
        categories.forEachIndexed { index, category ->
            CategoryRow(
                modifier = columnScopeModifier(),
                category = category,
                labelTheme = labelTheme,
                theme = theme,
                separator = separator,
                onClick = { onItemClicked(category) }
            )

            // A spacer of theme.spacing dp follows a cell only when showDivider allows it and the
            // theme sets a spacing. The callers here pass position < size - 1, so with 3 cells
            // spacers follow cells 0 and 1 only.
            val shouldDivide = showDivider(index)
            val dividerWidth = theme?.spacing

            if (shouldDivide && dividerWidth != null) {
                Spacer(Modifier.width(dividerWidth.dp))
            }
        }
    }
}

// Vertical gap and separator drawn between two rows of the list.
@Composable
fun renderTagLabel(theme: ListTheme?) {
    // Each part is optional: no theme draws nothing, a spacing alone gives only the gap, and a
    // separator alone gives only the footer line.
    val first = theme?.spacing
    if (first != null) {
        Spacer(Modifier.height(first.dp))
    }

    val second = theme?.separator
    if (second != null) {
        renderFooter(separator = second)
    }
}
