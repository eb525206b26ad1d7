/*
 * Shows the brands screen, either for one brand parent when a tab index argument is given or for
 * the whole menu when it is null. onCreateView inflates and binds the layout. onViewCreated then
 * sets up the toolbar, list, sticky headers and fast scroller, and subscribes to the menu stream,
 * turning each emitted menu into adapter rows with toBrandItems. brandAdapter is public so that
 * HeaderPositionPredicate can query its view types. newInstance puts the arguments into the
 * bundle, and the lazy properties read them back.
 */
package app.brands.ui

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.brand.menu.BrandMenuRepositoryImpl
import app.crypto.Checkable
import app.crypto.ElevationScrollListener
import app.crypto.ToolbarStyle
import app.product.card.ViewUtils
import app.rx.applySchedulers
import app.signup.CollectionScreenBinding
import app.ui.home.StickyHeaderDecoration
import app.ui.util.setVisible
import app.venn.core.VennConfig
import co.tapcart.app.id_QaPyGxehK5.R
import com.futuremind.recyclerviewfastscroll.FastScroller
import com.google.android.material.appbar.AppBarLayout
import com.dorravex.android.ui.TabBarViewModel
import javax.inject.Inject

class BrandsFragment : HiltBrandsFragment(), Checkable {

    val brandAdapter = BrandAdapter()

    @Inject
    lateinit var vennConfig: VennConfig

    @Inject
    lateinit var brandsService: BrandMenuRepositoryImpl

    private lateinit var binding: CollectionScreenBinding

    /**
     * The owner producer scopes this to the activity, so it is shared with other fragments of that
     * activity.
     */
    private val viewModel: TabBarViewModel by viewModels({ requireActivity() })

    /**
     * Holds a ToolbarStyle name, or null when the argument is absent or not a String.
     * onViewCreated then falls back to UppercaseTitle.
     */
    private val fragmentStyle by lazy {
        arguments?.get(BUNDLE_FRAGMENT_STYLE) as? String
    }

    /**
     * Null when no tab index was given. That null selects the whole menu and keeps the app bar
     * visible.
     */
    private val tabIndex by lazy {
        arguments?.get(BUNDLE_TAB_INDEX) as? Int
    }

    override fun getScreenName() = "brands"

    override fun isChecked(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_brands, container, false)
        // Binds the views of the layout, failing on the first one that is missing
        var missingId = R.id.appBarLayout
        val appBarLayout = ViewUtils.findChildViewById(R.id.appBarLayout, view) as AppBarLayout?
        if (appBarLayout != null) {
            missingId = R.id.fastScroller
            val fastScroller = ViewUtils.findChildViewById(R.id.fastScroller, view) as FastScroller?
            if (fastScroller != null) {
                missingId = io.intercom.android.R.id.progressBar
                val progressBar = ViewUtils.findChildViewById(io.intercom.android.R.id.progressBar, view) as ProgressBar?
                if (progressBar != null) {
                    missingId = R.id.recyclerView
                    val recyclerView = ViewUtils.findChildViewById(R.id.recyclerView, view) as RecyclerView?
                    if (recyclerView != null) {
                        missingId = R.id.titleTextView
                        val titleTextView = ViewUtils.findChildViewById(R.id.titleTextView, view) as TextView?
                        if (titleTextView != null) {
                            missingId = io.intercom.android.R.id.toolbar
                            val toolbar = ViewUtils.findChildViewById(io.intercom.android.R.id.toolbar, view) as Toolbar?
                            if (toolbar != null) {
                                // Built only after all six child views were found. Later code
                                // reaches the views through this binding.
                                binding = CollectionScreenBinding(
                                    view as ConstraintLayout,
                                    appBarLayout,
                                    fastScroller,
                                    progressBar,
                                    recyclerView,
                                    titleTextView,
                                    toolbar
                                )
                                return binding.root
                            }
                        }
                    }
                }
            }
        }
        // missingId still holds the id whose lookup returned null, because it is updated just
        // before each lookup. For example, a layout without recyclerView fails with that view's
        // resource name.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The app bar is shown only for the full list. Inside a pager tab, where a tab index is
        // present, it is hidden.
        binding.cardContainer.setVisible(tabIndex == null)
        (binding.pagerOrList as RecyclerView).addOnScrollListener(
            ElevationScrollListener(
                binding.cardContainer as AppBarLayout
            )
        )

        val style = fragmentStyle

        // An unknown style name makes valueOf throw IllegalArgumentException. Any style other than
        // UppercaseTitle adds a back chevron that triggers the activity's back press. The pager
        // passes UppercaseTitle, so its tabs get no back arrow.
        if (ToolbarStyle.valueOf(style ?: "UppercaseTitle") != ToolbarStyle.UppercaseTitle) {
            (binding.subtitleText as Toolbar).apply {
                setNavigationIcon(R.drawable.ic_chevron_left)
                setNavigationOnClickListener {
                    requireActivity().onBackPressed()
                }
            }
        }

        (binding.titleText as TextView).text = getString(R.string.brands)


        (binding.pagerOrList as RecyclerView).adapter = brandAdapter
        (binding.pagerOrList as RecyclerView).layoutManager = LinearLayoutManager(context)
        (binding.pagerOrList as RecyclerView).addItemDecoration(
            StickyHeaderDecoration(
                binding.pagerOrList as RecyclerView,
                HeaderPositionPredicate(this)
            )
        )

        (binding.scrollContainer as FastScroller).setBubbleColor(Color.WHITE)
        (binding.scrollContainer as FastScroller).setHandleColor(Color.BLACK)
        (binding.scrollContainer as FastScroller).setRecyclerView(binding.pagerOrList as RecyclerView)

        // The tab index is read once here, so every menu emission is mapped with the same value.
        // Each emission is rebuilt into header and brand rows, and that list replaces the
        // adapter's list whole.
        val selectedTabIndex = tabIndex
        val disposable = brandsService.menuSubject
            .map { menu -> menu.toBrandItems(selectedTabIndex) }
            .applySchedulers()
            .subscribe(
                { brands ->
                    brandAdapter.items = brands
                    // A full refresh is needed because the new list is not diffed against the old
                    // one.
                    brandAdapter.notifyDataSetChanged()
                },
                { error -> error.printStackTrace() }
            )
        // The subscription is handed to createDestroyDisposable, which then holds it.
        createDestroyDisposable.add(disposable)
    }

    companion object Factory {
        private const val BUNDLE_TAB_INDEX = "BUNDLE_TAB_INDEX"
        private const val BUNDLE_FRAGMENT_STYLE = "BUNDLE_FRAGMENT_STYLE"

        /**
         * tabIndex may be null, which gives the whole-menu screen. The style is stored by name and
         * parsed back with valueOf.
         */
        fun newInstance(tabIndex: Int?, style: ToolbarStyle): BrandsFragment {
            return BrandsFragment().apply {
                arguments = bundleOf(BUNDLE_TAB_INDEX to tabIndex, BUNDLE_FRAGMENT_STYLE to style.name)
            }
        }
    }
}
