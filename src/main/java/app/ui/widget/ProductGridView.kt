/*
 * Renders a product module in one of two modes, chosen by vennConfig.isDebug. When it is false,
 * the compose view replaces the two column layouts and recommendationType picks a coroutine job
 * that fills it. When it is true, the configured category's products are loaded through RxJava and
 * passed to ProductListConsumer with a product limit. The services must be assigned before
 * onModuleOpened, and both the RxJava subscription and the lazily built ProductViewModel are torn
 * down on detach.
 */
package app.ui.widget

import android.content.Context
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import androidx.fragment.app.viewModels
import app.cards.ui.ProductCardFactory
import app.crypto.ModuleVisibility
import app.filters.FilterRepository
import app.hilt.base.RecentlyViewedRepository
import app.bookmarks2.BookmarksService as BookmarksServiceV2
import app.plp.tasks.ProductViewMapper as ProductStateMapper
import app.preferences.ScreenType
import app.product.card.ViewUtils
import app.productgrid.ProductActionHandler
import app.signup.ProductGridBinding
import app.venn.core.ReactiveSources as DispatcherProvider
import app.venn.core.VennConfig
import app.venn.core.AppSettings as VennSharedPreferences
import app.bookmarks2.BookmarksService
import co.tapcart.app.id_QaPyGxehK5.R
import com.dorravex.model.config.ModuleConfig
import com.dorravex.model.config.AttributesConfig
import com.dorravex.presentation.modular.product.ModularProductViewViewModel
import com.dorravex.presentation.plp.ProductViewModel
import dagger.hilt.android.internal.managers.ViewComponentManager
import domain.categories.CategoriesService
import config.ScreenConfigKey as GridCellType
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asObservable
import logging.Logger2
import products.ProductApi
import products.ProductQuery
import products.ProductsService
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import app.product.MostBoughtProductsRepository as MostBoughtProductsService
import app.product.ProductRecommendationsService
import app.venn.core.WishlistRepository as BookmarkRepository

class ProductGridView(
    context: Context,
) : BaseModuleView(context, null, 0, 0, 16), ModuleVisibility {

    /**
     * Assigned from outside after construction. Several of these feed the lazy ProductViewModel,
     * and reading any of them before it is set throws.
     */
    lateinit var productsService: ProductsService

    lateinit var categoriesService: CategoriesService

    lateinit var vennConfig: VennConfig

    lateinit var interactionListener: ProductActionHandler

    lateinit var productCardProvider: ProductCardFactory

    lateinit var productStateMapper: ProductStateMapper

    lateinit var bookmarksService: BookmarksService

    lateinit var productEndpoint: ProductApi

    lateinit var dispatcherProvider: DispatcherProvider

    lateinit var productRecommendationsService: ProductRecommendationsService

    lateinit var mostBoughtProductsService: MostBoughtProductsService

    lateinit var bookmarksServiceV2: BookmarksServiceV2

    lateinit var vennSharedPreferences: VennSharedPreferences

    lateinit var filterOptionsRepository: FilterRepository

    lateinit var bookmarkRepository: BookmarkRepository

    lateinit var recentlyViewedService: RecentlyViewedRepository

    private val disposables = CompositeDisposable()

    lateinit var binding: ProductGridBinding

    // Uses the hosting fragment's view model, or the activity's when the view is not inside a fragment.
    private val modularViewModel: Lazy<ModularProductViewViewModel> = try {
        // findFragment throws IllegalStateException when no fragment owns this view, which sends
        // the lookup to the context-based fallback below. This runs during construction, before
        // init inflates the layout.
        val fragment = findFragment<Fragment>()
        fragment.viewModels<ModularProductViewViewModel>()
    } catch (e: IllegalStateException) {
        when (val viewContext = this.context) {
            is ViewComponentManager.FragmentContextWrapper -> {
                // Hilt wraps the context when the view is created inside a fragment. The wrapper's
                // base context is cast straight to AppCompatActivity, so any other base type fails
                // with ClassCastException.
                val activity = viewContext.baseContext as AppCompatActivity
                activity.viewModels<ModularProductViewViewModel>()
            }

            is AppCompatActivity -> viewContext.viewModels<ModularProductViewViewModel>()

            else -> throw IllegalStateException("Unknown context")
        }
    }

    val modularProductViewViewModel: ModularProductViewViewModel
        get() = modularViewModel.value

    /**
     * Built on first read from the injected services, so those fields must be set before
     * productViewModel is first accessed.
     */
    private val productViewModelLazy = lazy {
        ProductViewModel(
            productEndpoint,
            dispatcherProvider,
            vennConfig,
            productRecommendationsService,
            mostBoughtProductsService,
            bookmarksServiceV2,
            vennSharedPreferences,
            productStateMapper,
            filterOptionsRepository,
            productsService
        )
    }

    private val productViewModel: ProductViewModel
        get() = productViewModelLazy.value

    init {
        LayoutInflater.from(context).inflate(R.layout.view_v_product_grid, this, false).also {
            addView(it)
            binding = ProductGridBinding.bind(it)
        }
    }

    override fun onModuleOpened(moduleConfig: ModuleConfig, screenOrigin: ScreenType) {
        // Without the flag the module shows recommendations in compose; with it, the category grid.
        val app = vennConfig.isDebug

        with(moduleConfig.attributes) {
            // return@with only leaves this attributes block, which is why the flag is checked
            // again after the block.
            if (app) {
                return@with
            }

            with(binding) {
                // In compose mode the compose view takes over and both column layouts are removed
                // from layout.
                composeView.isVisible = true

                column1Layout.isGone = true
                column2Layout.isGone = true
            }

            backgroundColor?.color?.let { colorHex ->
                val parsedColor = ViewUtils.parseColor(colorHex)
                setBackgroundColor(parsedColor)
                binding.root.setBackgroundColor(parsedColor)
                binding.composeView.setBackgroundColor(parsedColor)
            }

            // Only "category" runs on the lifecycle scope's default context; the other two run on
            // dispatcherProvider.stateStream. Any other type launches nothing.
            when (recommendationType) {
                "category" -> ViewUtils.lifecycleScope(this@ProductGridView).launch {
                    loadCategoryProducts(this@with)
                }

                "shopify" -> ViewUtils.lifecycleScope(this@ProductGridView).launch(
                    dispatcherProvider.stateStream
                ) {
                    setupWithRelatedProductState(this@with)
                }

                "recentlyViewed" -> ViewUtils.lifecycleScope(this@ProductGridView).launch(
                    dispatcherProvider.stateStream
                ) {
                    setupWithRecentlyViewedProducts(this@with)
                }

                else -> {}
            }
        }

        if (!app) {
            return
        }

        val moduleAttributes = moduleConfig.attributes

        with(moduleAttributes) {
            // Falls back to 10 when the module sets no productLimit. The value goes to
            // ProductListConsumer along with each emitted list.
            val limit = productLimit ?: 10
            with(binding) {
                backgroundColor?.color?.let { colorHex ->
                    val parsedColor = ViewUtils.parseColor(colorHex)
                    setBackgroundColor(parsedColor)
                    binding.root.setBackgroundColor(parsedColor)
                    binding.composeView.setBackgroundColor(parsedColor)
                }
            }

            // Nothing is loaded when categoryId is null. Each filter-options emission is flattened
            // across its pages: pages holding 3 and 2 products yield one list of 5, and a null
            // result yields an empty list.
            categoryId?.let { requestId ->
                val observable = categoriesService.getCategory(requestId).flatMap { category ->
                    productsService.observeFilterOptions(ProductQuery.Category(category))
                        .map { pages -> pages?.pages.orEmpty().flatMap { it.products } }.asObservable()
                }

                // The subscription is held in disposables so onDetachedFromWindow can cancel it;
                // errors are only logged.
                ViewUtils.applySchedulers(observable).subscribe(ProductListConsumer(this@ProductGridView, limit), { error ->
                    Logger2.logException(error)
                }).addTo(disposables)
            }
        }
    }

    override fun onDetachedFromWindow() {
        disposables.dispose()
        // Reading productViewModel here builds it if nothing has used it yet. Its services must
        // therefore be assigned even when the view detaches without ever loading.
        productViewModel.onCleared()
        super.onDetachedFromWindow()
    }

    // Cell type configured for "productGridCell"; the first type when none matches.
    fun getGridCellType(vennConfig: VennConfig): GridCellType =
        GridCellType.values().firstOrNull {
            // Values are scanned in declaration order, so the earliest one whose key equals the
            // configured string wins.
            it.key == vennConfig.info.screenConfigurations["productGridCell"]
        } ?: GridCellType.values().first()

    private suspend fun loadCategoryProducts(attributes: AttributesConfig) = CategoryProductsLoader(this, attributes).load()

    private fun setupWithRelatedProductState(attributes: AttributesConfig) = ProductGridSetupJob(this, attributes).run()

    private fun setupWithRecentlyViewedProducts(attributes: AttributesConfig) = RecentlyViewedGridSetupJob(this, attributes).run()

    companion object {
        @JvmStatic
        fun setLoadingState(
            binding: ProductGridBinding,
            isLoading: Boolean,
        ) {
            // While loading, the whole root is hidden; when loading ends, the root is shown and
            // the progress bar hidden. Nothing here ever shows the progress bar.
            with(binding) {
                if (isLoading) {
                    root.isGone = true
                } else {
                    root.isVisible = true
                    progressBar.isGone = true
                }
            }
        }
    }
}
