/*
 * Binds blog posts to rows, and each row is drawn by Compose content inside the cell's
 * ComposeView. A single view type is used, and the row layout is chosen from SizeModeMapper's
 * index for matchDirection. Each bind pads the view by the theme's padding plus its border width
 * before setting the content.
 */
package blog

import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import app.ui.home.BlogCellContent
import co.tapcart.app.id_QaPyGxehK5.R
import app.ui.extensions.inflate
import app.blog.BlogPost
import sizing.SizeModeMapper
import app.theme.blog.BlogTheme

class BlogPostAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>()
{
    val matchDirection: Int = 2

    var posts: List<BlogPost> = emptyList()

    override fun getItemViewType(position: Int): Int = 0

    override fun getItemCount(): Int = posts.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Index 0 picks the standard layout and index 1 the match-width one; any other index
        // throws, so no row can be created.
        val sizeMode = SizeModeMapper.indexOf(matchDirection)
        return when (sizeMode) {
            0 -> BlogCellHolder(parent.inflate(R.layout.view_holder_blog_post))
            1 -> BlogCellHolder(parent.inflate(R.layout.view_holder_blog_post_match_width))
            else -> throw NoWhenBranchMatchedException()
        }
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates BlogCellHolder.
        val cellHolder = holder as BlogCellHolder
        val blogPost = posts[position]
        val cellView = cellHolder.blogCellView
        // The "hypatia" theme entry must exist; if it is missing, the first bind throws a
        // NullPointerException.
        val blogTheme = cellView.vennConfig.theme2.blogTheme["hypatia"]!!

        // The border width is added to the cell padding on every side.
        // Example: padding 8 with border 2 gives padding 10 on each side.
        val borderWidth = blogTheme.borderStyle.width
        val padding = blogTheme.padding
        (cellView.binding.contentView as ComposeView).setPadding(
            padding.left + borderWidth,
            padding.top + borderWidth,
            padding.right + borderWidth,
            borderWidth + padding.bottom
        )

        val displayMetrics = (cellView.binding.contentView as ComposeView).context.resources.displayMetrics
        // Screen width in dp; for example, 1080 px at density 2.75 gives about 392.7.
        val screenWidthDp = displayMetrics.widthPixels / displayMetrics.density
        (cellView.binding.contentView as ComposeView).setContent {
            BlogCellContent(blogPost, blogTheme, screenWidthDp, cellView)()
        }
    }
}
