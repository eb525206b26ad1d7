/*
 * Connects the fragment to the composable screen. When invoked, it collects the view model's
 * state, showing Loading until the first value arrives. It then renders the screen with the
 * fragment's view model and card provider, and a back action that pops that same fragment.
 */
package ui.productsfromorders

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import app.orders.products.ProductsFromOrdersState

class ProductsFromOrdersScreenContent(
    private val fragment: ProductsFromOrdersFragment
) {
    @Composable
    operator fun invoke()  {
        val state =
            (viewModel.state)
                .collectAsState(initial = ProductsFromOrdersState.Loading)
                .value
        ProductsFromOrdersScreen(
            modifier = Modifier.fillMaxSize(),
            viewModel = viewModel,
            state = state,
            cardProvider = cardProvider,
            onBackPressed = BackNavigationAction(fragment),
        )
    }

    /**
     * These getters read the fragment's properties on each access instead of storing them.
     */
    private val viewModel get() = fragment.viewModel

    private val cardProvider get() = fragment.productCardProvider
}
