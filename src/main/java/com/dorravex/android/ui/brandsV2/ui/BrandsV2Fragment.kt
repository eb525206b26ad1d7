/*
 * Shows brands as a tabbed, paged list driven by a view model's state, with a letter fast scroller
 * for jumping to sections. Dependencies are injected in onAttach, before onViewCreated reads them.
 * onViewCreated binds the views, applies a style read from the arguments, builds the pager adapter
 * and starts observing state. Each state sets which of the progress, tabs and pager are visible;
 * Ready also links tabs to pages, adds a tab listener, applies a theme and hands the mapped pages
 * to the adapter.
 */
package com.dorravex.android.ui.brandsV2.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayoutMediator
import com.dorravex.android.R
import com.dorravex.android.databinding.FragmentBrandsV2Binding
import com.dorravex.android.model.config.Typefaces
import com.dorravex.android.ui.Router
import com.dorravex.android.ui.account.FragmentStyle
import com.dorravex.android.ui.brandsV2.presentation.BrandsState
import com.dorravex.android.ui.brandsV2.presentation.BrandsViewModel
import com.dorravex.android.ui.common.BaseFragment
import com.dorravex.android.ui.common.util.getActivityComponent
import javax.inject.Inject

class BrandsV2Fragment : BaseFragment(
    R.layout.fragment_brands_v2,
    R.string.brands
) {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * The factory lambda runs lazily on first access, so viewModelFactory must already be injected
     * in onAttach before onViewCreated touches viewModel.
     */
    private val viewModel: BrandsViewModel by viewModels { viewModelFactory }

    @Inject
    lateinit var dataMapper: BrandsListItemDataMapper

    @Inject
    lateinit var typefaces: Typefaces

    @Inject
    lateinit var router: Router

    private lateinit var binding: FragmentBrandsV2Binding
    private lateinit var brandsViewPagerAdapter: BrandsViewPagerAdapter
    private lateinit var fastScroller: FastScrollerView
    private lateinit var tabListener: BrandsTabListener

    companion object {
        private const val BUNDLE_FRAGMENT_STYLE = "BUNDLE_FRAGMENT_STYLE"

        /**
         * Stores the enum's name string, which onViewCreated turns back into a FragmentStyle with
         * valueOf; when there are no arguments it falls back to SearchBar.
         */
        fun newInstance(fragmentStyle: FragmentStyle) = BrandsV2Fragment().apply {
            arguments = bundleOf(
                BUNDLE_FRAGMENT_STYLE to fragmentStyle.name
            )
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If getActivityComponent returns null nothing is injected, and the first read of any
        // lateinit field then throws.
        getActivityComponent()?.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentBrandsV2Binding.bind(view)
        val styleName = arguments?.getString(BUNDLE_FRAGMENT_STYLE)
            ?: FragmentStyle.SearchBar.name
        applyStyle(
            style = FragmentStyle.valueOf(styleName)
        )

        // Swiping is turned off, so pages change only through the tabs that renderReady attaches.
        binding.fragmentBrandsViewPager.isUserInputEnabled = false

        // onLetterSelected is a property initialised during construction, so it is already set
        // here even though it is declared further down.
        fastScroller = FastScrollerView(requireContext()).apply {
            onLetterSelected = this@BrandsV2Fragment.onLetterSelected
        }
        brandsViewPagerAdapter = BrandsViewPagerAdapter(
            headerDecorationProvider = { HeaderItemDecoration(it, fastScroller) },
            onBrandClick = { brand -> router.goToCategory(brand.id) },
            onLetterSelected = onLetterSelected,
            onSearchResultClick = { brandName -> router.goToCategory(brandName) }
        )

        // Observing with viewLifecycleOwner stops updates once the fragment's view is destroyed.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            when (state) {
                is BrandsState.Ready -> renderReady(binding, state)
                is BrandsState.Error -> renderError(binding)
                is BrandsState.Loading -> renderLoading(binding)
            }
        }
    }

    // Scrolls the list of the visible page to the section of the selected letter.
    private val onLetterSelected: (String) -> Unit = { letter ->
        val recyclerViewContainer = binding.fragmentBrandsViewPager
        val recyclerView = recyclerViewContainer.getChildAt(0) as? RecyclerView
        val currentRecyclerView =
            recyclerView?.layoutManager?.findViewByPosition(binding.fragmentBrandsViewPager.currentItem) as? RecyclerView
        currentRecyclerView?.let {
            (currentRecyclerView.adapter as ListAdapter<*, *>).let { adapter ->
                val brandsList = adapter.currentList
                // The ViewPager2's first child is its internal RecyclerView; the page at
                // currentItem is looked up through its layout manager and is itself expected to be
                // a RecyclerView. Matching ignores case, so the letter "b" finds the Section "B";
                // if no section matches, indexOfFirst gives -1 and nothing scrolls.
                val position = brandsList.indexOfFirst { data ->
                    data is BrandsListItemData.Section && data.text.equals(letter, ignoreCase = true)
                }
                if (position != -1)
                    currentRecyclerView.smoothScrollToPosition(position)
            }
        }
    }

    private fun applyStyle(style: FragmentStyle) {
        // The toolbar shows only for BackButtonLowercaseTitle; INVISIBLE still keeps its space in
        // the layout.
        binding.fragmentBrandsToolbar.visibility = if (style == FragmentStyle.BackButtonLowercaseTitle) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }

        binding.fragmentBrandsToolbar.apply {
            setNavigationIcon(R.drawable.ic_back)
            setNavigationOnClickListener { parentFragmentManager.popBackStack() }
        }

        binding.fragmentBrandsToolbarTitle.text = getString(R.string.brands)

        // The search bar shows only for SearchBar, so any other style hides both the search bar
        // and the toolbar.
        binding.fragmentBrandsSearchLayout.visibility = if (style == FragmentStyle.SearchBar) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }
    }

    private fun renderReady(binding: FragmentBrandsV2Binding, ready: BrandsState.Ready) {
        binding.fragmentBrandsProgress.visibility = View.GONE

        // With a single group there is no tab row; two or more keys show it.
        binding.fragmentBrandsTabs.visibility =
            if (ready.brands.keys.size > 1) View.VISIBLE else View.GONE

        binding.fragmentBrandsViewPager.visibility = View.VISIBLE
        binding.fragmentBrandsViewPager.adapter = brandsViewPagerAdapter

        tabListener = BrandsTabListener(fastScroller, typefaces, ready)

        // The tab at a position is titled with the key at the same index in the map's iteration
        // order.
        TabLayoutMediator(
            binding.fragmentBrandsTabs,
            binding.fragmentBrandsViewPager
        ) { tab, position ->
            tab.text = ready.brands.keys.toList()[position]
        }.attach()

        // tabListener keeps the most recently created listener so that onDetach can remove it.
        binding.fragmentBrandsTabs.addOnTabSelectedListener(tabListener)

        // The theme is applied only when both brandsTheme and tabBar are non-null.
        ready
            .vennConfig
            .themeConfig
            .brandsTheme
            ?.tabBar
            ?.let { theme -> theme.apply(typefaces, binding.fragmentBrandsTabs) }

        brandsViewPagerAdapter.setPages(
            items = dataMapper.map(
                ready = ready,
                getFeaturedBrandLabel = getString(R.string.row_brands_list_featured_brand_label),
                typefaces = typefaces
            )
        )
    }

    private fun renderLoading(binding: FragmentBrandsV2Binding) {
        binding.fragmentBrandsTabs.visibility = View.GONE
        binding.fragmentBrandsViewPager.visibility = View.GONE
        binding.fragmentBrandsProgress.visibility = View.VISIBLE
    }

    /**
     * An error hides all three views, so neither a spinner nor a list is shown.
     */
    private fun renderError(binding: FragmentBrandsV2Binding) {
        binding.fragmentBrandsTabs.visibility = View.GONE
        binding.fragmentBrandsViewPager.visibility = View.GONE
        binding.fragmentBrandsProgress.visibility = View.GONE
    }

    override fun onDetach() {
        // tabListener is set only on the first Ready state, so detaching before that would throw
        // without the isInitialized check.
        if (::tabListener.isInitialized) binding.fragmentBrandsTabs.removeOnTabSelectedListener(
            tabListener
        )
        super.onDetach()
    }
}
