/*
 * Shows the user's bookmarked products in one of two list forms, chosen by a config flag, and
 * styles its toolbar from a style name stored in the arguments. The fragment should be built with
 * newInstance so the style is present, and injection in onCreate must happen before any injected
 * field is read. Once the view exists, the recycler is configured, then bookmarks are requested.
 * The result, or an empty list on error, goes to whichever adapter the same flag selected.
 */
package com.dorravex.android.ui.bookmarks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorravex.android.R
import com.dorravex.android.application.VennConfig
import com.dorravex.android.ui.TabBarViewModel
import com.dorravex.android.ui.account.FragmentStyle
import com.dorravex.android.ui.category.ProductCellRowContext
import com.dorravex.android.ui.common.BaseFragment
import com.dorravex.android.ui.common.MatchDirection
import com.dorravex.android.ui.common.util.activityComponent
import com.dorravex.android.ui.common.util.dpToPx
import com.dorravex.android.ui.common.util.setupForProducts
import com.dorravex.android.ui.common.util.visibleOrGone
import com.dorravex.android.ui.common.widget.ProductAdapter
import com.dorravex.android.ui.module.util.setupWithRecyclerView
import com.dorravex.android.util.subscriptionDefaults
import io.reactivex.rxkotlin.addTo
import kotlinx.android.synthetic.main.fragment_bookmarks.*
import timber.log.Timber
import javax.inject.Inject

/**
 * Displays bookmarks to the user.
 */
class BookmarksFragment : BaseFragment() {

    @Inject
    lateinit var bookmarksService: BookmarksService

    @Inject
    lateinit var productCellRowContext: ProductCellRowContext

    @Inject
    lateinit var tabBarViewModel: TabBarViewModel

    @Inject
    lateinit var vennConfig: VennConfig

    /**
     * Read lazily from the arguments; a missing or non-string value throws, with the key as the
     * message.
     */
    private val fragmentStyleString by lazy {
        arguments?.get(BUNDLE_FRAGMENT_STYLE) as? String
            ?: throw IllegalArgumentException(BUNDLE_FRAGMENT_STYLE)
    }

    private val productAdapter = ProductAdapter(MatchDirection.width)
    private val bookmarkWithVariationAdapter = BookmarkWithVariationAdapter()

    /**
     * valueOf throws if the stored name matches no FragmentStyle constant.
     */
    private val fragmentStyle
        get() = FragmentStyle.valueOf(fragmentStyleString)

    override fun onCreate(savedInstanceState: Bundle?) {
        screenName = "bookmarks"
        super.onCreate(savedInstanceState)

        activityComponent?.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_bookmarks, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        appBarLayout.setupWithRecyclerView(recyclerView)
        setupRecyclerView()

        // Any other style keeps the default toolbar and app bar.
        when (fragmentStyle) {
            FragmentStyle.BackButtonLowercaseTitle -> {
                toolbar.setNavigationIcon(R.drawable.ic_back)
                toolbar.setNavigationOnClickListener { fragmentManager?.popBackStack() }
            }
            FragmentStyle.NoActionBar -> {
                appBarLayout.visibility = View.GONE
                titleBarLayout.visibility = View.GONE
            }
            else -> Unit
        }

        titleTextView.text = getString(R.string.wishlist)

        // The subscription is added to createDestroyDisposable so it is released together with
        // that container.
        bookmarksService.getBookmarks()
            .subscriptionDefaults()
            .subscribe(
                { showResults(it) },
                {
                    // On failure the screen shows the empty state instead of leaving the progress
                    // bar visible.
                    showResults(emptyList())
                    Timber.e(it)
                }
            )
            .addTo(createDestroyDisposable)
    }

    private fun setupRecyclerView() {
        // showResults checks the same flag again, and both checks must agree so the data reaches
        // the adapter attached here.
        if (vennConfig.infoConfig.variationWishlist) {
            recyclerView.setupForProducts(vennConfig)
            recyclerView.adapter = bookmarkWithVariationAdapter
            recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            // Only the vertical list gets 16dp top and bottom padding; the grid keeps whatever
            // padding it already has.
            recyclerView.setPadding(
                0,
                16.dpToPx(),
                0,
                16.dpToPx()
            )
        } else {
            recyclerView.setupForProducts(vennConfig)
            recyclerView.adapter = productAdapter
            recyclerView.layoutManager = GridLayoutManager(
                context,
                productCellRowContext.columnCount
            )
        }
    }

    /**
     * Hides the progress bar and switches between the empty view and the list. For zero bookmarks
     * the list is gone and noBookmarksView is visible, but the adapter is still updated.
     */
    private fun showResults(bookmarks: List<ProductBookmark>) {
        progressBar.visibleOrGone(false)

        val hasResults = bookmarks.isNotEmpty()
        noBookmarksView.visibleOrGone(!hasResults)
        recyclerView.visibleOrGone(hasResults)

        if (vennConfig.infoConfig.variationWishlist) {
            bookmarkWithVariationAdapter.setProducts(bookmarks)
        } else {
            // The grid adapter takes plain products, so each bookmark is unwrapped to its product.
            productAdapter.setProducts(bookmarks.map { it.product })
        }
    }

    companion object {

        private const val BUNDLE_FRAGMENT_STYLE = "BUNDLE_FRAGMENT_STYLE"

        /**
         * Stores the style by its enum name so that fragmentStyle can restore it with valueOf.
         */
        fun newInstance(fragmentStyle: FragmentStyle) = BookmarksFragment().apply {
            arguments = bundleOf(
                BUNDLE_FRAGMENT_STYLE to fragmentStyle.name
            )
        }
    }
}
