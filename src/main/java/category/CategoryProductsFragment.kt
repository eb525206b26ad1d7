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
import filter.FilterRepository
import app.filter.FilterState
import javax.inject.Inject
import app.paging.ProductPagedListAdapter
import paging.setupProductGrid
import products.ProductsService
import tracking.ImpressionTracker
import tracking.ScreenTracker
import ui.setupBackgroundWithGradient
import app.product.card.ViewUtils

/**
 * Shows the products of the category named by BUNDLE_CATEGORY_ID, with the category title in
 * noResultsView.
 */
class CategoryProductsFragment : BaseFragment() {

    companion object {
        /**
         * Offset of the first products request, so results start from the beginning.
         */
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

    @Inject
    internal lateinit var screenTracker: ScreenTracker

    @Inject
    internal lateinit var impressionTracker: ImpressionTracker

    private var disposable: FilterState? = null
    private val productCells = ProductPagedListAdapter()

    internal lateinit var binding: ContainerBinding

    internal var viewTracker: FilterRepository? = null

    /**
     * Read on first use; throws IllegalArgumentException if the argument is missing or is not a
     * String.
     */
    internal val categoryId: String by lazy {
        arguments?.get("BUNDLE_CATEGORY_ID") as? String
            ?: throw IllegalArgumentException("BUNDLE_CATEGORY_ID")
    }

    override fun screenName(): String = "category"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_product_results, container, false)
        // missingId moves forward with each lookup, so the exception names the first required view
        // that was not found.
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
        // Reached only when one of the three required views is missing from the inflated layout.
        throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(missingId)))
    }

    override fun onDestroy() {
        disposable?.reset()
        // Reading categoryId here throws if the argument was never set.
        viewTracker?.saveFilter(categoryId)
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        nz.a_2.e("Showing category $categoryId")

        onCreate(savedInstanceState)
        binding.recyclerView.setupProductGrid(requireContext(), productCells, productCellRowContext.rowConfig)
        binding.recyclerView.setupBackgroundWithGradient(appConfig)
        // Starts in the loading state: spinner shown, grid and noResultsView hidden.
        binding.productResultsProgressBar.visibility = View.VISIBLE
        binding.recyclerView.visibility = View.GONE
        binding.noResultsView.visibility = View.GONE

        // With an empty id nothing is loaded, and the spinner stays visible.
        if (categoryId.isNotEmpty()) {
            // Loads the category, then its products, and shows them on the main thread.
            val boundCategory = rt.f_2(
                categoriesService.getCategory(categoryId).l(ht.a_2.a()),
                { category -> binding.noResultsView.text = category.title },
                nt.a_2.d,
                nt.a_2.c,
            )
            val io = bu.a_2.b
            val productsObservable = rt.s_2(boundCategory.l(io)) { category -> category.id }
                .s { id -> productsRepository.getProducts(id, INITIAL_OFFSET) }
                .l(ht.a_2.a())
            val shownProducts = rt.f_2(
                productsObservable,
                { products ->
                    productCells.submitList(products)
                    // The grid replaces the spinner only after a product list has been handed to
                    // the adapter.
                    binding.productResultsProgressBar.visibility = View.GONE
                    binding.recyclerView.visibility = View.VISIBLE
                },
                nt.a_2.d,
                nt.a_2.c,
            )
            val disposable = rt.f_2(
                shownProducts,
                nt.a_2.d,
                { error -> nz.a_2.e(error.toString()) },
                nt.a_2.c,
            ).r(io).p()
            // Registered in dispose() rather than kept in a field.
            dispose().c(disposable)
        }
    }
}
