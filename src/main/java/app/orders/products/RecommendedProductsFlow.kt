package app.orders.products

import com.dorravex.presentation.orders.products.ProductsFromOrdersViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import product.Product

class RecommendedProductsFlow(
        private val upstream: Flow<Pair<List<Product>, List<Product>>>,
        private val viewModel: ProductsFromOrdersViewModel,
) : Flow<ProductsFromOrdersState> {

    /**
     * Each upstream pair maps to exactly one Ready emission, in order.
     */
    override suspend fun collect(collector: FlowCollector<ProductsFromOrdersState>) {
        upstream.collect(
                RecommendedProductsCollector(
                        collector = collector,
                        viewModel = viewModel,
                ),
        )
    }

    class RecommendedProductsCollector(
            private val collector: FlowCollector<ProductsFromOrdersState>,
            private val viewModel: ProductsFromOrdersViewModel,
    ) : FlowCollector<Pair<List<Product>, List<Product>>> {
        override suspend fun emit(value: Pair<List<Product>, List<Product>>) {
            // first: recommended products, second: products bought in earlier orders
            val (recommended, purchasedFromOrders) = value

            val productsFromOrdersMapper = viewModel.productsFromOrdersMapper
            val productViewMapper = productsFromOrdersMapper.productViewMapper
            val basketVariantHandler = productsFromOrdersMapper.basketVariantHandler
            val productsWithQuantity = purchasedFromOrders.map { product ->
                val productState = productViewMapper.createProductViewState(
                        product,
                        basketVariantHandler.isInWishlist(product.id),
                )
                // Example: variations with quantities 2 and 3 give 5; no variations give 0.
                val purchasedQuantity = product.variations.sumOf { it.quantity }

                ProductsFromOrdersItem(
                        product = productState,
                        purchasedQuantity = purchasedQuantity,
                )
            }
            // Drops recommendations already bought, matched by id. Example: recommended [a, b, c]
            // and purchased [b] give [a, c]. Order is kept.
            val filteredOutRecommendedProducts =
                    recommended.filterNot { rProduct -> purchasedFromOrders.any { it.id == rProduct.id } }
            // Each state is marked as in the wishlist or not, looked up by product id.
            val filteredOutRecomendedProductsState = filteredOutRecommendedProducts.map { rProduct ->
                productViewMapper.createProductViewState(
                        rProduct,
                        basketVariantHandler.isInWishlist(rProduct.id),
                )
            }
            val state = ProductsFromOrdersState.Ready(
                    productsFromOrders = productsWithQuantity,
                    recommendedProducts = filteredOutRecomendedProductsState
            )
            collector.emit(state)
        }

    }
}
