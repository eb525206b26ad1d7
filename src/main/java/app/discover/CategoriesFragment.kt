/*
 * Shows one tab of the discover screen: the subcategories of one top-level category as a vertical
 * list, optionally followed by a block of coloured shortcut squares. onCreateView builds the
 * binding, onViewCreated colours the background and attaches the adapter, and each onResume
 * subscribes to the activity-wide category state, rebuilding the whole list on every emission. The
 * tab index from the arguments picks both which category's children are shown and which tag the
 * squares pass on.
 */
package app.discover

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.basket.actions.BasketActions
import app.basket.actions.showDialog
import app.calendar.AppNavigator
import app.common.DiscoverItem
import app.core.AppConfig
import app.venn.core.AppSettings
import app.ui.home.ColoredSquareGridItem
import app.venn.core.ReactiveSources
import app.signup.FooterLayoutBinding
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate
import app.product.card.ViewUtils
import app.util.colorOrDefault
import co.tapcart.app.id_QaPyGxehK5.R
import com.dorravex.presentation.discover.CategoryViewModel
import java.util.Locale
import javax.inject.Inject

class CategoriesFragment : HiltCategoriesFragment() {
    /**
     * Scoped to the activity, so all tab fragments in it share one view model and one category
     * list.
     */
    private val viewModel: CategoryViewModel by viewModels(ownerProducer = { requireActivity() })

    lateinit var binding: FooterLayoutBinding

    @Inject
    lateinit var vennConfig: AppConfig

    @Inject
    lateinit var configProvider: AppSettings

    @Inject
    lateinit var toolbar: AppNavigator

    @Inject
    lateinit var analytics: BasketActions

    @Inject
    lateinit var featureFlags: ReactiveSources

    /**
     * Read on first use; throws IllegalArgumentException if the argument is missing or is not an
     * Int.
     */
    private val tabIndex by lazy {
        requireNotNull(arguments?.get("BUNDLE_TAB_INDEX") as? Int) { "BUNDLE_TAB_INDEX" }
    }

    val adapter = ListDelegationAdapter<List<DiscoverItem>>(
        adapterDelegate<CategoryAdapterModel, DiscoverItem>(
            R.layout.view_holder_category_row,
            ::CategoryRowPredicate,
            ::ItemViewInflater,
            CategoryRowDelegate(expanded = false)
        ),
        adapterDelegate<CategoryGridAdapterModel, DiscoverItem>(
            R.layout.view_holder_category_grid_row,
            ::CategoryGridPredicate,
            ::GridRowInflater,
            CategoryGridRowBinder(isSplit = false)
        ),
        adapterDelegate<DiscoverMoreAdapterModel, DiscoverItem>(
            R.layout.view_holder_discover_more,
            CategoryGridItemMatcher,
            ViewInflater,
            ColoredSquareGridDelegate
        )
    )

    override fun getScreenName() = "categories"

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_categories, container, false)
        val layout = view as FrameLayout
        // The root must be a FrameLayout holding a RecyclerView with this id, or view creation
        // fails with the id's resource name in the message.
        val recyclerView = ViewUtils.findChildViewById(R.id.recyclerView, view) as RecyclerView?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.recyclerView))
            )
        // binding is lateinit, so onViewCreated and the observer in onResume depend on this having
        // run first.
        binding = FooterLayoutBinding(layout, layout, recyclerView, 0)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Only recolours when a discover background colour is configured, with white passed to
        // colorOrDefault as the default.
        vennConfig.theme2.discoverBackgroundColor?.let {
            binding.footerGroup.setBackgroundColor(colorOrDefault(Color.WHITE, it.color))
        }
        super.onViewCreated(view, savedInstanceState)
        val recyclerView = binding.footerView as RecyclerView
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(view.context, RecyclerView.VERTICAL, false)
    }

    override fun onResume() {
        super.onResume()
        // With the fragment as lifecycle owner, updates stop once it is destroyed; each emission
        // replaces the whole item list with this tab's subcategories.
        viewModel.categoriesState.removeObservers(this)
        // Removing first keeps repeated resumes from stacking observers. Example: with tab 1 and a
        // second category of four children, the list gets four rows, plus one discover-more item
        // when the section is on; a tab index past the end of the list gives no rows.
        viewModel.categoriesState.observe(this) { items ->
            val rows: List<DiscoverItem> = items.getOrNull(tabIndex)?.children.orEmpty().map(::CategoryAdapterModel)
            // The discover-more row always comes after the tab's own categories.
            adapter.items = if (vennConfig.info.discoverMoreSection) rows + createDiscoverMoreSection() else rows
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Colours are fixed by position: 0 trending, 1 recommended, 2 recently viewed, 3 new arrivals.
     * The recently viewed square only shows once something has been viewed.
     */
    private fun createDiscoverMoreSection(): DiscoverMoreAdapterModel {
        // Null when fewer tags than tabs are configured; the squares then pass a null tag on.
        val zalrizoTag = vennConfig.info.discoverMoreZalrizoTags.getOrNull(tabIndex)
        // The title is upper-cased in the default locale; the colour is the configured one at this
        // position, or null past the list's end; a tap sends the event, if any, to
        // analytics.showDialog, then calls open with the title.
        fun square(position: Int, titleId: Int, event: String?, open: (String) -> Unit): ColoredSquareGridItem {
            val title = getString(titleId).uppercase(Locale.getDefault())
            val colour = vennConfig.theme2.discoverMoreColours.getOrNull(position)?.color
            return ColoredSquareGridItem(colour, title, { event?.let { analytics.showDialog(it) }; open(title) }, null)
        }
        val trending = square(0, R.string.trending_now, "viewed_trending_now") { toolbar.showPair(it, zalrizoTag) }
        val recommended = square(1, R.string.recommended_for_you, "viewed_recommended_for_you") { toolbar.showDialog(it, zalrizoTag) }
        val recentlyViewed = square(2, R.string.recently_viewed, "viewed_recently_viewed") { toolbar.onSuccess() }
        val newArrivals = square(3, R.string.new_arrivals, null) { toolbar.openLink(vennConfig.info.discoverMoreNewInCategoryId, it) }
        // The recently viewed square needs a non-empty configProvider.recentSearches, giving four
        // squares, otherwise three.
        return DiscoverMoreAdapterModel(
            if (configProvider.recentSearches.isNotEmpty()) listOf(trending, recommended, recentlyViewed, newArrivals)
            else listOf(trending, recommended, newArrivals)
        )
    }

    companion object {
        const val DEFAULT_TAB = 0
    }
}
