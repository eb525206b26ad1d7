/*
 * Shows one tab of the discover screen as a vertical list. It builds list models from the
 * configured category menu entry at tabIndex and can append a "discover more" grid of tiles.
 * tabIndex comes from the arguments set by newInstance and is read lazily on first use. Injection
 * in onCreate must run before onViewCreated, which reads vennConfig, vennSharedPreferences and the
 * router. The adapter lives as long as the fragment and gets a fresh item list each time the view
 * is created, while tile clicks go through the injected Router.
 */
package com.dorravex.android.ui.discover

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.dorravex.android.R
import com.dorravex.android.application.VennConfig
import com.dorravex.android.data.VennSharedPreferences
import com.dorravex.android.model.config.color
import com.dorravex.android.ui.Router
import com.dorravex.android.ui.common.BaseFragment
import com.dorravex.android.ui.common.util.getActivityComponent
import com.dorravex.android.ui.common.widget.ColoredSquareGridItem
import javax.inject.Inject

class CategoriesFragment : BaseFragment() {

    /**
     * Used only by the click listeners of the discover-more tiles.
     */
    @Inject
    lateinit var router: Router

    @Inject
    lateinit var vennConfig : VennConfig

    /**
     * Read only to decide whether the recently viewed tile is included.
     */
    @Inject
    lateinit var vennSharedPreferences : VennSharedPreferences

    companion object {

        private const val BUNDLE_TAB_INDEX = "BUNDLE_TAB_INDEX"

        /**
         * tabIndex selects both the parent menu entry and the zalrizo tag for this tab.
         */
        fun newInstance(tabIndex: Int): CategoriesFragment {
            val fragment = CategoriesFragment()
            // Keeping tabIndex in the arguments rather than a field lets it survive when the
            // system recreates the fragment through its no-arg constructor.
            fragment.arguments = bundleOf(
                    BUNDLE_TAB_INDEX to tabIndex
            )
            return fragment
        }
    }

    // Required argument set by newInstance; missing or non-Int values fail fast.
    private val tabIndex: Int by lazy {
        arguments?.get(BUNDLE_TAB_INDEX) as? Int ?: throw IllegalArgumentException(BUNDLE_TAB_INDEX)
    }

    /**
     * Built when the fragment is constructed, before injection, and kept across view recreation,
     * so the same adapter is reattached to each new RecyclerView.
     */
    private val categoryAdapter: ListDelegationAdapter<List<DiscoverAdapterModel>> = ListDelegationAdapter(
            categoryAdapterDelegate(false),
            categoryGridAdapterDelegate(false),
            discoverMoreAdapterDelegate()
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must happen before onViewCreated: reading a lateinit field that was never injected
        // throws UninitializedPropertyAccessException, and a null component skips injection
        // without any error.
        getActivityComponent()?.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_categories, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Only overrides the background when the theme config supplies a colour; otherwise the
        // layout's own background stays.
        vennConfig.themeConfig.discoverBackgroundColor?.let {
            requireView().findViewById<FrameLayout>(R.id.categoriesRootLayout).setBackgroundColor(it.color.color(-1))
        }

        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = categoryAdapter
        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(view.context, RecyclerView.VERTICAL, false)
        // Throws IndexOutOfBoundsException when tabIndex is past the end of parents; unlike the
        // zalrizo tags and colours below, there is no getOrNull fallback here.
        val menuItem = vennConfig.infoConfig.categoryMenu.parents[tabIndex]
        val subCategoriesFromMenus = getSubCategoriesFromMenus(menuItem.id,
            vennConfig,
            vennConfig.infoConfig.categoryMenu.children)
        // When enabled, the discover-more section always goes last; for example, three category
        // models become a four-item list with the section at index 3.
        val list = createAdapterModels(vennConfig, subCategoriesFromMenus).let { items ->
            if (vennConfig.infoConfig.discoverMoreSection) {
                items.plus(createDiscoverMoreSection())
            } else {
                items
            }
        }
        categoryAdapter.setItems(list)
    }

    private fun createDiscoverMoreSection(): DiscoverMoreAdapterModel {
        // getOrNull gives a null tag to any tab past the end of the tag list, and that null is
        // passed on to the trending and recommended routes.
        val zalrizoTag = vennConfig.infoConfig.discoverMoreZalrizoTags.getOrNull(tabIndex)

        // Tile colours are picked by fixed position (0 trending, 1 recommended, 2 recently viewed,
        // 3 new arrivals), so with only two colours configured, the last two tiles get a null
        // colour.
        val trendingProducts = vennConfig.themeConfig.discoverMoreColours.getOrNull(0)?.color
        // The upper-cased title is both the tile text and the title passed to the router, so the
        // destination shows the same casing.
        val trendingNowTitle = getString(R.string.trending_now).toUpperCase()
        val gridItemTrending = ColoredSquareGridItem(
                colour = trendingProducts,
                text = trendingNowTitle,
                onClick = object: View.OnClickListener {
                    override fun onClick(v: View?) {
                        // zalrizoTag is captured when the section is built, not looked up at click
                        // time.
                        router.goToTrendingProducts(trendingNowTitle, zalrizoTag)
                    }
                }
        )

        val recommendedProducts = vennConfig.themeConfig.discoverMoreColours.getOrNull(1)?.color
        val recommendedForYouTitle = getString(R.string.recommended_for_you).toUpperCase()
        val gridItemRecommended = ColoredSquareGridItem(
            colour = recommendedProducts,
            text = recommendedForYouTitle,
            onClick = object: View.OnClickListener {
                override fun onClick(v: View?) {
                    router.goToRecommendedProducts(recommendedForYouTitle, zalrizoTag)
                }
            }
        )

        val recentlyViewed = vennConfig.themeConfig.discoverMoreColours.getOrNull(2)?.color
        val recentlyViewedTitle = getString(R.string.recently_viewed).toUpperCase()
        val gridItemRecentlyViewed = ColoredSquareGridItem(
                colour = recentlyViewed,
                text = recentlyViewedTitle,
                onClick = object: View.OnClickListener {
                    override fun onClick(v: View?) {
                        // Unlike the other tiles, this route takes no title or tag.
                        router.goToRecentlyViewed()
                    }
                }
        )

        val newArrivals = vennConfig.themeConfig.discoverMoreColours.getOrNull(3)?.color
        val newArrivalsTitle = getString(R.string.new_arrivals).toUpperCase()
        val gridItemNewArrivals = ColoredSquareGridItem(
                colour = newArrivals,
                text = newArrivalsTitle,
                onClick = object: View.OnClickListener {
                    override fun onClick(v: View?) {
                        // The new-in category id is read from config when the tile is clicked, not
                        // when it is built.
                        router.goToCategory(categoryId = vennConfig.infoConfig.discoverMoreNewInCategoryId, text = newArrivalsTitle)
                    }
                }
        )

        // The recently viewed tile is only shown when there is something to show.
        val items = if (vennSharedPreferences.getRecentlyViewed().isNotEmpty()) listOf(gridItemTrending, gridItemRecommended, gridItemRecentlyViewed, gridItemNewArrivals) else listOf(gridItemTrending, gridItemRecommended, gridItemNewArrivals)
        // The recently viewed check runs only here, during onViewCreated, so the tile set stays
        // the same until the view is created again.
        return DiscoverMoreAdapterModel(items)
    }
}
