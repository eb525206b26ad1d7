/*
 * Fills a horizontal product row when the module opens. The config's recommendationType picks the
 * source, the products are loaded in the view's lifecycle scope, and the row is shown only when at
 * least one product comes back. The injected fields must be set before onModuleOpened runs,
 * because the service fetch reads productsService; an unset lateinit read inside the try is caught
 * like any other exception and leaves the row hidden.
 */
package app.ui.widget

import android.content.Context
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.isVisible
import app.bookmarks2.BookmarksService
import app.cards.ui.ProductCardFactory
import app.crypto.ModuleVisibility
import app.hilt.base.RecentlyViewedRepository
import app.plp.tasks.ProductViewMapper
import app.preferences.ScreenType
import app.product.card.ViewUtils
import app.productgrid.ProductActionHandler
import app.venn.core.VennConfig
import com.dorravex.model.config.ModuleConfig
import javax.inject.Inject
import products.ProductQuery
import products.ProductsService
import products.recommendedProducts

/**
 * Module view that shows recommended products ("recommendationType": recently viewed, or the
 * recommendation service's list) in one horizontal Compose row; hidden when there are none.
 */
class ProductRecommendationsView(
    context: Context,
) : ComponentFrameLayout(context, null, 0, 0, 17), ModuleVisibility {

    @Inject lateinit var vennConfig: VennConfig
    @Inject lateinit var bookmarkRepository: BookmarksService
    @Inject lateinit var productCardProvider: ProductCardFactory
    @Inject lateinit var listener: ProductActionHandler
    @Inject lateinit var productStateMapper: ProductViewMapper
    @Inject lateinit var productsService: ProductsService
    @Inject lateinit var recentlyViewedService: RecentlyViewedRepository

    /**
     * Added once, at construction; every later load only replaces this child's content, so
     * reopening the module reuses the same ComposeView.
     */
    private val composeView = ComposeView(context).also { addView(it) }

    override fun onModuleOpened(moduleConfig: ModuleConfig, screenOrigin: ScreenType) {
        // launchWhenCreated holds the block until the owning lifecycle is at least CREATED, so a
        // module opened early waits instead of fetching straight away.
        ViewUtils.lifecycleScope(this).launchWhenCreated {
            val products = try {
                // A missing or unknown recommendationType gives an empty list, which hides the
                // module below.
                when (moduleConfig.attributes.recommendationType) {
                    "recentlyViewed" -> RecentlyViewedProductsFetch(this@ProductRecommendationsView)()
                    "zalrizoRelatedProducts" ->
                        recommendedProducts(ProductQuery.Recommended(emptyList()), productsService).products
                    else -> emptyList()
                }
            } catch (e: Exception) {
                // Any Exception from either source becomes an empty list, so a failed load looks
                // the same as having no recommendations.
                emptyList()
            }
            // This runs on every load, so an empty result after an earlier filled one hides the
            // stale row too.
            isVisible = products.isNotEmpty()
            // The first product goes in alongside the whole list; with a single product, both
            // arguments are the same item.
            if (products.isNotEmpty()) composeView.setContent(productGridContent(products, products.first()))
        }
    }
}
