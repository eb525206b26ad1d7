/*
 * Lays out a grid of coloured, titled squares in Compose. Items are split into rows of the column
 * count, and each cell takes an equal share of its row's width and stays square. A short final row
 * is padded with empty spacers so its cells line up with the rows above.
 */
package app.ui.home

import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme.blog.BlogThemeCategories
import app.util.colorOrDefault

/**
 * Draws the items as coloured squares with their titles, [theme]'s column count to a row (two
 * without a theme); a tap hands [view] to the item's listener.
 */
@Composable
fun renderItems(items: List<ColoredSquareGridItem>, theme: BlogThemeCategories?, view: View) {
    // chunked needs a positive size, so a theme column count of 0 or less throws here.
    val columns = theme?.columnCount ?: 2
    Column(modifier = Modifier.fillMaxWidth().padding(4.dp)) {
        // For example, five items with three columns give one row of three and one row of two.
        items.chunked(columns).forEach { row ->
            Row(modifier = Modifier.fillMaxWidth()) {
                // weight(1f) on every cell, real or spacer, splits the row evenly, and
                // aspectRatio(1f) then makes each cell as tall as it is wide. Padding comes before
                // background, so the colour sits inside a 4 dp gap. Dark grey is the fallback
                // handed to colorOrDefault. A null listener makes the tap do nothing.
                row.forEach { item ->
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .aspectRatio(1f)
                            .padding(4.dp)
                            .background(Color(colorOrDefault(android.graphics.Color.DKGRAY, item.backgroundColor)))
                            .clickable { item.onClickListener?.onClick(view) },
                        contentAlignment = Alignment.Center
                    ) {
                        // Titles are drawn white whatever the square's colour.
                        Text(text = item.title, color = Color.White)
                    }
                }
                // Keeps the cells of a short row as wide as the cells above. In the five-item,
                // three-column case one spacer is added, and a full row adds none.
                repeat(columns - row.size) { Spacer(modifier = Modifier.weight(1f)) }
            }
        }
    }
}
