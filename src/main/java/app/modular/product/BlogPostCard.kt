/*
 * Draws a clickable rounded card for one blog post, with a cropped image above a title and a
 * two-line body, all sized from maxWidth. Tapping the card passes the post id to router.showHint.
 * When aspectRatio is given, the card takes that ratio and the image gets the leftover height
 * through weight. Otherwise the image only caps its own height.
 */
package app.modular.product

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.blog.BlogPost
import app.crypto.ShopView
import app.dropdown.ShopifyImages.ConstrainedImage
import app.dropdown.TextComposables.labeledText
import theme.LabelTheme

@Composable
fun BlogPostCard(
    blogPost: BlogPost,
    aspectRatio: Double?,
    maxWidth: Float = 100f,
    titleTheme: LabelTheme? = null,
    bodyTheme: LabelTheme? = null,
    router: ShopView
) {
    // Width and click are set before the aspect ratio, so the ratio derives height from this fixed
    // width: with maxWidth 100 and aspectRatio 0.5, the card is 100dp wide and 200dp tall.
    val clickableModifier = Modifier.width(maxWidth.dp).clickable { router.showHint(blogPost.id ?: "") }
    Surface(
        shape = RoundedCornerShape(size = 8.dp),
        modifier = (aspectRatio?.let { clickableModifier.aspectRatio(it.toFloat()) } ?: clickableModifier)
            .padding(4.dp)
            .wrapContentHeight()
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(1f).padding(16.dp).heightIn(max = maxWidth.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            // The image is capped 50dp below the column's own cap to leave room for text; with the
            // default 100 that cap is 50dp.
            val imageModifier = Modifier.fillMaxWidth(1f).heightIn(max = (maxWidth - 50).dp)
            ConstrainedImage(
                (if (aspectRatio != null) imageModifier.weight(1f) else imageModifier),
                blogPost.image?.url ?: "",
                null,
                contentScale = ContentScale.Crop
            )
            Column(modifier = Modifier.fillMaxWidth(1f)) {
                labeledText(
                    text = blogPost.title?.trim() ?: "",
                    style = titleTheme,
                    maxLines = 2
                )
                // Setting both minLines and maxLines to 2 keeps every body the same height,
                // whether its text is short, long or missing.
                labeledText(
                    text = blogPost.body?.trim() ?: "",
                    style = bodyTheme,
                    minLines = 2,
                    maxLines = 2
                )
            }
        }
    }
}
