/*
 * Drives DiscoverViewModel with a mocked config, endpoint client and reactive sources. It calls
 * the coroutine classes for item clicks, sub-child setup and tab selection directly through
 * invokeSuspend. It then checks either the route the view model emits on its events or the uiState
 * value that results.
 */
package discover

import app.model.Category
import app.storeinfo.LinkConfig
import app.subscription.VennEndpointClient
import app.venn.core.ReactiveSources
import app.venn.core.VennConfig
import com.dorravex.presentation.discover.DiscoverViewModel
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.mockito.Mockito.mock

/** Tapping through the shop menu (job 7): where a tapped category leads, and which tab is shown. */
class DiscoverTasksTest {
    private val viewModel = DiscoverViewModel(mock(VennConfig::class.java), mock(VennEndpointClient::class.java), mock(ReactiveSources::class.java))

    private fun routeOf(category: Category) = runBlocking {
        // UNDISPATCHED runs events.first() on this thread up to its first suspension, so
        // collection has begun before invokeSuspend emits the route.
        val route = async(start = CoroutineStart.UNDISPATCHED) { viewModel.events.first() }
        OnItemClickedCoroutine(category, viewModel).invokeSuspend()
        route.await()
    }

    @Test
    fun aCategoryWithChildrenOpensItsSubcategoriesABrandsLinkTheBrandsPageElseItsProducts() {
        val shirts = Category(id = "c-shirts", name = "Shirts")
        // Men has both children and a brands_page link.
        val men = Category(id = "c-men", name = "Men", children = listOf(shirts), link = LinkConfig(type = "brands_page"))
        // Children win over a brands link, so Men opens its subcategories.
        assertEquals(DiscoverRoute.ToSubCategory(men), routeOf(men))
        // A brands link without children leads to the brands page.
        assertEquals(DiscoverRoute.BrandsPage, routeOf(shirts.copy(link = LinkConfig(type = "brands_page"))))
        // With neither children nor a link, the route is the product list for the category's id.
        assertEquals(DiscoverRoute.ToPLP("c-shirts"), routeOf(shirts))
    }

    @Test
    fun aSubcategoryKeepsTheTabItWasOpenedFromAndATabChoiceResetsTheNesting() = runBlocking {
        val women = Category(id = "c-women", name = "Women")
        val men = Category(id = "c-men", name = "Men")
        // The tab index set beforehand is carried into the nested Ready state as 1.
        viewModel.selectedTabIndex = 1
        SetupWithSubChildrenCoroutine(viewModel, men, listOf(women, men)).invokeSuspend()
        assertEquals(DiscoverState.Ready(men, listOf(women, men), 1, nested = true), viewModel.uiState.value)

        OnTabSelectedCoroutine(viewModel, women, listOf(women, men), 0).invokeSuspend()
        // A tab choice stores the given index 0, and nested is left at its default.
        assertEquals(DiscoverState.Ready(women, listOf(women, men), 0), viewModel.uiState.value)
    }
}
