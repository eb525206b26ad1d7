/*
 * Shows one category's products in a grid. The layout's views are looked up and bound by hand.
 * onViewCreated then loads the category named in the fragment arguments, writes its name into a
 * text view and streams its products into a paged adapter. Work alternates between the main
 * thread, which updates views, and the I/O scheduler, which fetches data. The category ID is read
 * lazily and is passed to viewTracker on destroy.
 */
package category

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.signup.ContainerBinding
import domain.categories.CategoriesService
import app.tag.TagDefaults
import co.tapcart.app.id_QaPyGxehK5.R
import core.AppConfig
import app.filters.FilterRepository
import app.filter.FilterState
import javax.inject.Inject
import app.paging.ProductPagedListAdapter
import app.paging.setupProductGrid
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx2.asFlowable
import logging.Logger2
import products.ProductQuery
import products.ProductsService
import ui.setupBackgroundWithGradient
import app.product.card.ViewUtils

class CategoryProductsFragment : BaseFragment() {

    companion object {
        internal const val INITIAL_OFFSET = 0
    }

    @Inject
    internal lateinit var categoriesService: CategoriesService

    @Inject
    internal lateinit var productsRepository: ProductsService

    @Inject
    internal lateinit var appConfig: AppConfig

    @Inject
    internal lateinit var productCellRowContext: TagDefaults

    @JvmField
    internal var disposable: FilterState? = null
    private val productCells = ProductPagedListAdapter()

    internal lateinit var binding: ContainerBinding

    @JvmField
    internal var viewTracker: FilterRepository? = null

    /**
     * The ID is resolved on first use, which is the log line in onViewCreated; a missing or
     * non-String argument throws IllegalArgumentException at that point.
     */
    internal val categoryId: String by lazy {
        arguments?.get("BUNDLE_CATEGORY_ID") as? String
            ?: throw IllegalArgumentException("BUNDLE_CATEGORY_ID")
    }

    override fun screenName(): String = "category"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_product_results, container, false)
        // missingId moves forward before each lookup, so the exception names the first view not
        // found; for example, a missing progress bar reports productResultsProgressBar.
        var missingId = R.id.noResultsView
        val containerLayout = ViewUtils.findChildViewById(R.id.noResultsView, root) as TextView?
        if (containerLayout != null) {
            missingId = R.id.productResultsProgressBar
            val footerContainer = ViewUtils.findChildViewById(R.id.productResultsProgressBar, root) as ProgressBar?
            if (footerContainer != null) {
                missingId = R.id.recyclerView
                val headerView = ViewUtils.findChildViewById(R.id.recyclerView, root) as RecyclerView?
                if (headerView != null) {
                    binding = ContainerBinding(root as ConstraintLayout, containerLayout, footerContainer, headerView, 0)
                    return binding.getContainerLayout()
                }
            }
        }
        throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(missingId)))
    }

    override fun onDestroy() {
        // Both fields are nullable and act only when something has set them; this cleanup runs
        // before super.onDestroy().
        disposable?.reset()
        viewTracker?.saveFilter(categoryId)
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Logger2.info("Showing category $categoryId")

        // These casts throw ClassCastException if the binding holds a view of another type.
        val noResultsView = binding.headerView as TextView
        val progressBar = binding.footerContainer
        val recyclerView = binding.contentGroup as RecyclerView
        setupProductGrid(recyclerView, requireContext(), productCells, productCellRowContext.cornerRadiusDp)
        recyclerView.setupBackgroundWithGradient(appConfig)
        // The screen starts in a loading state: the spinner is shown and the list and no-results
        // view stay hidden until products arrive.
        progressBar.visibility = View.VISIBLE
        recyclerView.visibility = View.GONE
        noResultsView.visibility = View.GONE

        // An empty ID loads nothing, so the spinner stays visible.
        if (categoryId.isNotEmpty()) {
            // Loads the category, then its products, and shows them on the main thread.
            val boundCategory = categoriesService.getCategory(categoryId).observeOn(AndroidSchedulers.mainThread())
                .doOnNext { category -> noResultsView.text = category.name }
            // The same I/O scheduler serves the hop after each category emission and the upstream
            // subscription. Because of switchMap, each new category drops the product stream of
            // the one before.
            val io = Schedulers.io()
            // The service pages by query: its first page (from INITIAL_OFFSET) is fetched on subscription.
            val productsObservable = boundCategory.observeOn(io)
                .switchMap { category ->
                    productsRepository.observeFilterOptions(ProductQuery.Category(category)).filterNotNull()
                        .map { pages -> pages.pages.flatMap { it.products } }.asFlowable().toObservable()
                }
                .observeOn(AndroidSchedulers.mainThread())
            // Each emission is the whole flattened list; for example, pages [a, b] and [c] give
            // [a, b, c]. submitList therefore replaces the list rather than appending to it.
            val shownProducts = productsObservable.doOnNext { products ->
                    productCells.submitList(products)
                    progressBar.visibility = View.GONE
                    recyclerView.visibility = View.VISIBLE
                }
            // This local shadows the FilterState field of the same name. Errors are logged and
            // then absorbed by the empty onError, so the stream stops and the spinner stays shown.
            val disposable = shownProducts
                .doOnError { error -> Logger2.error(error.toString()) }
                .subscribeOn(io).subscribe({}, {})
            dispose().add(disposable)
        }
    }
}
