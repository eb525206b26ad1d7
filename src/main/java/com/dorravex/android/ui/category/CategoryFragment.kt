/*
 * Shows the products of one category in a paged grid. The category id arrives through arguments
 * set by newInstance and is read lazily, while dependencies are injected in onCreate before any
 * use. Once the view exists, one request fetches the category to optionally set a preferred image
 * handle, and fetchCategoryProducts swaps the progress bar for the list and wires the paging
 * adapter to a cursor-based data source. Every subscription is added to createDestroyDisposable,
 * so both requests end with it.
 */
package com.dorravex.android.ui.category

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.dorravex.android.R
import com.dorravex.android.application.VennConfig
import com.dorravex.android.ui.ImagePreferenceContext
import com.dorravex.android.ui.Router
import com.dorravex.android.ui.common.BaseFragment
import com.dorravex.android.ui.common.paging.PagingStateTracker
import com.dorravex.android.ui.common.paging.ProductPagedListAdapter
import com.dorravex.android.ui.common.paging.initializeAdapterWithCursorProductDataSource
import com.dorravex.android.ui.common.paging.initializeRecyclerViewWithProductGridLayoutManager
import com.dorravex.android.ui.common.util.getActivityComponent
import com.dorravex.android.ui.common.util.setupForProducts
import com.dorravex.android.ui.common.util.visibleOrGone
import com.dorravex.android.ui.data.CategoriesService
import com.dorravex.android.ui.data.ProductsService
import com.dorravex.android.util.subscriptionDefaults
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject
import timber.log.Timber

class CategoryFragment: BaseFragment() {

    companion object {
        /**
         * The id is stored under BUNDLE_CATEGORY_ID so it survives fragment recreation with the
         * arguments bundle.
         */
        fun newInstance(categoryId: String) = CategoryFragment().apply {
            arguments = bundleOf(
                BUNDLE_CATEGORY_ID to categoryId
            )
        }

        private const val BUNDLE_CATEGORY_ID = "BUNDLE_CATEGORY_ID"
    }

    /**
     * Read on first use (the log in onViewCreated); a missing id throws IllegalArgumentException
     * whose message is the key name.
     */
    private val categoryId by lazy {
        requireNotNull(arguments?.getString(BUNDLE_CATEGORY_ID)) { BUNDLE_CATEGORY_ID }
    }

    @Inject lateinit var categoriesService: CategoriesService
    @Inject lateinit var imagePreferenceContext: ImagePreferenceContext
    @Inject lateinit var productCellRowContext: ProductCellRowContext
    @Inject lateinit var productsService: ProductsService
    @Inject lateinit var router: Router
    @Inject lateinit var vennConfig: VennConfig

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must happen before any @Inject field is read. If there is no component,
        // the first lateinit access throws UninitializedPropertyAccessException.
        getActivityComponent(this)?.inject(this)
        // Injecting before super.onCreate makes the fields ready for anything the base class runs
        // during creation.
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_product_results, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setScreenName("category")

        Timber.i("Showing category $categoryId")

        val recyclerView = requireView().findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.setupForProducts(vennConfig)

        // This request runs alongside the product load; its failure is only logged and does not
        // stop the products from showing.
        categoriesService.fetchCategory(categoryId)
                .subscriptionDefaults()
                .subscribe({ category ->
                    if (vennConfig.infoConfig.collectionHandlesInAltText) {
                        Timber.d("Setting preferred collection handle: ${category.handle}")
                        imagePreferenceContext.setAltTextCollectionHandlePreferredImage(category.handle)
                    }
                }, Timber::e)
                .addTo(createDestroyDisposable)

        fetchCategoryProducts()
    }

    private fun fetchCategoryProducts() {
        // The returned products are not used here; success only shows the list and hides the
        // progress bar, while an error leaves the progress bar visible.
        productsService.fetchProductsByCategory(categoryId, null)
                .subscriptionDefaults()
                .subscribe({ products ->
                    requireView().findViewById<RecyclerView>(R.id.recyclerView).visibleOrGone(true)
                    requireView().findViewById<ProgressBar>(R.id.productResultsProgressBar).visibleOrGone(false)
                }, Timber::e)
                .addTo(createDestroyDisposable)

        // The same tracker goes to the adapter and to the data source setup so both see one paging
        // state.
        val tracker = PagingStateTracker()
        val adapter = ProductPagedListAdapter(tracker, createDestroyDisposable)

        val dataSourceService = CategoryProductCursorDataSourceService(
                categoryId = categoryId,
                productsService = productsService
        )

        val recyclerView = requireView().findViewById<RecyclerView>(R.id.recyclerView)
        val context = requireContext()
        // The grid's column count comes from the injected ProductCellRowContext.
        recyclerView.initializeRecyclerViewWithProductGridLayoutManager(context, adapter, productCellRowContext.columnCount)
        initializeAdapterWithCursorProductDataSource(this, this, tracker, adapter, dataSourceService)

    }

}
