/*
 * Renders one blog post as a clickable Compose card with a cropped image on top, then the trimmed
 * title and body, each capped at two lines, on the theme's background. The `padding` value sizes
 * the card rather than spacing it: it is the card width, the column height cap and, less 50, the
 * image height cap. Shape, elevation and the optional aspect ratio come from `blogTheme.blogList`.
 */
package app.ui.home

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.blog.BlogPost
import app.crypto.ShopView
import app.theme.blog.BlogTheme
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.width
import androidx.compose.ui.layout.ContentScale
import app.dropdown.ShopifyImages
import app.dropdown.TextComposables
import app.dropdown.withBackground

@Composable
fun showBlogPost(
    blogPost: BlogPost,
    blogTheme: BlogTheme,
    padding: Float = 100f,
    router: ShopView,
) {
    // A missing post id is passed as an empty string, so a tap still reaches `router.showHint`.
    val clicked = { router.showHint(blogPost.id ?: "") }
    // With the default of 100, the card is 100dp wide, the column below is capped at 100dp tall
    // and the image at 50dp.
    val modifier = Modifier.width(padding.dp).clickable(onClick = clicked)
    // When the theme sets an aspect ratio, the card height follows from its width because `false`
    // matches width constraints first. Otherwise the card keeps only the width and click
    // modifiers.
    val cardModifier = blogTheme.blogList.aspectRatio?.let { modifier.aspectRatio(it, false) } ?: modifier
    Card(
        modifier = cardModifier,
        shape = RoundedCornerShape(blogTheme.blogList.borderStyle.cornerRadius.dp),
        elevation = blogTheme.blogList.elevation.value.dp,
    ) {
        Column(modifier = Modifier.fillMaxWidth().heightIn(max = padding.dp)) {
            var imageModifier = Modifier
                .fillMaxWidth()
                .heightIn(max = (padding - 50).dp)
            // With a fixed aspect ratio the image takes the height left over by the texts.
            if (blogTheme.blogList.aspectRatio != null) {
                imageModifier = imageModifier.weight(1f)
            }
            ShopifyImages.ConstrainedImage(
                imageModifier,
                blogPost.image?.url ?: "",
                null,
                contentScale = ContentScale.Crop
            )
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .withBackground(blogTheme.backgroundColor)
            ) {
                TextComposables.labeledText(
                    maxLines = 2,
                    text = blogPost.title?.trim() ?: "",
                    labelTheme = blogTheme.blogList.title
                )
                TextComposables.labeledText(
                    maxLines = 2,
                    text = blogPost.body?.trim() ?: "",
                    labelTheme = blogTheme.blogList.subtitle
                )
            }
        }
    }
}
