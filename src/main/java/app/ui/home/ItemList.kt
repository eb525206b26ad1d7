/*
 * Lays out ColoredSquareGridItem entries as a grid sized from the optional blog theme. ItemList
 * walks the list in chunks of columnCount, one Row per chunk, and pins the column to the screen
 * width. It pads each cell by cellSpacing and fills a short last row with empty weighted boxes.
 * ItemView draws one cell: a border, a background clipped to the corner radius, an optional
 * cropped image and a centred title.
 */
package app.ui.home

import android.view.View
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.dropdown.ShopifyImages.ConstrainedImage
import app.dropdown.LabeledText
import app.dropdown.applyBorderOrNothing
import app.dropdown.withBackground
import app.theme.blog.BlogThemeCategories

@Composable
fun ItemList(
    items: List<ColoredSquareGridItem>,
    blogThemeCategories: BlogThemeCategories?,
    composeView: View
) {
    // With no theme this falls back to one column, so each item gets its own row.
    val columns = blogThemeCategories?.columnCount ?: 1

    val configuration = composeView.context.resources.displayMetrics
    // Pixel width divided by density gives dp; for example, 1080 px at density 2.625 gives about
    // 411 dp.
    val screenWidthDp = configuration.run{
        widthPixels / density
    }

    Column(
        modifier = Modifier.width(screenWidthDp.dp)
    ){
        // Steps through row start indices; for example, 5 items in 2 columns give starts 0, 2 and
        // 4.
        for (index in items.indices step columns){
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable {
                        // The whole row reports a click for its first item, items[index],
                        // whichever cell is tapped, and passes composeView as the clicked View.
                        items[index].onClickListener?.onClick(composeView)
                    }
            ){
                for (remaining in index until index + columns){
                    // Slots past the end of the list get an empty weighted box; for example, the
                    // row starting at 4 in a 5-item, 2-column grid draws item 4 and one filler.
                    if (remaining < items.size){
                        Box(
                            modifier = Modifier.padding((blogThemeCategories?.cellSpacing ?: 0).dp)
                        ){
                            ItemView(item = items[remaining], blogThemeCategories = blogThemeCategories)
                        }
                    } else {
                        Box(modifier = Modifier.weight(1f))
                    }
                }
            }
        }
    }
}

@Composable
fun ItemView(
    item: ColoredSquareGridItem,
    blogThemeCategories: BlogThemeCategories?,
    modifier: Modifier = Modifier
){
    // The border is applied before the background, whose rounded shape uses the border style's
    // corner radius, or 0 dp without a theme.
    Box(
        modifier = modifier.applyBorderOrNothing(blogThemeCategories?.borderStyle)
            .withBackground(
                item.backgroundColor,
                RoundedCornerShape((blogThemeCategories?.borderStyle?.cornerRadius?.toFloat() ?: 0f).dp)
            ),
        contentAlignment = Alignment.Center
    ){
        // The image is drawn only when present, and it comes before the title so the text draws on
        // top of it inside the Box.
        if (item.backgroundImage != null){
            ConstrainedImage(
                modifier = Modifier.fillMaxWidth(),
                image = item.backgroundImage,
                constraint = blogThemeCategories?.image,
                contentScale = ContentScale.Crop
            )
        }

        // The title is always drawn, centred, with the theme's text style when a theme is given.
        LabeledText(
            modifier = Modifier.fillMaxWidth(),
            text = item.title,
            vennTextStyle = blogThemeCategories?.title,
            centerText = true
        )
    }
}
