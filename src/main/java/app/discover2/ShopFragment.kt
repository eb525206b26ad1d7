/*
 * A fragment that shows the discover/shop screen with Compose and turns view-model route events
 * into navigation. Each composition resolves the category named in the arguments within the shared
 * category list. A LaunchedEffect then asks DiscoverViewModel to set up either the top-level tabs
 * or that category's children, and TrackInfo draws the screen inside renderVenn. onViewCreated
 * starts collecting route events, and onDestroyView cancels that collection.
 */
package app.discover2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.basket.actions.BasketActions
import app.basket4.BasketService
import app.crypto.Checkable
import app.crypto.ShopView
import app.crypto.ToolbarStyle
import app.dropdown.VennIconProvider
import app.dropdown.renderVenn
import app.bookmarks2.BookmarksService
import app.plp.tasks.ProductViewMapper
import app.productgrid.ProductActionHandler
import app.cards.ui.ProductCardFactory
import app.venn.core.AppSettings
import app.venn.core.BasketStore
import app.venn.core.VennConfig
import com.dorravex.presentation.discover.CategoryViewModel
import com.dorravex.presentation.discover.DiscoverViewModel
import discover.DiscoverRoute
import discover.DiscoverState
import discover.findCategoryById
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class ShopFragment : ManagedFragment(), Checkable {
    @Inject
    lateinit var router: ShopView
    @Inject
    lateinit var vennConfig: VennConfig

    // Shared with the hosting activity
    private val categoryViewModel: CategoryViewModel by viewModels(ownerProducer = { requireActivity() })

    @Inject
    lateinit var gridLayout: ProductCardFactory

    @Inject
    lateinit var cardRenderer: ProductActionHandler

    @Inject
    lateinit var navigator: ProductViewMapper

    @Inject
    lateinit var imageCache: BookmarksService

    @Inject
    lateinit var analytics: BasketActions


    /**
     * Holds the event collector started in onViewCreated, so that onDestroyView can cancel it.
     */
    private var collectJob: Job? = null

    fun requireRouter(): ShopView {
        return router
    }

    fun requireVennConfig(): VennConfig {
        return vennConfig
    }

    fun requireDiscoverViewModel(): DiscoverViewModel {
        return discoverViewModel
    }

    /**
     * Unlike categoryViewModel, this view model is scoped to the fragment itself, so each nested
     * ShopFragment gets its own.
     */
    val discoverViewModel: DiscoverViewModel by viewModels()


    @Inject
    lateinit var configHelper: AppSettings


    @Inject
    lateinit var themeProvider: VennIconProvider

    @Inject
    lateinit var featureFlags: BasketStore

    /**
     * Falls back to SearchBar when the argument is missing or is not a ToolbarStyle.
     */
    val fragmentStyle by lazy {
        arguments?.getSerializable("BUNDLE_FRAGMENT_STYLE") as? ToolbarStyle ?: ToolbarStyle.SearchBar
    }

    /**
     * Read lazily, so a missing ID throws only on the first read, which happens while handling a
     * ToSubCategory event.
     */
    private val containerId by lazy {
        (arguments?.getSerializable("BUNDLE_CONTAINER_ID") as? Int) ?: throw IllegalArgumentException("Expected Container ID")
    }

    /**
     * Null for the root screen; set to the category ID when a nested fragment is pushed for a
     * subcategory.
     */
    private val selectedCategory by lazy {
        (arguments?.getString("BUNDLE_SELECTED_CATEGORY"))
    }

    @Inject
    lateinit var imageLoader: BasketService


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ComposeView(requireContext()).apply {

        // Everything below runs whenever this content recomposes, except the setup calls on the
        // view model, which run only when the categories or the active category change.
        setContent {
            val discoverViewModel = requireDiscoverViewModel()
            val uiState by discoverViewModel.uiState.collectAsState(
                initial = DiscoverState.Idle // Default state before any data is loaded
            )

            val categoriesState by categoryViewModel.categoriesState.observeAsState()
            // Requires the shared categories LiveData to already hold a value on the first
            // composition.
            val categories = categoriesState!!

            // Searches each top-level category tree for the selected ID and keeps the first match.
            // It stays null when there is no selected ID or no tree contains it.
            var activeCategory =
                categories.firstNotNullOfOrNull { if (selectedCategory != null) it.findCategoryById(id = selectedCategory!!) else null }

            // Keyed on both values, so the setup is re-run only when the list or the resolved
            // category changes, not on every recomposition.
            LaunchedEffect(categories, activeCategory) {
                // Root case, for example no selected category and three loaded categories: parents
                // are set up with the tab index from the arguments, which getInt reads as 0 when
                // absent. With an empty list and no category, neither setup is called.
                if (activeCategory == null && categories.isNotEmpty()) {
                    arguments?.let { args ->
                        val selectedTabIndex = args.getInt("BUNDLE_SELECTED_TAB_INDEX")
                        discoverViewModel.setupWithParentsCoroutine(
                            tabIndex = selectedTabIndex,
                            useFullCategory = requireVennConfig().info.screenConfigurations["shop"] == "laplace",
                            categories = categoriesState!!
                        )
                    }
                } else {
                    activeCategory?.let {
                        discoverViewModel.setupWithSubChildrenCoroutine(
                            activeCategory = it,
                            categories = categoriesState!!
                        )
                    }
                }
            }

            renderVenn(
                vennConfig = requireVennConfig()
            ) {
                TrackInfo(this@ShopFragment, uiState, activeCategory, categories)
            }
        }
    }

    override fun onDestroyView() {
        // The collector runs in the fragment's lifecycleScope, which outlives the view. Cancelling
        // it here stops a stale collector from staying alive, and onViewCreated starts a fresh
        // one.
        collectJob?.cancel()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val eventsFlow = requireDiscoverViewModel().events

        // BrandsPage retries through the router, ToPLP opens the category link, and ToSubCategory
        // pushes a nested ShopFragment.
        collectJob = eventsFlow.onEach { event: DiscoverRoute ->
            when (event) {
                is DiscoverRoute.BrandsPage -> {
                    requireRouter().onRetry()
                }

                is DiscoverRoute.ToPLP -> {
                    requireRouter().openLink(event.categoryId)
                }

                is DiscoverRoute.ToSubCategory -> {
                    // The nested fragment reuses the same container ID, so it can push further
                    // levels itself. It opens on tab 0 with the subcategory selected, and the
                    // back-stack entry lets Back return to this level.
                    parentFragmentManager.commit {
                        val containerId = containerId
                        replace(containerId, ShopFragment().apply {
                            arguments = bundleOf(
                                "BUNDLE_CONTAINER_ID" to containerId,
                                "BUNDLE_FRAGMENT_STYLE" to ToolbarStyle.BackButtonLowercaseTitle,
                                "BUNDLE_SELECTED_TAB_INDEX" to 0,
                                "BUNDLE_SELECTED_CATEGORY" to event.category.id
                            )
                        }, "ShopFragmentContainer-${event.category}")

                        addToBackStack("nestedCategory-${event.category}")

                    }
                }
            }
        }.launchIn(lifecycleScope)
    }

    /**
     * This screen never reports itself as checked.
     */
    override fun isChecked(): Boolean {
        return false
    }

    override fun getScreenName(): String {
        return "shop"
    }
}
