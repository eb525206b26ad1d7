/*
 * Renders one menu entry in one of two layouts, chosen by whether its category has a non-empty
 * image URL. With an image it is an elevated card showing the image with the name centred over it;
 * without one it is a full-width clickable name followed by an optional divider. Both layouts take
 * the label style from the cell theme first, then from the list theme's cell.
 */
package app.discover2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.dropdown.VennDivider
import app.dropdown.ShopifyImages.CachedImage
import app.dropdown.VennText
import app.dropdown.withBackground
import app.dropdown.applyPadding
import app.model.Category
import theme.ListCellTheme
import theme.ListSeparatorTheme
import theme.ListTheme

/**
 * Show the list items
 * If [discoverMenuItem] has an image then create a clickable card with that image and the title.
 * Otherwise show the item's title as clickable text followed by the separator.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun DiscoverMenuItem(
    modifier: Modifier = Modifier,
    discoverMenuItem: Category,
    cellTheme: ListCellTheme?,
    listTheme: ListTheme?,
    separatorTheme: ListSeparatorTheme?,
    onClick: () -> Unit,
) {
    // A null image, a null URL and an empty URL all fail the `== true` check, so each of them
    // takes the text layout.
    if (discoverMenuItem.image?.url?.isNotEmpty() == true) {
        // Elevation falls back to 1 dp when the cell theme or its elevation is missing.
        Card(
            onClick = onClick,
            modifier = modifier
                .applyPadding(cellTheme?.padding)
                .withBackground(cellTheme?.backgroundColor)
                .fillMaxWidth(),
            shape = RectangleShape,
            elevation = (cellTheme?.elevation?.value ?: 1).dp,
        ) {
            // Keying remember on onClick keeps one ClickCallback per callback, so recomposition
            // reuses it until the caller passes a different onClick.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .clickable(onClick = remember(onClick) { ClickCallback(onClick) }),
                contentAlignment = Alignment.Center
            ) {
                // The !! relies on the image check above. An aspect ratio of 0.8 is width over
                // height, so an image 300 dp wide is 375 dp tall.
                CachedImage(
                    modifier = Modifier.fillMaxWidth(1f).aspectRatio(0.8f),
                    url = discoverMenuItem.image!!.url,
                    alt = "",
                    contentScale = ContentScale.Fit,
                )
                VennText(
                    modifier = Modifier.fillMaxWidth(1f).align(Alignment.Center),
                    text = discoverMenuItem.name,
                    theme = cellTheme?.label ?: listTheme?.cell?.label,
                    textAlign = TextAlign.Center,
                )
            }
        }
    } else {
        VennText(
            modifier = Modifier.fillMaxWidth(1f).clickable(onClick = remember(onClick) { { onClick() } }),
            text = discoverMenuItem.name,
            theme = cellTheme?.label ?: listTheme?.cell?.label,
        )
        // Only the text layout draws a divider, and only when a separator theme is given.
        if (separatorTheme != null) {
            VennDivider(theme = separatorTheme)
        }
    }
}
