/*
 * Shows a horizontally swipeable carousel of blog posts inside a custom view once its module is
 * opened. Opening starts a background fetch for the configured category and builds a ComposeView
 * whose content reads postsState, so when the fetch writes the list the pager recomposes with one
 * page per post. blogService must be set before onModuleOpened runs, or the lateinit read in the
 * fetch throws. Each page is drawn by PagerItemContent with this view and the module's config.
 */
package app.modular.product

import android.content.Context
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import com.dorravex.model.config.ModuleConfig
import app.crypto.ModuleVisibility
import app.blog.BlogPost
import app.calendar.AppNavigator
import app.ui.util.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.preferences.ScreenType
import blog.BlogService

class BlogPostCarousel(context: Context) : BaseCustomView(context, null, 0, 0, 1), ModuleVisibility {

    lateinit var blogService: BlogService
    lateinit var router: AppNavigator

    /**
     * Starts empty so nothing is drawn until posts arrive; assigning a new list triggers
     * recomposition.
     */
    val postsState = mutableStateOf(listOf<BlogPost>())

    @OptIn(ExperimentalPagerApi::class)
    override fun onModuleOpened(moduleConfig: ModuleConfig, screenOrigin: ScreenType) {
        super<ModuleVisibility>.onModuleOpened(moduleConfig, screenOrigin)

        val attributes = moduleConfig.attributes

        // Load the posts of the configured category, limited to the configured count
        attributes.blogCategory?.let {
            lifecycleScope.launch(Dispatchers.IO) {
                // take keeps at most numberOfPosts items, so 10 fetched posts with numberOfPosts 3
                // leave the first 3.
                postsState.value = blogService.apiServices.api.getBlogPostsAsync(it).take(attributes.numberOfPosts)
            }
        }

        ComposeView(context).apply {
            setContent {
                // Skips the pager while the list is empty, which includes the case where no
                // category is configured.
                if (postsState.value.isNotEmpty()) {
                    HorizontalPager(
                        count = postsState.value.size,
                        state = rememberPagerState(),
                        modifier = Modifier.padding(vertical = 4.dp),
                        itemSpacing = 4.dp,
                        verticalAlignment = Alignment.Top,
                        content = { page ->
                            PagerItemContent(page, this@BlogPostCarousel, moduleConfig, attributes)
                        }
                    )
                }
            }

            this@BlogPostCarousel.addView(this)
        }
    }
}
