/*
 * Shows brands in tabbed, swipe-locked pages with a letter fast scroller, a search bar and a
 * themed toolbar. onAttach builds the fast scroller, the tab listener and the pager adapter, whose
 * list adapters send brand and featured-brand clicks to the router and favourite taps to the view
 * model's wishlist repository. onViewCreated checks that the required views exist, wraps them in a
 * binding, applies the toolbar style from the arguments and the theme, links the tabs to the pager
 * and observes view-model state. The letter listener, shared by the scroller and the lists, reads
 * the binding, so it only works once onViewCreated has run.
 */
package brands.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.brand.menu.Brand
import app.crypto.Checkable
import app.crypto.ShopView
import app.crypto.ToolbarStyle
import app.crypto.TypefaceProvider
import app.crypto.applyTabStyle
import app.crypto.applyTextStyle
import app.product.card.ViewUtils
import app.signup.MainLayoutBinding
import androidx.core.os.bundleOf
import app.ui.util.UiUtils
import app.venn.core.VennConfig
import co.tapcart.app.store.R
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.tabs.TabLayout
import com.dorravex.presentation.brands.BrandsViewModel
import com.dorravex.ui.views.BasketToolbarButtonView
import com.dorravex.ui.views.NonSwipingViewPager
import com.dorravex.ui.views.searchbar.SearchBarView
import javax.inject.Inject
import strings.isSameText

class BrandsFragment : HiltBrandsFragmentBase(), Checkable {

    @Inject
    internal lateinit var typefaces: TypefaceProvider

    @Inject
    lateinit var router: ShopView

    @Inject
    internal lateinit var vennConfig: VennConfig
    /**
     * Assigned in onViewCreated; any read before that throws UninitializedPropertyAccessException.
     */
    lateinit var binding: MainLayoutBinding
    lateinit var brandsViewPagerAdapterV1: BrandsPagerAdapter
    lateinit var tabListener: BrandsTabListener
    lateinit var fastScroller: BrandsFastScroller
    private val viewModel: BrandsViewModel by viewModels()
    /**
     * Null when the argument is missing or is not a String; the toolbar title then falls back to
     * R.string.brands.
     */
    private val title by lazy {
        arguments?.get(BUNDLE_FRAGMENT_TITLE) as? String
    }
    @JvmField internal var uiUtils: UiUtils? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // onAttach runs before onViewCreated, so the listener and adapter built here are ready
        // when the view is wired up.
        fastScroller = BrandsFastScroller(requireContext())
        tabListener = BrandsTabListener(
            fastScroller,
            typefaces,
            vennConfig.theme2.brandsTheme?.tabBar,
        )
        fastScroller.setOnLetterSelected(letterSelectedListener)

        val localVennConfig = vennConfig
        // The lambda builds a new BrandsListAdapter each time the pager adapter calls it.
        brandsViewPagerAdapterV1 = BrandsPagerAdapter(localVennConfig) {
            BrandsListAdapter(
                vennConfig,
                onItemClick = { brand ->
                    router.openLink(brand.id)
                },
                onFavouriteIconClicked = {
                    if (it.isFavourite) {
                        // Toggles the favourite: an item already marked favourite is removed, any
                        // other is added, each time as a Brand built from the item's id, parentId,
                        // name and image.
                        viewModel.brandsWishlistRepository.removeBrand(
                            Brand(it.id, it.parentId, it.name, it.image),
                        )
                    } else {
                        viewModel.brandsWishlistRepository.addBrand(
                            Brand(it.id, it.parentId, it.name, it.image),
                        )
                    }
                },
                letterSelectedListener,
                onFeaturedBrandClicked = {
                    router.openLink(it)
                },
            )
        }
    }

    override fun onDetach() {
        // tabListener is lateinit, so it is unregistered only if onAttach got far enough to create
        // it.
        if (::tabListener.isInitialized) {
            binding.tabs.removeOnTabSelectedListener(tabListener)
        }
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Throws on the first required view that is missing from the layout.
        fun requireChild(id: Int): View =
            ViewUtils.findChildViewById(id, view)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(id),
                )

        // Looked up only so that a missing basket button fails in the same way as the other
        // required views.
        requireChild(R.id.basketToolbarEndButtonView) as BasketToolbarButtonView
        val progressBar = requireChild(R.id.fragment_brands_progress) as ProgressBar
        val searchBar = requireChild(R.id.fragment_brands_search_layout) as SearchBarView
        val tabs = requireChild(R.id.fragment_brands_tabs) as TabLayout
        val toolbar = requireChild(R.id.fragment_brands_toolbar) as MaterialToolbar
        val toolbarTitle = requireChild(R.id.fragment_brands_toolbar_title) as TextView
        val pager = requireChild(R.id.fragment_brands_view_pager) as NonSwipingViewPager
        binding = MainLayoutBinding(
            view as ConstraintLayout,
            progressBar,
            searchBar,
            tabs,
            toolbar,
            toolbarTitle,
            pager,
        )

        // A missing style argument defaults to SearchBar; a stored name that matches no
        // ToolbarStyle constant makes valueOf throw IllegalArgumentException.
        val style = ToolbarStyle
            .valueOf(arguments?.getString(BUNDLE_FRAGMENT_STYLE) ?: ToolbarStyle.SearchBar.name)
        // For example, SearchBar hides the toolbar and shows the search bar, while
        // BackButtonLowercaseTitle shows the toolbar with a back chevron that calls onBackPressed.
        binding.toolbar.visibility = when (style) {
            ToolbarStyle.SearchBar, ToolbarStyle.NoActionBar -> View.INVISIBLE
            else -> View.VISIBLE
        }
        if (style == ToolbarStyle.BackButtonLowercaseTitle) {
            with(binding.toolbar) {
                setNavigationIcon(R.drawable.ic_chevron_left)
                setNavigationOnClickListener { requireActivity().onBackPressed() }
            }
        }

        // The toolbar background changes only when the theme supplies both a navigation bar and
        // its background colour.
        vennConfig.theme2.brandsTheme?.navigationBar?.let {
            it.backgroundColor?.let { hex ->
                binding.toolbar.setBackgroundColor(ViewUtils.parseColor(hex))
            }
        }
        binding.title.run {
            text = title ?: getString(R.string.brands)
            applyTextStyle(
                vennConfig.theme2.brandsTheme?.navigationBar?.title,
                typefaces,
                binding.title,
            )
        }
        binding.searchBar.visibility = when (style) {
            ToolbarStyle.SearchBar -> View.VISIBLE
            else -> View.INVISIBLE
        }

        // The header is set before notifyDataSetChanged and bindPages, and the adapter is attached
        // before setupWithViewPager, so the tabs are created from the pager's page titles.
        binding.tabs.addOnTabSelectedListener(tabListener)
        brandsViewPagerAdapterV1.run {
            this.header = this@BrandsFragment.fastScroller
            notifyDataSetChanged()
            bindPages(binding.pager)
        }
        binding.pager.adapter = brandsViewPagerAdapterV1
        binding.tabs.setupWithViewPager(binding.pager)

        // Runs after setupWithViewPager, so the style reaches the tabs that already exist.
        vennConfig.theme2.brandsTheme?.tabBar?.let {
            applyTabStyle(it, typefaces, binding.tabs)
        }
        // Tied to viewLifecycleOwner, so updates stop when the view is destroyed and resume with a
        // new view.
        viewModel.state.observe(
            viewLifecycleOwner,
            BrandsStateObserver(this),
        )
    }

    /**
     * Always reports unchecked.
     */
    override fun isChecked() = false

    /**
     * Reads binding lazily, so it may only fire after onViewCreated. Finds the current page's list
     * by the tag the pager adapter gives it (its title), then scrolls that list to the first section
     * header matching the letter; if no header matches (-1), nothing happens.
     */
    private val letterSelectedListener: (String) -> Unit = { selectedLetter ->
        binding.pager.findViewWithTag<RecyclerView>(
            brandsViewPagerAdapterV1.getPageTitle(binding.pager.currentItem),
        )?.let { currentFragmentRecyclerView ->
            with(currentFragmentRecyclerView) {
                (adapter as ListAdapter<*, *>).currentList.indexOfFirst {
                    it is BrandsListItem.SectionItem && it.text.isSameText(selectedLetter)
                }.takeIf { it != RecyclerView.NO_POSITION }?.also { smoothScrollToPosition(it) }
            }
        }
    }

    // The binding's views under the names this screen reads them by.
    private val MainLayoutBinding.tabs get() = tabsView as TabLayout
    /**
     * These casts throw ClassCastException if the binding holds a view of another type.
     */
    private val MainLayoutBinding.toolbar get() = toolbarView as MaterialToolbar
    private val MainLayoutBinding.title get() = titleView
    private val MainLayoutBinding.searchBar get() = searchBarView
    private val MainLayoutBinding.pager get() = pagerView as NonSwipingViewPager

    companion object {
        /**
         * Stores the style by enum name so that onViewCreated can rebuild it with valueOf; a null
         * title selects the default brands title.
         */
        fun newInstance(style: ToolbarStyle, title: String?) =
            BrandsFragment().apply {
                arguments = bundleOf(
                    BUNDLE_FRAGMENT_STYLE to style.name,
                    BUNDLE_FRAGMENT_TITLE to title,
                )
            }
        /**
         * Argument keys shared by newInstance and the readers in onViewCreated and the title
         * property.
         */
        private const val BUNDLE_FRAGMENT_STYLE = "BUNDLE_FRAGMENT_STYLE"
        private const val BUNDLE_FRAGMENT_TITLE = "BUNDLE_FRAGMENT_TITLE"
    }
}
