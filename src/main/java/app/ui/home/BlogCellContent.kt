/*
 * Composable wrapper that draws one blog cell by passing the stored BlogPost (cellConfig),
 * BlogTheme (blogPost), corner radius and the view's router to showBlogPost.
 */
package app.ui.home

import androidx.compose.runtime.Composable
import app.blog.BlogPost
import app.theme.blog.BlogTheme
import com.dorravex.android.ui.common.widget.BlogCellView

class BlogCellContent(
    private val cellConfig: BlogPost,
    private val blogPost: BlogTheme,
    private val cornerRadius: Float,
    private val view: BlogCellView
) {

    @Composable
    operator fun invoke() {
        showBlogPost(cellConfig, blogPost, cornerRadius, view.router)
    }
}
