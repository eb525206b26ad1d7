/*
 * Shows a search bar and a side menu listing one top-level section of categories from the
 * activity-scoped CategoryViewModel. onViewCreated builds the search bar variant chosen by a
 * resource flag, then calls selectTab with the start tab from the arguments. selectTab rebuilds
 * the side menu from the current category list, with expandable rows holding subcategory grids for
 * categories that have children and plain rows for leaves, each leading to Router.openProductList.
 * View work goes through the nullable binding, so it is skipped once the view is destroyed.
 */
package app.discover

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.compose.ui.platform.ComposeView
import androidx.core.view.children
import androidx.fragment.app.viewModels

import app.R
import app.calendar.Router
import app.crypto.Checkable
import app.signup.DiscoverSplitBinding
import app.ui.dimension.dpToPx
import app.ui.home.ExpandableRowView
import app.ui.home.SideBarButtonView
import app.ui.search.SearchBarFrameLayout
import app.ui.search.SearchBarScaffoldContent
import app.ui.util.setAspectRatio
import app.ui.util.setVisible
import app.venn.core.VennConfig

import com.garvatro.android_sdk.View.d_2
import com.dorravex.android.ui.common.widget.CategoryCellView
import com.dorravex.android.ui.common.widget.ClickableRowView
import com.dorravex.presentation.discover.CategoryViewModel
import com.dorravex.ui.views.searchbar.SearchBarContainerView
import com.dorravex.ui.views.searchbar.SearchBarView

import javax.inject.Inject

class DiscoverSplitFragment : Hilt_DiscoverSplitFragmentC(), Checkable {

    override val screenName = "product_list"

    override fun isChecked() = false

    @Inject
    lateinit var router: Router

    /**
     * Scoped to the activity rather than this fragment, so fragments of the same activity
     * requesting it this way share one CategoryViewModel and its loaded categories.
     */
    private val viewModel: CategoryViewModel by viewModels({ this.requireActivity() })

    @Inject
    lateinit var vennConfig: VennConfig

    /**
     * Read on first use in onViewCreated; throws IllegalArgumentException, with the key as
     * message, if the arguments are missing or the value is absent or not an Int.
     */
    private val startTabIndex: Int by lazy {
        requireNotNull(arguments?.get("BUNDLE_START_TAB_INDEX") as? Int) { "BUNDLE_START_TAB_INDEX" }
    }

    /**
     * Non-null only between onCreateView and onDestroyView, so every use goes through ?. and
     * becomes a no-op while no view exists.
     */
    private var binding: DiscoverSplitBinding? = null
    private val sideMenuItems = ArrayList<SideBarButtonView>()
    private val expandableRows = ArrayList<ExpandableRowView>()

    companion object {
        private val DEFAULT_SELECTED_TAB = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return DiscoverSplitBinding.inflate(inflater, container, false)
            .also { binding = it }
            .root
    }

    override fun onDestroyView() {
        // Dropping the binding lets the old view hierarchy be released while the fragment itself
        // stays alive, for instance on the back stack.
        binding = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        binding = null
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.categoriesState.observe(viewLifecycleOwner, d_2(this, 23))
        binding?.secondaryMenuLayout?.removeAllViews()
        sideMenuItems.clear()
        // With show_search_and_wishlist on, the bar gets wishlist and search callbacks routed
        // through this fragment; otherwise it shows a logo whose visibility follows
        // vennConfig.info.splitDiscover.
        val containerState =
            if (resources.getBoolean(R.bool.show_search_and_wishlist)) {
                SearchBarContainerView.ContainerState.WithWishlist(
                    onWishlistClicked = { onWishlistClicked() },
                    onSearchRequested = { onSearchBarSelected(it) }
                )
            } else {
                SearchBarContainerView.ContainerState.WithLogo(showLogo = vennConfig.info.splitDiscover)
            }
        // Turns the state into a concrete view: the logo state becomes a SearchBarView, and the
        // wishlist state becomes a SearchBarFrameLayout hosting Compose content that receives both
        // callbacks.
        binding?.searchBarView?.let { container ->
            val searchBar: FrameLayout = when (containerState) {
                is SearchBarContainerView.ContainerState.WithLogo ->
                    SearchBarView(container.context).also { searchBarView ->
                        searchBarView.binding?.logoImageView?.setVisible(containerState.showLogo)
                    }
                is SearchBarContainerView.ContainerState.WithWishlist ->
                    SearchBarFrameLayout(container.context).also { frame ->
                        frame.addView(
                            ComposeView(frame.context).apply {
                                setContent {
                                    SearchBarScaffoldContent(
                                        containerState.onWishlistClicked,
                                        containerState.onSearchRequested
                                    )
                                }
                            }
                        )
                    }
            }
            searchBar.layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
            container.addView(searchBar)
        }
        // For an argument of 0, indexOfFirst gives -1 when no child is enabled, and takeIf turns
        // that, like a null binding, into the fallback 0; any other index goes straight to
        // selectTab.
        if (startTabIndex == 0 ) {
            // Start on the first enabled side menu entry
            selectTab(binding?.secondaryMenuLayout?.children?.indexOfFirst { it.isEnabled }?.takeIf { it >= 0 } ?: 0)
        }
        else {
            selectTab(startTabIndex)
        }
    }

    /**
     * Replaces whatever an earlier call built, deselecting all buttons first so an out-of-range
     * index leaves none selected; the category list is read once at call time, not observed.
     */
    fun selectTab(tabIndex: Int) {
        sideMenuItems.forEach { it.setIsSelected(false) }
        sideMenuItems.getOrNull(tabIndex)?.setIsSelected(true)
        expandableRows.clear()
        binding?.sideMenuLayout?.removeAllViews()
        // Returns with the menu already emptied when nothing is loaded yet or tabIndex is outside
        // the list, e.g. tabIndex 3 with two sections.
        val sectionContent = viewModel.categoriesState.value?.getOrNull(tabIndex)?.children ?: return
        for ((index, category) in sectionContent.withIndex()) {
            // Categories with subcategories get an expandable row holding a grid of cells; leaf
            // categories get a plain row that opens their product list directly.
            when (category.children.isNotEmpty()) {
                true -> {
                    ExpandableRowView(requireContext()).apply {
                        setTitle(category.categoryName)
                        setTextSize(14f)
                        setHeight(dpToPx(72))
                        expandableContent = SubCategoryGridView(requireContext()).also { subGrid ->
                            category.children.forEachIndexed { i, subCommerceNavigationMenuItem ->
                                CategoryCellView(subGrid.context).apply {
                                    // Inside this apply, binding is the cell's own non-null
                                    // binding, shadowing the fragment's; the fragment's is reached
                                    // below through this@DiscoverSplitFragment.
                                    binding.contentView.text = subCommerceNavigationMenuItem.categoryName
                                    val imageView = binding.imageView
                                    val imageUrl = subCommerceNavigationMenuItem.image?.url
                                    val imageLoader = e6.a_2.a0(imageView.context)
                                    val imageRequest = p6.g_2.a_2(imageView.context)
                                    imageRequest.c = imageUrl
                                    imageRequest.e(imageView)
                                    imageRequest.L = 1
                                    p6.g_2.a_2.d(imageRequest, "400")
                                    imageLoader.b(imageRequest.a())
                                    // Tapping a cell opens that subcategory's product list in
                                    // split navigation, passing the item itself along with its
                                    // collection id.
                                    binding.clickableLayout.setOnClickListener {
                                        router.openProductList(
                                            subCommerceNavigationMenuItem.getCollectionId(),
                                            isSplitNav = true,
                                            subCommerceNavigationMenuItem
                                        )
                                    }
                                    binding.clickableLayout.setAspectRatio(
                                        R.id.imageView,
                                        heightMultiplier = vennConfig.info.heightMultiplier
                                    )
                                    val layoutParams =
                                        LinearLayout.LayoutParams(
                                            LinearLayout.LayoutParams.MATCH_PARENT,
                                            LinearLayout.LayoutParams.WRAP_CONTENT
                                        ).apply {
                                            topMargin = dpToPx(8)
                                            marginStart = dpToPx(8)
                                            marginEnd = dpToPx(8)
                                            bottomMargin = dpToPx(8)
                                        }

                                    when {
                                        // Cells are dealt round-robin by index into three
                                        // containers: i = 0, 3, 6 go to linearLayout, i = 1, 4 to
                                        // secondDivider and i = 2, 5 to firstDivider.
                                        i % 3 == 0 -> subGrid.binding.linearLayout
                                        i % 3 == 2 -> subGrid.binding.firstDivider
                                        else -> subGrid.binding.secondDivider
                                    }.addView(
                                        this,
                                        layoutParams
                                    )
                                }
                            }
                        }

                        expandableRows.add(this)
                        // Tapping the row only calls its toggle(); navigation happens from the
                        // cells inside it.
                        setOnClickListener { toggle() }
                        // Explicitly qualified so the fragment's binding is used; with a null
                        // binding the row is built but never shown.
                        this@DiscoverSplitFragment.binding?.sideMenuLayout?.addView(
                            this,
                            ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                        )
                    }
                }
                false -> {
                    ClickableRowView(requireContext()).apply {
                        setTitle(category.categoryName)
                        setTextSize(14f)
                        setHeight(dpToPx(72))
                        setOnClickListener {
                            router.openProductList(
                                collectionId = category.getCollectionId(),
                                isSplitNav = true,
                                category
                            )
                        }
                        this@DiscoverSplitFragment.binding?.sideMenuLayout?.addView(
                            this,
                            ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                        )
                    }
                }
            }

            // A 1dp separator follows every row except the last, so n categories get n - 1
            // separators; with 4 categories they come after indices 0, 1 and 2.
            if (index != sectionContent.size - 1) {
                View(requireContext()).apply {
                    setBackgroundColor(
                        requireContext().getColor(R.color.superLightGrey)
                    )
                    // A plain View has no binding member, so binding here is the fragment's own.
                    binding?.sideMenuLayout?.addView(
                        this,
                        LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            dpToPx(1)
                        ).apply {
                            setMarginStart(dpToPx(32))
                        }
                    )
                }
            }
        }
    }

    private fun onSearchBarSelected(term: String = "") {
        router.openSearch(searchTerm = term)
    }

    private fun onWishlistClicked() {
        router.openWishlist()
    }
}
