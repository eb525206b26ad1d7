/*
 * Shows saved bookmarks in a RecyclerView, using either a linear WishlistAdapter or the product
 * controller's adapter, as vennConfig.info.variationWishlist decides. onCreate attaches the
 * product adapter, onCreateView finds the required child views and builds the binding, and
 * onViewCreated sets up the empty state, layout and toolbar before subscribing to
 * bookmarksService. Each emitted list goes through showBookmarks, which hides the progress bar and
 * shows either the list or one of two empty views. The injected lateinit fields must be set before
 * onCreate, and the style argument must be present, as create supplies it.
 */
package app.bookmarks2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.bookmarks.ProductBookmark
import app.core.AppConfig
import app.venn.core.BasketStore
import app.crypto.Checkable
import app.crypto.ElevationScrollListener
import app.crypto.ToolbarStyle
import app.dropdown.ButtonList
import app.productgrid.EvenItemPredicate
import app.productgrid.ProductCellAdapter
import app.productgrid.ProductListAdapter
import app.productgrid.ProductListController
import app.productgrid.ProductSpacingDecoration
import app.signup.BookmarksBinding
import androidx.core.os.bundleOf
import category.GridConfig
import config.ScreenConfigKey
import co.tapcart.app.storefront.R
import com.google.android.material.appbar.AppBarLayout
import com.dorravex.android.ui.TabBarViewModel
import com.dorravex.ui.views.AccountToolbarButtonView
import com.dorravex.ui.views.BasketToolbarButtonView
import app.product.card.ViewUtils
import app.rx.applySchedulers
import app.ui.util.setVisible
import app.util.DimensionUtils.dp
import io.intercom.android.R as IntercomR
import lists.applyConfig

class BookmarksFragment : ViewComponentFragment(), Checkable {

    /**
     * Set from outside before use; reading any of these lateinit fields earlier throws
     * UninitializedPropertyAccessException, and vennConfig and productAdapterWrapper are already
     * read in onCreate.
     */
    lateinit var bookmarksService: BookmarksService
    lateinit var vennConfig: AppConfig
    /**
     * Supplies columnCount for the grid when the product adapter is not a list adapter.
     */
    internal lateinit var productCellRowContext: GridConfig
    lateinit var productAdapterWrapper: ProductListController
    lateinit var buttonLinker: BasketStore

    private val tabBarViewModel: TabBarViewModel by viewModels(ownerProducer = { requireActivity() })

    private lateinit var binding: BookmarksBinding

    override fun getScreenName() = "bookmarks"

    /**
     * Resolved on first access; throws IllegalArgumentException, with the key as its message, when
     * the argument is absent or not a String.
     */
    private val style: String by lazy { requireNotNull(arguments?.get(BUNDLE_FRAGMENT_STYLE) as? String) { BUNDLE_FRAGMENT_STYLE } }

    /**
     * Optional; onViewCreated falls back to the wishlist string resource when it is null.
     */
    private val title: String? by lazy { arguments?.get(BUNDLE_FRAGMENT_TITLE) as? String }

    /**
     * Used only in the variationWishlist branch; otherwise the controller's adapter is shown.
     */
    private val wishlistAdapter: WishlistAdapter = WishlistAdapter()

    companion object BookmarksFragmentFactory {
        private const val BUNDLE_FRAGMENT_STYLE = "BUNDLE_FRAGMENT_STYLE"
        private const val BUNDLE_FRAGMENT_TITLE = "BUNDLE_FRAGMENT_TITLE"

        // Stores the enum's name rather than the enum, so onViewCreated recovers it with
        // ToolbarStyle.valueOf.
        fun create(style: ToolbarStyle, title: String?): BookmarksFragment {
            val fragment = BookmarksFragment()
            fragment.arguments = bundleOf(
                BUNDLE_FRAGMENT_STYLE to style.name,
                BUNDLE_FRAGMENT_TITLE to title
            )

            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The adapter is attached here, before onViewCreated reads productAdapterWrapper.getAdapter().
        // The same 2 is the cell adapter's match direction and the list adapter's orientation.
        productAdapterWrapper.attachAdapter(ProductCellAdapter(matchDirection = 2)) { productCellFactory, listener ->
            // Falls back to the first cell style when the configured one is unknown.
            val screenKey = ScreenConfigKey.values().firstOrNull { it.key == vennConfig.info.screenConfigurations["wishlistListCell"] }
                ?: ScreenConfigKey.values().first()
            ProductListAdapter(
                productCellFactory,
                orientation = 2,
                interactionListener = listener,
                style = screenKey.style
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = LayoutInflater.from(requireContext()).inflate(R.layout.fragment_bookmarks, container, false)

        val rootView = view
        // missingId is advanced just before each lookup, so at the first null it still names the
        // view that was not found.
        var missingId = R.id.accountToolbarButtonView
        val accountToolbarButtonView = ViewUtils.findChildViewById(R.id.accountToolbarButtonView, view) as AccountToolbarButtonView?
        if (accountToolbarButtonView != null) {
            missingId = R.id.appBarLayout
            val appBarLayout = ViewUtils.findChildViewById(R.id.appBarLayout, view) as AppBarLayout?
            if (appBarLayout != null) {
                missingId = R.id.basketToolbarEndButtonView
                val basketToolbarEndButtonView = ViewUtils.findChildViewById(R.id.basketToolbarEndButtonView, view) as BasketToolbarButtonView?
                if (basketToolbarEndButtonView != null) {
                    missingId = R.id.composeView
                    val composeView = ViewUtils.findChildViewById(R.id.composeView, view) as ComposeView?
                    if (composeView != null) {
                        missingId = R.id.emptyState
                        val emptyState = ViewUtils.findChildViewById(R.id.emptyState, view) as ComposeView?
                        if (emptyState != null) {
                            missingId = R.id.noBookmarksView
                            val noBookmarksView = ViewUtils.findChildViewById(R.id.noBookmarksView, view) as TextView?
                            if (noBookmarksView != null) {
                                missingId = IntercomR.id.progressBar
                                val progressBar = ViewUtils.findChildViewById(IntercomR.id.progressBar, view) as ProgressBar?
                                if (progressBar != null) {
                                    missingId = R.id.recyclerView
                                    val recyclerView = ViewUtils.findChildViewById(R.id.recyclerView, view) as RecyclerView?
                                    if (recyclerView != null) {
                                        missingId = R.id.titleBarLayout
                                        val titleBarLayout = ViewUtils.findChildViewById(R.id.titleBarLayout, view) as ConstraintLayout?
                                        if (titleBarLayout != null) {
                                            missingId = R.id.titleTextView
                                            val titleTextView = ViewUtils.findChildViewById(R.id.titleTextView, view) as TextView?
                                            if (titleTextView != null) {
                                                missingId = IntercomR.id.toolbar
                                                val toolbar = ViewUtils.findChildViewById(IntercomR.id.toolbar, view) as Toolbar?
                                                if (toolbar != null) {
                                                    // The root must be a ConstraintLayout; any other
                                                    // type makes this cast throw ClassCastException.
                                                    val root = rootView as ConstraintLayout
                                                    binding = BookmarksBinding(root, appBarLayout, emptyState, noBookmarksView, progressBar, recyclerView, titleBarLayout, titleTextView, toolbar)
                                                    return root
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null; for example, if recyclerView is missing, missingId
        // is R.id.recyclerView and the message ends with its full resource name.
        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(missingId)))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Local copy captured by the subscription lambdas, so they keep this view's binding even
        // if the field is later reassigned.
        val binding = binding
        // The configured empty state may be null; showBookmarks makes this view visible only when
        // it is not.
        binding.emptyState.setContent {
            ButtonList(
                Modifier.fillMaxSize(),
                vennConfig.theme2.dorsaTorTheme?.wishlistConfig?.emptyState,
                stringResource(R.string.no_favourites),
                buttonLinker,
            )
        }

        binding.recyclerView.addOnScrollListener(ElevationScrollListener(binding.appBarLayout))
        // Both branches apply the same list config and differ only in adapter, layout manager and
        // decoration.
        if (vennConfig.info.variationWishlist) {

            binding.recyclerView.applyConfig(vennConfig)
            binding.recyclerView.adapter = wishlistAdapter
            binding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            // The 16dp top and bottom padding applies only to the linear wishlist layout.
            binding.recyclerView.setPadding(0, dp(16), 0, dp(16))
        } else {

            // Returns the adapter attached in onCreate, so onCreate must already have run.
            val adapter: RecyclerView.Adapter<*> = productAdapterWrapper.getAdapter()

            binding.recyclerView.applyConfig(vennConfig)
            binding.recyclerView.adapter = adapter
            val layoutManager: GridLayoutManager
            // A list adapter gets one column; any other adapter gets columnCount columns, for
            // example 2 columns when columnCount is 2.
            val isListCellStyle = adapter is ProductListAdapter

            layoutManager = if (isListCellStyle) {
                GridLayoutManager(context, 1)
            } else {
                GridLayoutManager(context, productCellRowContext.columnCount)
            }

            // The 12dp spacing is added only to the one-column list in right-to-left layouts, with
            // EvenItemPredicate deciding which items get a spacer.
            if (isListCellStyle && vennConfig.isRtl) {
                binding.recyclerView.addItemDecoration(
                    ProductSpacingDecoration(
                        spacing = dp(12),
                        shouldAddSpacer = EvenItemPredicate
                    )
                )
            }

            binding.recyclerView.layoutManager = layoutManager
        }

        // Branches on the enum's position, not its name: ordinal 1 shows a back chevron that
        // navigates up, 2 clears both navigation icon and handler, and every other ordinal hides
        // the app bar and title bar.
        when (ToolbarStyle.valueOf(style).ordinal) {
            1 -> {
                binding.toolbar.setNavigationIcon(R.drawable.ic_chevron_left)
                binding.toolbar.setNavigationOnClickListener {
                    findNavController().navigateUp()
                }
            }

            2 -> {
                binding.toolbar.setNavigationIcon(null)
                binding.toolbar.setNavigationOnClickListener(null)
            }

            else -> {
                binding.appBarLayout.visibility = View.GONE
                binding.titleBarLayout.visibility = View.GONE
            }
        }

        binding.titleTextView.text = title ?: getString(R.string.wishlist)

        // A new list arrives for each repository change; an error ends the stream and goes to the
        // handler below.
        val disposable = bookmarksService.observeBookmarks()
            .applySchedulers()
            .subscribe(
                { bookmarkProducts -> showBookmarks(binding, bookmarkProducts) },
                {
                    // On error the plain no-bookmarks text is shown even when a configured empty
                    // state exists.
                    binding.progressBar.setVisible(false)
                    binding.recyclerView.setVisible(false)
                    binding.noBookmarksView.setVisible(true)
                }
            )
        // Registers the subscription with createDestroyDisposable, which holds it for later
        // disposal.
        createDestroyDisposable.add(disposable)
    }

    private fun showBookmarks(binding: BookmarksBinding, bookmarkProducts: List<ProductBookmark>) {
        binding.progressBar.setVisible(false)

        val hasBookmarks = bookmarkProducts.isNotEmpty()

        // An empty list shows exactly one empty view: the configured emptyState if the theme
        // supplies one, otherwise this text. For example, an empty list with emptyState null shows
        // noBookmarksView and hides emptyState and the list, while a non-empty list hides both.
        binding.noBookmarksView.setVisible(!hasBookmarks && vennConfig.theme2.dorsaTorTheme?.wishlistConfig?.emptyState == null)
        binding.emptyState.setVisible(!hasBookmarks && vennConfig.theme2.dorsaTorTheme?.wishlistConfig?.emptyState != null)

        binding.recyclerView.setVisible(hasBookmarks)

        if (vennConfig.info.variationWishlist) {
            // Replaces the whole list and rebinds every row, keeping each bookmark's variationId.
            wishlistAdapter.items = bookmarkProducts
            wishlistAdapter.notifyDataSetChanged()
        } else {
            // Only the products reach the controller; each bookmark's variationId is dropped here.
            productAdapterWrapper.submitProducts(bookmarkProducts.map(ProductBookmark::product))
        }
    }

    override fun isChecked(): Boolean {
        return false
    }
}
