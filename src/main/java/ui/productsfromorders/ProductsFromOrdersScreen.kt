/*
 * Picks what the products-from-orders screen shows from its current state. Loading shows a
 * centered spinner, Ready shows the themed content, and any other state leaves the scaffold body
 * empty. The top app bar exists only when the "hypatia" theme group has a navigation bar; it then
 * takes that bar's border and parsed background color and hosts the header and back button. The
 * onBackPressed callback reaches only that back button, so with no navigation bar theme the screen
 * draws no back button.
 */
package ui.productsfromorders

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Scaffold
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.util.parseColor
import com.dorravex.presentation.orders.products.ProductsFromOrdersViewModel
import app.dropdown.LocalThemeConfig
import app.dropdown.applyBorder
import app.orders.products.ProductsFromOrdersState
import app.cards.ui.ProductCardFactory
import app.dropdown.LoadingIndicatorHolder.LoadingIndicator as VennCircularProgressIndicator

@Composable
fun ProductsFromOrdersScreen(
    modifier: Modifier = Modifier,
    viewModel: ProductsFromOrdersViewModel,
    state: ProductsFromOrdersState,
    cardProvider: ProductCardFactory,
    onBackPressed: () -> Unit,
) {
    val themeConfig = LocalThemeConfig.current
    // This is the same fixed-key lookup the content uses; a null group or null navigationBar
    // removes the top bar instead of drawing an unthemed one.
    val ordersGroup = themeConfig.productsFromOrdersTheme["hypatia"]

    // The scaffold keeps its default modifier; the given modifier is not applied.
    Scaffold(
        topBar = {
            ordersGroup?.navigationBar?.let { navigationBar ->
                TopAppBar(
                    title = {
                        ProductsHeader(
                            navigationBar = navigationBar,
                        )
                    },
                    modifier =
                        Modifier.applyBorder(
                            border = navigationBar.border,
                        ),
                    navigationIcon = {
                        ProductsTopBar(
                            onBackPressed = onBackPressed,
                            theme = navigationBar,
                        )
                    },
                    backgroundColor = Color(parseColor(navigationBar.backgroundColor)),
                    elevation = 0.dp,
                )
            }
        },
        content = {
            when (state) {
                is ProductsFromOrdersState.Loading -> {
                    // The box fills the scaffold body so the spinner sits in its center.
                    Box(
                        contentAlignment = Alignment.Center,
                        modifier = Modifier.fillMaxSize(),
                        content = {
                            VennCircularProgressIndicator()
                        },
                    )
                }

                is ProductsFromOrdersState.Ready -> {
                    // A new interactions object is built on every recomposition of this branch, so
                    // its listeners always search the Ready snapshot currently on screen.
                    ProductsFromOrdersContent(
                        modifier = Modifier.fillMaxSize(),
                        state = state,
                        cardProvider = cardProvider,
                        interactionListener =
                            ProductsFromOrdersInteractions(
                                viewModel = viewModel,
                                state = state,
                            ),
                    )
                }

                else -> {
                }
            }
        },
    )
}
