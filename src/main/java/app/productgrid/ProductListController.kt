/*
 * Holds two product adapters and picks one by vennConfig.isRtl: the RTL path uses the
 * ProductListAdapter built by the factory, and the other path uses the ProductCellAdapter.
 * attachAdapter must run before getAdapter or submitProducts, because both read lateinit fields
 * that only attachAdapter sets. submitProducts adds new products to a copy-on-write list and gives
 * the passed batch to whichever adapter is active.
 */
package app.productgrid

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.basket4.BasketRepository
import app.calendar.AppNavigator
import app.cards.ui.CardInteractionListener
import app.cards.ui.ProductCardFactory
import app.crypto.AddToBasketResultHandler
import app.preferences.ScreenType
import app.plp.tasks.ProductViewMapper
import app.venn.core.VennConfig
import app.venn.core.WishlistRepository as BasketVariantHandler
import config.ScreenConfigKey
import app.storeinfo.ProductCellOptions
import product.Product
import app.util.DimensionUtils
import java.util.concurrent.CopyOnWriteArrayList

class ProductListController(
    private val vennConfig: VennConfig,
    appNavigator: AppNavigator,
    private val basketRepository: BasketRepository,
    private val bookmarkRepository: BasketVariantHandler,
    addToBasketResultHandler: AddToBasketResultHandler,
    private val productMapper: ProductViewMapper,
    private val productCardProvider: ProductCardFactory,
    private val interactionListener: ProductActionHandler
) {
    /**
     * Reading either field before attachAdapter throws UninitializedPropertyAccessException.
     */
    private lateinit var productAdapter: ProductCellAdapter
    private lateinit var productAdapterV2: ProductListAdapter
    /**
     * addAllAbsent adds only products that are not already present by equals, so each one is kept
     * once across calls.
     */
    private val products = CopyOnWriteArrayList<Product>()

    // Uses the style configured for "productGridCell", falling back to the first style
    private val defaultListAdapter by lazy {
        val layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val style = ScreenConfigKey.values().firstOrNull {
            it.key == vennConfig.info.screenConfigurations["productGridCell"]
        } ?: ScreenConfigKey.values()[0]
        // Built on first access with orientation 1, the shared wrap-content margin params and the
        // default PLP options.
        ProductListAdapter(
            productCardProvider,
            1,
            interactionListener,
            style.style,
            layoutParams,
            ProductCellOptions.getDefaultPLPConfig()
        )
    }

    private fun getProductAdapter(): ProductCellAdapter {
        return productAdapter
    }

    fun getAdapter(): RecyclerView.Adapter<*> {
        if (vennConfig.isRtl) {
            return productAdapterV2
        } else {
            return getProductAdapter()
        }
    }

    fun submitProducts(products: List<Product>) {
        // The adapters receive only the batch passed in here, not the accumulated list.
        this.products.addAllAbsent(products)
        if (vennConfig.isRtl) {
            // Each product becomes a view state that carries its bookmark status, wrapped first in
            // productlist's ProductRow and then in this package's ProductRow.
            val items = products.map { product: Product ->
                ProductListItem.ProductRow(
                    productlist.ProductListItem.ProductRow(
                        productMapper.createProductViewState(
                            product,
                            bookmarkRepository.isBookmarked(product.id),
                            screenOrigin = ScreenType.PLP,
                            useLastImage = false
                        )
                    )
                )
            }
            // submitList replaces the adapter's whole list with this batch and diffs it against
            // the previous one.
            productAdapterV2.submitList(items)
        } else {
            val adapter = getProductAdapter()
            // The grid adapter's list is swapped out and fully rebound through
            // notifyDataSetChanged, with no diffing.
            adapter.products = products
            adapter.notifyDataSetChanged()
        }
    }

    fun attachAdapter(
        gridAdapter: ProductCellAdapter,
        listAdapterFactory: (ProductCardFactory, CardInteractionListener) -> ProductListAdapter
    ) {
        this.productAdapter = gridAdapter
        this.productAdapterV2 = listAdapterFactory(productCardProvider, interactionListener)
    }

    companion object {
        /**
         * Converted to pixels once, when the companion object is first loaded.
         */
        val GRID_SPACING: Int = DimensionUtils.dp(8)
    }
}
