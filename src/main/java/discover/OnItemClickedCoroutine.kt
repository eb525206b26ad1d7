/*
 * Maps a clicked category to a navigation event and emits it on the view model's events holder.
 */
package discover

import app.model.Category
import com.dorravex.presentation.discover.DiscoverViewModel
import kotlinx.coroutines.CoroutineScope

internal class OnItemClickedCoroutine(
    private val category: Category,
    private val viewModel: DiscoverViewModel
) {
    suspend operator fun invoke(scope: CoroutineScope): Any? {
        return invokeSuspend()
    }
    suspend fun invokeSuspend() {
        // Children win: a category with children opens its subcategory even if its link type is
        // brands_page; otherwise brands_page opens the brands page and everything else opens a
        // product list by id.
        val isNested = category.children.isNotEmpty()
        val _eventChannel = viewModel.eventsHolder
        val event = if (isNested) {
            DiscoverRoute.ToSubCategory(category)
        } else if (category.link?.type == "brands_page") {
            DiscoverRoute.BrandsPage
        } else {
            DiscoverRoute.ToPLP(category.id)
        }
        _eventChannel.emit(event)
    }
}
