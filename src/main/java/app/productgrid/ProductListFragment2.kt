/*
 * Shows a product list whose options come from the fragment's arguments. onCreate starts the view
 * model, and onViewCreated builds a ProductListBinding by hand from required child views. It then
 * styles the toolbar from vennConfig and observes the view model, so each Ready state is drawn by
 * renderReady. binding, layoutManager and productListAdapter are shared between these steps and
 * are only valid while a view exists. onDestroy saves a pending category filter before the
 * fragment goes away.
 */
package app.productgrid

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.ViewGroup
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.basket.ui.CallbackAdapter
import app.basket4.BasketService
import app.cards.ui.ProductCardFactory
import app.crypto.AddToBasketResultHandler
import app.crypto.ShopView
import app.crypto.ToolbarStyle
import app.crypto.TypefaceProvider
import app.crypto.applyTextStyle
import app.databinding.ProductListBinding
import app.dropdown.VennIconProvider
import app.plp.tasks.ProductsListRequest
import app.product.card.ViewUtils
import productlist.ProductListState
import products.ProductQuery
import app.theme.TextStyles
import app.util.DimensionUtils
import app.venn.core.VennConfig
import co.tapcart.app.shop.R
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.dorravex.presentation.plp.ProductsListViewModel
import com.dorravex.ui.views.BasketToolbarButtonView
import javax.inject.Inject

class ProductListFragment2: ProductListFragment() {

    /**
     * Reads the options Parcelable stored under the "title" key. If there are no arguments or no
     * value under that key, the getter throws IllegalStateException, so instances must carry
     * arguments like those set by newInstance.
     */
    private val titleArg
        get() =  arguments?.getParcelable<ProductListFragmentOptions>(
            "title"
        ) ?: throw IllegalStateException("")

    /**
     * Computed once, on first use, from the initial orientation's grid or list theme. The value is
     * converted from dp to px, and if the theme, the sub-theme or the value is null it falls back
     * to DEFAULT_CELL_SPACING. Later orientation changes in renderReady reuse this same value.
     */
    private val cellSpacing by lazy {
        val productListTheme = vennConfig.theme2.productListTheme
        (if (args.initialOrientation == ProductListOrientation.GRID) {
            productListTheme?.gridTheme?.cellSpacing
        } else {
            productListTheme?.listTheme?.cellSpacing
        })?.let { DimensionUtils.dpToPx(it) } ?: DEFAULT_CELL_SPACING
    }

    /**
     * One ProductListClickHandler for this fragment, passed to every ProductListAdapter that
     * renderReady creates.
     */
    private val adapter by lazy {
        ProductListClickHandler(this)
    }

    /**
     * The adapter last created by renderReady. It is reused only while its span count still
     * matches and the RecyclerView still holds it.
     */
    private var productListAdapter: ProductListAdapter? = null

    /**
     * Assigned in onViewCreated and cleared in onDestroyView and onDestroy, so it is null whenever
     * no view exists.
     */
    private var binding: ProductListBinding? = null

    @Inject
    lateinit var productCardFactory: ProductCardFactory
    @Inject
    lateinit var basketService: BasketService
    @Inject
    lateinit var resourceProvider: VennIconProvider
    @Inject
    lateinit var typefaces: TypefaceProvider
    @Inject
    lateinit var addToBasketResultHandler: AddToBasketResultHandler
    @Inject
    lateinit var vennConfig: VennConfig
    /**
     * Not injected: it is assigned in onViewCreated. renderReady reads and changes its spanCount,
     * so reading it before the first view throws UninitializedPropertyAccessException.
     */
    lateinit var layoutManager: GridLayoutManager
    @Inject
    lateinit var router: ShopView

    /**
     * Caches titleArg so the Bundle is read once; the first access happens in onCreate.
     */
    val args by lazy {
        titleArg
    }

    val viewModel by viewModels<ProductsListViewModel>()

    /**
     * This needs the binding, so it is only valid between onViewCreated and onDestroyView. Outside
     * that window the !! throws.
     */
    val titleView: AppCompatTextView
        get() = if(args.useExpandedTitleView) {
            binding!!.fragmentProductListToolbarTitle
        }else {
            binding!!.fragmentProductListToolbarCenterTitle
        }

    /**
     * Runs before any view exists. Any state produced by load is only observed once onViewCreated
     * registers its observer.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Uses the request and the initial orientation; later orientation changes come back
        // through Ready states.
        viewModel.load(args.purpose, args.initialOrientation)
    }

    /**
     * The safe cast skips a null pending filter and any query kind other than Category. Only a
     * category query has its id saved through filterOptionsService.
     */
    override fun onDestroy() {
        (viewModel.pendingFilter.get() as? ProductQuery.Category)?.let {
            viewModel.filterOptionsService.saveFilter(it.category.id)
        }

        binding = null
        super.onDestroy()
    }

    /**
     * After this, titleView throws and updateToggleIcon does nothing, because binding is null.
     */
    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Look up every view of the layout, failing on the first one that is missing
        fun requireChild(id: Int): View = ViewUtils.findChildView(id, view)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))

        // Each cast throws ClassCastException if the view found for that id has a different type.
        val basketIcon = requireChild(R.id.basketIcon) as ImageView
        val basketIconRoot = requireChild(R.id.basketIconRoot) as RelativeLayout
        val cancelButton = requireChild(R.id.cancel_button) as TextView
        val divider = requireChild(R.id.divider)
        val basketButtonToolbar = requireChild(R.id.fragment_product_list_basket_button_toolbar) as BasketToolbarButtonView
        val filterButton = requireChild(R.id.fragment_product_list_filter_button) as MaterialButton
        val filterButtonToolbar = requireChild(R.id.fragment_product_list_filter_button_toolbar) as MaterialButton
        val productList = requireChild(R.id.fragment_product_list_list) as RecyclerView
        val orientationToggle = requireChild(R.id.fragment_product_list_orientation_toggle) as MaterialButton
        val progressBar = requireChild(R.id.fragment_product_list_progress) as ProgressBar
        val titleContainer = requireChild(R.id.fragment_product_list_title_container) as LinearLayout
        val toolbar = requireChild(R.id.fragment_product_list_toolbar) as MaterialToolbar
        val toolbarCenterTitle = requireChild(R.id.fragment_product_list_toolbar_center_title) as AppCompatTextView
        val toolbarTitle = requireChild(R.id.fragment_product_list_toolbar_title) as AppCompatTextView
        val noResultsMessage = requireChild(R.id.fragment_product_no_results_message) as TextView
        // The guidelines and nav bar views below are looked up only to check that they exist and
        // have the expected type; they are not kept or passed to the binding.
        requireChild(R.id.guideline_center) as Guideline
        requireChild(R.id.guideline_end) as Guideline
        requireChild(R.id.guideline_left) as Guideline
        requireChild(R.id.navBarCompose) as MaterialToolbar
        requireChild(R.id.navBarComposeView) as ComposeView
        requireChild(R.id.navBarLegacy) as ConstraintLayout
        val notificationsBadgeTextView = requireChild(R.id.notificationsBadgeTextView) as TextView
        val searchButton = requireChild(R.id.search_button) as ImageView
        val separator = requireChild(R.id.separator)
        val wishlistIcon = requireChild(R.id.wishlistIcon) as ImageView

        // The fragment's root view must itself be a ConstraintLayout; it becomes the binding root.
        val root = view as ConstraintLayout
        // The argument order must match ProductListBinding's constructor, since most arguments
        // share a type and a swap would still compile.
        val viewBinding = ProductListBinding(
            root, basketIcon, basketIconRoot, cancelButton, divider, basketButtonToolbar, filterButton,
            filterButtonToolbar, productList, orientationToggle, progressBar, titleContainer, toolbar,
            toolbarCenterTitle, toolbarTitle, noResultsMessage, notificationsBadgeTextView, searchButton,
            separator, wishlistIcon
        )
        // From here on titleView and updateToggleIcon can reach the views.
        binding = viewBinding

        val productListTheme = vennConfig.theme2.productListTheme
        // The background is set only when the theme gives a color; parseColor receives white as
        // its first argument.
        productListTheme?.backgroundColor?.let {
            view.background = ColorDrawable(
                ViewUtils.parseColor(
                    Color.WHITE,
                    it
                )
            )
        }

        // Grid uses the configured column count, list uses a single column
        layoutManager = GridLayoutManager(requireContext(), args.initialOrientation.toSpanCount())

        // init recycler view configs
        productList.layoutManager = layoutManager
        // Uses the initial span count. renderReady removes this decoration and adds a new one
        // whenever it creates a new adapter.
        productList.addItemDecoration(GridSpacingDecoration(layoutManager.spanCount, cellSpacing))

        // Navigation bar config from EULER
        if (args.fragmentStyle != ToolbarStyle.NoActionBar) {
            // True only when the screen configuration map holds "euler" under "shopNavigationBar";
            // a missing key or any other value gives false.
            val isEulerConfiguration = vennConfig.info.screenConfigurations["shopNavigationBar"] == "euler"
            val isSearch = args.purpose is ProductsListRequest.SearchRequest

            // A search list with Euler configuration shows a cancel button and the divider in
            // place of the basket and wishlist icons.
            if (isSearch && isEulerConfiguration) {
                applyTextStyle(TextStyles.headlineStyle, typefaces, cancelButton)
                // Code 0 for the cancel button; the orientation toggle below uses code 1.
                cancelButton.setOnClickListener(ProductListClickListener(this@ProductListFragment2, 0))
                searchButton.visibility = View.INVISIBLE
                divider.visibility = View.VISIBLE
                separator.visibility = View.VISIBLE
                basketButtonToolbar.visibility = View.GONE
                basketIcon.visibility = View.GONE
                wishlistIcon.visibility = View.GONE
                cancelButton.visibility = View.VISIBLE
                // The title style is applied only when the theme defines one, to whichever title
                // titleView selects.
                vennConfig.theme2.productListTheme?.navigationBar?.title?.let {
                    applyTextStyle(it, typefaces, titleView)
                }
            } else if (isEulerConfiguration) {
                vennConfig.theme2.productListTheme?.navigationBar?.title?.let {
                    applyTextStyle(it, typefaces, titleView)
                }

                // Comparing with true treats a null flag as hidden, for both the basket root and
                // the icon.
                basketIconRoot.visibility =
                    if (vennConfig.theme2.productListTheme?.navigationBar?.displayBasketIcon == true) View.VISIBLE else View.GONE
                basketIcon.visibility =
                    if (vennConfig.theme2.productListTheme?.navigationBar?.displayBasketIcon == true) View.VISIBLE else View.GONE
                wishlistIcon.visibility =
                    if (vennConfig.theme2.productListTheme?.navigationBar?.displayWishlistIcon == true) View.VISIBLE else View.GONE
                // The wishlist icon shows the close drawable and calls router.onAttached(), the
                // same call the toolbar navigation click makes.
                wishlistIcon.setImageDrawable(resourceProvider.getCloseDrawable())
                wishlistIcon.setOnClickListener { router.onAttached() }

                basketIcon.setImageDrawable(resourceProvider.getBasketDrawable())
                basketIcon.setOnClickListener { router.openCategory() }

                separator.visibility = View.VISIBLE
                // The badge follows the basket icon's visibility just set above.
                if (basketIcon.visibility == View.VISIBLE) {
                    notificationsBadgeTextView.visibility = View.VISIBLE
                    // Runs in the view's lifecycle scope and starts once the view is started, so
                    // it ends with the view and not with the fragment.
                    viewLifecycleOwner.lifecycleScope.launchWhenStarted { BasketBadgeUpdater(this@ProductListFragment2, viewBinding).update() }
                } else {
                    notificationsBadgeTextView.visibility = View.GONE
                }
            }

            // Auto-size the title between 10 and 20 sp in steps of 1
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(titleView, 10, 20, 1, TypedValue.COMPLEX_UNIT_SP)

            // Update Top Nav Background
            val navBackgroundColor = vennConfig.theme2.productListTheme?.navigationBar?.backgroundColor
            // With no color, the toolbar and title container keep their layout backgrounds.
            if (navBackgroundColor != null) {
                val parsedColor = ViewUtils.parseColor(Color.TRANSPARENT,navBackgroundColor)
                toolbar.background = ColorDrawable(parsedColor)

                // The title container gets border color, fill color and border width in px. A
                // border width of 2 dp becomes dpToPx(2) pixels, and no borderStyle gives a width
                // of 0f.
                titleContainer.background =
                    SelectionIndicatorDrawable(
                        ViewUtils.parseColor(Color.TRANSPARENT, vennConfig.theme2.productListTheme?.navigationBar?.borderStyle?.color),
                        parsedColor,
                        vennConfig.theme2.productListTheme?.navigationBar?.borderStyle?.let {
                            DimensionUtils.dpToPx(it.width).toFloat()
                        } ?: 0f,
                    )
            }

            // Navigation click listeners
            filterButtonToolbar.setOnClickListener { openFilters() }
            filterButton.setOnClickListener { openFilters() }
            // The toolbar's navigation icon also calls router.onAttached().
            toolbar.setNavigationOnClickListener { router.onAttached() }
            orientationToggle.setOnClickListener(
                ProductListClickListener(this, 1)
            )

            // Show or hide views and buttons
            orientationToggle.visibility =
                if (args.allowSwitchingLayout) View.VISIBLE else View.GONE
            // With the expanded title, the container shows and the centre title is INVISIBLE, so
            // it keeps its space. Otherwise the container is GONE and the centre title shows.
            // titleView picks the matching view.
            titleContainer.visibility =
                if (args.useExpandedTitleView) View.VISIBLE else View.GONE
            toolbarCenterTitle.visibility =
                if (args.useExpandedTitleView) View.INVISIBLE else View.VISIBLE

            // Set after the Euler branches, so the toolbar basket button stays GONE in every
            // action bar setup.
            basketButtonToolbar.visibility = View.GONE
            // All three conditions must hold. For example, a SearchRequest hides this button
            // whatever the config says.
            filterButton.visibility = if (
                args.purpose is ProductsListRequest.CategoryRequest
                        && vennConfig.info.enableFilters
                        && args.allowFiltering
            ) View.VISIBLE else View.GONE
            // The toolbar filter also needs a non-expanded title and
            // navigationBar.isFilteringEnabled equal to true; a null flag hides it.
            filterButtonToolbar.visibility = if (
                args.useExpandedTitleView.not()
                && args.purpose is ProductsListRequest.CategoryRequest
                && vennConfig.info.enableFilters
                && args.allowFiltering
                && vennConfig.theme2.productListTheme?.navigationBar?.isFilteringEnabled == true
            ) View.VISIBLE else View.GONE

            // Colors are applied from resources even though the button was just hidden.
            basketButtonToolbar.applyColors(
                ContextCompat.getColor(requireContext(), R.color.widgetTintColor),
                ContextCompat.getColor(requireContext(), R.color.plp_basket_icon_text_color),
            )
        } else {
            // NoActionBar case - hide toolbar elements
            binding?.fragmentProductListFilterButtonToolbar?.visibility = View.GONE
            // binding was assigned above, so these safe calls reach the views.
            binding?.fragmentProductListTitleContainer?.visibility = View.GONE
        }

        // The icon shows the other layout: GRID shows ic_list and LIST shows ic_grid.
        updateToggleIcon(args.initialOrientation)

        // Only Ready states are drawn. Until the first one arrives, the progress bar keeps its
        // layout visibility.
        viewModel.state.observe(viewLifecycleOwner) { if (it is ProductListState.Ready) viewBinding.renderReady(it) }
        // Events are handed to a CallbackAdapter with code 1.
        viewModel.eventFlow.observe(viewLifecycleOwner, CallbackAdapter(this, 1))
    }

    /**
     * Opens the filters of the listed category; other lists have none.
     */
    private fun openFilters() {
        (args.purpose as? ProductsListRequest.CategoryRequest)?.let { router.showTitle(it.categoryId) }
    }

    /**
     * Shows a Ready state: its title, its rows in cards of its orientation (a new adapter when the
     * orientation changes or the list's view is new), the empty message when it has none; once the
     * adapter holds the rows, rewires paging and spans to them.
     */
    private fun ProductListBinding.renderReady(state: ProductListState.Ready) {
        // A title override from the arguments wins over the state's title.
        titleView.text = args.titleOverride ?: state.title
        // GRID maps to 1 and LIST to 2; the value is passed twice to ProductListAdapter.
        val orientation = if (state.orientation == ProductListOrientation.GRID) 1 else 2
        // Example: a grid with columnCount 3 receives a LIST state, so the span 1 differs from 3
        // and a new adapter is built. After the view is recreated, the new RecyclerView has no
        // adapter, so the identity check fails and a new adapter is built too.
        val listAdapter = productListAdapter?.takeIf { layoutManager.spanCount == state.orientation.toSpanCount() && fragmentProductListList.adapter === it }
            ?: ProductListAdapter(productCardFactory, orientation, adapter, orientation,
                ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                .also {
                    productListAdapter = it
                    layoutManager.spanCount = state.orientation.toSpanCount()
                    // Walks backwards so removing an index does not shift decorations not yet
                    // checked. Every GridSpacingDecoration is removed, leaving only the one added
                    // next for the new span count.
                    for (i in fragmentProductListList.itemDecorationCount - 1 downTo 0) {
                        if (fragmentProductListList.getItemDecorationAt(i) is GridSpacingDecoration) fragmentProductListList.removeItemDecorationAt(i)
                    }
                    fragmentProductListList.addItemDecoration(GridSpacingDecoration(layoutManager.spanCount, cellSpacing))
                    // Attached after the span count and decoration are updated, so the first
                    // layout uses the new spans.
                    fragmentProductListList.adapter = it
                    updateToggleIcon(state.orientation)
                }
        // Turns domain rows into adapter rows: a ProductRow is wrapped, and a Placeholder becomes
        // the single LoadingItem.
        listAdapter.submitList(state.products.map {
            when (it) {
                is productlist.ProductListItem.ProductRow -> ProductListItem.ProductRow(it)
                productlist.ProductListItem.Placeholder -> ProductListItem.LoadingItem
            }
        }, ScrollSetupRunnable(this, state, this@ProductListFragment2))
        // Hidden on every Ready state, so once rows are shown the progress bar does not return
        // here.
        fragmentProductListProgress.visibility = View.GONE
        // Placeholders count as items, so a state holding only placeholders does not show the
        // empty message.
        fragmentProductNoResultsMessage.visibility = if (state.products.isEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * With no view, the safe calls make this do nothing.
     */
    fun updateToggleIcon(orientation: ProductListOrientation) {
        binding?.fragmentProductListOrientationToggle?.setIcon(
            when (orientation) {
                ProductListOrientation.GRID -> {
                    ContextCompat.getDrawable(requireContext(), R.drawable.ic_list)
                }
                ProductListOrientation.LIST -> {
                    ContextCompat.getDrawable(requireContext(), R.drawable.ic_grid)
                }
            }
        )
    }

    /**
     * A member extension so it can read args: GRID with columnCount 4 gives 4, and LIST always
     * gives 1.
     */
    fun ProductListOrientation.toSpanCount() = when (this) {
        ProductListOrientation.GRID -> { args.columnCount }
        ProductListOrientation.LIST -> 1
    }

    companion object Factory {
        /**
         * Stores the options under "title", the key titleArg reads.
         */
        fun newInstance(
            titleArg: ProductListFragmentOptions,
        ): ProductListFragment2 = ProductListFragment2().apply {
            arguments = bundleOf("title" to titleArg)
        }

        /**
         * Eight dp converted to px when the companion is first initialised; used when the theme
         * has no cell spacing.
         */
        private val DEFAULT_CELL_SPACING = DimensionUtils.dpToPx(8)
    }
}
